/*
 * Shows the Contact Us screen on the shared list layout. onCreate sets the header text, back
 * button, list layout manager and pull-to-refresh listener, then launches ContactLoader in the
 * activity's lifecycle scope to fill the list.
 */
package com.obnodex.app.ui.content;

import app.auth.login.ActionClickListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import com.obnodex.app.databinding.ActivityListBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import app.ui.adapter.ContactLoader;

import refresh.RefreshListener;

public final class ContactActivity extends BaseActivity {
    public ActivityListBinding binding;

    public ContactActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = ActivityListBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        // Maroon status bar with light status bar icons
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        binding.tvTitle.setText("Contact Us");
        binding.tvSubtitle.setText("We are here to help");
        // The subtitle is made visible here rather than relying on the layout's own default.
        binding.tvSubtitle.setVisibility(View.VISIBLE);
        binding.btnBack.setOnClickListener(new ActionClickListener(this, 4));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 10));
        // The loader is launched only after the layout manager and listeners are set, so the list
        // is ready for whatever it delivers.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactLoader(this, null));
    }
}
