/*
 * Shows a permission-denied screen whose title and body come from the intent extras "title" and
 * "body". When either extra is absent, it falls back to string resources. The settings and "not
 * now" buttons share PermissionClickListener, told apart by index.
 */
package com.obnodex.app.ui.system;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityPermissionDeniedBinding;

import base.OtpHost;

public final class PermissionDeniedActivity extends OtpHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionDeniedBinding binding = ActivityPermissionDeniedBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        String body = getIntent().getStringExtra("body");
        // The fallback applies only when the extra is missing, so an empty string sent by the
        // caller is still shown.
        if (body == null) {
            body = getString(R.string.permission_denied_body);
        }
        Intrinsics.checkNotNull(body);
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = getString(R.string.permission_denied_title);
        }
        Intrinsics.checkNotNull(title);
        binding.tvTitle.setText(title);
        binding.tvBody.setText(body);
        // Index 0 and index 1 select which action the shared listener performs for each button.
        binding.btnOpenSettings.setOnClickListener(new PermissionClickListener(this, 0));
        binding.btnNotNow.setOnClickListener(new PermissionClickListener(this, 1));
    }
}
