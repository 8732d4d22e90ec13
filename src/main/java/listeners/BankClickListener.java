/*
 * One listener class serves both buttons of the bank-details screen, chosen by mode: 0 closes the
 * screen and any other mode checks the form and saves it. The fields are trimmed and the IFSC is
 * uppercased before checking. The checks run in a fixed order and only the first failure is shown.
 * When all of them pass, the action button is disabled and SaveBankBlock is launched with the
 * checked values.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityBankBinding;
import com.obnodex.app.ui.account.BankDetailsActivity;

/**
 * Clicks of the bank-details screen: 0 back; 1 check the form and save the account.
 */
public final class BankClickListener implements View.OnClickListener {
    public final BankDetailsActivity activity;
    public final int mode;

    public BankClickListener(BankDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Null text reads as "" and the rest is trimmed, so a field holding only spaces counts as
     * empty.
     */
    private static String text(android.widget.TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        ActivityBankBinding b = activity.binding;
        String holder = text(b.edtHolderName);
        String accountNo = text(b.edtAccountNo);
        String confirm = text(b.edtConfirmAccountNo);
        // Uppercasing first lets a code typed in lower case pass the pattern: "abcd0xyz123"
        // becomes "ABCD0XYZ123".
        String ifsc = text(b.edtIfscCode).toUpperCase(java.util.Locale.US);
        String bankName = text(b.edtBankName);
        if (holder.length() < 2) {
            activity.showToast("Enter the account holder name");
        } else if (!accountNo.matches("\\d{9,18}")) {
            activity.showToast("Enter a valid account number");
        } else if (!accountNo.equals(confirm)) {
            activity.showToast(activity.getString(R.string.alert_account_no_not_match));
        } else if (!BankFieldWatcher.IFSC.matcher(ifsc).matches()) {
            activity.showToast("Enter a valid IFSC code");
        } else {
            b.incButton.btnAction.setEnabled(false);
            // A typed bank name wins; an empty field falls back to activity.selectedBankName.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBankBlock(activity, holder, accountNo, ifsc,
                            bankName.isEmpty() ? activity.selectedBankName : bankName, null));
        }
    }
}
