/*
 * Routes each click on the jackpot play screen to one of six behaviours, chosen by the action code
 * given at construction: close the screen, switch to fix-number or fix-amount entry, move entered
 * points into the staged bet table, clear that table, or submit it. Every branch reads and writes
 * the activity's state directly (mode strings, selected chips, capsule inputs, staged bets and
 * adapters). The activity must therefore set its binding and adapters before any click arrives.
 * Submission checks the staged total against the wallet balance, then passes confirmation rows to
 * BulkBetSubmitter with a callback that places the staged bets.
 */
package app.betting;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;


import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityJackpotPlayBinding;
import com.obnodex.app.ui.play.JackpotPlayActivity;

import app.bulk.BulkBetSubmitter;
import com.obnodex.app.data.repo.WalletRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JackpotPlayClickListener implements View.OnClickListener {
    public final JackpotPlayActivity activity;
    /**
     * Selects the branch in onClick: 0 goes back, 1 picks the fix-number tab, 2 the fix-amount
     * tab, 3 adds to the table, 4 clears the table, and any other value submits.
     */
    public final int action;

    public JackpotPlayClickListener(JackpotPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                JackpotPlayActivity jackpotPlayActivity = this.activity;
                Intrinsics.checkNotNullParameter(jackpotPlayActivity, "this$0");
                jackpotPlayActivity.finish();
                return;
            case 1:
                JackpotPlayActivity jackpotPlayActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(jackpotPlayActivity2, "this$0");
                // Stored on the activity for case 3, which only takes its shared-amount path when
                // this is "fix_amount" and the game mode is a triple mode.
                jackpotPlayActivity2.toggleMode = "fix_number";
                ActivityJackpotPlayBinding activityJackpotPlayBinding = jackpotPlayActivity2.binding;
                // The binding is assigned later in the activity's lifecycle, so a click that
                // arrives before then throws here instead of using a null binding.
                if (activityJackpotPlayBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityJackpotPlayBinding.btnModeFixNumber.setBackgroundResource(R.drawable.bg_jackpot_tab_selected);
                activityJackpotPlayBinding.btnModeFixNumber.setTextColor(Color.WHITE);
                activityJackpotPlayBinding.btnModeFixAmount.setBackgroundResource(R.drawable.bg_jackpot_tab_unselected);
                activityJackpotPlayBinding.btnModeFixAmount.setTextColor(Color.parseColor("#7A0C1F"));
                // Fix-number shows the per-number capsule list and hides the shared-amount box;
                // case 2 does the reverse with the same two views.
                activityJackpotPlayBinding.llFixAmountContainer.setVisibility(View.GONE);
                activityJackpotPlayBinding.rvCapsules.setVisibility(View.VISIBLE);
                // The capsule list is reloaded each time this tab is picked, not only the first
                // time.
                jackpotPlayActivity2.loadCapsules();
                return;
            case 2:
                JackpotPlayActivity jackpotPlayActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(jackpotPlayActivity3, "this$0");
                jackpotPlayActivity3.toggleMode = "fix_amount";
                ActivityJackpotPlayBinding activityJackpotPlayBinding2 = jackpotPlayActivity3.binding;
                if (activityJackpotPlayBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityJackpotPlayBinding2.btnModeFixAmount.setBackgroundResource(R.drawable.bg_jackpot_tab_selected);
                activityJackpotPlayBinding2.btnModeFixAmount.setTextColor(Color.WHITE);
                activityJackpotPlayBinding2.btnModeFixNumber.setBackgroundResource(R.drawable.bg_jackpot_tab_unselected);
                activityJackpotPlayBinding2.btnModeFixNumber.setTextColor(Color.parseColor("#7A0C1F"));
                activityJackpotPlayBinding2.llFixAmountContainer.setVisibility(View.VISIBLE);
                activityJackpotPlayBinding2.rvCapsules.setVisibility(View.GONE);
                return;
            case 3:
                JackpotPlayActivity jackpotPlayActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(jackpotPlayActivity4, "this$0");
                // This is the default type. Triple modes and the fix-amount path keep it, while
                // the checks below overwrite it for single panel, double panel and every other
                // non-triple mode.
                String betType = "TRIPLE_PANEL";
                // Triple games in fix-amount mode stage one bet per selected chip with a shared amount
                if (StringsKt.contains(jackpotPlayActivity4.mode, "triple", false) && Intrinsics.areEqual(jackpotPlayActivity4.toggleMode, "fix_amount")) {
                    ActivityJackpotPlayBinding activityJackpotPlayBinding3 = jackpotPlayActivity4.binding;
                    if (activityJackpotPlayBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text is trimmed first. Text that fails to parse, such as "" or "abc",
                    // gives null and is rejected along with zero and negatives; "50" gives 50.0.
                    Double points = StringsKt.toDoubleOrNull(StringsKt.trim(activityJackpotPlayBinding3.etFixAmountPoints.getText().toString()).toString());
                    if (points == null || points.doubleValue() <= 0.0d) {
                        Toast.makeText(jackpotPlayActivity4, "Please enter valid points", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (jackpotPlayActivity4.selectedChips.isEmpty()) {
                        Toast.makeText(jackpotPlayActivity4, "Please select at least one number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each selected chip becomes its own bet with the same points, so three chips
                    // at 50 add three rows totalling 150.
                    Iterator it = jackpotPlayActivity4.selectedChips.iterator();
                    while (it.hasNext()) {
                        jackpotPlayActivity4.stagedBets.add(new StagedBet((String) it.next(), points.doubleValue(), betType));
                    }
                    // The selection is emptied before the chips are rebuilt, so they redraw
                    // unselected and a repeat tap hits the empty-selection check instead of
                    // staging the same numbers again.
                    jackpotPlayActivity4.selectedChips.clear();
                    jackpotPlayActivity4.buildFixAmountChips();
                    ActivityJackpotPlayBinding activityJackpotPlayBinding4 = jackpotPlayActivity4.binding;
                    if (activityJackpotPlayBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityJackpotPlayBinding4.etFixAmountPoints.getText().clear();
                    androidx.recyclerview.widget.RecyclerView.Adapter betAdapter = jackpotPlayActivity4.stagedAdapter;
                    if (betAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stagedAdapter");
                        throw null;
                    }
                    // The whole staged list is refreshed because rows were appended in bulk, and
                    // updateTotal is called afterwards so the shown total follows the new rows.
                    betAdapter.notifyDataSetChanged();
                    jackpotPlayActivity4.updateTotal();
                    Toast.makeText(jackpotPlayActivity4, "Bets added to table", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checks are case-sensitive and run in order, so a mode containing both
                // "single_panel" and "double_panel" gets SINGLE_PANEL, and any mode containing
                // "triple" keeps TRIPLE_PANEL.
                if (StringsKt.contains(jackpotPlayActivity4.mode, "single_panel", false)) {
                    betType = "SINGLE_PANEL";
                } else if (StringsKt.contains(jackpotPlayActivity4.mode, "double_panel", false)) {
                    betType = "DOUBLE_PANEL";
                } else if (!StringsKt.contains(jackpotPlayActivity4.mode, "triple", false)) {
                    betType = "SINGLE_DIGIT";
                }
                int added = 0;
                // Walks the capsules in list order and reads each one's typed text from
                // capsuleBets. Numbers with no entry, blank or unparsable text, or a value of zero
                // or less are skipped without a message.
                for (String capsule : jackpotPlayActivity4.capsules) {
                    LinkedHashMap capsuleBets = jackpotPlayActivity4.capsuleBets;
                    String capsuleText = (String) capsuleBets.get(capsule);
                    Double capsulePoints = StringsKt.toDoubleOrNull(StringsKt.trim(capsuleText != null ? capsuleText : "").toString());
                    if (capsulePoints != null && capsulePoints.doubleValue() > 0.0d) {
                        jackpotPlayActivity4.stagedBets.add(new StagedBet(capsule, capsulePoints.doubleValue(), betType));
                        added++;
                    }
                }
                // The warning appears only when every capsule was skipped; in that case nothing
                // was staged and the inputs are left as typed.
                if (added == 0) {
                    Toast.makeText(jackpotPlayActivity4, "Please enter points on at least one number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The map is emptied before the capsule adapter is refreshed, so the rebind finds
                // no entries and writes an empty string into every points field.
                jackpotPlayActivity4.capsuleBets.clear();
                androidx.recyclerview.widget.RecyclerView.Adapter betAdapter2 = jackpotPlayActivity4.capsuleAdapter;
                if (betAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("capsuleAdapter");
                    throw null;
                }
                betAdapter2.notifyDataSetChanged();
                androidx.recyclerview.widget.RecyclerView.Adapter betAdapter3 = jackpotPlayActivity4.stagedAdapter;
                if (betAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stagedAdapter");
                    throw null;
                }
                betAdapter3.notifyDataSetChanged();
                jackpotPlayActivity4.updateTotal();
                // For example, three filled capsules give the message "3 bet(s) added to table".
                Toast.makeText(jackpotPlayActivity4, added + " bet(s) added to table", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                JackpotPlayActivity jackpotPlayActivity5 = this.activity;
                Intrinsics.checkNotNullParameter(jackpotPlayActivity5, "this$0");
                // Drops every staged bet at once, with no confirmation, then refreshes the table
                // and the total.
                jackpotPlayActivity5.stagedBets.clear();
                androidx.recyclerview.widget.RecyclerView.Adapter betAdapter4 = jackpotPlayActivity5.stagedAdapter;
                if (betAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stagedAdapter");
                    throw null;
                }
                betAdapter4.notifyDataSetChanged();
                jackpotPlayActivity5.updateTotal();
                return;
            default:
                JackpotPlayActivity jackpotPlayActivity6 = this.activity;
                Intrinsics.checkNotNullParameter(jackpotPlayActivity6, "this$0");
                // An empty table stops submission before the balance is checked.
                if (jackpotPlayActivity6.stagedBets.isEmpty()) {
                    Toast.makeText(jackpotPlayActivity6, "Please add bets to the table first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sums all staged points; for example, bets of 10 and 20.5 give 30.5.
                double total = 0.0d;
                Iterator it2 = jackpotPlayActivity6.stagedBets.iterator();
                while (it2.hasNext()) {
                    total += ((StagedBet) it2.next()).points;
                }
                // A balance string that is not a number counts as zero, which fails the check
                // below for any positive total.
                Double balanceValue = StringsKt.toDoubleOrNull(WalletRepository.getBalance());
                double balance = balanceValue != null ? balanceValue.doubleValue() : 0.0d;
                // A balance exactly equal to the total passes.
                if (balance < total) {
                    // The amounts are cut to whole rupees only in this message. A required 30.5
                    // against an available 30.2 therefore shows "Required: ₹30, Available: ₹30".
                    Toast.makeText(jackpotPlayActivity6, "Insufficient balance. Required: ₹" + (int) total + ", Available: ₹" + (int) balance, Toast.LENGTH_LONG).show();
                    return;
                }
                // The list is sized to the staged count. Each staged bet maps to one confirmation
                // row with the same number, points and type.
                ArrayList confirmRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jackpotPlayActivity6.stagedBets, 10));
                for (StagedBet stagedBet : jackpotPlayActivity6.stagedBets) {
                    confirmRows.add(new BetConfirmItem(stagedBet.number, stagedBet.points, stagedBet.betType));
                }
                String title = "Jackpot " + jackpotPlayActivity6.displayTime;
                String typeName = jackpotPlayActivity6.typeName;
                // The staged bets are placed only if the submitter runs this callback. The
                // callback returns Unit to match the Kotlin function type, and the staged list is
                // not cleared here.
                BulkBetSubmitter.submit(jackpotPlayActivity6, title, typeName, null, confirmRows, balance, () -> { JackpotPlaceBetsTaskKt.placeStagedBets(jackpotPlayActivity6); return kotlin.Unit.INSTANCE; });
                return;
        }
    }
}
