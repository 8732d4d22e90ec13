package com.obnodex.app.ui.wallet;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The gateway page's client: UPI and app links and the return URLs go to
 * GatewayPaymentActivity.handleUpiUrl and are never loaded; page loads drive the spinner, and a
 * failed main-frame load shows the error panel (btnRetry reloads).
 */
public final class GatewayWebViewClient extends WebViewClient {
    public final GatewayPaymentActivity activity;
    public final int kind;

    public GatewayWebViewClient(GatewayPaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return GatewayPaymentActivity.handleUpiUrl(activity, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.binding.progressLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.binding.progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame()) return;
        activity.binding.progressLoading.setVisibility(View.GONE);
        activity.binding.panelError.setVisibility(View.VISIBLE);
        activity.binding.tvErrorTitle.setText("Page not loaded");
        activity.binding.tvErrorDesc.setText(String.valueOf(error.getDescription()));
    }
}
