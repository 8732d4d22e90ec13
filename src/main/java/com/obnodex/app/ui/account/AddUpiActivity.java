/*
 * Sets up the add-UPI screen. It inflates the binding, colours the status bar and header, chooses
 * the toolbar title from the from_withdraw intent extra, and wires the back row and action button
 * to click listeners. It then starts a load coroutine in the activity's lifecycle scope, which
 * cancels it when the activity is destroyed.
 */
package com.obnodex.app.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import listeners.AddUpiClickListener;
import listeners.AddUpiLoadCoroutine;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityAddUpiBinding;

import base.BaseActivity;


import kotlin.text.Regex;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class AddUpiActivity extends BaseActivity {
    public ActivityAddUpiBinding binding;
    /**
     * Matches the whole string: 2 to 50 lowercase letters, digits, dots, hyphens or underscores,
     * then @, then 2 to 32 lowercase letters. "ab.c_1@bank" matches, "A1@bank" fails on the
     * uppercase letter, and "ab@b" fails because only one letter follows @.
     */
    public static final Regex UPI_PATTERN = new Regex("^[a-z0-9.\\-_]{2,50}@[a-z]{2,32}$");

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAddUpiBinding inflated = ActivityAddUpiBinding.inflate(getLayoutInflater());
        // Throws NullPointerException mentioning inflate(...) if the binding is null, before it is
        // stored or used.
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        setContentView(inflated.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        // Passing false asks for light status bar icons instead of dark ones.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        // A missing extra reads as false, which selects the string-resource title.
        boolean fromWithdraw = getIntent().getBooleanExtra("from_withdraw", false);
        binding.llHeader.setBackgroundResource(R.drawable.bg_header_gradient);
        if (fromWithdraw) {
            binding.incToolbar.tvTitle.setText("Payout UPI");
        } else {
            binding.incToolbar.tvTitle.setText(getString(R.string.add_upi_address));
        }
        // The same listener class is built with 0 for the back row and 1 for the action button.
        binding.incToolbar.llBack.setOnClickListener(new AddUpiClickListener(this, 0));
        binding.incButton.btnAction.setText(getString(R.string.add_upi_address));
        binding.incButton.btnAction.setTextColor(ContextCompat.getColor(this, R.color.sara_home_dark));
        binding.incButton.btnAction.setOnClickListener(new AddUpiClickListener(this, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddUpiLoadCoroutine(this, null));
    }
}
