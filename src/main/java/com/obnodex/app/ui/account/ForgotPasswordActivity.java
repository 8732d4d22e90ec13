/*
 * Runs a three-step password reset screen with a mobile-number panel, an OTP panel and an MPIN
 * panel, and only one panel is visible at a time. onCreate builds the three per-digit input
 * groups, pre-fills the number from stored preferences, wires the click, editor and back handlers,
 * and launches the SMS consent coroutine. sendOtp and submitReset check input on the main thread
 * and then launch coroutine blocks that receive the checked values. The flags otpSent and
 * sendInProgress, the resend timer and the SMS helper hold state shared across these steps.
 * handleBack walks back through the panels in reverse order.
 */
package com.obnodex.app.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import app.listeners.SignInBackCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.ResultCallback;

import com.obnodex.app.databinding.ActivityForgotBinding;

import app.core.AppContainer;

import base.OtpHost;
import app.listeners.LoginUiRunnable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listeners.ClickListener;
import listeners.ForgotCallback;
import listeners.MobileEditorActionListener;
import app.listeners.OtpCountdownTimer;
import listeners.ResetPasswordBlock;
import listeners.SendOtpBlock;
import listeners.SmsConsentBlock;

import sms.SmsCodeReceiver;

import app.widget.PinInputGroup;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * "Forgot password?" screen: mobile number, then the 4-digit SMS OTP, then a new 4-digit MPIN.
 */
public final class ForgotPasswordActivity extends OtpHost {
    /**
     * Assigned in onCreate, and every panel and helper method reads its views through it, so none
     * of them may run before onCreate.
     */
    public ActivityForgotBinding binding;

    public PinInputGroup otpGroup;    // 4-digit SMS OTP input inside panelOtp
    public PinInputGroup mpinGroup;   // new 4-digit MPIN
    public PinInputGroup confirmMpinGroup; // confirm new 4-digit MPIN

    public boolean busy = false;
    /**
     * Read by submitReset, which refuses to reset while this is false.
     */
    public boolean otpSent = false;
    /**
     * sendOtp sets this before it launches the send block, so a second tap during a running
     * request returns early; sendOtp itself never clears it.
     */
    public boolean sendInProgress = false;

    public String otpMobile;
    /**
     * startOtpTimer cancels the previous timer before replacing it, and onDestroy cancels it so no
     * tick arrives after the activity is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * At most one helper runs at a time. startSmsConsent stops the old one, and handleBack and
     * onDestroy stop it and null it.
     */
    public SmsCodeReceiver smsConsentHelper;
    public final ActivityResultLauncher resultLauncher;

    public ForgotPasswordActivity() {
        // Activity result launchers must be registered before the activity reaches STARTED, so
        // registration happens in the constructor rather than in onCreate.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view lookup below.
        binding = ActivityForgotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Per-digit OTP inputs
        otpGroup = new PinInputGroup(
                CollectionsKt.listOf(new EditText[]{binding.otp1, binding.otp2, binding.otp3, binding.otp4}),
                new ForgotCallback(this, 0));

        // Per-digit MPIN inputs
        mpinGroup = new PinInputGroup(
                CollectionsKt.listOf(new EditText[]{binding.mpin1, binding.mpin2, binding.mpin3, binding.mpin4}),
                new ForgotCallback(this, 1));

        // Per-digit confirm MPIN inputs
        confirmMpinGroup = new PinInputGroup(
                CollectionsKt.listOf(new EditText[]{binding.confirm1, binding.confirm2, binding.confirm3, binding.confirm4}),
                new ForgotCallback(this, 2));

        // Pre-fill the mobile number from the remembered or user mobile number, if any.
        String prefill = AppContainer.getInstance().getPrefs().getRememberMobile();
        // The user mobile is consulted only when the remembered value is null, not when it is
        // blank; a blank remembered value leaves the field empty.
        if (prefill == null) {
            prefill = AppContainer.getInstance().getPrefs().getUserMobile();
        }
        if (prefill != null && !StringsKt.isBlank(prefill)) {
            // Keeps digits only and the first 10 of them. For example, "+91 98765 43210" yields
            // "919876543210", which take(…, 10) cuts to "9198765432".
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < prefill.length(); i++) {
                char c = prefill.charAt(i);
                if (Character.isDigit(c)) {
                    digits.append(c);
                }
            }
            binding.etMobile.setText(StringsKt.take(digits.toString(), 10));
        }

        binding.etMobile.setOnEditorActionListener(new MobileEditorActionListener(this, 0));

        // Each click target gets a ClickListener with its own index, from 0 to 7.
        binding.tvBackLogin.setOnClickListener(new ClickListener(this, 0));

        binding.incBackMobile.llBack.setOnClickListener(new ClickListener(this, 1));

        binding.incBackOtp.llBack.setOnClickListener(new ClickListener(this, 2));
        binding.incBackMpin.llBack.setOnClickListener(new ClickListener(this, 3));

        binding.btnSendOtp.setOnClickListener(new ClickListener(this, 4));
        binding.tvResendOtp.setOnClickListener(new ClickListener(this, 5));

        binding.btnReset.setOnClickListener(new ClickListener(this, 6));
        binding.btnContactAdmin.setOnClickListener(new ClickListener(this, 7));

        // Launched in lifecycleScope, so the block is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsConsentBlock(this, null));

        showMobilePanel();

        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed on destroy.
        getOnBackPressedDispatcher().addCallback(this, new SignInBackCallback(this, 1));
    }

    /** Stops any running SMS consent helper and starts a new one. */
    public static void startSmsConsent(ForgotPasswordActivity activity) {
        // Stopping the old helper first keeps two receivers from running together.
        if (activity.smsConsentHelper != null) {
            activity.smsConsentHelper.stop();
        }
        SmsCodeReceiver helper = new SmsCodeReceiver(
                activity,
                new ForgotCallback(activity, 3),
                new ForgotCallback(activity, 4)
        );
        helper.start();
        activity.smsConsentHelper = helper;
    }

    @Override
    public final void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (smsConsentHelper != null) {
            smsConsentHelper.stop();
        }
        smsConsentHelper = null;
        super.onDestroy();
    }

    /**
     * Trims, then keeps only digits, and returns "" when the field has no text. Unlike the
     * prefill, this has no length cap, so "98765-432101" gives 11 digits and fails the exact-10
     * checks in sendOtp and submitReset.
     */
    public final String getMobileDigits() {
        Editable mobileText = binding.etMobile.getText();
        String s = mobileText == null ? "" : StringsKt.trim(mobileText.toString()).toString();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /**
     * Both MPIN groups are cleared on every entry, so digits from an earlier attempt are never
     * carried into a new reset.
     */
    public static void showMpinPanel(ForgotPasswordActivity activity) {
        activity.binding.panelMobile.setVisibility(View.GONE);
        activity.binding.panelOtp.setVisibility(View.GONE);
        activity.binding.panelMpin.setVisibility(View.VISIBLE);
        if (activity.mpinGroup != null) activity.mpinGroup.clear();
        if (activity.confirmMpinGroup != null) activity.confirmMpinGroup.clear();
        activity.binding.mpin1.requestFocus();
        // post runs the runnable after the current layout pass, once mpin1 has been made visible.
        activity.binding.mpin1.post(new LoginUiRunnable(7, activity.binding.mpin1, activity));
    }

    public final void showMobilePanel() {
        binding.panelMobile.setVisibility(View.VISIBLE);
        binding.panelOtp.setVisibility(View.GONE);
        binding.panelMpin.setVisibility(View.GONE);
        binding.etMobile.requestFocus();
    }

    /**
     * The OTP group is cleared each time this panel shows, including after a failed OTP check or a
     * back step from the MPIN panel, so the code must be typed again.
     */
    public final void showOtpPanel() {
        binding.panelMobile.setVisibility(View.GONE);
        binding.panelOtp.setVisibility(View.VISIBLE);
        binding.panelMpin.setVisibility(View.GONE);
        String mobile = getMobileDigits();
        // Shows the "+91 " prefix in front of the current field digits, not a stored copy.
        binding.tvOtpPhone.setText("+91 " + mobile);
        // Reset OTP inputs
        if (otpGroup != null) otpGroup.clear();
        binding.otp1.requestFocus();
        binding.otp1.post(new LoginUiRunnable(7, binding.otp1, this));
    }

    /**
     * Start the resend timer; "Resend OTP" stays hidden while it runs.
     */
    public static void startOtpTimer(ForgotPasswordActivity activity) {
        // Cancelling first stops an older timer from toggling the resend views after a new one
        // starts.
        if (activity.countDownTimer != null) activity.countDownTimer.cancel();
        activity.binding.llResendOtp.setVisibility(View.GONE);
        activity.binding.llOtpTimer.setVisibility(View.VISIBLE);
        activity.countDownTimer = new OtpCountdownTimer(activity, 0).start();
    }

    /** Validate the mobile number and start the OTP request. */
    public final void sendOtp() {
        String mobile = getMobileDigits();
        // The length check comes before the in-progress check, so an invalid number shows its
        // toast even while a send is running.
        if (mobile.length() != 10) {
            Toast.makeText(this, "Enter valid 10-digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sendInProgress) return;
        sendInProgress = true;
        binding.btnSendOtp.setEnabled(false);
        binding.btnSendOtp.setText("SENDING...");
        binding.tvMsg.setVisibility(View.VISIBLE);
        binding.tvMsg.setText("Checking account...");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOtpBlock(this, mobile, null));
    }

    /** Validate OTP + MPINs, then start the reset. */
    public final void submitReset() {
        // Each code is taken from its digit group first. If the group is blank, it falls back to
        // the flat etOtp or etPassword field, keeping only digits; for example, " 12 34" becomes
        // "1234".
        String mobile = getMobileDigits();
        String otp = otpGroup != null ? otpGroup.getCode() : null;
        if (otpGroup != null && StringsKt.isBlank(otp)) {
            Editable otpText = binding.etOtp.getText();
            String flatOtp = otpText == null ? "" : StringsKt.trim(otpText.toString()).toString();
            StringBuilder otpDigits = new StringBuilder();
            for (int i = 0; i < flatOtp.length(); i++) {
                char c = flatOtp.charAt(i);
                if (Character.isDigit(c)) otpDigits.append(c);
            }
            otp = otpDigits.toString();
        }
        if (otp == null) otp = "";
        String mpin = mpinGroup != null ? mpinGroup.getCode() : null;
        if (mpinGroup != null && StringsKt.isBlank(mpin)) {
            Editable mpinText = binding.etPassword.getText();
            String flatMpin = mpinText == null ? "" : StringsKt.trim(mpinText.toString()).toString();
            StringBuilder mpinDigits = new StringBuilder();
            for (int i = 0; i < flatMpin.length(); i++) {
                char c = flatMpin.charAt(i);
                if (Character.isDigit(c)) mpinDigits.append(c);
            }
            mpin = mpinDigits.toString();
        }
        if (mpin == null) mpin = "";
        // The confirm value has no flat-field fallback, so it is empty unless its group returns a
        // code.
        String confirmMpin = confirmMpinGroup != null ? confirmMpinGroup.getCode() : null;
        if (confirmMpin == null) confirmMpin = "";

        // Checks run in a fixed order: mobile length, otpSent, OTP length, MPIN length, then
        // confirm match. The first failure shows its toast and stops.
        if (mobile.length() != 10) {
            Toast.makeText(this, "Enter valid 10-digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!otpSent) {
            Toast.makeText(this, "Send OTP first", Toast.LENGTH_SHORT).show();
            return;
        }
        // OTP needs at least 4 digits.
        if (otp.length() < 4) {
            Toast.makeText(this, "Enter the 4-digit SMS OTP", Toast.LENGTH_SHORT).show();
            showOtpPanel();
            return;
        }
        // MPIN must be exactly 4 digits.
        if (mpin.length() != 4) {
            Toast.makeText(this, "Enter 4 digit MPIN", Toast.LENGTH_SHORT).show();
            if (mpinGroup != null) mpinGroup.submitted = false;
            if (confirmMpinGroup != null) confirmMpinGroup.submitted = false;
            return;
        }
        // "Confirm MPIN" group is optional for reset. Only enforce match when it has any digits.
        if (confirmMpin.length() > 0 && !Intrinsics.areEqual(confirmMpin, mpin)) {
            Toast.makeText(this, "MPINs do not match", Toast.LENGTH_SHORT).show();
            if (confirmMpinGroup != null) confirmMpinGroup.submitted = false;
            if (confirmMpinGroup != null) confirmMpinGroup.clear();
            return;
        }

        // Writes the resolved codes back into the flat fields so they hold the same values that
        // are passed to the reset block.
        binding.etOtp.setText(otp);
        binding.etPassword.setText(mpin);

        // The button is disabled before the launch so a repeated tap cannot start a second reset
        // block.
        binding.btnReset.setEnabled(false);
        binding.btnReset.setText("SAVING...");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordBlock(mobile, otp, mpin, this, null));
    }

    /** Back press handling: step back through the flow, or finish from the mobile panel. */
    public final void handleBack() {
        // Order matters: the MPIN panel steps back to the OTP panel, which clears its inputs. The
        // OTP panel stops the SMS helper before showing the mobile panel, and from the mobile
        // panel the activity finishes.
        if (binding.panelMpin.getVisibility() == View.VISIBLE) {
            showOtpPanel();
        } else if (binding.panelOtp.getVisibility() == View.VISIBLE) {
            if (smsConsentHelper != null) smsConsentHelper.stop();
            smsConsentHelper = null;
            showMobilePanel();
        } else {
            finish();
        }
    }
}
