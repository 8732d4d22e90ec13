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

import a3.JsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import l6.NumberParser;
import kotlin.Pair;

/**
 * Listener for the single-digit screen. action 0 closes, 1 refreshes the balance, 2 opens notices,
 * 3 puts the bulk amount on all ten digits, and any other value places the bids.
 */
public final class SingleDigitClickListener implements View.OnClickListener {
    public final int action;
    public final SingleDigitActivity activity;

    public SingleDigitClickListener(SingleDigitActivity singleDigitActivity, int i) {
        this.action = i;
        this.activity = singleDigitActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int digit = 0;
        SingleDigitActivity singleDigitActivity = this.activity;
        Double bulkAmount = null;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(singleDigitActivity, "this$0");
                singleDigitActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(singleDigitActivity, "this$0");
                com.bumptech.glide.d_2.P(com.bumptech.glide.d_2.J(singleDigitActivity), null, new SingleDigitBalanceRefresh(singleDigitActivity, null), 3);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(singleDigitActivity, "this$0");
                singleDigitActivity.startActivity(new Intent(singleDigitActivity, NoticeActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(singleDigitActivity, "this$0");
                ActivitySingleDigitBinding bulkBinding = singleDigitActivity.binding;
                if (bulkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                EditText etBulkAmount = bulkBinding.etBulkAmount;
                if (etBulkAmount != null) {
                    Editable text = etBulkAmount.getText();
                    if (text != null) {
                        String str = text.toString();
                        if (str != null) {
                            bulkAmount = NumberParser.toDoubleOrNull(str);
                        }
                    }
                }
                // The bulk amount must parse and lie within minBet to maxBet, inclusive at both
                // ends. Otherwise a toast is shown and no digit changes.
                if (bulkAmount != null && !(bulkAmount < singleDigitActivity.minBet) && !(bulkAmount > singleDigitActivity.maxBet)) {
                    // Put the bulk amount on every digit
                    for (; digit < 10; digit++) {
                        singleDigitActivity.selectedDigits[digit] = true;
                        // The amount is stored as int text, so 150.9 becomes "150". selected and
                        // digitBids need at least ten entries here.
                        singleDigitActivity.digitBids.set(digit, String.valueOf((int) bulkAmount.doubleValue()));
                    }
                    // The display refresh and total update run once, after all ten digits are set.
                    singleDigitActivity.buildDigitButtons();
                    singleDigitActivity.refreshBidsSummary();
                } else {
                    Toast.makeText(singleDigitActivity, "Enter valid amount first", 0).show();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(singleDigitActivity, "this$0");
                ArrayList digitBids = singleDigitActivity.digitBids;
                ArrayList arrayList = new ArrayList();
                int index = 0;
                for (Object obj : digitBids) {
                    int nextIndex = index + 1;
                    // This guards the Int counter against wrapping negative on a huge list.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // The list position becomes the bid's digit, so digitBids must stay ordered by
                    // digits 0 to 9.
                    Double amount = NumberParser.toDoubleOrNull((String) obj);
                    Pair bidEntry;
                    // Blank, unparsable, zero or negative amounts are skipped without a message.
                    if (amount != null && amount > 0.0d) {
                        Integer digitIndex = index;
                        bidEntry = new Pair(digitIndex, amount);
                    } else {
                        bidEntry = null;
                    }
                    if (bidEntry != null) {
                        arrayList.add(bidEntry);
                    }
                    index = nextIndex;
                }
                if (!arrayList.isEmpty()) {
                    // Find the first bid outside the allowed range
                    Iterator it = arrayList.iterator();
                    Object invalidBid;
                    while (true) {
                        if (!it.hasNext()) {
                            invalidBid = null;
                            break;
                        }
                        invalidBid = it.next();
                        double bidAmount = ((Number) ((Pair) invalidBid).getSecond()).doubleValue();
                        if (bidAmount < singleDigitActivity.minBet || bidAmount > singleDigitActivity.maxBet) {
                            break;
                        }
                    }
                    // A single out-of-range bid blocks all of them. The toast shows both limits
                    // cut to int.
                    if (invalidBid != null) {
                        Toast.makeText(singleDigitActivity, JsonBuilder.concat("Each bid must be between \u20b9", (int) singleDigitActivity.minBet, " and \u20b9", (int) singleDigitActivity.maxBet), 1).show();
                        return;
                    }
                    ActivitySingleDigitBinding placeBinding = singleDigitActivity.binding;
                    if (placeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // Disabled before launching, so further taps cannot start a second placement
                    // while this one runs.
                    placeBinding.btnPlace.setEnabled(false);
                    com.bumptech.glide.d_2.P(com.bumptech.glide.d_2.J(singleDigitActivity), null, new SingleDigitPlacingContinuation(arrayList, singleDigitActivity, null), 3);
                    return;
                }
                Toast.makeText(singleDigitActivity, "No bids to submit", 0).show();
                return;
        }
    }
}
