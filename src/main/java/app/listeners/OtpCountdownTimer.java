/*
 * Counts down 30 seconds for an OTP screen. Once a second it writes the remaining whole seconds
 * into the timer label, and when time runs out it hides the timer row and shows the resend row.
 * The same class serves the forgot-password and login screens; kind chooses which host type target
 * is cast to, so the pair must match or the first tick throws ClassCastException. Both callbacks
 * read the host's binding and throw if it has not been set, so the timer should start only once
 * that binding exists.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.obnodex.app.databinding.ActivityForgotBinding;
import com.obnodex.app.databinding.ActivityLoginBinding;
import com.obnodex.app.ui.account.ForgotPasswordActivity;
import com.obnodex.app.ui.auth.LoginActivity;

import base.OtpHost;

import kotlin.jvm.internal.Intrinsics;

public final class OtpCountdownTimer extends CountDownTimer {
    
    public final int kind;
    public final OtpHost target;

    // kind 0 drives the forgot-password screen, any other value the login screen
    public OtpCountdownTimer(OtpHost hostActivity, int hostKind) {
        // 30000 ms in total, with one tick every 1000 ms.
        super(30000L, 1000L);
        this.target = hostActivity;
        this.kind = hostKind;
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 4,600 ms left gives 4, which "%02ds" shows as
        // "04s"; 12,300 ms shows as "12s".
        int sec = (int)(millisUntilFinished / 1000);
        
        switch (kind) {
            case 0:
                ForgotPasswordActivity fpa = (ForgotPasswordActivity) target;
                ActivityForgotBinding b = fpa.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                b.tvOtpTimer.setText(String.format("%02ds", sec));
                break;
            default:
                LoginActivity la = (LoginActivity) target;
                ActivityLoginBinding lb = la.binding;
                if (lb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                lb.tvOtpTimer.setText(String.format("%02ds", sec));
                break;
        }
    }

    @Override
    public void onFinish() {
        
        switch (kind) {
            case 0:
                ForgotPasswordActivity fpa = (ForgotPasswordActivity) target;
                ActivityForgotBinding b = fpa.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The timer row is hidden and the resend row shown together, so only one of them
                // is visible.
                b.llOtpTimer.setVisibility(View.GONE);
                b.llResendOtp.setVisibility(View.VISIBLE);
                break;
            default:
                LoginActivity la = (LoginActivity) target;
                ActivityLoginBinding lb = la.binding;
                if (lb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                lb.llOtpTimer.setVisibility(View.GONE);
                lb.llResendOtp.setVisibility(View.VISIBLE);
                break;
        }
    }
}
