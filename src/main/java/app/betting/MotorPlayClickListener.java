/*
 * Handles three buttons of the motor play screen, chosen by the action code given at construction:
 * 0 closes the screen, 1 expands a motor of digits into pannas and stakes each one, and any other
 * code confirms and submits the collected bids. The expand path reads etMotor and etPoints from
 * the activity's binding, validates them against minBet and maxBet, derives the panna list from
 * activity.getAllPannas() according to activity.mode, then writes into activity.bids and calls
 * updateSummary. The submit path only reads activity.bids, so the expand action must have filled
 * it first; submission itself runs in MotorPlayBetSubmitter on the activity's lifecycle scope.
 */
package app.betting;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;


import com.obnodex.app.databinding.ActivityMotorPlayBinding;
import com.obnodex.app.ui.play.MotorPlayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import dialogs.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.CharsKt;

public final class MotorPlayClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, or any other value for the place action.
     */
    public final int action;
    public final MotorPlayActivity activity;
    @Override
    public final void onClick(View it) {
        // Any throwable from the handler is passed to rethrow, which lets it propagate unchanged
        // without a checked-exception declaration on onClick.
        try {
            int action = this.action;
            MotorPlayActivity activity = this.activity;
            switch (action) {
                case 0:
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityMotorPlayBinding activityMotorPlayBinding = activity.binding;
                    if (activityMotorPlayBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text = activityMotorPlayBinding.etMotor.getText();
                    String input = text == null ? null : StringsKt.trim(text.toString()).toString();
                    if (input == null) {
                        input = "";
                    }
                    // Only digits are kept from the trimmed text, so "12 3-4" becomes the motor
                    // "1234"; the length test below counts these digits, not the raw input.
                    StringBuilder sb = new StringBuilder();
                    for (char c : input.toCharArray()) {
                        if (Character.isDigit(c)) {
                            sb.append(c);
                        }
                    }
                    String motor = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(motor, "toString(...)");
                    ActivityMotorPlayBinding activityMotorPlayBinding2 = activity.binding;
                    if (activityMotorPlayBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text2 = activityMotorPlayBinding2.etPoints.getText();
                    // A points text that is not a number gives null, which the check below reports
                    // as out of range.
                    Double points = text2 == null ? null : StringsKt.toDoubleOrNull(StringsKt.trim(text2.toString()).toString());
                    // Length counts repeated digits, so "1123" passes this test but has only three
                    // distinct digits and later yields an empty panna list and the no-pannas
                    // toast.
                    if (motor.length() < 4) {
                        Toast.makeText(activity, "Motor needs min 4 digits", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (points == null || points.doubleValue() < activity.minBet || points.doubleValue() > activity.maxBet) {
                        // Bounds are shown truncated to whole rupees, so a minBet of 10.5 prints
                        // as ₹10 although 10.2 is still rejected.
                        Toast.makeText(activity, "Points must be ₹" + (int) activity.minBet + " – ₹" + (int) activity.maxBet, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        List pannas = CollectionsKt.emptyList();
                        // Any mode other than dp_motor is treated as SP.
                        if (Intrinsics.areEqual(activity.mode, "dp_motor")) {
                            // DP: every panna whose digits all appear in the motor
                            ArrayList<String> motorDigits = new ArrayList<>(motor.length());
                            for (int i = 0; i < motor.length(); i++) {
                                motorDigits.add(String.valueOf(motor.charAt(i)));
                            }
                            Set digitSet = CollectionsKt.toSet(motorDigits);
                            // Fewer than four distinct digits leaves pannas empty, which ends in
                            // the no-pannas toast.
                            if (digitSet.size() >= 4) {
                                ArrayList<String> matching = new ArrayList<>();
                                // A panna qualifies when each of its characters is one of the
                                // motor digits; repeats inside the panna are allowed, so with
                                // motor 1234 a panna such as 112 matches if getAllPannas lists it.
                                for (Object candidate : (Iterable) activity.getAllPannas()) {
                                    String panna = (String) candidate;
                                    boolean allInMotor = true;
                                    for (int i = 0; i < panna.length(); i++) {
                                        if (!digitSet.contains(String.valueOf(panna.charAt(i)))) {
                                            allInMotor = false;
                                            break;
                                        }
                                    }
                                    if (allInMotor) {
                                        matching.add(panna);
                                    }
                                }
                                pannas = CollectionsKt.sorted(matching);
                            }
                        } else {
                            // SP: pannas made of three different motor digits
                            ArrayList<Integer> motorDigits = new ArrayList<>(motor.length());
                            for (int i = 0; i < motor.length(); i++) {
                                motorDigits.add(Integer.valueOf(CharsKt.digitToInt(motor.charAt(i))));
                            }
                            List uniqueDigits = CollectionsKt.toList(CollectionsKt.distinct(motorDigits));
                            if (uniqueDigits.size() >= 4) {
                                // The panna list is copied into a set so the membership tests
                                // inside the triple loop run against a set.
                                Set allPannas = CollectionsKt.toSet((Iterable) activity.getAllPannas());
                                // LinkedHashSet drops pannas found by more than one triple or by
                                // both checks below, keeping the first insertion.
                                LinkedHashSet<String> matches = new LinkedHashSet<>();
                                int size = uniqueDigits.size();
                                for (int i = 0; i < size; i++) {
                                    int size2 = uniqueDigits.size();
                                    for (int j = 0; j < size2; j++) {
                                        int size3 = uniqueDigits.size();
                                        for (int k = 0; k < size3; k++) {
                                            // Only ordered triples of three different positions
                                            // are used; with four distinct digits that is 4×3×2 =
                                            // 24 triples, each unordered digit set visited six
                                            // times.
                                            if (!(i == j || j == k || i == k)) {
                                                int first = ((Number) uniqueDigits.get(i)).intValue();
                                                int second = ((Number) uniqueDigits.get(j)).intValue();
                                                int third = ((Number) uniqueDigits.get(k)).intValue();
                                                // every ordering of the three digits
                                                String[] orders = new String[6];
                                                orders[0] = "" + first + second + third;
                                                orders[1] = "" + first + third + second;
                                                orders[2] = "" + second + first + third;
                                                orders[3] = "" + second + third + first;
                                                orders[4] = "" + third + first + second;
                                                orders[5] = "" + third + second + first;
                                                // A permutation is added only if it appears in the
                                                // panna list, so digit orders absent from
                                                // getAllPannas never become bids.
                                                for (String order : (List<String>) CollectionsKt.listOf(orders)) {
                                                    if (allPannas.contains(order)) {
                                                        matches.add(order);
                                                    }
                                                }
                                                // The triple's digits sorted and joined, e.g. 3,1,2
                                                // gives "123", serve as a key for matching pannas
                                                // written in any order.
                                                String sortedDigits = CollectionsKt.joinToString((Iterable) CollectionsKt.sorted((Iterable) CollectionsKt.listOf(new Integer[]{first, second, third})), "", "", "", -1, "...", null);
                                                // Every panna is compared by its own sorted digits,
                                                // so for the triple 1,2,3 any listed panna with
                                                // digits 1, 2 and 3 in any order is added, whatever
                                                // order the permutation step tried.
                                                for (String pan : (Set<String>) allPannas) {
                                                    Iterable<Character> chars = (Iterable<Character>) StringsKt.toList(pan);
                                                    ArrayList digits = new ArrayList(CollectionsKt.collectionSizeOrDefault(chars, 10));
                                                    for (Character ch : chars) {
                                                        digits.add(Integer.valueOf(CharsKt.digitToInt(ch.charValue())));
                                                    }
                                                    if (Intrinsics.areEqual(CollectionsKt.joinToString((Iterable) CollectionsKt.sorted(digits), "", "", "", -1, "...", null), sortedDigits)) {
                                                        matches.add(pan);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The deduplicated matches are sorted by string order before
                                // staking.
                                pannas = CollectionsKt.sorted(matches);
                            }
                        }
                        if (pannas.isEmpty()) {
                            // The empty case gets a long toast; the other messages here are short.
                            Toast.makeText(activity, Intrinsics.areEqual(activity.mode, "dp_motor") ? "No DP pannas for this motor" : "No SP pannas for this motor", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Iterator pannaIterator = pannas.iterator();
                        while (pannaIterator.hasNext()) {
                            // Every derived panna receives the same points value, so the toast's
                            // count and per-panna amount follow directly, e.g. 20 pannas at 10
                            // points shows "20 pannas @ ₹10 each".
                            activity.bids.put((String) pannaIterator.next(), points);
                        }
                        // updateSummary runs after all puts so the summary reflects the whole
                        // batch.
                        activity.updateSummary();
                        Toast.makeText(activity, pannas.size() + " pannas @ ₹" + ((int) points.doubleValue()) + " each", Toast.LENGTH_SHORT).show();
                        return;
                    }
                default:
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Submitting requires at least one bid already collected by action 1.
                    if (activity.bids.isEmpty()) {
                        Toast.makeText(activity, "Add motor bids first", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The total is the sum of all stakes in bids and is shown truncated to whole
                    // rupees in the dialog, e.g. stakes 10, 10 and 5.5 show ₹25.
                    double total = CollectionsKt.sumOfDouble(activity.bids.values());
                    ConfirmDialog.showConfirm(activity, "Place Motor Bids?", activity.bids.size() + " pannas · Total ₹" + ((int) total), "Place", "Cancel", false, 0, () -> {
                        // Confirmed: disable Place so it cannot run twice, then submit.
                        activity.binding.btnPlace.setEnabled(false);
                        // MotorPlayBetSubmitter runs as a coroutine in the activity's lifecycle
                        // scope, so it is cancelled if the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MotorPlayBetSubmitter(activity, null));
                        return Unit.INSTANCE;
                    }, null);
                    return;
            }
        } catch (Throwable th) {
            rethrow(th);
        }
    }

    /**
     * Stores the target activity and the action code; the listener holds no other state, so each
     * button needs its own instance with its code.
     */
    public MotorPlayClickListener(MotorPlayActivity motorPlayActivity, int action) {
        this.action = action;
        this.activity = motorPlayActivity;
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable object
        // is thrown; at the call site T is inferred as RuntimeException, so onClick need not
        // declare checked exceptions.
        throw (T) thrown;
    }
}
