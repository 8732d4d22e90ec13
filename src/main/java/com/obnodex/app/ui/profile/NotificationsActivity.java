/*
 * Notification settings screen where the save and battery-fix buttons go to
 * NotificationsClickListener with codes 1 and 2, and LoadNotificationsBlock is started in the
 * lifecycle scope on creation. Each onResume checks again whether the app is exempt from battery
 * optimization, and the result sets the status text, its colour and whether the fix button shows.
 */
package com.obnodex.app.ui.profile;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.annotation.Nullable;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityNotificationsBinding;

import base.BaseActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationsActivity extends BaseActivity {

    public ActivityNotificationsBinding binding;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnSavePush.setOnClickListener(new NotificationsClickListener(this, 1));
        binding.btnFixBattery.setOnClickListener(new NotificationsClickListener(this, 2));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotificationsBlock(this, null));
    }

    /**
     * The check is done in onResume rather than onCreate so the status updates whenever the user
     * returns to the screen, for example from system settings.
     */
    @Override public final void onResume() {
        super.onResume();
        // Treated as unrestricted unless the power manager says otherwise
        boolean ignoring = true;
        // isIgnoringBatteryOptimizations exists only from API 23, so older devices keep the
        // default and count as unrestricted; a missing service or any exception does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Object service = getSystemService(POWER_SERVICE);
                PowerManager pm = service instanceof PowerManager ? (PowerManager) service : null;
                if (pm != null) {
                    ignoring = pm.isIgnoringBatteryOptimizations(getPackageName());
                }
            } catch (Exception ignored) {}
        }
        // When the app is unrestricted the fix button is hidden, since there is nothing to change.
        if (ignoring) {
            binding.tvBatteryStatus.setText(getString(R.string.battery_opt_status_unrestricted));
            binding.tvBatteryStatus.setTextColor(Color.parseColor("#15803D"));
            binding.btnFixBattery.setVisibility(View.GONE);
        } else {
            binding.tvBatteryStatus.setText(getString(R.string.battery_opt_status_restricted));
            binding.tvBatteryStatus.setTextColor(Color.parseColor("#B45309"));
            binding.btnFixBattery.setVisibility(View.VISIBLE);
        }
    }
}
