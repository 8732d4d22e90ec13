/*
 * Handles clicks for many unrelated screens through one View.OnClickListener: the int mode fixed
 * at construction picks one of nineteen branches (0 to 18), and each branch casts the shared
 * target to the type it expects. Twelve branches simply finish their activity. The rest open the
 * login screen, dismiss a bottom sheet, run a list row's action, clear a text field, reset the
 * server address field, or route onward after a language choice. A mode paired with the wrong
 * target type fails with ClassCastException only when clicked, and modes outside 0 to 18 do
 * nothing.
 */
package app.auth.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.RowItem;

import com.obnodex.app.databinding.ActivityServerConfigBinding;
import com.obnodex.app.ui.auth.LoginActivity;
import com.obnodex.app.ui.auth.SessionExpiredActivity;
import com.obnodex.app.ui.auth.WelcomeActivity;
import com.obnodex.app.ui.content.ChartDetailActivity;
import com.obnodex.app.ui.content.ContactActivity;
import com.obnodex.app.ui.content.LanguageActivity;
import com.obnodex.app.ui.content.LanguageSelectActivity;
import com.obnodex.app.ui.content.RatesActivity;
import com.obnodex.app.ui.content.VideosActivity;
import com.obnodex.app.ui.lock.BiometricLockActivity;
import com.obnodex.app.ui.main.MainActivity;
import com.obnodex.app.ui.play.JackpotSubgamesActivity;
import com.obnodex.app.ui.play.StarlineSubgamesActivity;
import com.obnodex.app.ui.profile.AppLockActivity;
import com.obnodex.app.ui.special.JackpotListActivity;
import com.obnodex.app.ui.special.SpecialListActivity;
import com.obnodex.app.ui.wallet.HistoryActivity;
import com.obnodex.app.ui.wallet.WalletTxActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import core.AppState;
import utils.AppLanguage;

import app.core.AppContainer;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is final, so one instance performs the same kind of action
     * on every click.
     */
    public final int mode;
    /**
     * The object the branch acts on: an activity, bottom sheet, list row, text field or view
     * binding, depending on mode, typed as Object so each branch does its own cast.
     */
    public final Object target;

    /**
     * Takes target first and mode second; callers must pair them correctly, since nothing is
     * checked until a click arrives.
     */
    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SessionExpiredActivity sessionExpiredActivity = (SessionExpiredActivity) target;
                // Throws if the target is null, naming it in the message; every branch repeats
                // this check right after its cast.
                Intrinsics.checkNotNullParameter(sessionExpiredActivity, "this$0");
                Intent intent = new Intent(sessionExpiredActivity, LoginActivity.class);
                // This empties the task, so Back cannot return to the expired session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Marks the login intent with SESSION_EXPIRED set to true, which the mode 1 launch
                // from the welcome screen does not do.
                intent.putExtra("SESSION_EXPIRED", true);
                sessionExpiredActivity.startActivity(intent);
                sessionExpiredActivity.finish();
                return;
            }
            case 1: {
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                // Unlike mode 0, no flags are set and the welcome screen is not finished, so Back
                // from the login screen returns to it.
                welcomeActivity.startActivity(new Intent(welcomeActivity, LoginActivity.class));
                return;
            }
            case 2: {
                BottomSheetDialog sheet = (BottomSheetDialog) target;
                Intrinsics.checkNotNullParameter(sheet, "$sheet");
                // Closes the sheet that owns the clicked view; here the listener holds the sheet
                // itself, not an activity.
                sheet.dismiss();
                return;
            }
            case 3: {
                ChartDetailActivity chartDetailActivity = (ChartDetailActivity) target;
                Intrinsics.checkNotNullParameter(chartDetailActivity, "this$0");
                // Finishes the chart screen; modes 4, 6, 8, 9, 11 to 13 and 15 to 18 do the same
                // for their own activity type.
                chartDetailActivity.finish();
                return;
            }
            case 4: {
                ContactActivity contactActivity = (ContactActivity) target;
                Intrinsics.checkNotNullParameter(contactActivity, "this$0");
                contactActivity.finish();
                return;
            }
            case 5: {
                RowItem rowItem = (RowItem) target;
                Intrinsics.checkNotNullParameter(rowItem, "$row");
                // Runs whatever callback the row holds, so rows in a list can share this listener
                // type while each does its own work.
                rowItem.action.invoke();
                return;
            }
            case 6: {
                LanguageActivity languageActivity = (LanguageActivity) target;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                languageActivity.finish();
                return;
            }
            case 7: {
                LanguageSelectActivity languageSelectActivity = (LanguageSelectActivity) target;
                Intrinsics.checkNotNullParameter(languageSelectActivity, "this$0");
                // Stores the language held in selectedLanguage at click time before any routing,
                // so it is set whichever screen opens next.
                AppLanguage.setLanguage(languageSelectActivity, languageSelectActivity.selectedLanguage);
                Intent intent;
                // Picks the next screen: a logged-out user goes to login; a logged-in user with
                // biometric lock goes to the lock screen with unlocked cleared; otherwise the main
                // screen opens with unlocked set and lockRequired cleared. The shared AppState
                // flags are left as they were for a logged-out user.
                if (!AppContainer.instance().getPrefs().isLoggedIn()) {
                    intent = new Intent(languageSelectActivity, LoginActivity.class);
                } else if (AppContainer.instance().getPrefs().getBiometricLockEnabled()) {
                    AppState.unlocked = false;
                    intent = new Intent(languageSelectActivity, BiometricLockActivity.class);
                } else {
                    AppState.unlocked = true;
                    AppState.lockRequired = false;
                    intent = new Intent(languageSelectActivity, MainActivity.class);
                }
                // Starting the next screen and then finishing this one removes the language picker
                // from the back stack.
                languageSelectActivity.startActivity(intent);
                languageSelectActivity.finish();
                return;
            }
            case 8: {
                RatesActivity ratesActivity = (RatesActivity) target;
                Intrinsics.checkNotNullParameter(ratesActivity, "this$0");
                ratesActivity.finish();
                return;
            }
            case 9: {
                VideosActivity videosActivity = (VideosActivity) target;
                Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                videosActivity.finish();
                return;
            }
            case 10: {
                EditText editText = (EditText) target;
                Intrinsics.checkNotNullParameter(editText, "$et");
                // Setting empty text fires any text watchers on the field, and dropping focus
                // afterwards leaves the field inactive.
                editText.setText("");
                editText.clearFocus();
                return;
            }
            case 11: {
                JackpotSubgamesActivity jackpotSubgamesActivity = (JackpotSubgamesActivity) target;
                Intrinsics.checkNotNullParameter(jackpotSubgamesActivity, "this$0");
                jackpotSubgamesActivity.finish();
                return;
            }
            case 12: {
                StarlineSubgamesActivity starlineSubgamesActivity = (StarlineSubgamesActivity) target;
                Intrinsics.checkNotNullParameter(starlineSubgamesActivity, "this$0");
                starlineSubgamesActivity.finish();
                return;
            }
            case 13: {
                AppLockActivity appLockActivity = (AppLockActivity) target;
                Intrinsics.checkNotNullParameter(appLockActivity, "this$0");
                appLockActivity.finish();
                return;
            }
            case 14: {
                ActivityServerConfigBinding binding = (ActivityServerConfigBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Only the on-screen field is reset to the fixed default address; this branch
                // stores nothing.
                binding.etBaseUrl.setText("https://app-server.example/");
                return;
            }
            case 15: {
                JackpotListActivity jackpotListActivity = (JackpotListActivity) target;
                Intrinsics.checkNotNullParameter(jackpotListActivity, "this$0");
                jackpotListActivity.finish();
                return;
            }
            case 16: {
                SpecialListActivity specialListActivity = (SpecialListActivity) target;
                Intrinsics.checkNotNullParameter(specialListActivity, "this$0");
                specialListActivity.finish();
                return;
            }
            case 17: {
                HistoryActivity historyActivity = (HistoryActivity) target;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                historyActivity.finish();
                return;
            }
            case 18: {
                WalletTxActivity walletTxActivity = (WalletTxActivity) target;
                Intrinsics.checkNotNullParameter(walletTxActivity, "this$0");
                walletTxActivity.finish();
                return;
            }
        }
    }
}
