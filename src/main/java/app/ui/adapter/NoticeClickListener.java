/*
 * Handles the notice screen's buttons: type 0 closes it, type 1 refetches notices passing true,
 * and any other type opens a WhatsApp chat with the activity's support phone. If that fails it
 * falls back to the dialler.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.ui.content.NoticeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoticeClickListener implements View.OnClickListener {
    public final int type;
    public final NoticeActivity activity;

    public NoticeClickListener(NoticeActivity noticeActivity, int type) {
        this.type = type;
        this.activity = noticeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.fetchNotices(true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String number = activity.supportPhone;
                // Removes "+" and spaces, then trims, so "+12 345" becomes "12345" for the phone
                // query parameter.
                String phone = StringsKt.trim(StringsKt.replace(StringsKt.replace(number, "+", "", false), " ", "", false)).toString();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phone));
                    activity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    try {
                        // The dial fallback uses the number as stored, without stripping; if this
                        // also throws, a toast reports that WhatsApp could not be opened.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                        return;
                    } catch (Exception unused2) {
                        Toast.makeText(activity, "Could not open WhatsApp", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
    }
}
