package listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.ui.account.ForgotPasswordActivity;

import guard.PendingRequestGuard;

/**
 * Clicks of the forgot-MPIN screen, by mode: 0 back to login; 1-3 the back bars of the three
 * panels; 4 send OTP; 5 resend OTP; 6 reset the MPIN; 7 contact support on WhatsApp.
 */
public final class ClickListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;
    public final int mode;

    public ClickListener(ForgotPasswordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
            case 2:
            case 3:
                activity.handleBack();
                return;
            case 4:
            case 5:
                activity.sendOtp();
                return;
            case 6:
                activity.submitReset();
                return;
            default:
                // The support number comes from app_config.php.
                new PendingRequestGuard(activity, LifecycleOwnerKt.getLifecycleScope(activity)).openWhatsApp();
        }
    }
}
