/*
 * One listener class serves all of the lock screen's buttons, and the kind fixed at construction
 * picks the action. The login button reads the typed code from pinController and passes it to
 * verifyMpin. The fingerprint path builds a BiometricPrompt on the main executor and leaves the
 * lock screen through goToMainAndFinish only after a successful authentication.
 */
package lockflow;

import android.content.Intent;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.obnodex.app.ui.account.ForgotPasswordActivity;
import com.obnodex.app.ui.lock.BiometricLockActivity;

/**
 * The lock screen's taps: 0 the back bar (same as Back), 1 the login button (verify the typed
 * MPIN), 2 "forgot MPIN", 3 the fingerprint shortcut (biometric prompt, then into the app).
 */
public final class ClickListener implements View.OnClickListener {
    public final BiometricLockActivity activity;
    public final int kind;

    public ClickListener(BiometricLockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final BiometricLockActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Dispatching Back runs the activity's registered back callbacks instead of
                // calling finish directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // With no pinController, an empty code is passed to verifyMpin instead of the call
                // being skipped.
                activity.verifyMpin(activity.pinController == null ? "" : activity.pinController.getCode());
                return;
            case 2:
                activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
                return;
            // Every kind other than 0, 1 or 2 opens the biometric prompt.
            default: {
                BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                        new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                BiometricLockActivity.goToMainAndFinish(activity);
                            }

                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                // Authentication errors are delivered here, including a tap on the
                                // "Use MPIN" negative button, and the prompt's own error text is
                                // shown.
                                activity.showError(errString.toString());
                            }
                        });
                // The builder requires a negative button text when device credentials are not
                // allowed; here that button is labelled as the MPIN fallback.
                prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Unlock")
                        .setSubtitle("Use your fingerprint to continue")
                        .setNegativeButtonText("Use MPIN")
                        .build());
                return;
            }
        }
    }
}
