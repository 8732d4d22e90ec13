/*
 * Drives the bank account entry screen. onCreate inflates the binding, sets the header, chooses
 * title and button text from the from_withdraw extra, attaches click listeners and text watchers,
 * and starts a load coroutine in the lifecycle scope. Two static helpers take the activity as an
 * argument and act on its binding: clearBankInfo resets the bank name along with the bank, branch,
 * state and city fields, and validateConfirmAccountNo sets or clears a mismatch error on the
 * confirmation field. Every access re-reads binding and throws if it is still unset, so the
 * helpers must not run before onCreate stores it.
 */
package com.obnodex.app.ui.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import listeners.BankClickListener;
import listeners.BankFieldWatcher;
import listeners.BankLoadCoroutine;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityBankBinding;

import base.BaseActivity;


import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class BankDetailsActivity extends BaseActivity {

    /**
     * Set once in onCreate; every later read checks it against null and throws
     * UninitializedPropertyAccessException if it is unset.
     */
    public ActivityBankBinding binding;
    public int requestCode;
    /**
     * Starts empty; clearBankInfo resets it to empty.
     */
    public String selectedBankName = "";
    public Job verificationJob;
    public String lastValidAccountNo = "";

    /**
     * Resets selectedBankName first, then hides llBankOtherInfo and empties the bank name, branch,
     * state and city fields. Calling it twice leaves the same state as calling it once.
     */
    public static final void clearBankInfo(BankDetailsActivity activity) {
        activity.selectedBankName = "";
        ActivityBankBinding activityBankBinding = activity.binding;
        // binding is unset if this is called before onCreate. The check then throws instead of
        // continuing.
        if (activityBankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached, because the call above always throws; it only ends the branch.
            throw null;
        }
        // GONE removes the panel from layout as well as hiding it, so the views around it close
        // the gap.
        activityBankBinding.llBankOtherInfo.setVisibility(View.GONE);
        ActivityBankBinding activityBankBinding2 = activity.binding;
        if (activityBankBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding2.edtBankName.setText("");
        ActivityBankBinding activityBankBinding3 = activity.binding;
        if (activityBankBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding3.edtBranchName.setText("");
        ActivityBankBinding activityBankBinding4 = activity.binding;
        if (activityBankBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding4.edtBankState.setText("");
        ActivityBankBinding activityBankBinding5 = activity.binding;
        if (activityBankBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding5.edtBankCity.setText("");
    }

    // Flags the confirmation field once both numbers are long enough and differ
    public static final void validateConfirmAccountNo(BankDetailsActivity activity) {
        ActivityBankBinding activityBankBinding = activity.binding;
        if (activityBankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable accountText = activityBankBinding.edtAccountNo.getText();
        // Both values are trimmed, so spaces at either end count toward neither the length nor the
        // comparison. A null Editable becomes an empty string.
        String accountNo = accountText != null ? StringsKt.trim(accountText.toString()).toString() : null;
        if (accountNo == null) {
            accountNo = "";
        }
        ActivityBankBinding activityBankBinding2 = activity.binding;
        if (activityBankBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable confirmText = activityBankBinding2.edtConfirmAccountNo.getText();
        String confirmAccountNo = confirmText != null ? StringsKt.trim(confirmText.toString()).toString() : null;
        if (confirmAccountNo == null) {
            confirmAccountNo = "";
        }
        // The confirmation must be at least as long as the account number before a mismatch is
        // reported, so a partly typed confirmation shows no error. With account 123456789, confirm
        // 12345 clears the error, 123456780 sets it, and 123456789 clears it. An account number
        // under 9 characters never sets the error, whatever the confirmation holds.
        if (accountNo.length() >= 9 && confirmAccountNo.length() >= accountNo.length()
                && !kotlin.jvm.internal.Intrinsics.areEqual(accountNo, confirmAccountNo)) {
            ActivityBankBinding activityBankBinding3 = activity.binding;
            if (activityBankBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBankBinding3.edtConfirmAccountNo.setError(activity.getString(R.string.alert_account_no_not_match));
        } else {
            ActivityBankBinding activityBankBinding3 = activity.binding;
            if (activityBankBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passing null removes any error message and icon from the field.
            activityBankBinding3.edtConfirmAccountNo.setError(null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityBankBinding inflated = ActivityBankBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        setContentView(inflated.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        // A missing extra reads as false, which selects the string-resource title and button text.
        boolean fromWithdraw = getIntent().getBooleanExtra("from_withdraw", false);
        ActivityBankBinding activityBankBinding = this.binding;
        if (activityBankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding.llHeader.setBackgroundResource(R.drawable.bg_header_gradient);
        ActivityBankBinding activityBankBinding2 = this.binding;
        if (activityBankBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding2.incToolbar.tvTitle.setText(fromWithdraw ? "Payout account" : getString(R.string.add_bank));
        ActivityBankBinding activityBankBinding3 = this.binding;
        if (activityBankBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding3.incToolbar.llBack.setOnClickListener(new BankClickListener(this, 0));
        ActivityBankBinding activityBankBinding4 = this.binding;
        if (activityBankBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding4.incButton.btnAction.setText(fromWithdraw ? "Verify & update" : getString(R.string.add_bank));
        ActivityBankBinding activityBankBinding5 = this.binding;
        if (activityBankBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding5.incButton.btnAction.setTextColor(ContextCompat.getColor(this, R.color.sara_home_dark));
        ActivityBankBinding activityBankBinding6 = this.binding;
        if (activityBankBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding6.incButton.btnAction.setOnClickListener(new BankClickListener(this, 1));
        // Launched before the watchers below are attached. lifecycleScope cancels it when the
        // activity is destroyed, and EmptyCoroutineContext adds nothing to the scope's own
        // context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BankLoadCoroutine(this, null));
        ActivityBankBinding activityBankBinding7 = this.binding;
        if (activityBankBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Long-press and text selection are turned off on both account number fields, so no
        // selection or copy menu appears on them.
        activityBankBinding7.edtAccountNo.setLongClickable(false);
        ActivityBankBinding activityBankBinding8 = this.binding;
        if (activityBankBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding8.edtAccountNo.setTextIsSelectable(false);
        ActivityBankBinding activityBankBinding9 = this.binding;
        if (activityBankBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding9.edtConfirmAccountNo.setLongClickable(false);
        ActivityBankBinding activityBankBinding10 = this.binding;
        if (activityBankBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBankBinding10.edtConfirmAccountNo.setTextIsSelectable(false);
        ActivityBankBinding activityBankBinding11 = this.binding;
        if (activityBankBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView edtConfirmAccountNo = activityBankBinding11.edtConfirmAccountNo;
        // Throws NullPointerException naming the field if the binding holds null for it.
        Intrinsics.checkNotNullExpressionValue(edtConfirmAccountNo, "edtConfirmAccountNo");
        // The watchers differ only by their second argument: 0 on the confirmation field, 1 on the
        // account field and 2 on edtIfscCode.
        edtConfirmAccountNo.addTextChangedListener(new BankFieldWatcher(this, 0));
        ActivityBankBinding activityBankBinding12 = this.binding;
        if (activityBankBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView edtAccountNo = activityBankBinding12.edtAccountNo;
        Intrinsics.checkNotNullExpressionValue(edtAccountNo, "edtAccountNo");
        edtAccountNo.addTextChangedListener(new BankFieldWatcher(this, 1));
        ActivityBankBinding activityBankBinding13 = this.binding;
        if (activityBankBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView edtIfscCode = activityBankBinding13.edtIfscCode;
        Intrinsics.checkNotNullExpressionValue(edtIfscCode, "edtIfscCode");
        edtIfscCode.addTextChangedListener(new BankFieldWatcher(this, 2));
    }

    /**
     * Shows message as a short-duration toast on this activity; this must run on the main thread.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
