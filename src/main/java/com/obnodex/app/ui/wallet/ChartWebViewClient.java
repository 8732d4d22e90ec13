package com.obnodex.app.ui.wallet;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnodex.app.ui.content.ChartDetailActivity;

/**
 * The chart page's client: a finished load turns the pull-to-refresh spinner off, and a failed
 * load of the page itself shows the empty text (until the next load starts).
 */
public final class ChartWebViewClient extends WebViewClient {
    public final ChartDetailActivity activity;
    public final int kind;

    public ChartWebViewClient(ChartDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.binding.tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            activity.binding.swipeRefresh.setRefreshing(false);
            activity.binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
