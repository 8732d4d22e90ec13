/*
 * Handles the feedback screen's buttons: type 0 closes it and any other type submits. Submitting
 * trims the typed text and builds a message from the stored mobile number, the activity's rating
 * and that text. It then opens a wa.me link to the activity's number, or only thanks the user when
 * that number is blank.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivityFeedbackBinding;
import com.obnodex.app.ui.content.FeedbackActivity;

import app.core.AppContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int type) {
        this.type = type;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityFeedbackBinding feedbackBinding = activity.binding;
                String feedback = null;
                if (feedbackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = feedbackBinding.etFeedback.getText();
                if (text != null) {
                    String input = text.toString();
                    if (input != null) {
                        // Null or whitespace-only input ends up empty and stops with a prompt
                        // instead of sending.
                        feedback = StringsKt.trim(input).toString();
                    }
                }
                if (feedback == null) {
                    feedback = "";
                }
                if (feedback.length() == 0) {
                    Toast.makeText(activity, "Please write your feedback", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userMobile = AppContainer.get().getPrefs().getUserMobile();
                // A missing stored mobile becomes an empty string, so the header reads "Feedback
                // from " followed directly by a newline.
                String mobile = userMobile == null ? "" : userMobile;
                int rating = activity.rating;
                // A rating of 0 or below prints "-", so an unrated submission reads "Rating: -/5".
                String message = "Feedback from " + mobile + "\nRating: "
                        + String.valueOf(rating > 0 ? (Object) Integer.valueOf(rating) : "-") + "/5\n\n" + feedback;
                // With a blank number the message is built but not sent anywhere.
                if (StringsKt.isBlank(activity.whatsappNumber)) {
                    Toast.makeText(activity, "Thanks! Feedback noted.", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Uri.encode escapes spaces and newlines so the whole message survives as the
                    // text query parameter; if no app handles the link, the thrown exception
                    // becomes a toast.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + activity.whatsappNumber + "?text=" + Uri.encode(message)));
                    activity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity, "WhatsApp not available", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
}
