/*
 * Routes a view click to one of eight behaviours picked by the type code given at construction.
 * The target is cast to the screen, adapter or callback that the type expects, and digit is the
 * tapped index. Types 0, 2, 3, 5 and 6 change state held by the target activity (star rating,
 * selected digits, bid collections, filter choice) and then ask that activity or its adapter to
 * redraw. Types 1, 4 and the default pass digit on to a tab switch or a callback. If type and
 * target don't match, the cast throws ClassCastException, and an uninitialised binding or adapter
 * throws.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivityDoublePanaBinding;
import com.obnodex.app.databinding.ActivityFilteredBetBinding;
import com.obnodex.app.databinding.ActivitySingleDigitBinding;
import com.obnodex.app.ui.content.FeedbackActivity;
import com.obnodex.app.ui.main.MainActivity;
import com.obnodex.app.ui.play.DoublePanaActivity;
import com.obnodex.app.ui.play.FilteredNumberBetActivity;
import com.obnodex.app.ui.play.SingleDigitActivity;
import com.obnodex.app.ui.play.StarlinePlayActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.betting.BetListAdapter;
import app.betting.BidTargetFilter;
import app.betting.NumberInputAdapter;
import app.betting.PanaBidItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.bid.GameListAdapter;
import lottery.patterns.LotteryPatterns;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: values 0 to 6 each have their own case, and any other value
     * is handled as a game-list option click.
     */
    public final int type;
    /**
     * The cast in the chosen branch needs this object to be of that branch's type, so it must
     * agree with type.
     */
    public final Object target;
    /**
     * Used as a star position, tab, digit, filter or list position depending on type; in type 5 it
     * indexes an array and a list, so it must be within both.
     */
    public final int digit;

    public ActionClickListener(Object target, int digit, int type) {
        this.type = type;
        this.target = target;
        this.digit = digit;
    }

    @Override
    public final void onClick(View view) {
        // index is the write cursor for the in-place compaction in type 2 and the 0 to 9 loop
        // counter in type 3; amount holds the parsed bulk amount in type 5.
        int index = 0;
        Double amount = null;
        switch (type) {
            case 0: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Rating is 1-based: tapping the third star (digit 2) sets rating 3.
                feedbackActivity.rating = digit + 1;
                List<TextView> stars = feedbackActivity.starViews;
                if (stars == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stars");
                    throw null;
                }
                int position = 0;
                // Stars whose position is below rating are filled, so rating 3 fills positions 0
                // to 2 and leaves the rest empty; the negative-position check only trips if the
                // counter overflows.
                for (TextView textView : stars) {
                    int next = position + 1;
                    int filled = 0;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int rating = feedbackActivity.rating;
                    if (position < rating) {
                        filled = 1;
                    }
                    textView.setText(filled != 0 ? "★" : "☆");
                    textView.setTextColor(Color.parseColor(filled != 0 ? "#FBB833" : "#4A3728"));
                    position = next;
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.showTab(digit, true);
                return;
            }
            case 2: {
                DoublePanaActivity panaActivity = (DoublePanaActivity) target;
                Intrinsics.checkNotNullParameter(panaActivity, "this$0");
                ActivityDoublePanaBinding panaBinding = panaActivity.binding;
                if (panaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable pointsText = panaBinding.etPoints.getText();
                String pointsInput;
                Double points;
                // Null, blank or non-numeric text all become null, which the range check below
                // rejects.
                if (pointsText == null || (pointsInput = pointsText.toString()) == null) {
                    points = null;
                } else {
                    points = StringsKt.toDoubleOrNull(pointsInput);
                }
                // Bounds are inclusive: with minBet 10 and maxBet 1000, both 10 and 1000 pass and
                // 9.5 fails. The toast truncates the bounds to int, and focus returns to the
                // points field.
                if (points == null || points.doubleValue() < panaActivity.minBet || points.doubleValue() > panaActivity.maxBet) {
                    Toast.makeText(panaActivity, "Enter points between ₹" + (int) panaActivity.minBet + " and ₹" + (int) panaActivity.maxBet, Toast.LENGTH_SHORT).show();
                    ActivityDoublePanaBinding panaBinding2 = panaActivity.binding;
                    if (panaBinding2 != null) {
                        panaBinding2.etPoints.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Tapping a selected digit deselects it and drops its bids; tapping an unselected
                // digit selects it and adds one bid per number in its group at the entered points.
                Set<Integer> selectedDigits = panaActivity.selectedDigits;
                boolean contains = selectedDigits.contains(digit);
                ArrayList<PanaBidItem> bids = panaActivity.bids;
                if (contains) {
                    selectedDigits.remove(digit);
                    BidTargetFilter bidTargetFilter = new BidTargetFilter(digit);
                    Intrinsics.checkNotNullParameter(bids, "<this>");
                    // Compacts bids in place: each bid the filter rejects is copied down to slot
                    // index, so survivors keep their order in 0..index-1. With [X, Y, Z] and only
                    // Y matching, Z moves to slot 1 and index ends at 2.
                    IntIterator iterator = new IntRange(0, CollectionsKt.getLastIndex(bids)).iterator();
                    boolean removedAny = false;
                    while (iterator.hasNext()) {
                        int position = iterator.nextInt();
                        PanaBidItem bid = bids.get(position);
                        if (!bidTargetFilter.invoke(bid)) {
                            if (index != position) {
                                bids.set(index, bid);
                            }
                            index++;
                        } else {
                            removedAny = true;
                        }
                    }
                    // Removes the leftover tail from the last slot down to index, so with 3 bids
                    // and index 2 one removal leaves size 2; removing from the end avoids shifting
                    // elements.
                    if (removedAny && index < bids.size()) {
                        int last = CollectionsKt.getLastIndex(bids);
                        if (index <= last) {
                            while (true) {
                                bids.remove(last);
                                if (last == index) {
                                    break;
                                } else {
                                    last--;
                                }
                            }
                        }
                    }
                } else {
                    selectedDigits.add(digit);
                    int mode = panaActivity.mode;
                    List<String> numbers = CollectionsKt.emptyList();
                    // Mode 2 takes numbers from digitGroups and every other mode from
                    // secondaryGroups. A digit with no group falls back to an empty list.
                    if (mode == 2) {
                        List<String> groupNumbers = LotteryPatterns.digitGroups.get(digit);
                        if (groupNumbers != null) {
                            numbers = groupNumbers;
                        }
                    } else {
                        List<String> groupNumbers = LotteryPatterns.pairDigitGroups.get(digit);
                        if (groupNumbers != null) {
                            numbers = groupNumbers;
                        }
                    }
                    for (String panaNumber : numbers) {
                        // points is non-null here because the invalid case returned above; each
                        // added bid carries the same amount and the activity's current betOn.
                        bids.add(new PanaBidItem(digit, panaNumber, points.doubleValue(), panaActivity.betOn));
                    }
                }
                // Both branches end by redrawing the digit grid and the bid list.
                RecyclerView.Adapter digitAdapter = panaActivity.digitAdapter;
                if (digitAdapter != null) {
                    digitAdapter.notifyDataSetChanged();
                    panaActivity.refreshBidList();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("digitAdapter");
                    throw null;
                }
            }
            case 3: {
                FilteredNumberBetActivity betActivity = (FilteredNumberBetActivity) target;
                Intrinsics.checkNotNullParameter(betActivity, "this$0");
                // In bulk mode a tap toggles all of a digit's numbers at the bulk amount;
                // otherwise it only switches which digit's numbers are listed.
                if (betActivity.bulk) {
                    ActivityFilteredBetBinding betBinding = betActivity.binding;
                    if (betBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable amountText = betBinding.etBulkAmount.getText();
                    String amountInput;
                    Double bulkAmount;
                    if (amountText != null && (amountInput = amountText.toString()) != null) {
                        bulkAmount = StringsKt.toDoubleOrNull(amountInput);
                    } else {
                        bulkAmount = null;
                    }
                    // Same inclusive range as the other screens; an invalid amount only shows a
                    // toast and changes no bids.
                    if (bulkAmount == null || bulkAmount.doubleValue() < betActivity.minBet || bulkAmount.doubleValue() > betActivity.maxBet) {
                        Toast.makeText(betActivity, "Enter valid amount first (₹" + ((int) betActivity.minBet) + "–" + ((int) betActivity.maxBet) + ")", Toast.LENGTH_SHORT).show();
                    } else {
                        List<String> numbers = betActivity.getNumbers(digit);
                        if (numbers.isEmpty()) {
                            Toast.makeText(betActivity, "No numbers for digit " + digit, Toast.LENGTH_SHORT).show();
                        } else {
                            Set<Integer> fullDigits = betActivity.selectedDigits;
                            LinkedHashMap<String, String> bids = betActivity.bids;
                            // The digit is cleared only when every one of its numbers already holds this amount
                            boolean allPlaced = true;
                            for (String number : numbers) {
                                // Amounts are stored as int strings, so 150.7 is compared and
                                // stored as "150"; a number already bid at a different amount
                                // counts as not placed.
                                if (bids.get(number) == null || !Intrinsics.areEqual(bids.get(number), String.valueOf((int) bulkAmount.doubleValue()))) {
                                    allPlaced = false;
                                    break;
                                }
                            }
                            // A second tap at the same amount removes the digit's numbers;
                            // otherwise each number is set to the amount, overwriting any other
                            // amount it held.
                            if (allPlaced) {
                                for (String number : numbers) {
                                    bids.remove(number);
                                }
                                fullDigits.remove(digit);
                            } else {
                                for (String number : numbers) {
                                    bids.put(number, String.valueOf((int) bulkAmount.doubleValue()));
                                }
                                fullDigits.add(digit);
                            }
                            // After this point fullDigits is rebuilt from bids alone, scanning
                            // digits 0 to 9 and skipping digits that have no numbers.
                            fullDigits.clear();
                            // A digit counts as full when all of its numbers have a bid
                            while (index < 10) {
                                List<String> digitNumbers = betActivity.getNumbers(index);
                                if (!digitNumbers.isEmpty()) {
                                    boolean allBid = true;
                                    for (String number : digitNumbers) {
                                        if (!bids.containsKey(number)) {
                                            allBid = false;
                                            break;
                                        }
                                    }
                                    if (allBid) {
                                        fullDigits.add(index);
                                    }
                                }
                                index++;
                            }
                            ActivityFilteredBetBinding betBinding2 = betActivity.binding;
                            if (betBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The label counts bid entries, so ten numbers at one amount read
                            // "Place 10 Bid(s)".
                            betBinding2.btnPlace.setText("Place " + bids.size() + " Bid(s)");
                            betActivity.updateBidSummary();
                        }
                    }
                    // The filter row is rebuilt whether or not the amount was valid.
                    betActivity.buildFilterRow();
                    return;
                }
                // Stored first so the rebuilt row and the getNumbers call below both use the new
                // digit.
                betActivity.selectedDigit = digit;
                betActivity.buildFilterRow();
                BetListAdapter numAdapter = betActivity.numAdapter;
                if (numAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numAdapter");
                    throw null;
                }
                // Replaces the adapter's whole list and redraws it, then refreshes the summary.
                List numberList = betActivity.getNumbers(betActivity.selectedDigit);
                Intrinsics.checkNotNullParameter(numberList, "list");
                numAdapter.items = numberList;
                numAdapter.notifyDataSetChanged();
                betActivity.updateBidSummary();
                return;
            }
            case 4: {
                Function1 onDelete = (Function1) target;
                Intrinsics.checkNotNullParameter(onDelete, "$onDelete");
                // The callback receives the boxed position.
                onDelete.invoke(Integer.valueOf(digit));
                return;
            }
            case 5: {
                SingleDigitActivity digitActivity = (SingleDigitActivity) target;
                Intrinsics.checkNotNullParameter(digitActivity, "this$0");
                ActivitySingleDigitBinding digitBinding = digitActivity.binding;
                if (digitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A missing field, null text or unparsable text all leave amount null, which the
                // check below rejects.
                EditText bulkAmountField = digitBinding.etBulkAmount;
                if (bulkAmountField != null) {
                    Editable bulkText = bulkAmountField.getText();
                    if (bulkText != null) {
                        String bulkInput = bulkText.toString();
                        if (bulkInput != null) {
                            amount = StringsKt.toDoubleOrNull(bulkInput);
                        }
                    }
                }
                // Inclusive range; when it fails nothing is toggled.
                if (amount == null || amount.doubleValue() < digitActivity.minBet || amount.doubleValue() > digitActivity.maxBet) {
                    Toast.makeText(digitActivity, "Enter amount first", Toast.LENGTH_SHORT).show();
                } else {
                    // The array and the list share digit as index: deselecting writes "" and
                    // selecting writes the amount truncated to int, so 25.9 becomes "25".
                    boolean[] selected = digitActivity.selectedDigits;
                    ArrayList<String> amounts = digitActivity.digitBids;
                    if (selected[digit]) {
                        selected[digit] = false;
                        amounts.set(digit, "");
                    } else {
                        selected[digit] = true;
                        amounts.set(digit, String.valueOf((int) amount.doubleValue()));
                    }
                    // The digit buttons and the bid summary are both rebuilt from the updated
                    // array and list.
                    digitActivity.buildDigitButtons();
                    digitActivity.refreshBidsSummary();
                }
                return;
            }
            case 6: {
                StarlinePlayActivity starlineActivity = (StarlinePlayActivity) target;
                Intrinsics.checkNotNullParameter(starlineActivity, "this$0");
                starlineActivity.selectedFilter = digit;
                starlineActivity.buildFilterRow();
                NumberInputAdapter numberInputAdapter = starlineActivity.adapter;
                if (numberInputAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter's numbers are replaced with getDigitList's result and redrawn after
                // the filter row is rebuilt.
                List digitList = starlineActivity.getDigitList();
                Intrinsics.checkNotNullParameter(digitList, "list");
                numberInputAdapter.numbers = digitList;
                numberInputAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Any type outside 0 to 6 lands here, so target must be a GameListAdapter, whose
                // clickListener receives the position.
                GameListAdapter optionAdapter = (GameListAdapter) target;
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                optionAdapter.clickListener.invoke(Integer.valueOf(digit));
                return;
            }
        }
    }
}
