package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import com.obnodex.app.ui.account.ForgotPasswordActivity;

/**
 * Result of the SMS consent screen on the forgot-MPIN screen: the shared message goes to the SMS
 * helper, which picks out the code.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ForgotPasswordActivity activity;

    public ResultCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            Toast.makeText(activity, "SMS consent denied", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = result.getData();
        String message = data != null ? data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) : null;
        if (activity.smsConsentHelper != null) {
            activity.smsConsentHelper.handleMessage(message);
        }
    }
}
