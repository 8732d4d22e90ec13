/*
 * Collects the full name and MPIN for a mobile number passed in from the previous screen and
 * validates them on the device. It then launches RegisterBlock in the lifecycle scope to create
 * the account. The busy flag and the disabled button stop a second tap from starting another
 * request. The intent extras mobile, otp, referral and name are read once in onCreate, trimmed,
 * and turned from null into empty strings.
 */
package com.obnodex.app.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obnodex.app.R;

import app.listeners.DispatchClickListener;
import app.listeners.RegisterClickListener;

import base.OtpHost;

import listeners.RegisterBlock;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Last step of registration, after the OTP was verified on the login screen: the user confirms the
 * name and sets a 4-digit MPIN, then the account is created and the session saved.
 */
public final class RegisterActivity extends OtpHost {
    public String mobile = "";
    public String otp = "";
    public String referral = "";
    /**
     * Set to true in handleRegister just before the request is launched; while it is true, further
     * calls return at once.
     */
    public boolean busy;

    public EditText etName;
    public EditText etMpin;
    public EditText etConfirmMpin;
    public TextView tvError;
    public Button btnRegister;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mobile = valueOf(getIntent().getStringExtra("mobile"));
        otp = valueOf(getIntent().getStringExtra("otp"));
        referral = valueOf(getIntent().getStringExtra("referral"));

        etName = findViewById(R.id.etRegFullName);
        etMpin = findViewById(R.id.etRegMpin);
        etConfirmMpin = findViewById(R.id.etRegConfirmMpin);
        tvError = findViewById(R.id.tvRegError);
        btnRegister = findViewById(R.id.btnRegister);
        etName.setText(valueOf(getIntent().getStringExtra("name")));
        ((TextView) findViewById(R.id.tvRegMobile)).setText("+91 " + mobile);

        // The second argument selects the action inside RegisterClickListener for each view: 0 for
        // back, 1 for the login link, 2 for register.
        findViewById(R.id.tvRegBack).setOnClickListener(new RegisterClickListener(this, 0));
        findViewById(R.id.tvRegLogin).setOnClickListener(new RegisterClickListener(this, 1));
        btnRegister.setOnClickListener(new RegisterClickListener(this, 2));
    }

    private static String valueOf(String s) {
        return s == null ? "" : s.trim();
    }

    public void showError(String message) {
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
    }

    public void handleRegister() {
        if (busy) return;
        tvError.setVisibility(View.GONE);
        String name = etName.getText().toString().trim();
        String mpin = etMpin.getText().toString().trim();
        String confirm = etConfirmMpin.getText().toString().trim();
        // The otp_verified extra must be present and true, and the trimmed mobile must be exactly
        // 10 characters. A missing extra defaults to false, so a caller that never sets it always
        // gets this error.
        if (!getIntent().getBooleanExtra("otp_verified", false) || mobile.length() != 10) {
            showError("Verify your mobile number first");
            return;
        }
        if (name.length() < 2) {
            showError("Enter your full name");
            return;
        }
        // The pattern requires exactly four characters 0–9. For example, "0123" passes, while
        // "123" and "12a4" fail.
        if (mpin.length() != 4 || !mpin.matches("\\d{4}")) {
            showError("Enter 4 digit MPIN");
            return;
        }
        // Both fields were trimmed, so trailing spaces alone cannot cause a mismatch.
        if (!mpin.equals(confirm)) {
            showError("MPINs do not match");
            return;
        }
        busy = true;
        btnRegister.setEnabled(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterBlock(this, name, mpin, null));
    }

    /** The account exists and the session is saved: one button leads on to the main screen. */
    public void showSuccessDialog(String message) {
        // The button is the dialog's custom view, not a dialog button, and setCancelable(false)
        // makes it the only way out. The dialog is handed to its listener together with the
        // activity.
        Button ok = new Button(this);
        ok.setText("Continue");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Registration successful")
                .setMessage(message)
                .setView(ok)
                .setCancelable(false)
                .create();
        ok.setOnClickListener(new DispatchClickListener(0, dialog, this));
        dialog.show();
    }
}
