package com.obnodex.app.ui.wallet;

import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebChromeClient;

/**
 * Progress of the gateway page, and its pop-up windows (the page may open one for a UPI app link):
 * the pop-up's first URL is routed through GatewayPaymentActivity.handleUpiUrl, or else loaded in
 * the main WebView.
 */
public final class GatewayChromeClient extends WebChromeClient {
    public final GatewayPaymentActivity activity;

    public GatewayChromeClient(GatewayPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.binding.progressLoading.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView popup = new WebView(activity);
        popup.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView w, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!GatewayPaymentActivity.handleUpiUrl(activity, url)) {
                    activity.binding.webViewGateway.loadUrl(url);
                }
                w.destroy();
                return true;
            }
        });
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(popup);
        resultMsg.sendToTarget();
        return true;
    }
}
