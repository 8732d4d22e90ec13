/*
 * Receives activity results for the login screen's SMS flow. Mode 0 ignores the result and
 * restarts the screen's SMS receiver. Any other mode handles the SMS User Consent result by taking
 * the message text from the returned intent and passing it to that receiver.
 */
package app.auth.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.obnodex.app.ui.auth.LoginActivity;

import sms.SmsCodeReceiver;

public final class LoginCallback implements ActivityResultCallback {
    public final int mode;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        LoginActivity loginActivity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The result object is not read in this mode, so it may be of any type.
                loginActivity.startSmsReceiver();
                return;
            }
            default: {
                // Outside mode 0 the result must be an ActivityResult, or this cast throws.
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Any code but RESULT_OK means the user refused to share the message.
                if (activityResult.getResultCode() != Activity.RESULT_OK) {
                    Toast.makeText(loginActivity, "SMS consent denied", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = activityResult.getData();
                // The message is null when the result has no data intent or no message extra, and
                // that null is still passed on to the receiver.
                String message = intent != null ? intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") : null;
                SmsCodeReceiver smsCodeReceiver = loginActivity.smsReceiver;
                // With no receiver set on the activity, the message is dropped without notice.
                if (smsCodeReceiver != null) {
                    smsCodeReceiver.handleMessage(message);
                    return;
                }
                return;
            }
        }
    }
}
