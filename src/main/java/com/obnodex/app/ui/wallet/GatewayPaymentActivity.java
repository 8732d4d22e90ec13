/*
 * Runs the payment page for one order in a WebView and passes the page's UPI links on to outside
 * payment apps. The order id, amount, page URL and UPI link come from the launching intent. Links
 * from the SaraUpi script bridge go through handleUpiUrl. It launches a UPI link directly first,
 * then tries openNativeUpi's list of link forms, then the chooser. Each of these paths first calls
 * acquireSession, which counts this screen once in the shared AppState and keeps the app marked
 * active; onDestroy gives that count back. Returning from the chooser, resuming, a return URL or
 * the status button each ask checkPaymentStatus, which does nothing once completed is set.
 */
package com.obnodex.app.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityGatewayPaymentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.activity.result.ActivityResultLauncher;
import base.BaseActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import core.AppState;
import dialogs.ConfirmDialog;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Hosts the payment gateway page in a WebView and hands UPI links on to the installed UPI apps.
 */
public final class GatewayPaymentActivity extends BaseActivity {

    /**
     * Log tag for every message in this file; the bridge is registered under the same literal
     * name.
     */
    private static final String TAG = "SaraUpi";

    public ActivityGatewayPaymentBinding binding;
    /**
     * Order details copied from the launching intent in onCreate; null extras become empty
     * strings, so the later isBlank checks treat a missing value as absent.
     */
    public String orderId     = "";
    public String paymentUrl  = "";
    /**
     * Besides the intent extra, the page can fill this through setUpi, but only while it is still
     * blank.
     */
    public String upiIntentUrl = "";
    /**
     * Shown and put in the chooser title cast to int, so 499.99 appears as ₹499.
     */
    public double amount      = 0;

    // Flags
    public boolean completed = false;
    /**
     * Stops acquireSession from counting this screen twice in paymentSessions; onDestroy clears it
     * after giving the count back.
     */
    public boolean sessionHeld = false;          // this screen holds an AppState session
    /**
     * Set while the chooser is open so repeated non-forced launches are ignored; cleared when the
     * chooser returns or fails to start.
     */
    public boolean chooserLaunched = false;

    /**
     * Check started by onResume; the previous one is cancelled before a new one starts, and again
     * in onDestroy.
     */
    public Job pollJob;

    /** Launcher for the UPI app chooser. */
    public final ActivityResultLauncher<Intent> upiChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Clearing the flag lets the page open the chooser again; whatever the user chose,
                // the status is then rechecked as not user-initiated.
                chooserLaunched = false;
                checkPaymentStatus(false);
            });

    /**
     * The session is acquired before the WebView is configured and loaded, so the app is already
     * marked active when the page first hands off to a UPI app.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGatewayPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);

        String extraOrderId = getIntent().getStringExtra("extra_order_id");
        orderId     = extraOrderId == null ? "" : extraOrderId;
        amount      = getIntent().getDoubleExtra("extra_amount", 0);
        String extraPaymentUrl = getIntent().getStringExtra("extra_payment_url");
        paymentUrl  = extraPaymentUrl == null ? "" : extraPaymentUrl;
        String extraUpiIntent = getIntent().getStringExtra("extra_upi_intent");
        upiIntentUrl = extraUpiIntent != null ? extraUpiIntent : "";

        binding.tvHeaderTitle.setText("IMB Payment Gateway");
        binding.tvHeaderSubtitle.setText("Order: " + orderId + " · ₹" + (int) amount);
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnCancelPayment.setOnClickListener(v -> showCancelDialog());
        binding.btnCheckStatus.setOnClickListener(v -> checkPaymentStatus(true));
        binding.btnRetry.setOnClickListener(v -> loadGatewayUrl());

        binding.rowGwUpiApps.setVisibility(View.GONE);

        acquireSession();
        configureWebView();
        loadGatewayUrl();
    }

    /**
     * Runs before loadGatewayUrl so the first load already has scripts, storage, cookies and the
     * SaraUpi bridge in place.
     */
    private void configureWebView() {
        WebSettings s = binding.webViewGateway.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setLoadWithOverviewMode(true);
        s.setUseWideViewPort(true);
        s.setDatabaseEnabled(true);
        // Blocks http resources inside https pages.
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows enabled, pop-up requests go to the chrome client set below instead
        // of loading in this view.
        s.setSupportMultipleWindows(true);
        // Replaces the default WebView user agent with a fixed mobile Chrome string.
        s.setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 "
                + "(KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");

        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        // Third-party cookies are enabled only for this WebView.
        cookies.setAcceptThirdPartyCookies(binding.webViewGateway, true);

        // JS bridge used by the gateway page
        binding.webViewGateway.addJavascriptInterface(new UpiJsBridge(), "SaraUpi");

        binding.webViewGateway.setWebViewClient(new GatewayWebViewClient(this, 0));
        binding.webViewGateway.setWebChromeClient(new GatewayChromeClient(this));
    }

    /**
     * A blank URL (empty or whitespace only) shows the error panel instead of loading. Because the
     * retry button calls this too, retrying without a URL shows the error again.
     */
    public final void loadGatewayUrl() {
        if (StringsKt.isBlank(paymentUrl)) {
            binding.panelError.setVisibility(View.VISIBLE);
            binding.tvErrorDesc.setText("Payment gateway URL missing. Contact support.");
            return;
        }
        binding.panelError.setVisibility(View.GONE);
        binding.webViewGateway.loadUrl(paymentUrl);
    }

    /** Holds an app session while the payment screen is open, with a 15 minute grace period. */
    public final void acquireSession() {
        // A repeat call only refreshes the active flags; it neither counts another session nor
        // moves the grace deadline.
        if (sessionHeld) {
            AppState.keepAlive = true;
            AppState.idle = false;
            return;
        }
        AppState.paymentSessions++;
        // The deadline is on the elapsed-realtime clock: now plus 900000 ms, which is 15 minutes,
        // unaffected by wall-clock changes.
        AppState.graceUntilMs = SystemClock.elapsedRealtime() + 900000L;
        AppState.keepAlive = true;
        AppState.idle = false;
        sessionHeld = true;
    }

    /**
     * force skips the already-open check, as openNativeUpi's last resort does, but never the
     * completed check.
     */
    public final void launchUpiChooser(boolean force) {
        if (completed) return;
        if (chooserLaunched && !force) return;
        String upi = upiIntentUrl;
        if (StringsKt.isBlank(upi)) return;
        String title = "Pay ₹" + (int) amount + " via UPI (PhonePe, GPay, Paytm)";
        // Only the extracted upi link is offered; when extraction gives null, nothing is launched
        // and the flag stays clear.
        String extracted = UpiIntentHelper.extractUpiUri(upi);
        Intent chooser;
        if (extracted == null) {
            chooser = null;
        } else {
            Intent view = new Intent("android.intent.action.VIEW", Uri.parse(extracted));
            // Clearing component and selector leaves an implicit VIEW intent, so any app
            // registered for the link's scheme can be listed in the chooser.
            view.setComponent(null);
            view.setSelector(null);
            view.addCategory("android.intent.category.DEFAULT");
            chooser = Intent.createChooser(view, title);
        }
        if (chooser == null) return;
        chooserLaunched = true;
        acquireSession();
        try {
            upiChooserLauncher.launch(chooser);
        } catch (Exception e) {
            Log.w(TAG, "chooser fail " + e.getMessage());
            chooserLaunched = false;
            UpiIntentHelper.launchUpiUrl(this, upi, null);
        }
    }

    /** Open a specific UPI app, trying several link forms before falling back to the chooser. */
    public final void openNativeUpi(UpiApp app) {
        Log.i(TAG, "openNativeUpi " + app.id + " intent=" + StringsKt.take(upiIntentUrl, 160));
        acquireSession();
        String upi = upiIntentUrl;
        if (StringsKt.isBlank(upi)) {
            Toast.makeText(this, "UPI link not ready. Scan the QR on the page.", Toast.LENGTH_SHORT).show();
            return;
        }

        String installedPkg = UpiIntentHelper.findInstalledPackage(this, app);
        String targetPkg    = installedPkg != null ? installedPkg : app.packageName;

        List<String> deepUris = new ArrayList<>();

        // 1) intent:// link aimed at the app's package, built from the original UPI query
        if (targetPkg != null && !StringsKt.isBlank(targetPkg)) {
            String rawUpi = UpiIntentHelper.extractUpiUri(upi);
            String src = rawUpi != null ? rawUpi : upi;
            String intentLink = "intent://pay?" + StringsKt.trimStart(StringsKt.substringAfter(src, "upi://pay", ""), '?', '/')
                    + "#Intent;scheme=upi;package=" + targetPkg + ";end";
            deepUris.add(intentLink);
        }
        String appUri = UpiIntentHelper.buildAppUri(app, upi);
        if (appUri != null) deepUris.add(appUri);
        String stripped = UpiIntentHelper.extractUpiUri(upi);
        if (stripped != null) deepUris.add(stripped);
        // Candidates in order: package-targeted intent link, app-specific link, extracted upi
        // link, then the original string; duplicates are simply tried again.
        deepUris.add(upi);
        // The first link the helper reports as launched ends the search; if none launches, the
        // chooser is forced open even when already flagged.
        for (String uriStr : deepUris) {
            if (UpiIntentHelper.launchUpiUrl(this, uriStr, installedPkg != null ? installedPkg : app.packageName)) {
                return;
            }
        }
        launchUpiChooser(true);
    }

    /**
     * Returns true when the URL was handled here and the WebView should not load it.
     */
    public static final boolean handleUpiUrl(GatewayPaymentActivity activity, String urlStr) {
        Log.i(TAG, "handle " + urlStr);

        // For UPI links, a failed direct launch falls through to an app named in the link or to
        // the chooser. The link counts as handled either way, so it never loads in the page.
        if (UpiIntentHelper.isUpiScheme(urlStr)) {
            activity.acquireSession();
            // Try the link directly first
            if (UpiIntentHelper.launchUpiUrl(activity, urlStr, null)) {
                return true;
            }
            UpiApp app = resolveUpiApp(urlStr);
            if (app != null) activity.openNativeUpi(app);
            else activity.launchUpiChooser(false);
            return true;
        }

        // Play Store links (market:// or play.google.com) name the app to open
        String pkg = null;
        // Parse errors are swallowed and leave pkg null. The scheme compare ignores case and the
        // host is lowercased. So a market or Play Store link whose id contains phonepe opens that
        // app instead of the store.
        try {
            Uri u = Uri.parse(urlStr);
            String host = u.getHost();
            String lowerHost = (host == null ? "" : host).toLowerCase(Locale.ROOT);
            if (StringsKt.equals(u.getScheme(), "market", true)) {
                pkg = u.getQueryParameter("id");
            } else if (StringsKt.contains(lowerHost, "play.google.com", false)) {
                pkg = u.getQueryParameter("id");
            }
        } catch (Exception ignored) {}
        if (pkg != null && !StringsKt.isBlank(pkg) && resolveUpiApp(pkg) != null) {
            activity.openNativeUpi(resolveUpiApp(pkg));
            return true;
        }

        // Gateway return URL: check the payment status
        String lower = urlStr.toLowerCase(Locale.ROOT);
        boolean isOwnSite = StringsKt.contains(lower, "merchant-site.example", false)
                || StringsKt.contains(lower, "merchant-home.example", false);
        if (StringsKt.contains(lower, "payment=success", false)
                || StringsKt.contains(lower, "status=success", false)
                || StringsKt.contains(lower, "status=failed", false)
                || StringsKt.contains(lower, "payment=failed", false)
                || (isOwnSite && (StringsKt.contains(lower, "payment_status", false)
                        || StringsKt.contains(lower, "/login", false)
                        || StringsKt.contains(lower, "/wallet", false)
                        || StringsKt.contains(lower, "deposit", false)))) {
            activity.checkPaymentStatus(false);
            return true;
        }

        // Anything else is left for the WebView to load.
        return false;
    }

    public static UpiApp resolveUpiApp(String uriOrPkg) {
        String s = uriOrPkg.toLowerCase(Locale.ROOT);
        if (StringsKt.contains(s, "phonepe", false)) return UpiIntentHelper.phonePeApp;
        if (StringsKt.contains(s, "paisa", false) || StringsKt.contains(s, "tez://", false) || StringsKt.contains(s, "gpay", false)) return UpiIntentHelper.gpayApp;
        if (StringsKt.contains(s, "paytm", false)) return UpiIntentHelper.paytmApp;
        if (StringsKt.contains(s, "bhim", false) || StringsKt.contains(s, "npci", false)) return UpiIntentHelper.bhimApp;
        return null;
    }

    // Lifecycle

    @Override public final void onResume() {
        super.onResume();
        AppState.keepAlive = true;
        AppState.idle = false;
        // Re-check the payment status
        if (!completed && !StringsKt.isBlank(orderId)) {
            if (pollJob != null) pollJob.cancel(null);
            pollJob = null;
            pollJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeBlock(this, null));
        }
    }

    @Override public final void onPause() {
        super.onPause();
        // Sessions are not released when going to the background
    }

    @Override public final void onDestroy() {
        // The count is given back at most once and never below zero. The shared grace deadline is
        // then reset to 8000 ms, 8 seconds, from now rather than cleared.
        if (pollJob != null) pollJob.cancel(null);
        pollJob = null;
        if (sessionHeld) {
            // Release this screen's session and re-arm an 8 second grace period
            if (AppState.paymentSessions > 0) AppState.paymentSessions--;
            AppState.graceUntilMs = SystemClock.elapsedRealtime() + 8000L;
            AppState.keepAlive = true;
            AppState.idle = false;
            sessionHeld = false;
        }
        // WebView teardown errors are ignored so super.onDestroy still runs.
        try {
            binding.webViewGateway.stopLoading();
            binding.webViewGateway.destroy();
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @Override public final void onBackPressed() {
        // Back walks the page history first; only at its start does it offer to cancel.
        if (binding.webViewGateway.canGoBack()) {
            binding.webViewGateway.goBack();
        } else {
            showCancelDialog();
        }
    }

    public final void showCancelDialog() {
        ConfirmDialog.showConfirm(this, "Cancel Payment?",
                "If you have already paid, your wallet balance will still be credited once confirmed.",
                "Yes, Exit", "Wait", false,
                R.drawable.ic_lucide_wallet,
                () -> {
                    // Setting completed stops later status checks and chooser launches before the
                    // screen finishes with RESULT_CANCELED.
                    completed = true;
                    setResult(RESULT_CANCELED);
                    finish();
                    return kotlin.Unit.INSTANCE;
                },
                null);
    }

    /**
     * Exposed to page scripts as `SaraUpi`. open, openApp and shareGPayQr run their work on the UI thread.
     */
    @Keep @SuppressWarnings("unused")
    public final class UpiJsBridge {

        @JavascriptInterface public final void open(final String upiScheme) {
            // Null or blank links are ignored; the rest get the same handleUpiUrl decision on the
            // UI thread.
            if (upiScheme == null || StringsKt.isBlank(upiScheme)) return;
            Log.i(TAG, "js open " + upiScheme);
            runOnUiThread(() -> {
                // Re-use the WebViewClient path
                handleUpiUrl(GatewayPaymentActivity.this, upiScheme);
            });
        }

        @JavascriptInterface public final void openApp(final String targetAlias) {
            Log.i(TAG, "js openApp " + targetAlias);
            runOnUiThread(() -> {
                UpiApp app = null;
                // Aliases match case-insensitively. Null or unknown aliases open the generic
                // other-app entry, and the Google Pay aliases use the QR share path with the
                // current UPI link and no image.
                String key = targetAlias == null ? null : targetAlias.toLowerCase(Locale.ROOT);
                if (key == null) { openNativeUpi(UpiIntentHelper.otherUpiApp); return; }
                switch (key) {
                    case "phonepe":  app = UpiIntentHelper.phonePeApp;    break;
                    case "paytm":    app = UpiIntentHelper.paytmApp;       break;
                    case "bhim":     app = UpiIntentHelper.bhimApp;        break;
                    case "google":
                    case "gpay":
                    case "tez":
                    case "googlepay":
                        // Google Pay goes through the QR share path
                        handleGPayQrShare(GatewayPaymentActivity.this, null, upiIntentUrl);
                        return;
                    default:
                        break;
                }
                if (app == null) app = UpiIntentHelper.otherUpiApp;
                openNativeUpi(app);
            });
        }

        @JavascriptInterface public final void shareGPayQr(final String base64Png, final String generatedUpi) {
            Log.i(TAG, "js shareGPayQr imgLen=" + (base64Png == null ? 0 : base64Png.length()) + " upi=" + generatedUpi);
            runOnUiThread(() -> handleGPayQrShare(GatewayPaymentActivity.this, base64Png, generatedUpi));
        }

        /**
         * Runs on the bridge's calling thread, not the UI thread. It only fills a blank link, so
         * one from the intent or an earlier setUpi is kept.
         */
        @JavascriptInterface public final void setUpi(final String upi) {
            if (upi == null || StringsKt.isBlank(upi)) return;
            Log.i(TAG, "js setUpi " + upi);
            if (StringsKt.isBlank(upiIntentUrl)) upiIntentUrl = upi;
        }
    }

    /**
     * Hands the QR image (if any) and the UPI link to a background share task.
     * A blank generated link falls back to the current UPI intent link.
     */
    public static final void handleGPayQrShare(GatewayPaymentActivity activity, final String base64Png, final String generatedUpi) {
        Log.i(TAG, "handleGPayQrShare base64Len=" + (base64Png == null ? 0 : base64Png.length()) + " upi=" + generatedUpi);
        activity.acquireSession();

        // A null or blank generated link falls back to the activity's current UPI link, which may
        // itself be blank.
        final String upi = generatedUpi != null && !StringsKt.isBlank(generatedUpi) ? generatedUpi : activity.upiIntentUrl;

        // The share task runs in a new IO-dispatcher scope rather than the activity's lifecycle
        // scope, so finishing the screen does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareGPayQrBlock(base64Png, activity, upi, null));
    }

    public final void checkPaymentStatus(boolean userInitiated) {
        // Each call starts its own check task with the userInitiated flag; calls are not merged,
        // and none starts once completed or without an order id.
        if (completed || StringsKt.isBlank(orderId)) return;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckStatusBlock(userInitiated, this, null));
    }
}
