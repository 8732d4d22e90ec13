/*
 * Handles several buttons of FilteredNumberBetActivity with one listener class, the action code
 * given at construction choosing the behaviour: closing, refreshing the balance in a coroutine,
 * opening the notice screen, or submitting bids. Submitting reads the activity's bids map of
 * number to amount text and keeps the entries whose text parses to a positive number. It then
 * checks each amount against the activity's minBet and maxBet, disables the place button and hands
 * the list to placeFilterBets.
 */
package app.betting;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivityFilteredBetBinding;
import com.obnodex.app.ui.content.NoticeActivity;
import com.obnodex.app.ui.play.FilteredNumberBetActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class FilteredBetClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 refreshes the balance and 2 opens the notice screen. Any other value submits
     * bids.
     */
    public final int action;
    public final FilteredNumberBetActivity activity;

    public FilteredBetClickListener(FilteredNumberBetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FilteredNumberBetActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs on the activity's lifecycle scope, so the refresh is cancelled if the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceRefresh(activity, null));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, NoticeActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // In bulk triple_panna mode, applyBulkAmount runs before bids is read. The second
                // check below runs it again if bids is still empty afterwards.
                if (activity.bulk && Intrinsics.areEqual(activity.mode, "triple_panna")) {
                    activity.applyBulkAmount();
                }
                boolean bulk = activity.bulk;
                LinkedHashMap bids = activity.bids;
                if (bulk && Intrinsics.areEqual(activity.mode, "triple_panna") && bids.isEmpty()) {
                    activity.applyBulkAmount();
                }
                ArrayList bets = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) bids.entrySet()) {
                    String number = (String) entry.getKey();
                    // Amounts that don't parse, such as "" or "abc", or that parse to 0 or less
                    // are dropped. "50" becomes the pair (number, 50.0).
                    Double amount = StringsKt.toDoubleOrNull((String) entry.getValue());
                    Pair bidEntry;
                    if (amount != null && amount.doubleValue() > 0.0d) {
                        bidEntry = new Pair(number, amount);
                    } else {
                        bidEntry = null;
                    }
                    if (bidEntry != null) {
                        bets.add(bidEntry);
                    }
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
                        // Bounds are inclusive. With minBet 10 and maxBet 1000, amounts of 10 and
                        // 1000 pass, while 9.5 stops the loop and leaves invalidBid set.
                        if (bidAmount < activity.minBet || bidAmount > activity.maxBet) {
                            break;
                        }
                    }
                    if (invalidBid != null) {
                        // One out-of-range bid rejects the whole batch. The limits in the message
                        // are truncated to whole units.
                        Toast.makeText(activity, "Each bid must be between \u20b9" + (int) activity.minBet + " and \u20b9" + (int) activity.maxBet, Toast.LENGTH_LONG).show();
                        return;
                    }
                    ActivityFilteredBetBinding activityFilteredBetBinding = activity.binding;
                    if (activityFilteredBetBinding != null) {
                        // The button is disabled before placing, so a second tap cannot submit the
                        // same bids while the request runs.
                        activityFilteredBetBinding.btnPlace.setEnabled(false);
                        PlaceFilteredBetsKt.placeFilterBets(activity, bets);
                        return;
                    }
                    // Reached only when binding was never assigned. It throws instead of
                    // continuing.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // No bid has a positive amount, and the message text depends on whether bulk mode
                // is on.
                Toast.makeText(activity, activity.bulk ? "Amount + digit select karo (group add hoga)" : "No bids to submit", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
