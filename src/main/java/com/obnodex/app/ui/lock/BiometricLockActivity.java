/*
 * Gates re-entry to the app behind a four-digit MPIN, with an optional fingerprint shortcut.
 * onCreate groups the four PIN boxes into a PinInputGroup and attaches click listeners and a back
 * callback; onResume sends a logged-out user to LoginActivity and otherwise prepares the screen.
 * verifyMpin strips the stored mobile number and the typed MPIN down to digits, checks their
 * lengths and launches LoginCoroutine in the lifecycle scope. The verifying flag and the disabled
 * login button keep a second attempt from starting while one runs. goToMainAndFinish sets AppState
 * to unlocked before leaving.
 */
package com.obnodex.app.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import lockflow.LockBackCallback;

import kotlin.collections.ArraysKt;

import base.OtpHost;

import androidx.biometric.BiometricManager;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityBiometricLockBinding;
import com.obnodex.app.ui.auth.LoginActivity;
import com.obnodex.app.ui.main.MainActivity;

import app.core.AppContainer;

import core.AppState;

import app.widget.PinInputGroup;

import java.util.List;

import lockflow.ClickListener;
import lockflow.LockCallback;
import lockflow.LoginCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BiometricLockActivity extends OtpHost {
    public ActivityBiometricLockBinding binding;
    public PinInputGroup pinController;
    public boolean verifying;

    /**
     * When this screen is the task root there is nothing underneath to return to, so MainActivity
     * is started first; otherwise finishing alone reveals the activity below.
     */
    public static final void goToMainAndFinish(BiometricLockActivity activity) {
        AppState.unlocked = true;
        AppState.lockRequired = false;
        if (activity.isTaskRoot()) {
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        activity.finish();
    }

    /**
     * The error line stays visible until verifyMpin hides it again at the start of the next
     * attempt.
     */
    public final void showError(String message) {
        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
    }

    /**
     * Calls made while verifying is true are ignored, and this method only ever sets the flag,
     * never clears it.
     */
    public final void verifyMpin(String mpin) {
        if (this.verifying) {
            return;
        }
        binding.tvError.setVisibility(View.GONE);
        String userMobile = AppContainer.get().getPrefs().getUserMobile();
        // A missing mobile number becomes empty, which then fails the 10-digit check and shows the
        // session-missing message.
        if (userMobile == null) {
            userMobile = "";
        }
        // keep only the digits of the stored mobile number and of the typed MPIN
        StringBuilder mobileBuilder = new StringBuilder();
        for (int i = 0; i < userMobile.length(); i++) {
            char ch = userMobile.charAt(i);
            if (Character.isDigit(ch)) {
                mobileBuilder.append(ch);
            }
        }
        String mobileDigits = mobileBuilder.toString();
        StringBuilder pinBuilder = new StringBuilder();
        for (int i = 0; i < mpin.length(); i++) {
            char ch = mpin.charAt(i);
            if (Character.isDigit(ch)) {
                pinBuilder.append(ch);
            }
        }
        String pinDigits = pinBuilder.toString();
        // Example: a stored "+91 98765-43210" reduces to "919876543210", twelve digits, so it is
        // rejected here. Both checks clear the controller's submitted flag and return without
        // setting verifying or disabling the button.
        if (mobileDigits.length() != 10) {
            PinInputGroup controller = this.pinController;
            if (controller != null) {
                controller.submitted = false;
            }
            showError("Session mobile missing — use Forgot MPIN");
            return;
        }
        // Example: a typed "12a4" reduces to "124", three digits, and gets the enter-MPIN message.
        if (pinDigits.length() != 4) {
            PinInputGroup controller = this.pinController;
            if (controller != null) {
                controller.submitted = false;
            }
            String message = getString(R.string.please_enter_mpin_to_login);
            showError(message);
            return;
        }
        // The flag and the disabled button are set before the launch, so taps during the coroutine
        // cannot start a second login; the coroutine receives only the digit strings.
        this.verifying = true;
        binding.btnLogin.setEnabled(false);
        // The lifecycle scope cancels this coroutine if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(this, mobileDigits, pinDigits, null));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityBiometricLockBinding inflated = ActivityBiometricLockBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        // The array order sets the list order handed to PinInputGroup, with mpin1 first.
        EditText[] pinBoxes = {binding.mpin1, binding.mpin2, binding.mpin3, binding.mpin4};
        List pinFields = ArraysKt.toList(pinBoxes);
        this.pinController = new PinInputGroup(pinFields, new LockCallback(this, 0));
        // Each view gets its own ClickListener instance, told apart only by the integer 0 to 3.
        binding.incBack.llBack.setOnClickListener(new ClickListener(this, 0));
        binding.btnLogin.setOnClickListener(new ClickListener(this, 1));
        binding.tvForgotMpin.setOnClickListener(new ClickListener(this, 2));
        binding.ivInlineTouchId.setOnClickListener(new ClickListener(this, 3));
        getOnBackPressedDispatcher().addCallback(this, new LockBackCallback(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checking on every resume, not just in onCreate, also catches a logout that happened
        // while this screen was in the background; the return skips all view work.
        if (!AppContainer.get().getPrefs().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // show the fingerprint shortcut only when biometric authentication is available
        binding.ivInlineTouchId.setVisibility(BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS ? View.VISIBLE : View.GONE);
        // Posting defers LoginUiRunnable until mpin1's message queue runs it.
        binding.mpin1.post(new app.listeners.LoginUiRunnable(10, binding.mpin1, this));
    }
}
