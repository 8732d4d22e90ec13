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

public final class JackpotPlayClickListener implements View.OnClickListener {
    public final JackpotPlayActivity activity;
    public final int action;

    public JackpotPlayClickListener(JackpotPlayActivity jackpotPlayActivity, int i) {
        this.action = i;
        this.activity = jackpotPlayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                JackpotPlayActivity jackpotPlayActivity = this.activity;
                int i = JackpotPlayActivity.DEFAULT_VALUE;
                b5.f_2.l(jackpotPlayActivity, "this$0");
                jackpotPlayActivity.finish();
                return;
            case 1:
                JackpotPlayActivity jackpotPlayActivity2 = this.activity;
                int i2 = JackpotPlayActivity.DEFAULT_VALUE;
                b5.f_2.l(jackpotPlayActivity2, "this$0");
                jackpotPlayActivity2.toggleMode = "fix_number";
                ActivityJackpotPlayBinding activityJackpotPlayBinding = jackpotPlayActivity2.binding;
                if (activityJackpotPlayBinding == null) {
                    b5.f_2.c0("b");
                    throw null;
                }
                activityJackpotPlayBinding.btnModeFixNumber.setBackgroundResource(R.drawable.bg_jackpot_tab_selected);
                activityJackpotPlayBinding.btnModeFixNumber.setTextColor(-1);
                activityJackpotPlayBinding.btnModeFixAmount.setBackgroundResource(R.drawable.bg_jackpot_tab_unselected);
                activityJackpotPlayBinding.btnModeFixAmount.setTextColor(Color.parseColor("#7A0C1F"));
                activityJackpotPlayBinding.llFixAmountContainer.setVisibility(8);
                activityJackpotPlayBinding.rvCapsules.setVisibility(0);
                jackpotPlayActivity2.loadCapsules();
                return;
            case 2:
                JackpotPlayActivity jackpotPlayActivity3 = this.activity;
                int i3 = JackpotPlayActivity.DEFAULT_VALUE;
                b5.f_2.l(jackpotPlayActivity3, "this$0");
                jackpotPlayActivity3.toggleMode = "fix_amount";
                ActivityJackpotPlayBinding activityJackpotPlayBinding2 = jackpotPlayActivity3.binding;
                if (activityJackpotPlayBinding2 == null) {
                    b5.f_2.c0("b");
                    throw null;
                }
                activityJackpotPlayBinding2.btnModeFixAmount.setBackgroundResource(R.drawable.bg_jackpot_tab_selected);
                activityJackpotPlayBinding2.btnModeFixAmount.setTextColor(-1);
                activityJackpotPlayBinding2.btnModeFixNumber.setBackgroundResource(R.drawable.bg_jackpot_tab_unselected);
                activityJackpotPlayBinding2.btnModeFixNumber.setTextColor(Color.parseColor("#7A0C1F"));
                activityJackpotPlayBinding2.llFixAmountContainer.setVisibility(0);
                activityJackpotPlayBinding2.rvCapsules.setVisibility(8);
                return;
            case 3:
                JackpotPlayActivity jackpotPlayActivity4 = this.activity;
                int i4 = JackpotPlayActivity.DEFAULT_VALUE;
                b5.f_2.l(jackpotPlayActivity4, "this$0");
                String str = "TRIPLE_PANEL";
                // Triple games in fix-amount mode stage one bet per selected chip with a shared amount
                if (l6.m_2.j0(jackpotPlayActivity4.mode, "triple", false) && b5.f_2.f(jackpotPlayActivity4.toggleMode, "fix_amount")) {
                    ActivityJackpotPlayBinding activityJackpotPlayBinding3 = jackpotPlayActivity4.binding;
                    if (activityJackpotPlayBinding3 == null) {
                        b5.f_2.c0("b");
                        throw null;
                    }
                    Double points = l6.k_2.h0(l6.m_2.R0(activityJackpotPlayBinding3.etFixAmountPoints.getText().toString()).toString());
                    if (points == null || points.doubleValue() <= 0.0d) {
                        Toast.makeText(jackpotPlayActivity4, "Please enter valid points", 0).show();
                        return;
                    }
                    if (jackpotPlayActivity4.selectedChips.isEmpty()) {
                        Toast.makeText(jackpotPlayActivity4, "Please select at least one number", 0).show();
                        return;
                    }
                    Iterator it = jackpotPlayActivity4.selectedChips.iterator();
                    while (it.hasNext()) {
                        jackpotPlayActivity4.stagedBets.add(new StagedBet((String) it.next(), points.doubleValue(), str));
                    }
                    jackpotPlayActivity4.selectedChips.clear();
                    jackpotPlayActivity4.buildFixAmountChips();
                    ActivityJackpotPlayBinding activityJackpotPlayBinding4 = jackpotPlayActivity4.binding;
                    if (activityJackpotPlayBinding4 == null) {
                        b5.f_2.c0("b");
                        throw null;
                    }
                    activityJackpotPlayBinding4.etFixAmountPoints.getText().clear();
                    androidx.recyclerview.widget.RecyclerView.Adapter betAdapter = jackpotPlayActivity4.stagedAdapter;
                    if (betAdapter == null) {
                        b5.f_2.c0("stagedAdapter");
                        throw null;
                    }
                    betAdapter.notifyDataSetChanged();
                    jackpotPlayActivity4.updateTotal();
                    Toast.makeText(jackpotPlayActivity4, "Bets added to table", 0).show();
                    return;
                }
                if (l6.m_2.j0(jackpotPlayActivity4.mode, "single_panel", false)) {
                    str = "SINGLE_PANEL";
                } else if (l6.m_2.j0(jackpotPlayActivity4.mode, "double_panel", false)) {
                    str = "DOUBLE_PANEL";
                } else if (!l6.m_2.j0(jackpotPlayActivity4.mode, "triple", false)) {
                    str = "SINGLE_DIGIT";
                }
                int i5 = 0;
                for (String str2 : jackpotPlayActivity4.capsules) {
                    LinkedHashMap linkedHashMap = jackpotPlayActivity4.capsuleBets;
                    String str3 = (String) linkedHashMap.get(str2);
                    Double capsulePoints = l6.k_2.h0(l6.m_2.R0(str3 != null ? str3 : "").toString());
                    if (capsulePoints != null && capsulePoints.doubleValue() > 0.0d) {
                        jackpotPlayActivity4.stagedBets.add(new StagedBet(str2, capsulePoints.doubleValue(), str));
                        i5++;
                    }
                }
                if (i5 == 0) {
                    Toast.makeText(jackpotPlayActivity4, "Please enter points on at least one number", 0).show();
                    return;
                }
                jackpotPlayActivity4.capsuleBets.clear();
                androidx.recyclerview.widget.RecyclerView.Adapter betAdapter2 = jackpotPlayActivity4.capsuleAdapter;
                if (betAdapter2 == null) {
                    b5.f_2.c0("capsuleAdapter");
                    throw null;
                }
                betAdapter2.notifyDataSetChanged();
                androidx.recyclerview.widget.RecyclerView.Adapter betAdapter3 = jackpotPlayActivity4.stagedAdapter;
                if (betAdapter3 == null) {
                    b5.f_2.c0("stagedAdapter");
                    throw null;
                }
                betAdapter3.notifyDataSetChanged();
                jackpotPlayActivity4.updateTotal();
                Toast.makeText(jackpotPlayActivity4, i5 + " bet(s) added to table", 0).show();
                return;
            case 4:
                JackpotPlayActivity jackpotPlayActivity5 = this.activity;
                int i6 = JackpotPlayActivity.DEFAULT_VALUE;
                b5.f_2.l(jackpotPlayActivity5, "this$0");
                jackpotPlayActivity5.stagedBets.clear();
                androidx.recyclerview.widget.RecyclerView.Adapter betAdapter4 = jackpotPlayActivity5.stagedAdapter;
                if (betAdapter4 == null) {
                    b5.f_2.c0("stagedAdapter");
                    throw null;
                }
                betAdapter4.notifyDataSetChanged();
                jackpotPlayActivity5.updateTotal();
                return;
            default:
                JackpotPlayActivity jackpotPlayActivity6 = this.activity;
                int i7 = JackpotPlayActivity.DEFAULT_VALUE;
                b5.f_2.l(jackpotPlayActivity6, "this$0");
                if (jackpotPlayActivity6.stagedBets.isEmpty()) {
                    Toast.makeText(jackpotPlayActivity6, "Please add bets to the table first", 0).show();
                    return;
                }
                double total = 0.0d;
                Iterator it2 = jackpotPlayActivity6.stagedBets.iterator();
                while (it2.hasNext()) {
                    total += ((StagedBet) it2.next()).points;
                }
                Double balanceValue = l6.k_2.h0(WalletRepository.getBalance());
                double balance = balanceValue != null ? balanceValue.doubleValue() : 0.0d;
                if (balance < total) {
                    Toast.makeText(jackpotPlayActivity6, a3.a_2.h("Insufficient balance. Required: ₹", (int) total, ", Available: ₹", (int) balance), 1).show();
                    return;
                }
                ArrayList confirmRows = new ArrayList<>(s5.j_2.x0(jackpotPlayActivity6.stagedBets));
                for (StagedBet stagedBet : jackpotPlayActivity6.stagedBets) {
                    confirmRows.add(new BetConfirmItem(stagedBet.number, stagedBet.points, stagedBet.betType));
                }
                String title = a3.a_2.w("Jackpot ", jackpotPlayActivity6.displayTime);
                String str4 = jackpotPlayActivity6.typeName;
                BulkBetSubmitter.submit(jackpotPlayActivity6, title, str4, null, confirmRows, balance, () -> { JackpotPlaceBetsTaskKt.placeStagedBets(jackpotPlayActivity6); return kotlin.Unit.INSTANCE; });
                return;
        }
    }
}
