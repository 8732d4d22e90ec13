/*
 * Withdrawal screen whose state lives in public fields that WithdrawMetaTask and
 * WithdrawSubmitTask write from coroutines. onResume fetches the balance, limits, open flag and
 * payout details, and the task then calls refreshPayout and onInputChanged. Each keystroke reaches
 * onInputChanged, which rewrites the hint and enables submit only when the amount passes every
 * check, the chosen method has details on file, withdrawals are open and no request is in flight.
 * submit checks the amount again, sets submitting and launches the request, and the request task
 * clears submitting when it ends.
 */
package com.obnodex.app.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.R;
import com.obnodex.app.ui.account.AddUpiActivity;
import com.obnodex.app.ui.account.BankDetailsActivity;

import app.widget.DispatchingTextWatcher;
import base.BaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Withdraw: the amount is checked on every keystroke against the balance and the limits, the
 * payout goes to the UPI id or the bank account on file (or the user adds one first), and the
 * request then shows in the withdrawal history.
 */
public final class WithdrawActivity extends BaseActivity {
    public static final String EXTRA_MODE = "extra_mode";
    public static final String MODE_WITHDRAW = "withdraw";

    public EditText etAmount;
    public TextView tvBalance;
    public TextView tvAmountHint;
    public TextView tvPayoutUpi;
    public TextView tvPayoutBank;
    public TextView tvTiming;
    public View btnSubmit;

    /**
     * Until WithdrawMetaTask fills it, 0 makes every positive amount fail with "Insufficient
     * balance".
     */
    public double balance = 0;
    public double minWithdraw = 0;
    /**
     * 0 means no upper limit: amountProblem compares against the maximum only when it is above 0.
     */
    public double maxWithdraw = 0;
    /**
     * An empty id or account number means none is on file; hasPayout and refreshPayout both test
     * for the empty text.
     */
    public String upiId = "";
    public String bankAccount = "";
    public String bankName = "";
    /**
     * Stays true until the meta response says otherwise; while false, submit stays disabled.
     */
    public boolean isOpen = true;
    /** "upi" or "bank". */
    public String method = "upi";
    /**
     * True from the tap until WithdrawSubmitTask's finally block, which keeps the button disabled
     * for the whole request.
     */
    public boolean submitting = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        etAmount = findViewById(R.id.etWithdrawAmount);
        tvBalance = findViewById(R.id.tvWithdrawBalance);
        tvAmountHint = findViewById(R.id.tvWithdrawHint);
        tvPayoutUpi = findViewById(R.id.tvPayoutUpi);
        tvPayoutBank = findViewById(R.id.tvPayoutBank);
        tvTiming = findViewById(R.id.tvWithdrawTiming);
        btnSubmit = findViewById(R.id.btnWithdrawSubmit);

        findViewById(R.id.btnWithdrawBack).setOnClickListener(v -> finish());
        tvPayoutUpi.setOnClickListener(v -> selectMethod("upi"));
        tvPayoutBank.setOnClickListener(v -> selectMethod("bank"));
        findViewById(R.id.btnEditUpi).setOnClickListener(v -> startActivity(
                new Intent(this, AddUpiActivity.class).putExtra("from_withdraw", true)));
        findViewById(R.id.btnEditBank).setOnClickListener(v -> startActivity(
                new Intent(this, BankDetailsActivity.class).putExtra("from_withdraw", true)));
        findViewById(R.id.btnWithdrawHistory).setOnClickListener(v -> startActivity(
                new Intent(this, HistoryActivity.class).putExtra("type", "withdraw")));
        btnSubmit.setOnClickListener(v -> submit());
        etAmount.addTextChangedListener(new DispatchingTextWatcher(this, 4));
        // The first run comes before any text and before the details load, so the hint reads
        // "Enter the amount to withdraw" and submit starts disabled.
        onInputChanged();
    }

    /** The payout details may have been added meanwhile, so they are reloaded on each return. */
    @Override
    protected void onResume() {
        super.onResume();
        // The task writes views directly, which relies on lifecycleScope running on the main
        // thread; the scope also cancels the request if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawMetaTask(this, null));
    }

    public final double readAmount() {
        Editable text = etAmount.getText();
        // Empty or whitespace-only text reads as 0.
        String raw = text == null ? "" : text.toString().trim();
        try {
            return raw.isEmpty() ? 0 : Double.parseDouble(raw);
        } catch (NumberFormatException e) {
            // Text that cannot be parsed, such as "12.3.4", gives -1, so amountProblem reports it
            // with the same message as an empty field.
            return -1;
        }
    }

    /** The message for the amount typed, or "" when it can be withdrawn. */
    public final String amountProblem(double value) {
        // The checks run in this order and the first failure wins: with minimum 100, balance 50
        // and amount 80, the hint reads "Minimum withdrawal is ₹100" rather than "Insufficient
        // balance".
        if (value <= 0) return "Enter the amount to withdraw";
        if (value < minWithdraw) return "Minimum withdrawal is ₹" + (int) minWithdraw;
        if (maxWithdraw > 0 && value > maxWithdraw) return "Maximum withdrawal is ₹" + (int) maxWithdraw;
        if (value > balance) return "Insufficient balance";
        return "";
    }

    /** Runs on every keystroke (DispatchingTextWatcher kind 4): the hint line and the submit state. */
    public final void onInputChanged() {
        String problem = amountProblem(readAmount());
        tvAmountHint.setText(problem);
        // Only the details of the selected method count: a saved bank account does not enable
        // submit while "upi" is chosen and no UPI id is on file.
        boolean hasPayout = "upi".equals(method) ? !upiId.isEmpty() : !bankAccount.isEmpty();
        btnSubmit.setEnabled(problem.isEmpty() && hasPayout && isOpen && !submitting);
    }

    public final void selectMethod(String m) {
        method = m;
        // refreshPayout may override the choice just made, so it runs before onInputChanged reads
        // method.
        refreshPayout();
        onInputChanged();
    }

    /** Shows the payout details on file; the selected one is marked. */
    public final void refreshPayout() {
        // When only the other method has details, the selection moves to it: "upi" with no UPI id
        // but a bank account becomes "bank", and the next line keeps it there. When neither has
        // details, method stays as it is and submit stays disabled.
        if ("upi".equals(method) && upiId.isEmpty() && !bankAccount.isEmpty()) method = "bank";
        if ("bank".equals(method) && bankAccount.isEmpty() && !upiId.isEmpty()) method = "upi";
        tvPayoutUpi.setText(upiId.isEmpty() ? "UPI: not added" : "UPI: " + upiId);
        tvPayoutBank.setText(bankAccount.isEmpty() ? "Bank: not added" : "Bank: " + bankName + " A/C " + bankAccount);
        // Only the chip of the current method is styled as selected.
        PassbookFragment.styleChip(tvPayoutUpi, "upi".equals(method));
        PassbookFragment.styleChip(tvPayoutBank, "bank".equals(method));
    }

    private void submit() {
        double value = readAmount();
        // Only the amount is checked again here; the payout, open and in-flight conditions rely on
        // onInputChanged having disabled the button.
        if (!amountProblem(value).isEmpty()) return;
        // submitting is set and the button refreshed before the launch, so a second tap finds it
        // disabled and cannot start another request.
        submitting = true;
        onInputChanged();
        // The amount and method are taken at tap time, so later edits do not change the request
        // already sent.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawSubmitTask(this, value, method, null));
    }
}
