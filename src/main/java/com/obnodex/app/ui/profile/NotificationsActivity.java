package com.obnodex.app.ui.profile;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityNotificationsBinding;

import base.BaseActivity;

public final class NotificationsActivity extends BaseActivity {

    public ActivityNotificationsBinding b;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.btnBack.setOnClickListener(v -> finish());
        b.btnSavePush.setOnClickListener(new NotificationsClickListener(this, 1));
        b.btnFixBattery.setOnClickListener(new NotificationsClickListener(this, 2));

        d_2.P(d_2.J(this), null, new LoadNotificationsBlock(this, null), 3);
    }

    /**
     * Battery status is checked again on every resume, so coming back from system settings
     * refreshes the label and button.
     */
    @Override public final void onResume() {
        super.onResume();
        // Treated as unrestricted unless the power manager says otherwise
        boolean ignoring = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any exception, or a missing PowerManager, leaves the status as unrestricted and the
            // fix button hidden.
            try {
                Object service = getSystemService(POWER_SERVICE);
                PowerManager pm = service instanceof PowerManager ? (PowerManager) service : null;
                if (pm != null) {
                    ignoring = pm.isIgnoringBatteryOptimizations(getPackageName());
                }
            } catch (Exception ignored) {}
        }
        if (ignoring) {
            b.tvBatteryStatus.setText(getString(R.string.battery_opt_status_unrestricted));
            b.tvBatteryStatus.setTextColor(Color.parseColor("#15803D"));
            b.btnFixBattery.setVisibility(View.GONE);
        } else {
            b.tvBatteryStatus.setText(getString(R.string.battery_opt_status_restricted));
            b.tvBatteryStatus.setTextColor(Color.parseColor("#B45309"));
            b.btnFixBattery.setVisibility(View.VISIBLE);
        }
    }
}
