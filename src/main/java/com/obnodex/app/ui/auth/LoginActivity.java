/*
 * Runs phone-number sign-in and sign-up on one screen with three panels. The user types a 10-digit
 * mobile number, plus a name and an optional referral code in register mode. submitMobile stores
 * the number and moves to the OTP panel, and requestOtp launches a SendOtpRequest coroutine. A
 * code typed into the four boxes or picked up by the SMS receiver reaches verifyOtp, and
 * onOtpVerified then sends existing users to the MPIN panel and everyone else to RegisterActivity.
 * The helper objects are all given the activity itself, and flags such as busy, submitInProgress,
 * otpSent and isExistingUser are public fields on it.
 */
package com.obnodex.app.ui.auth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import app.listeners.SignInBackCallback;

import app.listeners.LoginUiRunnable;
import base.OtpHost;

import com.obnodex.app.R;
import com.obnodex.app.data.api.RetrofitClient;
import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.databinding.ActivityLoginBinding;
import com.obnodex.app.ui.account.RegisterActivity;

import app.core.AppContainer;

import guard.PendingRequestGuard;

import listeners.EditorActionListener;
import app.listeners.OtpCountdownTimer;

import app.auth.login.AppConfigLoader;
import app.auth.login.InvokingTextWatcher;
import app.auth.login.LoginCallback;
import app.auth.login.LoginClickListener;
import app.auth.login.LoginCodeHandler;
import app.auth.login.LoginRequest;
import app.auth.login.LoginStateResetter;
import app.auth.login.SendOtpRequest;
import app.auth.login.UrlClickableSpan;
import app.auth.login.VerifyOtpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import sms.SmsCodeReceiver;

import app.widget.PinInputGroup;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Login and registration screen; switches between the {@code panelEnter},
 * {@code panelOtp} and {@code panelLogin} panels.
 */
public final class LoginActivity extends OtpHost {
    /**
     * Inflated in onCreate and read by almost every method, so none of them may run before
     * onCreate has set it.
     */
    public ActivityLoginBinding binding;

    /**
     * Bound to the lifecycle scope; submitLogin cancels whatever it holds before starting a new
     * login request.
     */
    public PendingRequestGuard pendingGuard;

    /**
     * Each group wraps four single-digit boxes. verifyOtp and submitLogin set its submitted flag
     * back to false when validation fails.
     */
    public PinInputGroup otpInput;
    public PinInputGroup mpinInput;

    /**
     * Blocks repeated submitMobile calls: set there and cleared only by showEnterPanel.
     */
    public boolean busy;
    /**
     * Decides whether the name is required, which rule enables Continue, and whether requestOtp
     * sends "register" or "login".
     */
    public boolean isRegisterMode;
    /**
     * Read only in onOtpVerified to choose between the MPIN panel and RegisterActivity; nothing in
     * this class assigns it.
     */
    public boolean isExistingUser;
    /**
     * Cleared by showEnterPanel and checked by verifyOtp together with otpCode.
     */
    public boolean otpSent;
    /**
     * Once true, requestOtp returns at once; this class sets it but never clears it.
     */
    public boolean submitInProgress;

    /**
     * Holds at most one countdown, because startOtpTimer cancels the old one before replacing it.
     * It is also cancelled on verification and in onDestroy.
     */
    public CountDownTimer otpTimer;
    /**
     * startSmsReceiver stops any previous receiver before storing a new one, so only one listens
     * at a time.
     */
    public SmsCodeReceiver smsReceiver;

    /**
     * Empty until filled from elsewhere. While it holds fewer than 10 digits, openWhatsApp only
     * shows a toast.
     */
    public String supportWhatsApp = "";
    public String supportPhone = "";
    /**
     * Digits only and exactly 10 long once submitMobile sets it. It is shown with a "+91 " prefix
     * and passed to the login panel and RegisterActivity.
     */
    public String mobileNumber = "";
    public String otpCode = "";
    public String fullName = "";
    public String referralCode = "";

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The result goes to LoginCallback variant 0.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new LoginCallback(this, 0));

    /**
     * Registered at construction time for the same reason; its results go to LoginCallback variant
     * 1.
     */
    public final ActivityResultLauncher activityLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new LoginCallback(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The guard uses the lifecycle scope, so its work ends when the activity is destroyed.
        pendingGuard = new PendingRequestGuard(this, LifecycleOwnerKt.getLifecycleScope(this));
        getAppPrefs().ensureLiveBaseUrl();

        // Prefills the last mobile number saved by submitMobile; a null value leaves the field
        // empty.
        String remembered = getAppPrefs().getRememberMobile();
        if (remembered != null) binding.etMobile.setText(remembered);

        // Four boxes form one code group, and a completed OTP is handed to LoginCodeHandler
        // variant 0. The MPIN group below uses variant 1.
        otpInput = new PinInputGroup(Arrays.asList(
                binding.otp1, binding.otp2, binding.otp3, binding.otp4),
                new LoginCodeHandler(this, 0));
        mpinInput = new PinInputGroup(Arrays.asList(
                binding.mpin1, binding.mpin2, binding.mpin3, binding.mpin4),
                new LoginCodeHandler(this, 1));

        // Watchers are attached after the prefill above, so setting the remembered number does not
        // trigger them.
        binding.etMobile.addTextChangedListener(new InvokingTextWatcher(new LoginStateResetter(this, 0), 0));
        binding.etRegName.addTextChangedListener(new InvokingTextWatcher(new LoginStateResetter(this, 1), 0));
        binding.etMobile.setOnEditorActionListener(new EditorActionListener(this, 1));

        // One listener class serves every button here; the integer selects which action it runs.
        binding.btnContinue.setOnClickListener(new LoginClickListener(this, 6));
        binding.btnTabLogin.setOnClickListener(new LoginClickListener(this, 7));
        binding.btnTabRegister.setOnClickListener(new LoginClickListener(this, 8));

        // indexOf returns -1 when a phrase is missing from the string resource, and that link is
        // then skipped. The span ends at start plus phrase length: "Terms of Service" found at 20
        // covers 20 to 36, and "Privacy Policy" adds 14.
        String legal = getString(R.string.auth_legal);
        SpannableString legalSpannable = new SpannableString(legal);
        int termsStart = legal.indexOf("Terms of Service");
        if (termsStart >= 0) legalSpannable.setSpan(new UrlClickableSpan(this, "terms"), termsStart, termsStart + "Terms of Service".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStart = legal.indexOf("Privacy Policy");
        if (privacyStart >= 0) legalSpannable.setSpan(new UrlClickableSpan(this, "privacy-policy"), privacyStart, privacyStart + "Privacy Policy".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLegal.setText(legalSpannable);
        // ClickableSpan only receives taps under LinkMovementMethod. The transparent highlight
        // avoids a coloured box while the link is pressed.
        binding.tvLegal.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLegal.setHighlightColor(Color.TRANSPARENT);

        // Run after the prefill so that a remembered 10-digit number enables Continue straight
        // away.
        updateContinueButton();

        binding.btnLogin.setOnClickListener(new LoginClickListener(this, 9));

        binding.btnVerifyOtp.setOnClickListener(new LoginClickListener(this, 10));
        binding.tvResendOtp.setOnClickListener(new LoginClickListener(this, 11));
        binding.tvForgotMpin.setOnClickListener(new LoginClickListener(this, 12));
        binding.tvOtpHelp.setOnClickListener(new LoginClickListener(this, 13));
        binding.tvContactSupport.setOnClickListener(new LoginClickListener(this, 14));
        binding.llNeedAnyHelp.setOnClickListener(new LoginClickListener(this, 0));

        binding.btnCallSupport.setOnClickListener(new LoginClickListener(this, 1));
        binding.btnWaSupport.setOnClickListener(new LoginClickListener(this, 2));

        binding.incBackEnter.llBack.setOnClickListener(new LoginClickListener(this, 3));
        binding.incBackOtp.llBack.setOnClickListener(new LoginClickListener(this, 4));
        binding.incBackLogin.llBack.setOnClickListener(new LoginClickListener(this, 5));

        // Tied to this activity as lifecycle owner, so the back callback is removed automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new SignInBackCallback(this, 2));

        // App config loads in the lifecycle scope, so the coroutine is cancelled if the screen is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppConfigLoader(this, null));

        // The entry panel starts with its back row hidden; login mode and the entry panel set the
        // initial state.
        binding.incBackEnter.getRoot().setVisibility(View.GONE);
        setRegisterMode(false);
        showEnterPanel();

        // Only POST_NOTIFICATIONS is requested, and only on API 33 and above. On older devices the
        // list is empty, so the SMS receiver starts immediately. Otherwise starting it is left to
        // the permission callback.
        List<String> perms = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) perms.add(Manifest.permission.POST_NOTIFICATIONS);
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) missing.add(perm);
        }
        if (missing.isEmpty()) {
            startSmsReceiver();
        } else {
            String[] filtered = missing.toArray(new String[0]);
            permissionLauncher.launch(filtered);
        }
    }

    /**
     * Cancels the timer and stops the receiver before the superclass teardown, so neither calls
     * back into a destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (otpTimer != null) otpTimer.cancel();
        if (smsReceiver != null) smsReceiver.stop();
        smsReceiver = null;
        super.onDestroy();
    }

    /**
     * Rechecks the base URL on every return to the screen and resets the shared RetrofitClient
     * after that check.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAppPrefs().ensureLiveBaseUrl();
        RetrofitClient.INSTANCE.reset();
    }

    /**
     * Keeps only digits, so "98765 43210" gives "9876543210". "+91 98765 43210" gives 12 digits,
     * which fails every 10-digit check. Character.isDigit also accepts non-ASCII digits.
     */
    public String getMobileDigits() {
        String raw = binding.etMobile.getText() != null ? binding.etMobile.getText().toString().trim() : "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (Character.isDigit(c)) sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Looked up from the singleton container on each call rather than cached.
     */
    public AppPrefs getAppPrefs() {
        return AppContainer.getInstance().getPrefs();
    }

    public void hideKeyboard() {
        Object imm = getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager manager = imm instanceof InputMethodManager ? (InputMethodManager) imm : null;
        View focused = getCurrentFocus();
        // Hides through the focused view, or through the root view when nothing has focus
        if (focused == null || (manager != null
                ? Boolean.valueOf(manager.hideSoftInputFromWindow(focused.getWindowToken(), 0)) : null) == null) {
            if (manager != null) {
                manager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
            }
        }
    }

    /**
     * Shows the message both inline and as a short toast.
     */
    public void showError(String msg) {
        binding.tvError.setVisibility(View.VISIBLE);
        binding.tvError.setText(msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Continue is enabled only when the mobile has exactly 10 digits and, in register mode, the
     * trimmed name has at least 2 characters. For example, 10 digits with name "A" stays disabled.
     */
    public void updateContinueButton() {
        boolean enabled = getMobileDigits().length() == 10;
        if (enabled && isRegisterMode) {
            String reg = binding.etRegName.getText() != null ? binding.etRegName.getText().toString().trim() : "";
            enabled = reg.length() >= 2;
        }
        binding.btnContinue.setEnabled(enabled);
        binding.btnContinue.setBackgroundResource(enabled ? R.drawable.bg_auth_get_otp : R.drawable.bg_auth_get_otp_off);
    }

    /**
     * Ends by re-evaluating Continue, because the name rule depends on the mode just set.
     */
    public void setRegisterMode(boolean register) {
        isRegisterMode = register;
        binding.tvAuthTitle.setText(getString(register ? R.string.auth_create_account : R.string.auth_welcome_back));
        binding.tvAuthSubtitle.setText(getString(register ? R.string.auth_signup_seconds : R.string.auth_login_to_continue));
        binding.llRegisterFields.setVisibility(register ? View.VISIBLE : View.GONE);
        binding.llReferralField.setVisibility(register ? View.VISIBLE : View.GONE);
        binding.btnTabLogin.setBackgroundResource(register ? R.drawable.bg_auth_segment_off : R.drawable.bg_auth_segment_on);
        binding.btnTabRegister.setBackgroundResource(register ? R.drawable.bg_auth_segment_on : R.drawable.bg_auth_segment_off);
        binding.btnTabLogin.setTextColor(Color.parseColor(register ? "#7A7A7A" : "#FFFFFF"));
        binding.btnTabRegister.setTextColor(Color.parseColor(register ? "#FFFFFF" : "#7A7A7A"));
        hideKeyboard();
        updateContinueButton();
    }

    /**
     * Resets busy and otpSent so the number can be submitted again. Focus moves to the panel and
     * leaves the mobile field before the keyboard is hidden. submitInProgress is left as it is.
     */
    public void showEnterPanel() {
        binding.panelEnter.setVisibility(View.VISIBLE);
        binding.panelOtp.setVisibility(View.GONE);
        binding.panelLogin.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.GONE);
        busy = false;
        otpSent = false;
        updateContinueButton();
        binding.panelEnter.requestFocus();
        binding.etMobile.clearFocus();
        hideKeyboard();
    }

    /**
     * Clears any earlier code, focuses the first box and posts a follow-up to it through the UI
     * thread's message queue.
     */
    public void showOtpPanel() {
        binding.panelEnter.setVisibility(View.GONE);
        binding.panelOtp.setVisibility(View.VISIBLE);
        binding.panelLogin.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.GONE);
        binding.tvOtpPhone.setText("+91 " + mobileNumber);
        if (otpInput != null) otpInput.clear();
        binding.otp1.requestFocus();
        binding.otp1.post(new LoginUiRunnable(10, binding.otp1, this));
    }

    /**
     * Clears both the password field and the MPIN boxes so no earlier entry is reused.
     */
    public void showLoginPanel(String mobile) {
        binding.panelEnter.setVisibility(View.GONE);
        binding.panelOtp.setVisibility(View.GONE);
        binding.panelLogin.setVisibility(View.VISIBLE);
        binding.etLoginMobile.setText(mobile);
        binding.etPassword.setText("");
        binding.tvError.setVisibility(View.GONE);
        if (mpinInput != null) mpinInput.clear();
        binding.mpin1.requestFocus();
        binding.mpin1.post(new LoginUiRunnable(10, binding.mpin1, this));
    }

    /**
     * A fresh SMS receiver starts before the send coroutine launches, so it is already listening
     * when the code arrives.
     */
    public void requestOtp() {
        if (submitInProgress) return;
        submitInProgress = true;
        startSmsReceiver();
        String action = isRegisterMode ? "register" : "login";
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOtpRequest(this, action, null));
    }

    /**
     * Variant 2 of LoginCodeHandler takes the receiver's first callback and variant 3 its second.
     */
    public void startSmsReceiver() {
        if (smsReceiver != null) smsReceiver.stop();
        smsReceiver = null;
        SmsCodeReceiver receiver = new SmsCodeReceiver(
                this,
                new LoginCodeHandler(this, 2),
                new LoginCodeHandler(this, 3));
        receiver.start();
        smsReceiver = receiver;
    }

    /**
     * Static and given the activity explicitly. It cancels any running countdown and swaps the
     * resend row for the timer row before starting a new one.
     */
    public static void startOtpTimer(LoginActivity activity) {
        if (activity.otpTimer != null) activity.otpTimer.cancel();
        activity.binding.llResendOtp.setVisibility(View.GONE);
        activity.binding.llOtpTimer.setVisibility(View.VISIBLE);
        activity.otpTimer = new OtpCountdownTimer(activity, 1).start();
    }

    /**
     * Validates first, and only then sets busy. Order: store the number, persist it for next
     * launch, switch to the OTP panel, then request the code. busy stays true until
     * showEnterPanel.
     */
    public void submitMobile() {
        if (busy) return;
        binding.tvError.setVisibility(View.GONE);
        String mobile = getMobileDigits();
        if (mobile.length() != 10) {
            showError("Enter valid 10-digit mobile");
            return;
        }

        if (isRegisterMode) {
            String name = binding.etRegName.getText() != null ? binding.etRegName.getText().toString().trim() : "";
            if (name.length() < 2) {
                showError("Enter your full name");
                return;
            }
            fullName = name;
            referralCode = binding.etReferral.getText() != null
                    ? binding.etReferral.getText().toString().trim()
                    : "";
        }

        busy = true;
        mobileNumber = mobile;
        getAppPrefs().setRememberMobile(mobile);

        showOtpPanel();
        requestOtp();
    }

    /**
     * Strips non-digits, so "12a34" becomes "1234". Fewer than 4 digits re-arms the OTP group and
     * reports an error; longer codes pass this check.
     */
    public void verifyOtp(String code) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (Character.isDigit(c)) sb.append(c);
        }
        String digits = sb.toString();
        if (digits.length() < 4) {
            if (otpInput != null) otpInput.submitted = false;
            showError("Please enter a valid 4-digit OTP");
            return;
        }

        if (otpSent && Objects.equals(otpCode, digits)) {
            onOtpVerified();
            return;
        }

        // Otherwise the digits are checked by a VerifyOtpRequest coroutine in the lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyOtpRequest(this, digits, null));
    }

    /**
     * Stops the SMS receiver and timer first. LoginActivity is not finished when RegisterActivity
     * is started, so it stays on the back stack.
     */
    public void onOtpVerified() {
        if (smsReceiver != null) smsReceiver.stop();
        smsReceiver = null;
        if (otpTimer != null) otpTimer.cancel();

        if (isExistingUser) {
            showLoginPanel(mobileNumber);
        } else {
            Intent intent = new Intent(this, RegisterActivity.class)
                    .putExtra("mobile", mobileNumber)
                    .putExtra("otp_verified", true)
                    .putExtra("otp", otpCode)
                    .putExtra("name", fullName)
                    .putExtra("referral", referralCode);
            startActivity(intent);
        }
    }

    /**
     * The mobile comes from mobileNumber, or from the login field when that is blank. The MPIN
     * comes from the argument's digits, or from the password field when the argument has none.
     */
    public void submitLogin(String pass) {
        binding.tvError.setVisibility(View.GONE);
        String mobile = mobileNumber;
        if (mobile.trim().isEmpty()) {
            String typedMobile = binding.etLoginMobile.getText() != null
                    ? binding.etLoginMobile.getText().toString().trim() : "";
            StringBuilder typedDigits = new StringBuilder();
            for (int i = 0; i < typedMobile.length(); i++) {
                char c = typedMobile.charAt(i);
                if (Character.isDigit(c)) typedDigits.append(c);
            }
            mobile = typedDigits.toString();
        }

        StringBuilder passDigits = new StringBuilder();
        for (int i = 0; i < pass.length(); i++) {
            char c = pass.charAt(i);
            if (Character.isDigit(c)) passDigits.append(c);
        }
        String mpin = passDigits.toString();
        if (mpin.isEmpty()) {
            mpin = binding.etPassword.getText() != null ? binding.etPassword.getText().toString().trim() : "";
            StringBuilder fieldDigits = new StringBuilder();
            for (int i = 0; i < mpin.length(); i++) {
                char c = mpin.charAt(i);
                if (Character.isDigit(c)) fieldDigits.append(c);
            }
            mpin = fieldDigits.toString();
        }

        if (mobile.length() != 10) {
            if (mpinInput != null) mpinInput.submitted = false;
            showError("Enter valid 10-digit mobile");
            return;
        }
        // Accepts MPINs of 4 to 8 digits. "1234" passes, while "123" and "123456789" fail and
        // re-arm the MPIN group.
        if (mpin.length() < 4 || mpin.length() >= 9) {
            if (mpinInput != null) mpinInput.submitted = false;
            showError("Enter 4 digit MPIN");
            return;
        }

        // Login is disabled before launching, and nothing in this class enables it again.
        binding.btnLogin.setEnabled(false);
        if (pendingGuard != null) pendingGuard.cancelPending();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginRequest(this, mobile, mpin, null));
    }

    public void openWhatsApp() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < supportWhatsApp.length(); i++) {
            char c = supportWhatsApp.charAt(i);
            if (Character.isDigit(c)) sb.append(c);
        }
        String digits = sb.toString();
        if (digits.length() < 10) {
            Toast.makeText(this, "WhatsApp number not configured", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits)));
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp not available", Toast.LENGTH_SHORT).show();
        }
    }
}
