/*
 * One watcher class serves three bank-details fields, chosen by mode. Any mode other than 2
 * re-checks the confirm number on every change. Mode 2 normalises the IFSC, cancels the lookup
 * stored in activity.verificationJob, and starts a new IfscLookupBlock only for a complete code,
 * clearing the bank info otherwise. The newest text is the only one that can have a lookup
 * running.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.obnodex.app.ui.account.BankDetailsActivity;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Watchers of the bank-details fields: 0 and 1 (confirm and account number) re-check that the two
 * numbers match; 2 (IFSC) looks up the bank once a full code is typed and clears the bank fields
 * otherwise.
 */
public final class BankFieldWatcher implements TextWatcher {
    /**
     * Anchored at both ends: 11 characters, four letters, a '0', then six letters or digits.
     * BankClickListener uses the same pattern, so the live lookup and the final check agree.
     */
    public static final Pattern IFSC = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");

    public final BankDetailsActivity activity;
    public final int mode;

    public BankFieldWatcher(BankDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mode != 2) {
            BankDetailsActivity.validateConfirmAccountNo(activity);
            return;
        }
        String ifsc = editable == null ? "" : editable.toString().trim().toUpperCase(Locale.US);
        // The earlier lookup is cancelled and the field cleared before anything new starts, so a
        // lookup for an older code does not stay attached to the activity.
        if (activity.verificationJob != null) activity.verificationJob.cancel(null);
        activity.verificationJob = null;
        // Typing the eleventh valid character starts a lookup; deleting one clears the bank fields
        // again.
        if (IFSC.matcher(ifsc).matches()) {
            activity.verificationJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IfscLookupBlock(activity, ifsc, null));
        } else {
            BankDetailsActivity.clearBankInfo(activity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
