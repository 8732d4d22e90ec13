package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.obnodex.app.ui.account.ForgotPasswordActivity;
import com.obnodex.app.ui.auth.LoginActivity;

/**
 * Back-press callbacks of the sign-in screens, picked by id: 1 forgot MPIN (step back through its
 * panels), 2 login (from the OTP or MPIN panel back to the mobile panel, else close).
 */
public final class SignInBackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int id;

    public SignInBackCallback(Activity activity, int id) {
        super(true);
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void handleOnBackPressed() {
        switch (id) {
            case 1:
                ((ForgotPasswordActivity) activity).handleBack();
                return;
            default: {
                LoginActivity login = (LoginActivity) activity;
                if (login.binding.panelOtp.getVisibility() == View.VISIBLE
                        || login.binding.panelLogin.getVisibility() == View.VISIBLE) {
                    if (login.otpTimer != null) login.otpTimer.cancel();
                    if (login.smsReceiver != null) login.smsReceiver.stop();
                    login.smsReceiver = null;
                    login.showEnterPanel();
                } else {
                    login.finish();
                }
            }
        }
    }
}
