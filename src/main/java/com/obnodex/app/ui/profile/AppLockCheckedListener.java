package com.obnodex.app.ui.profile;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import app.core.AppContainer;

/**
 * The app-lock switch (mode 0). Turning it on needs a usable fingerprint or face unlock; when the
 * device has none, the switch is put back (bioChanging keeps that revert from re-entering here).
 */
public final class AppLockCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AppLockActivity activity;
    public final int mode;

    public AppLockCheckedListener(AppLockActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (activity.bioChanging) return;
        if (checked && BiometricManager.from(activity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            Toast.makeText(activity, "Set up fingerprint or face unlock on this device first", Toast.LENGTH_SHORT).show();
            activity.bioChanging = true;
            button.setChecked(false);
            activity.bioChanging = false;
            return;
        }
        AppContainer.get().getPrefs().setBiometricLockEnabled(checked);
        activity.updateBiometricLabel();
    }
}
