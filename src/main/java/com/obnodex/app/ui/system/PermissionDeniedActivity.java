package com.obnodex.app.ui.system;

import android.os.Bundle;

import b5.f_2;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityPermissionDeniedBinding;

import base.OtpHost;

public final class PermissionDeniedActivity extends OtpHost {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionDeniedBinding binding = ActivityPermissionDeniedBinding.inflate(getLayoutInflater());
        f_2.k(binding, "inflate(...)");
        setContentView(binding.getRoot());
        // Title and body are optional extras. A missing extra falls back to the string resource,
        // but an empty string is shown as it is.
        String stringExtra = getIntent().getStringExtra("body");
        if (stringExtra == null) {
            stringExtra = getString(R.string.permission_denied_body);
        }
        f_2.i(stringExtra);
        String stringExtra2 = getIntent().getStringExtra("title");
        if (stringExtra2 == null) {
            stringExtra2 = getString(R.string.permission_denied_title);
        }
        f_2.i(stringExtra2);
        binding.tvTitle.setText(stringExtra2);
        binding.tvBody.setText(stringExtra);
        binding.btnOpenSettings.setOnClickListener(new PermissionClickListener(this, 0));
        binding.btnNotNow.setOnClickListener(new PermissionClickListener(this, 1));
    }
}
