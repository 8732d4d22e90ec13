/*
 * Routes the keyboard action of the forgot-MPIN mobile field to sendOtp.
 */
package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.obnodex.app.ui.account.ForgotPasswordActivity;

/**
 * The keyboard action on the forgot-MPIN mobile field sends the OTP.
 */
public final class MobileEditorActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordActivity activity;
    public final int mode;

    public MobileEditorActionListener(ForgotPasswordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action or key event on the field sends, whatever actionId is; returning true
        // marks the action as consumed.
        activity.sendOtp();
        return true;
    }
}
