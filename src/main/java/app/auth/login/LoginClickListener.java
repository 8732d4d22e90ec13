/*
 * Serves the login screen's buttons through one View.OnClickListener whose mode, fixed at
 * construction, selects the action. Modes 0, 2, 13 and any unlisted mode open WhatsApp, 1 dials
 * support, and 3 to 5 go back. The rest submit the mobile number (6), switch between login and
 * register (7 and 8), submit the MPIN (9), verify the OTP (10), request an OTP (11) or open
 * password recovery (12). Each branch reads the activity's fields at click time, so values set
 * after the listener is built are still seen.
 */
package app.auth.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.ui.account.ForgotPasswordActivity;
import com.obnodex.app.ui.auth.LoginActivity;

import app.widget.PinInputGroup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The login screen that every branch acts on; each branch checks it for null first.
     */
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.openWhatsApp();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Prefer the support phone digits, fall back to the WhatsApp number
                String phone = loginActivity.supportPhone;
                // Keeps only digit characters and drops formatting, so "(012) 345-6789" becomes
                // "0123456789".
                StringBuilder phoneDigits = new StringBuilder();
                // supportPhone must be non-null here, because its length is read without a check.
                int length = phone.length();
                for (int i = 0; i < length; i++) {
                    char ch = phone.charAt(i);
                    if (Character.isDigit(ch)) {
                        phoneDigits.append(ch);
                    }
                }
                String number = phoneDigits.toString();
                Intrinsics.checkNotNullExpressionValue(number, "toString(...)");
                // The string holds only digits, so blank here means empty: supportPhone contained
                // no digits at all.
                if (StringsKt.isBlank(number)) {
                    String whatsApp = loginActivity.supportWhatsApp;
                    StringBuilder whatsAppDigits = new StringBuilder();
                    int whatsAppLength = whatsApp.length();
                    for (int i = 0; i < whatsAppLength; i++) {
                        char whatsAppChar = whatsApp.charAt(i);
                        if (Character.isDigit(whatsAppChar)) {
                            whatsAppDigits.append(whatsAppChar);
                        }
                    }
                    number = whatsAppDigits.toString();
                    Intrinsics.checkNotNullExpressionValue(number, "toString(...)");
                }
                // If supportPhone had some digits but fewer than ten, the WhatsApp number is never
                // tried, and the short number is rejected here with a toast.
                if (number.length() < 10) {
                    Toast.makeText(loginActivity, "Call number not configured", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A bare ten-digit number gets the 91 country code
                if (number.length() == 10) {
                    // Continuing the example, "0123456789" becomes "910123456789"; numbers of
                    // eleven or more digits are dialed unchanged.
                    number = "91" + number;
                }
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call; the + prefix marks the number as international.
                    loginActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:+" + number)));
                    return;
                } catch (Exception e) {
                    Toast.makeText(loginActivity, "Phone dialer not available", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.openWhatsApp();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Goes through the back dispatcher rather than finish(), so any registered back
                // callbacks get the first chance to handle it.
                loginActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitMobile();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Passing false leaves register mode; mode 8 passes true to enter it.
                loginActivity.setRegisterMode(false);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.setRegisterMode(true);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                PinInputGroup mpinInput = loginActivity.mpinInput;
                // A missing PIN input group yields an empty code, so submitLogin is called even
                // then, with "" as the PIN.
                String mpin = mpinInput != null ? mpinInput.getCode() : null;
                if (mpin == null) {
                    mpin = "";
                }
                loginActivity.submitLogin(mpin);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                PinInputGroup otpInput = loginActivity.otpInput;
                // Same fallback as mode 9: a missing OTP group sends "" to verifyOtp.
                String otp = otpInput != null ? otpInput.getCode() : null;
                if (otp == null) {
                    otp = "";
                }
                loginActivity.verifyOtp(otp);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.requestOtp();
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The login screen is not finished, so Back from password recovery returns to it.
                loginActivity.startActivity(new Intent(loginActivity, ForgotPasswordActivity.class));
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.openWhatsApp();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.openWhatsApp();
                return;
            }
        }
    }
}
