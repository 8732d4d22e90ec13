package com.obnodex.app.ui.auth;

import android.os.Bundle;

import com.obnodex.app.R;

import app.auth.login.ActionClickListener;

import base.OtpHost;

/**
 * Shown when the server ends the session (a 401 on a signed-in call). Its button opens the login
 * screen on a cleared task.
 */
public final class SessionExpiredActivity extends OtpHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_expired);
        findViewById(R.id.btnSessionLogin).setOnClickListener(new ActionClickListener(this, 0));
    }
}
