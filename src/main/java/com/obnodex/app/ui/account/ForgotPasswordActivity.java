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

import com.bumptech.glide.d_2;
import com.obnodex.app.databinding.ActivityForgotBinding;

import app.core.AppContainer;

import base.OtpHost;
import app.listeners.LoginUiRunnable;

import e5.j_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l6.n_2;

import listeners.ClickListener;
import listeners.ForgotCallback;
import listeners.MobileEditorActionListener;
import app.listeners.OtpCountdownTimer;
import listeners.ResetPasswordBlock;
import listeners.SendOtpBlock;
import listeners.SmsConsentBlock;

import sms.SmsCodeReceiver;

import app.widget.PinInputGroup;

/**
 * "Forgot password?" screen: mobile number, then the 4-digit SMS OTP, then a new 4-digit MPIN.
 */
public final class ForgotPasswordActivity extends OtpHost {
    public static final int START_STATE = 0;

    public ActivityForgotBinding b;

    public PinInputGroup otpGroup;    // 4-digit SMS OTP input inside panelOtp
    public PinInputGroup mpinGroup;   // new 4-digit MPIN
    public PinInputGroup confirmMpinGroup; // confirm new 4-digit MPIN

    public boolean busy = false;
    public boolean otpSent = false;
    public boolean sendInProgress = false;

    public String otpMobile;
    public CountDownTimer countDownTimer;
    public SmsCodeReceiver smsConsentHelper;
    public final ActivityResultLauncher resultLauncher;

    public ForgotPasswordActivity() {
        // AndroidX only allows registerForActivityResult before the activity reaches STARTED, so
        // it is registered here in the constructor.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityForgotBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        // Per-digit OTP inputs
        otpGroup = new PinInputGroup(
                j_2.P(new EditText[]{b.otp1, b.otp2, b.otp3, b.otp4}),
                new ForgotCallback(this, 0));

        // Per-digit MPIN inputs
        mpinGroup = new PinInputGroup(
                j_2.P(new EditText[]{b.mpin1, b.mpin2, b.mpin3, b.mpin4}),
                new ForgotCallback(this, 1));

        // Per-digit confirm MPIN inputs
        confirmMpinGroup = new PinInputGroup(
                j_2.P(new EditText[]{b.confirm1, b.confirm2, b.confirm3, b.confirm4}),
                new ForgotCallback(this, 2));

        // Pre-fill the mobile number from the remembered or user mobile number, if any.
        String prefill = AppContainer.getInstance().getPrefs().getRememberMobile();
        // The user mobile is used only when the remembered value is null; a blank remembered value
        // skips the prefill entirely.
        if (prefill == null) {
            prefill = AppContainer.getInstance().getPrefs().getUserMobile();
        }
        if (prefill != null && !StringsKt.isBlank(prefill)) {
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < prefill.length(); i++) {
                char c = prefill.charAt(i);
                if (Character.isDigit(c)) {
                    digits.append(c);
                }
            }
            b.etMobile.setText(n_2.X0(10, digits.toString()));
        }

        b.etMobile.setOnEditorActionListener(new MobileEditorActionListener(this, 0));

        b.tvBackLogin.setOnClickListener(new ClickListener(this, 0));

        b.incBackMobile.llBack.setOnClickListener(new ClickListener(this, 1));

        b.incBackOtp.llBack.setOnClickListener(new ClickListener(this, 2));
        b.incBackMpin.llBack.setOnClickListener(new ClickListener(this, 3));

        b.btnSendOtp.setOnClickListener(new ClickListener(this, 4));
        b.tvResendOtp.setOnClickListener(new ClickListener(this, 5));

        b.btnReset.setOnClickListener(new ClickListener(this, 6));
        b.btnContactAdmin.setOnClickListener(new ClickListener(this, 7));

        d_2.P(d_2.J(this), null, new SmsConsentBlock(this, null), 3);

        showMobilePanel();

        getOnBackPressedDispatcher().addCallback(this, new SignInBackCallback(this, 1));
    }

    /** Stops any running SMS consent helper and starts a new one. */
    public static void startSmsConsent(ForgotPasswordActivity activity) {
        // Stop the previous helper first so two SMS listeners never run at once.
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
        // Cancel the countdown so it doesn't keep ticking against a destroyed activity.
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
     * Keeps digits only. For example, "98765-43210" gives "9876543210", but "+91 98765 43210"
     * gives "919876543210", which fails the 10-digit check.
     */
    public final String getMobileDigits() {
        Editable txt = b.etMobile.getText();
        String s = txt == null ? "" : StringsKt.trim(txt.toString()).toString();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    public static void showMpinPanel(ForgotPasswordActivity activity) {
        activity.b.panelMobile.setVisibility(View.GONE);
        activity.b.panelOtp.setVisibility(View.GONE);
        activity.b.panelMpin.setVisibility(View.VISIBLE);
        // Each visit to the MPIN panel starts with empty MPIN and confirm inputs.
        if (activity.mpinGroup != null) activity.mpinGroup.clear();
        if (activity.confirmMpinGroup != null) activity.confirmMpinGroup.clear();
        activity.b.mpin1.requestFocus();
        activity.b.mpin1.post(new LoginUiRunnable(7, activity.b.mpin1, activity));
    }

    public final void showMobilePanel() {
        b.panelMobile.setVisibility(View.VISIBLE);
        b.panelOtp.setVisibility(View.GONE);
        b.panelMpin.setVisibility(View.GONE);
        b.etMobile.requestFocus();
    }

    public final void showOtpPanel() {
        b.panelMobile.setVisibility(View.GONE);
        b.panelOtp.setVisibility(View.VISIBLE);
        b.panelMpin.setVisibility(View.GONE);
        String mobile = getMobileDigits();
        b.tvOtpPhone.setText("+91 " + mobile);
        // Reset OTP inputs
        if (otpGroup != null) otpGroup.clear();
        b.otp1.requestFocus();
        b.otp1.post(new LoginUiRunnable(7, b.otp1, this));
    }

    /**
     * Start the resend timer; "Resend OTP" stays hidden while it runs.
     */
    public static void startOtpTimer(ForgotPasswordActivity activity) {
        // Only one resend timer may run; a resend replaces the old countdown.
        if (activity.countDownTimer != null) activity.countDownTimer.cancel();
        activity.b.llResendOtp.setVisibility(View.GONE);
        activity.b.llOtpTimer.setVisibility(View.VISIBLE);
        activity.countDownTimer = new OtpCountdownTimer(activity, 0).start();
    }

    /** Validate the mobile number and start the OTP request. */
    public final void sendOtp() {
        String mobile = getMobileDigits();
        // The length is checked before the in-progress guard, so an invalid number always shows
        // its toast.
        if (mobile.length() != 10) {
            Toast.makeText(this, "Enter valid 10-digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Ignores repeat taps while a request is running. The flag is not cleared in this method.
        if (sendInProgress) return;
        sendInProgress = true;
        b.btnSendOtp.setEnabled(false);
        b.btnSendOtp.setText("SENDING...");
        b.tvMsg.setVisibility(View.VISIBLE);
        b.tvMsg.setText("Checking account...");
        d_2.P(d_2.J(this), null, new SendOtpBlock(this, mobile, null), 3);
    }

    /** Validate OTP + MPINs, then start the reset. */
    public final void submitReset() {
        String mobile = getMobileDigits();
        String otp = otpGroup != null ? otpGroup.getCode() : null;
        // If the per-digit OTP boxes are blank, fall back to the digits in the single etOtp field.
        if (otpGroup != null && StringsKt.isBlank(otp)) {
            Editable otpText = b.etOtp.getText();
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
        // Same fallback for the MPIN, using the digits in etPassword.
        if (mpinGroup != null && StringsKt.isBlank(mpin)) {
            Editable mText = b.etPassword.getText();
            String flatM = mText == null ? "" : StringsKt.trim(mText.toString()).toString();
            StringBuilder mpinD = new StringBuilder();
            for (int i = 0; i < flatM.length(); i++) {
                char c = flatM.charAt(i);
                if (Character.isDigit(c)) mpinD.append(c);
            }
            mpin = mpinD.toString();
        }
        if (mpin == null) mpin = "";
        String confirmMpin = confirmMpinGroup != null ? confirmMpinGroup.getCode() : null;
        if (confirmMpin == null) confirmMpin = "";

        // The mobile number is checked only after all codes are read, so an invalid number is
        // reported before any OTP or MPIN problem.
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
            // The typed MPIN digits are kept; only the submitted flags are reset.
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

        // Writes the values actually used back into the flat fields, so those fields match what
        // was submitted.
        b.etOtp.setText(otp);
        b.etPassword.setText(mpin);

        b.btnReset.setEnabled(false);
        b.btnReset.setText("SAVING...");
        d_2.P(d_2.J(this), null, new ResetPasswordBlock(mobile, otp, mpin, this, null), 3);
    }

    /** Back press handling: step back through the flow, or finish from the mobile panel. */
    public final void handleBack() {
        if (b.panelMpin.getVisibility() == View.VISIBLE) {
            showOtpPanel();
        } else if (b.panelOtp.getVisibility() == View.VISIBLE) {
            // Leaving the OTP panel stops the SMS consent helper. Going back from the MPIN panel
            // keeps it running.
            if (smsConsentHelper != null) smsConsentHelper.stop();
            smsConsentHelper = null;
            showMobilePanel();
        } else {
            finish();
        }
    }
}
