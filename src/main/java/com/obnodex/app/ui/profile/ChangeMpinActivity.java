/*
 * Change-MPIN screen where back and cancel both just close it, while the update button goes to
 * DispatchClickListener with code 13, the binding and this activity.
 */
package com.obnodex.app.ui.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obnodex.app.databinding.ActivityChangeMpinBinding;

import app.listeners.DispatchClickListener;

import base.BaseActivity;

public final class ChangeMpinActivity extends BaseActivity {

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangeMpinBinding binding = ActivityChangeMpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());

        // All input handling happens in the listener; this method only wires the buttons.
        binding.btnUpdate.setOnClickListener(new DispatchClickListener(13, binding, this));
    }
}
