package com.obnodex.app.ui.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obnodex.app.databinding.ActivityChangeMpinBinding;

import app.listeners.DispatchClickListener;

import base.BaseActivity;

public final class ChangeMpinActivity extends BaseActivity {

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangeMpinBinding b = ActivityChangeMpinBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        b.btnBack.setOnClickListener(v -> finish());
        b.btnCancel.setOnClickListener(v -> finish());

        // Update hands the binding and this activity to the shared dispatch listener. Back and
        // Cancel only close the screen.
        b.btnUpdate.setOnClickListener(new DispatchClickListener(13, b, this));
    }
}
