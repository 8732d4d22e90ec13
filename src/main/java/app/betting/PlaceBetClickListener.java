/*
 * Handles three buttons of the place-bet screen, chosen by the action code: 0 closes the screen, 1
 * toggles half sangam A and B, and any other code validates the entry and places the bet. The
 * toggle flips activity.halfSangamA, updates subId and swaps the etNumber and etDigit2 texts; the
 * place path later reads subId. Placing branches on activity.playKind: family and cycle expand the
 * number into several panas through LotteryPatterns and pass them after a confirmation dialog to
 * PlaceBetClickAction, while other kinds build one number string and a type id and start
 * PlaceBetSubmitter on the activity's lifecycle scope.
 */
package app.betting;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivityPlaceBetBinding;
import com.obnodex.app.ui.play.PlaceBetActivity;

import java.util.List;
import java.util.regex.Pattern;

import dialogs.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import lottery.patterns.LotteryPatterns;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlaceBetClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, or any other value for placing.
     */
    public final int action;
    public final PlaceBetActivity activity;
    @Override
    public final void onClick(View it) {
        int action = this.action;
        PlaceBetActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPlaceBetBinding activityPlaceBetBinding = activity.binding;
                if (activityPlaceBetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = activityPlaceBetBinding.etNumber.getText();
                // Both texts are read before anything is cleared so they can be written back
                // swapped after the layout change.
                String numberText = text == null ? null : text.toString();
                if (numberText == null) {
                    numberText = "";
                }
                ActivityPlaceBetBinding activityPlaceBetBinding2 = activity.binding;
                if (activityPlaceBetBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = activityPlaceBetBinding2.etDigit2.getText();
                String digit2Text = text2 == null ? null : text2.toString();
                if (digit2Text == null) {
                    digit2Text = "";
                }
                activity.halfSangamA = !activity.halfSangamA;
                // Flipping the flag picks subId from halfSangamAId for A or halfSangamBId for B.
                activity.subId = activity.halfSangamA ? activity.halfSangamAId : activity.halfSangamBId;
                ActivityPlaceBetBinding activityPlaceBetBinding3 = activity.binding;
                if (activityPlaceBetBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The fields are emptied before setupHalfSangamLayout runs and refilled only
                // afterwards with the texts exchanged.
                activityPlaceBetBinding3.etNumber.setText("");
                ActivityPlaceBetBinding activityPlaceBetBinding4 = activity.binding;
                if (activityPlaceBetBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlaceBetBinding4.etDigit2.setText("");
                activity.setupHalfSangamLayout();
                ActivityPlaceBetBinding activityPlaceBetBinding5 = activity.binding;
                if (activityPlaceBetBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Swapping keeps the user's values in the order the new mode expects: in A with
                // open panna 123 and close digit 5, switching to B leaves etNumber 5 and etDigit2
                // 123, matching "Open digit + Close panna".
                activityPlaceBetBinding5.etNumber.setText(digit2Text);
                ActivityPlaceBetBinding activityPlaceBetBinding6 = activity.binding;
                if (activityPlaceBetBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlaceBetBinding6.etDigit2.setText(numberText);
                String message = activity.halfSangamA ? "Half Sangam A · Open panna + Close digit" : "Half Sangam B · Open digit + Close panna";
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPlaceBetBinding activityPlaceBetBinding7 = activity.binding;
                if (activityPlaceBetBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text3 = activityPlaceBetBinding7.etNumber.getText();
                // All three inputs are trimmed and a null Editable is read as an empty string, so
                // a blank number is caught by the first check.
                String number = text3 == null ? null : StringsKt.trim(text3.toString()).toString();
                if (number == null) {
                    number = "";
                }
                ActivityPlaceBetBinding activityPlaceBetBinding8 = activity.binding;
                if (activityPlaceBetBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text4 = activityPlaceBetBinding8.etDigit2.getText();
                String second = text4 == null ? null : StringsKt.trim(text4.toString()).toString();
                if (second == null) {
                    second = "";
                }
                ActivityPlaceBetBinding activityPlaceBetBinding9 = activity.binding;
                if (activityPlaceBetBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text5 = activityPlaceBetBinding9.etPoints.getText();
                String pointsText = text5 == null ? null : StringsKt.trim(text5.toString()).toString();
                if (pointsText == null) {
                    pointsText = "";
                }
                if (number.length() == 0) {
                    Toast.makeText(activity, "Enter number", Toast.LENGTH_SHORT).show();
                    return;
                }
                ActivityPlaceBetBinding activityPlaceBetBinding10 = activity.binding;
                if (activityPlaceBetBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The second number is required only when that row shows and the kind is a sangam.
                if (activityPlaceBetBinding10.rowDigit2.getVisibility() == View.VISIBLE && (Intrinsics.areEqual(activity.playKind, "full_sangam") || Intrinsics.areEqual(activity.playKind, "half_sangam_a") || Intrinsics.areEqual(activity.playKind, "half_sangam_b"))) {
                    if (second.length() == 0) {
                        Toast.makeText(activity, "Enter both numbers for sangam", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Points are parsed here only for validation; the submitter below receives the
                // trimmed pointsText rather than this number.
                Double points = StringsKt.toDoubleOrNull(pointsText);
                // A missing, non-numeric, zero or negative amount gets the short "Enter points"
                // message; only a positive amount reaches the range check, which uses a long
                // toast.
                if (points == null || points.doubleValue() <= 0.0d) {
                    Toast.makeText(activity, "Enter points", Toast.LENGTH_SHORT).show();
                    return;
                } else if (points.doubleValue() < activity.minBet || points.doubleValue() > activity.maxBet) {
                    // The bounds are truncated to whole rupees for display, e.g. minBet 10.5 shows
                    // as ₹10.
                    String rangeMessage = "Points must be between ₹" + (int) activity.minBet + " and ₹" + (int) activity.maxBet;
                    Toast.makeText(activity, rangeMessage, Toast.LENGTH_LONG).show();
                    return;
                } else if (Intrinsics.areEqual(activity.playKind, "family")) {
                    double familyPoints = points.doubleValue();
                    // keyCombinations gives the panas of the number's family and findKey its key;
                    // either a null key or an empty list means the number is not in the chart.
                    List<String> familyPanas = LotteryPatterns.keyCombinations(number);
                    String familyKey = LotteryPatterns.findKey(number);
                    if (familyKey == null || familyPanas.isEmpty()) {
                        Toast.makeText(activity, "This panel is not in the Family Panel chart", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The total is the pana count times the per-pana points, e.g. 5 panas at ₹10
                    // show as 5 × ₹10 = ₹50; amounts are truncated to whole rupees only in the
                    // text.
                    double familyTotal = ((double) familyPanas.size()) * familyPoints;
                    // Placement happens only if the user confirms; PlaceBetClickAction receives
                    // the panas, points, key and total, with the last argument 1 here and 0 in the
                    // cycle branch.
                    ConfirmDialog.showConfirm(activity, "Place Family Bids?", "Family " + familyKey + " · " + familyPanas.size() + " panas\n" + CollectionsKt.joinToString(familyPanas, ", ", "", "", -1, "...", null) + "\n\n" + familyPanas.size() + " × ₹" + ((int) familyPoints) + " = ₹" + ((int) familyTotal) + " total", "Place", "Cancel", false, 0, new PlaceBetClickAction(activity, familyPanas, familyPoints, familyKey, familyTotal, 1), null);
                } else {
                    double cyclePoints = points.doubleValue();
                    if (Intrinsics.areEqual(activity.playKind, "cycle")) {
                        // normalizeTwo turns the input into a cycle key; an empty key or a key
                        // with no pair combinations is rejected.
                        String cycleKey = LotteryPatterns.normalizeTwo(number);
                        List<String> cyclePanas = LotteryPatterns.pairCombinations(cycleKey);
                        if (cycleKey.length() == 0 || cyclePanas.isEmpty()) {
                            Toast.makeText(activity, "Invalid cycle key. Use CP chart (e.g. 10, 12, 56)", Toast.LENGTH_LONG).show();
                            return;
                        }
                        double cycleTotal = ((double) cyclePanas.size()) * cyclePoints;
                        ConfirmDialog.showConfirm(activity, "Place Cycle Bids?", "CP " + cycleKey + " · " + cyclePanas.size() + " panas\n" + CollectionsKt.joinToString(cyclePanas, ", ", "", "", -1, "...", null) + "\n\n" + cyclePanas.size() + " × ₹" + ((int) cyclePoints) + " = ₹" + ((int) cycleTotal) + " total", "Place", "Cancel", false, 0, new PlaceBetClickAction(activity, cyclePanas, cyclePoints, cycleKey, cycleTotal, 0), null);
                        return;
                    }
                    // typeId starts as fullSangamId and keeps that value in any sangam branch that
                    // does not replace it.
                    int typeId = activity.fullSangamId;
                    if (Intrinsics.areEqual(activity.playKind, "full_sangam")) {
                        // Both parts must be exactly three digits; the combined number becomes
                        // open|close, e.g. 123 and 456 give "123|456".
                        if (!Pattern.compile("^\\d{3}$").matcher(number).matches()) {
                            Toast.makeText(activity, "Full Sangam: Open panna and Close panna = 3 digits each", Toast.LENGTH_LONG).show();
                            return;
                        } else if (!Pattern.compile("^\\d{3}$").matcher(second).matches()) {
                            Toast.makeText(activity, "Full Sangam: Open panna and Close panna = 3 digits each", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            number = StringsKt.take(number, 3) + "|" + StringsKt.take(second, 3);
                            // A positive subId overrides fullSangamId for full sangam; zero or
                            // negative keeps fullSangamId.
                            if (activity.subId > 0) {
                                typeId = activity.subId;
                            }
                            // second is cleared once merged into number, so the submitter gets an
                            // empty second value for every sangam.
                            second = "";
                        }
                    } else if (Intrinsics.areEqual(activity.playKind, "half_sangam_a") || Intrinsics.areEqual(activity.playKind, "half_sangam_b")) {
                        // The split is decided by the lengths typed, not by halfSangamA: 3 digits
                        // then 1 digit gives "123|5" with halfSangamAId, and 1 digit then 3 digits
                        // gives "5|123" with halfSangamBId.
                        if (Pattern.compile("^\\d{3}$").matcher(number).matches() && Pattern.compile("^\\d$").matcher(second).matches()) {
                            number = StringsKt.take(number, 3) + "|" + second;
                            typeId = activity.halfSangamAId;
                            second = "";
                        } else if (Pattern.compile("^\\d$").matcher(number).matches() && Pattern.compile("^\\d{3}$").matcher(second).matches()) {
                            number = number + "|" + StringsKt.take(second, 3);
                            typeId = activity.halfSangamBId;
                            second = "";
                        } else if (!Pattern.compile("^\\d{3}$").matcher(number).matches()) {
                            Toast.makeText(activity, "Use Open panna + Close visit (0–9), or Open visit + Close panna (3 digit)", Toast.LENGTH_LONG).show();
                            return;
                        } else if (!Pattern.compile("^\\d{3}$").matcher(second).matches()) {
                            Toast.makeText(activity, "Use Open panna + Close visit (0–9), or Open visit + Close panna (3 digit)", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            // Two panas under a half sangam kind are joined like a full sangam,
                            // e.g. "123|456", and typeId stays fullSangamId because this branch
                            // does not change it.
                            number = StringsKt.take(number, 3) + "|" + StringsKt.take(second, 3);
                            second = "";
                        }
                    } else {
                        // Kinds that are neither sangam, family nor cycle send the number
                        // unchanged with subId as the type id.
                        typeId = activity.subId;
                    }
                    ActivityPlaceBetBinding activityPlaceBetBinding11 = activity.binding;
                    if (activityPlaceBetBinding11 != null) {
                        // Disabling btnPlace before launching the submitter keeps repeated taps
                        // from starting a second submission.
                        activityPlaceBetBinding11.btnPlace.setEnabled(false);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaceBetSubmitter(activity, typeId, number, pointsText, second, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    /**
     * Stores the activity and action code; each button needs its own instance with its code.
     */
    public PlaceBetClickListener(PlaceBetActivity placeBetActivity, int action) {
        this.action = action;
        this.activity = placeBetActivity;
    }
}
