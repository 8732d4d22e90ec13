/*
 * Screen for the biometric app-lock setting. The switch and its subtitle both read the stored
 * biometric preference, and toggling the switch is handed to AppLockCheckedListener with this
 * activity and code 0.
 */
package com.obnodex.app.ui.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityAppLockBinding;

import base.OtpHost;

import app.core.AppContainer;

public final class AppLockActivity extends OtpHost {

    public ActivityAppLockBinding binding;
    public boolean bioChanging;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());

        // Biometric unlock prefs
        binding.swBio.setChecked(AppContainer.getInstance().getPrefs().getBiometricLockEnabled());
        updateBiometricLabel();

        // Attached only after the initial setChecked, so loading the stored state does not fire
        // the listener.
        binding.swBio.setOnCheckedChangeListener(new AppLockCheckedListener(this, 0));
    }

    public final void updateBiometricLabel() {
        // Reads the stored preference, not the switch state.
        binding.tvBioSub.setText(AppContainer.getInstance().getPrefs().getBiometricLockEnabled()
                ? "ON — unlock with fingerprint / face"
                : getString(R.string.unlock_biometric));
    }
}
