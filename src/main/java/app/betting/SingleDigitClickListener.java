/*
 * Handles SingleDigitActivity's buttons with one listener, the action code choosing among closing,
 * a balance refresh, the notice screen, filling every digit from a bulk amount, and submitting.
 * The activity keeps per-digit state in selectedDigits and in digitBids, a list of amount text
 * indexed by digit. The bulk action writes digits 0 to 9 in both and then rebuilds the buttons and
 * the summary. Submitting reads digitBids, pairs each positive amount with its digit, checks the
 * limits, disables the place button and launches the placing task.
 */
package app.betting;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivitySingleDigitBinding;
import com.obnodex.app.ui.content.NoticeActivity;
import com.obnodex.app.ui.play.SingleDigitActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class SingleDigitClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 refreshes the balance, 2 opens the notice screen and 3 runs the bulk fill. Any
     * other value submits.
     */
    public final int action;
    public final SingleDigitActivity activity;

    public SingleDigitClickListener(SingleDigitActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Loop counter for the bulk fill, starting at digit 0.
        int digit = 0;
        SingleDigitActivity activity = this.activity;
        Double bulkAmount = null;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SingleDigitBalanceRefresh(activity, null));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, NoticeActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySingleDigitBinding bulkBinding = activity.binding;
                if (bulkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText etBulkAmount = bulkBinding.etBulkAmount;
                // A null at any step leaves bulkAmount null, which the next check treats as
                // invalid.
                if (etBulkAmount != null) {
                    Editable text = etBulkAmount.getText();
                    if (text != null) {
                        String amountText = text.toString();
                        if (amountText != null) {
                            bulkAmount = StringsKt.toDoubleOrNull(amountText);
                        }
                    }
                }
                // Bounds are inclusive. With minBet 10 and maxBet 5000, amounts of 10 and 5000
                // fill the digits, while 9 or an unparsable entry shows the toast.
                if (bulkAmount != null && !(bulkAmount < activity.minBet) && !(bulkAmount > activity.maxBet)) {
                    // Put the bulk amount on every digit
                    for (; digit < 10; digit++) {
                        // Both selectedDigits and digitBids need at least ten slots. The amount is
                        // stored truncated, so 25.9 is written as "25".
                        activity.selectedDigits[digit] = true;
                        activity.digitBids.set(digit, String.valueOf((int) bulkAmount.doubleValue()));
                    }
                    // The buttons and summary are refreshed once, after all ten writes.
                    activity.buildDigitButtons();
                    activity.refreshBidsSummary();
                } else {
                    Toast.makeText(activity, "Enter valid amount first", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList digitBids = activity.digitBids;
                ArrayList bets = new ArrayList();
                int index = 0;
                for (Object obj : digitBids) {
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE, throwing instead
                    // of pairing a bid with a negative digit.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Double amount = StringsKt.toDoubleOrNull((String) obj);
                    Pair bidEntry;
                    // Each positive amount is paired with its list position as the digit. At index
                    // 4, "", "0" or "x" is skipped, while "20" becomes (4, 20.0).
                    if (amount != null && amount > 0.0d) {
                        Integer digitIndex = index;
                        bidEntry = new Pair(digitIndex, amount);
                    } else {
                        bidEntry = null;
                    }
                    if (bidEntry != null) {
                        bets.add(bidEntry);
                    }
                    index = nextIndex;
                }
                if (!bets.isEmpty()) {
                    // Find the first bid outside the allowed range
                    Iterator it = bets.iterator();
                    Object invalidBid;
                    while (true) {
                        if (!it.hasNext()) {
                            invalidBid = null;
                            break;
                        }
                        invalidBid = it.next();
                        double bidAmount = ((Number) ((Pair) invalidBid).getSecond()).doubleValue();
                        // Same inclusive check as the bulk fill. The first amount below minBet or
                        // above maxBet ends the search.
                        if (bidAmount < activity.minBet || bidAmount > activity.maxBet) {
                            break;
                        }
                    }
                    if (invalidBid != null) {
                        // One out-of-range digit rejects the whole submission, and nothing is
                        // sent.
                        Toast.makeText(activity, "Each bid must be between \u20b9" + (int) activity.minBet + " and \u20b9" + (int) activity.maxBet, Toast.LENGTH_LONG).show();
                        return;
                    }
                    ActivitySingleDigitBinding placeBinding = activity.binding;
                    if (placeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button is disabled before the task is launched, so repeated taps cannot
                    // start a second submission.
                    placeBinding.btnPlace.setEnabled(false);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SingleDigitPlaceTask(bets, activity, null));
                    return;
                }
                // Reached when no digit holds a positive amount.
                Toast.makeText(activity, "No bids to submit", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
