package listeners;

import android.content.Intent;

import com.obnodex.app.ui.account.ForgotPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the forgot-MPIN screen, by mode: 0 OTP boxes complete; 1 new-MPIN boxes complete;
 * 2 confirm boxes complete; 3 code read from the SMS; 4 the SMS consent Intent to launch.
 */
public final class ForgotCallback implements Function1<Object, Unit> {
    public final ForgotPasswordActivity activity;
    public final int mode;

    public ForgotCallback(ForgotPasswordActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object value) {
        switch (mode) {
            case 0:
                ForgotPasswordActivity.showMpinPanel(activity);
                break;
            case 1:
                activity.binding.confirm1.requestFocus();
                break;
            case 2:
                activity.submitReset();
                break;
            case 3:
                // The boxes spread the code and complete the OTP step as if it were typed.
                if (activity.otpGroup != null) activity.otpGroup.clear();
                activity.binding.otp1.setText((String) value);
                break;
            default:
                try {
                    activity.resultLauncher.launch((Intent) value);
                } catch (Exception ignored) {
                }
        }
        return Unit.INSTANCE;
    }
}
