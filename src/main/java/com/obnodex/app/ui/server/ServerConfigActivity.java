/*
 * Lets the user view and change the stored backend base URL. The field is filled from prefs, the
 * build-default button goes to ActionClickListener with code 14, and saving goes to
 * ChipUrlUpdateClickListener with the binding, this activity, the prefs and code 1.
 */
package com.obnodex.app.ui.server;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.databinding.ActivityServerConfigBinding;

import base.OtpHost;

import app.auth.login.ActionClickListener;

import app.betting.ChipUrlUpdateClickListener;

import app.core.AppContainer;

public final class ServerConfigActivity extends OtpHost {
    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityServerConfigBinding binding = ActivityServerConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppPrefs prefs = AppContainer.getInstance().getPrefs();
        // Pre-filled so the user edits the current value rather than typing it from scratch.
        binding.etBaseUrl.setText(prefs.getBaseUrl());
        binding.tvHint.setText("Phone and Mac must be on the same Wi‑Fi.\nBuild default: https://backend.example/\nIf Mac IP changes (router reboot), update it here.\nExample: http://192.168.1.38:8081/");

        binding.btnUseBuildDefault.setOnClickListener(new ActionClickListener(binding, 14));

        binding.btnSave.setOnClickListener(new ChipUrlUpdateClickListener(binding, this, prefs, 1));
    }
}
