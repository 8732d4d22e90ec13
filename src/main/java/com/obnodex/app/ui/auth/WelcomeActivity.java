/*
 * Shows the welcome layout and wires its start button to ActionClickListener with case 1, which
 * decides what the tap does.
 */
package com.obnodex.app.ui.auth;

import android.os.Bundle;

import com.obnodex.app.R;

import app.auth.login.ActionClickListener;

import base.OtpHost;

/**
 * A welcome page whose button opens the login screen.
 */
public final class WelcomeActivity extends OtpHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btnWelcomeStart).setOnClickListener(new ActionClickListener(this, 1));
    }
}
