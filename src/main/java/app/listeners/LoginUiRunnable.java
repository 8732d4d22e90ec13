package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.ui.auth.LoginActivity;
import com.obnodex.app.ui.content.LanguageSelectActivity;
import com.obnodex.app.ui.lock.BiometricLockActivity;
import com.obnodex.app.ui.main.MainActivity;

import core.AppState;

/**
 * Posted runnables of the start and sign-in screens; the id comes first.
 * 7 and 10: focus the given field and show the keyboard ((field, activity)).
 * 12: route on from the splash ((splash, prefs)): on the first start (no language chosen yet) the
 * language picker, whose Continue routes on the same way; else not logged in goes to login, a
 * logged-in user with the app lock on goes to the lock screen, anyone else to the main screen.
 */
public final class LoginUiRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public LoginUiRunnable(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 12: {
                Activity splash = (Activity) this.first;
                AppPrefs prefs = (AppPrefs) this.second;
                // The splash may have been left (or diverted to maintenance) in the meantime.
                if (splash.isFinishing() || splash.isDestroyed()) {
                    return;
                }
                Intent intent;
                if (prefs.getAppLanguage() == null) {
                    intent = new Intent(splash, LanguageSelectActivity.class);
                } else if (!prefs.isLoggedIn()) {
                    intent = new Intent(splash, LoginActivity.class);
                } else if (prefs.getBiometricLockEnabled()) {
                    AppState.unlocked = false;
                    intent = new Intent(splash, BiometricLockActivity.class);
                } else {
                    AppState.unlocked = true;
                    AppState.lockRequired = false;
                    intent = new Intent(splash, MainActivity.class);
                }
                splash.startActivity(intent);
                // The splash stays out of the back stack.
                splash.finish();
                return;
            }
            default: {
                View field = (View) this.first;
                Context context = (Context) this.second;
                field.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
        }
    }
}
