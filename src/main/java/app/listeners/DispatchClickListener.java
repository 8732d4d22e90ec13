/*
 * Routes a click to one of sixteen numbered actions or a default, chosen by an integer code, so
 * one listener class serves buttons on the registration, language, bidding, MPIN, profile, support
 * and main screens. Whoever creates it passes the action code plus two objects whose types depend
 * on that code. onClick casts them to those types, checks that they are non-null, and then either
 * acts on the host screen or invokes a callback held by it. A code that does not match the objects
 * fails with a ClassCastException at click time, and any code outside 0 to 15 falls to the
 * support-topic branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.R;
import com.obnodex.app.data.model.MarketModel;
import com.obnodex.app.data.model.SubgameModel;
import com.obnodex.app.databinding.ActivityChangeMpinBinding;
import com.obnodex.app.ui.account.RegisterActivity;
import com.obnodex.app.ui.bid.BidCard;
import com.obnodex.app.ui.bid.MyBidCardViewHolder;
import app.ui.bid.GameListAdapter;
import com.obnodex.app.ui.content.LanguageActivity;
import com.obnodex.app.ui.content.LanguageSelectActivity;
import com.obnodex.app.ui.main.MainActivity;
import com.obnodex.app.ui.play.DoublePanaActivity;
import com.obnodex.app.ui.play.JackpotPlayActivity;
import com.obnodex.app.ui.profile.ChangeMpinActivity;
import com.obnodex.app.ui.profile.EditProfileActivity;
import app.ui.adapter.RateGroup;
import app.betting.PanaBidItem;

import util.IntentUtils;

import kotlin.jvm.functions.Function0;

import tasks.ChangeMpinTask;

import handlers.LinkHandler;
import app.ui.support.SupportChannelViewHolder;
import app.ui.support.SupportTopic;

import androidx.recyclerview.widget.RecyclerView;

import utils.AppLanguage;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchClickListener implements View.OnClickListener {
    
    /**
     * Picks the branch in onClick; it is final, so a button needing a different action needs its
     * own instance.
     */
    public final int action;
    /**
     * First object for the branch, usually the host screen or view holder; its expected type
     * varies with action, e.g. a Dialog for 0, 6 and 8.
     */
    public final Object target;
    /**
     * Second object, whose type also depends on action: an activity, a callback, a code string or
     * a model item.
     */
    public final Object payload;

    public DispatchClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
    
    @Override
    public void onClick(View v) {
        // Every branch casts target and payload first, so a mismatched pair throws
        // ClassCastException before any UI change.
        switch (action) {
            case 0:
                Dialog d0 = (Dialog) target;
                RegisterActivity ra0 = (RegisterActivity) payload;
                // checkNotNullParameter throws if either object is null, so nothing is dismissed
                // or started on bad input.
                Intrinsics.checkNotNullParameter(d0, "$dialog");
                Intrinsics.checkNotNullParameter(ra0, "this$0");
                d0.dismiss();
                Intent intent = new Intent(ra0, MainActivity.class);
                intent.putExtra("just_registered", true);
                // NEW_TASK with CLEAR_TASK makes MainActivity the only activity in a fresh task,
                // so back does not return to registration; the just_registered extra is set to
                // true for MainActivity to read.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ra0.startActivity(intent);
                ra0.finish();
                break;
            case 1:
                MyBidCardViewHolder bca = (MyBidCardViewHolder) target;
                BidCard card = (BidCard) payload;
                Intrinsics.checkNotNullParameter(bca, "this$0");
                Intrinsics.checkNotNullParameter(card, "$card");
                bca.onCardClick.invoke(card);
                break;
            case 2:
                LanguageActivity la = (LanguageActivity) target;
                String langCode = (String) payload;
                Intrinsics.checkNotNullParameter(la, "this$0");
                Intrinsics.checkNotNullParameter(langCode, "$code");
                // The code is stored and applied through AppLanguage before the selection is
                // redrawn, so refreshSelection sees the new code.
                la.languageCode = langCode;
                AppLanguage.setLanguage(la, langCode);
                la.refreshSelection();
                Toast.makeText(la, la.getString(R.string.language_saved), Toast.LENGTH_SHORT).show();
                Intent launchIntent = new Intent(la, MainActivity.class);
                // Clearing the task and starting MainActivity again discards the existing screens,
                // so the next ones are built after the language change.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                la.startActivity(launchIntent);
                la.finish();
                break;
            case 3:
                LanguageSelectActivity lsa = (LanguageSelectActivity) target;
                String selCode = (String) payload;
                Intrinsics.checkNotNullParameter(lsa, "this$0");
                Intrinsics.checkNotNullParameter(selCode, "$code");
                // Unlike action 2, this only records the choice and redraws; nothing is applied or
                // saved here.
                lsa.selectedLanguage = selCode;
                lsa.refreshSelection();
                break;
            case 4:
                RateGroup rg = (RateGroup) target;
                Function0 toggleAction = (Function0) payload;
                Intrinsics.checkNotNullParameter(rg, "$group");
                Intrinsics.checkNotNullParameter(toggleAction, "$onToggle");
                // The flag is flipped before onToggle runs, so the callback sees the new expanded
                // state.
                rg.expanded = !rg.expanded;
                toggleAction.invoke();
                break;
            case 5:
                Context ctx = (Context) target;
                MarketModel market = (MarketModel) payload;
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                Intrinsics.checkNotNullParameter(market, "$m");
                // Passes the market's name to IntentUtils.openLink together with the captured
                // context.
                IntentUtils.openLink(ctx, market.getName());
                break;
            case 6:
                Dialog d6 = (Dialog) target;
                MainActivity ma6 = (MainActivity) payload;
                Intrinsics.checkNotNullParameter(d6, "$dialog");
                Intrinsics.checkNotNullParameter(ma6, "this$0");
                d6.dismiss();
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, ending the app's visible screens.
                ma6.finishAffinity();
                break;
            case 7:
                MainActivity ma7 = (MainActivity) target;
                Function0 nav = (Function0) payload;
                Intrinsics.checkNotNullParameter(ma7, "this$0");
                Intrinsics.checkNotNullParameter(nav, "$action");
                // The drawer is closed before the navigation callback runs.
                ma7.closeDrawerIfOpen();
                nav.invoke();
                break;
            case 8:
                Dialog d8 = (Dialog) target;
                Function0 danger = (Function0) payload;
                Intrinsics.checkNotNullParameter(d8, "$dialog");
                Intrinsics.checkNotNullParameter(danger, "$onConfirm");
                // Dismisses first, then runs onConfirm, in the same order as action 6.
                d8.dismiss();
                danger.invoke();
                break;
            case 9:
                DoublePanaActivity dpa = (DoublePanaActivity) target;
                PanaBidItem item = (PanaBidItem) payload;
                Intrinsics.checkNotNullParameter(dpa, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // After the bid is removed, its digit stays selected only while another bid still
                // uses it. Example: with digits 5, 5, 7, removing one 5 leaves a 5, so only the
                // bid list refreshes; removing the 7 leaves none, so 7 is also dropped from
                // selectedDigits.
                dpa.bids.remove(item);
                // An empty list skips the search and counts as no match.
                boolean isEmpty = dpa.bids.isEmpty();
                int removedDigit = item.digit;
                boolean digitFound = false;
                if (!isEmpty) {
                    for (PanaBidItem b : dpa.bids) {
                        if (b.digit == removedDigit) {
                            digitFound = true;
                            break;
                        }
                    }
                }
                if (digitFound) {
                    dpa.refreshBidList();
                } else {
                    // no bid left on this digit, so drop the digit as well
                    dpa.selectedDigits.remove(Integer.valueOf(removedDigit));
                    RecyclerView.Adapter adapt = dpa.digitAdapter;
                    if (adapt == null) {
                        // An unset adapter throws UninitializedPropertyAccessException; the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("digitAdapter");
                        throw null;
                    }
                    // Redraws the digit list so the dropped digit no longer shows as selected.
                    adapt.notifyDataSetChanged();
                    dpa.refreshBidList();
                }
                break;
            case 10:
                JackpotPlayActivity jpa = (JackpotPlayActivity) target;
                String digitStr = (String) payload;
                Intrinsics.checkNotNullParameter(jpa, "this$0");
                Intrinsics.checkNotNullParameter(digitStr, "$d");
                // Order matters: tabs are rebuilt for the new digit, and bets from the previous
                // digit are cleared before loadCapsules runs.
                jpa.selectedDigit = digitStr;
                jpa.buildTabs();
                jpa.capsuleBets.clear();
                jpa.loadCapsules();
                break;
            case 11:
                GameListAdapter gla1 = (GameListAdapter) target;
                // The motor-bid row hands over its (panna, amount) pair as it is.
                Intrinsics.checkNotNullParameter(gla1, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$row");
                gla1.clickListener.invoke(payload);
                break;
            case 12:
                GameListAdapter gla2 = (GameListAdapter) target;
                SubgameModel sub = (SubgameModel) payload;
                Intrinsics.checkNotNullParameter(gla2, "this$0");
                Intrinsics.checkNotNullParameter(sub, "$s");
                // Same callback as action 11, but with a sub-game model as the argument.
                gla2.clickListener.invoke(sub);
                break;
            case 13:
                ActivityChangeMpinBinding ccb = (ActivityChangeMpinBinding) target;
                ChangeMpinActivity cma = (ChangeMpinActivity) payload;
                Intrinsics.checkNotNullParameter(ccb, "$b");
                Intrinsics.checkNotNullParameter(cma, "this$0");
                Editable curEdit = ccb.etCurrent.getText();
                // Each field is read and trimmed, and becomes "" when the EditText has no text, so
                // the checks below never see null.
                String oldPin = curEdit != null ? StringsKt.trim(curEdit.toString()).toString() : null;
                if (oldPin == null) oldPin = "";
                Editable newEdit = ccb.etNew.getText();
                String newPin = newEdit != null ? StringsKt.trim(newEdit.toString()).toString() : null;
                if (newPin == null) newPin = "";
                Editable reEdit = ccb.etConfirm.getText();
                String rePin = reEdit != null ? StringsKt.trim(reEdit.toString()).toString() : null;
                if (rePin == null) rePin = "";
                // Any earlier message is hidden before validation, so only the current result
                // shows.
                ccb.tvMsg.setVisibility(View.GONE);
                // Accepts lengths 4 to 8 only: "123" and "123456789" fail, "1234" passes. The
                // confirm value gets no length check of its own; the equality test below covers
                // it.
                boolean oldOk = oldPin.length() >= 4 && oldPin.length() < 9;
                boolean newOk = newPin.length() >= 4 && newPin.length() < 9;
                if (!oldOk || !newOk) {
                    ccb.tvMsg.setText("MPIN must be 4 to 8 digits");
                    ccb.tvMsg.setVisibility(View.VISIBLE);
                } else if (!Intrinsics.areEqual(newPin, rePin)) {
                    ccb.tvMsg.setText("New MPIN and confirm do not match");
                    ccb.tvMsg.setVisibility(View.VISIBLE);
                } else {
                    // The button is disabled before the coroutine launches, so further taps during
                    // the update do nothing.
                    ccb.btnUpdate.setEnabled(false);
                    // Launched in the activity's lifecycle scope, so the task is cancelled when
                    // the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cma), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeMpinTask(oldPin, newPin, rePin, cma, ccb, null));
                }
                break;
            case 14:
                EditProfileActivity epa = (EditProfileActivity) target;
                String field = (String) payload;
                // The only branch without null checks; a null field is passed on as "".
                if (field == null) field = "";
                EditProfileActivity.showContactDialog(epa, field);
                break;
            case 15:
                LinkHandler lh = (LinkHandler) target;
                String urlPath = (String) payload;
                Intrinsics.checkNotNullParameter(lh, "this$0");
                Intrinsics.checkNotNullParameter(urlPath, "$fullUrl");
                // Hands the full URL string to the handler's callback.
                lh.onLink.invoke(urlPath);
                break;
            default:
                // Reached for every action value not matched above, not just 16.
                SupportChannelViewHolder th = (SupportChannelViewHolder) target;
                SupportTopic topic = (SupportTopic) payload;
                Intrinsics.checkNotNullParameter(th, "this$0");
                Intrinsics.checkNotNullParameter(topic, "$topic");
                th.onTopic.invoke(topic);
                break;
        }
    }
}
