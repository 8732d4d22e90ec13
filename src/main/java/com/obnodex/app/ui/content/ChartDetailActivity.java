/*
 * Shows one game's chart in a WebView. onCreate reads the type, game_id, game_name and view
 * extras, using a default for any that is missing. It then builds the header title, configures the
 * WebView, and loads a chartnew page whose query carries those values. onDestroy stops and
 * destroys that same WebView.
 */
package com.obnodex.app.ui.content;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;

import app.auth.login.ActionClickListener;

import base.BaseActivity;

import com.obnodex.app.databinding.ActivityChartDetailBinding;
import com.obnodex.app.ui.wallet.ChartWebViewClient;

import androidx.core.view.WindowInsetsControllerCompat;

import app.core.AppContainer;

import java.util.Locale;

import refresh.RefreshListener;

import kotlin.text.StringsKt;

public final class ChartDetailActivity extends BaseActivity {
    public ActivityChartDetailBinding binding;
    public String chartType = "main";
    /**
     * Stays 0 when the game_id extra is absent, and a value of 0 or less means no chart page is
     * loaded.
     */
    public int gameId;
    public String gameName = "";
    public String viewMode = "panel";

    public ChartDetailActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChartDetailBinding binding = ActivityChartDetailBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        String typeExtra = getIntent().getStringExtra("type");
        chartType = typeExtra == null ? "main" : typeExtra;
        gameId = getIntent().getIntExtra("game_id", 0);
        String nameExtra = getIntent().getStringExtra("game_name");
        gameName = nameExtra == null ? "" : nameExtra;
        String viewExtra = getIntent().getStringExtra("view");
        viewMode = viewExtra == null ? "panel" : viewExtra;
        // Maroon status bar with light status bar icons
        try {
            getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
            Window window = getWindow();
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        } catch (Exception ignored) {}
        String title;
        // Any view value other than "jodi", including the default "panel", gets the Panel Chart
        // title.
        if ("jodi".equals(viewMode)) {
            title = "Jodi Chart";
        } else {
            title = "Panel Chart";
        }
        // The name is trimmed and upper-cased with Locale.ROOT, so the result does not depend on
        // the device locale. For example, " abc " gives "ABC Panel Chart", and a blank name leaves
        // the title alone.
        String upperName = StringsKt.trim(gameName).toString().toUpperCase(Locale.ROOT);
        binding.tvTitle.setText(!StringsKt.isBlank(upperName) ? upperName + " " + title : title);
        binding.btnBack.setOnClickListener(new ActionClickListener(this, 3));
        WebSettings settings = binding.chartWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        // With wide viewport and overview mode off and zoom disabled, the page is laid out at the
        // WebView's own width and cannot be scaled.
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.chartWebView.setWebViewClient(new ChartWebViewClient(this, 2));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 8));
        // A missing or non-positive game id shows the empty message instead of loading anything.
        if (gameId <= 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            String baseUrl = AppContainer.get().getPrefs().getBaseUrl();
            // A blank stored base falls back to the built-in one. Trailing slashes are trimmed, so
            // a base ending in "/" still gives a single slash before chartnew. Uri.encode keeps
            // type and view values containing spaces or & inside their own parameter. gameId is an
            // int, so it needs no encoding.
            String url = StringsKt.trimEnd(StringsKt.isBlank(baseUrl) ? "https://app-backend.example/" : baseUrl, '/') + "/chartnew?type=" + Uri.encode(chartType)
                    + "&game_id=" + gameId + "&view=" + Uri.encode(viewMode) + "&app=1";
            binding.chartWebView.loadUrl(url);
        }
    }

    @Override
    public final void onDestroy() {
        // The WebView is stopped and then destroyed before super.onDestroy. Any exception is
        // swallowed so the activity teardown still completes.
        try {
            binding.chartWebView.stopLoading();
            binding.chartWebView.destroy();
        } catch (Exception ignored) {}
        super.onDestroy();
    }
}
