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
     * The pattern has 2 to 50 chars of lowercase letters, digits, dot, hyphen or underscore, then
     * "@", then 2 to 32 lowercase letters, anchored at both ends. For example, "ravi.01@okbank"
     * matches. "Ravi@okbank" fails on the uppercase letter, and "a@okbank" fails because the part
     * before "@" is too short.
     */
    public static final Regex UPI_PATTERN = new Regex("^[a-z0-9.\\-_]{2,50}@[a-z]{2,32}$");

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAddUpiBinding inflated = ActivityAddUpiBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        setContentView(inflated.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        // A missing extra reads as false, which gives the add-UPI title. True switches the title
        // to the payout wording.
        boolean fromWithdraw = getIntent().getBooleanExtra("from_withdraw", false);
        ActivityAddUpiBinding activityAddUpiBinding2 = this.binding;
        // binding was assigned just above, so in onCreate this check does not fire.
        if (activityAddUpiBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityAddUpiBinding2.llHeader.setBackgroundResource(R.drawable.bg_header_gradient);
        if (fromWithdraw) {
            ActivityAddUpiBinding activityAddUpiBinding3 = this.binding;
            if (activityAddUpiBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            activityAddUpiBinding3.incToolbar.tvTitle.setText("Payout UPI");
        } else {
            ActivityAddUpiBinding activityAddUpiBinding4 = this.binding;
            if (activityAddUpiBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            activityAddUpiBinding4.incToolbar.tvTitle.setText(getString(R.string.add_upi_address));
        }
        ActivityAddUpiBinding activityAddUpiBinding5 = this.binding;
        if (activityAddUpiBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // The second argument tells the shared listener apart by use: 0 for the back button, 1 for
        // the action button.
        activityAddUpiBinding5.incToolbar.llBack.setOnClickListener(new AddUpiClickListener(this, 0));
        ActivityAddUpiBinding activityAddUpiBinding6 = this.binding;
        if (activityAddUpiBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityAddUpiBinding6.incButton.btnAction.setText(getString(R.string.add_upi_address));
        ActivityAddUpiBinding activityAddUpiBinding7 = this.binding;
        if (activityAddUpiBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityAddUpiBinding7.incButton.btnAction.setTextColor(ContextCompat.getColor(this, R.color.sara_home_dark));
        ActivityAddUpiBinding activityAddUpiBinding8 = this.binding;
        if (activityAddUpiBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityAddUpiBinding8.incButton.btnAction.setOnClickListener(new AddUpiClickListener(this, 1));
        // This is launched last, after the title, back button and action button are configured.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddUpiLoadCoroutine(this, null));
    }
}
