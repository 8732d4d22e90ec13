/*
 * Runs the startup splash screen and, over about 1.4 seconds, prepares the app before handing off
 * to the login flow. onCreate shows a fixed version label, runs a device integrity check,
 * initialises push and syncs its token, and starts a maintenance check coroutine. It then tries to
 * capture an agent referral code, first from the launching deep link and then from the clipboard,
 * and stores it in AppPrefs. Finally it posts a LoginUiRunnable holding the same prefs instance.
 * The referral steps run before that runnable is posted, so a captured code is already stored when
 * it fires.
 */
package com.obnodex.app.ui.splash;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.push.PushSetup;

import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.databinding.ActivitySplashBinding;
import com.obnodex.app.security.DeviceIntegrity;
import com.obnodex.app.ui.maintenance.MaintenanceActivity;

import app.listeners.LoginUiRunnable;
import base.OtpHost;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.obnodex.app.ui.maintenance.MaintenanceCheckTask;

import app.core.AppContainer;

/**
 * The lint suppression allows this activity to act as a custom splash screen.
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends OtpHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String clipText;
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        binding.tvAppVersion.setText("Version 1.0.5");
        // A compromised result only raises a long toast listing the reasons, and startup continues
        // the same way either way.
        DeviceIntegrity.Result result = DeviceIntegrity.INSTANCE.check(this);
        if (result.getCompromised()) {
            Toast.makeText(this, "Dev warning: " + result.getReasons(), Toast.LENGTH_LONG).show();
        }
        PushSetup.init(this);
        PushSetup.syncToken(this);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // The check runs in lifecycleScope, so it is cancelled if this activity is destroyed, and
        // it is launched only when this instance is not a MaintenanceActivity.
        if (!((Object) this instanceof MaintenanceActivity)) {
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceCheckTask(false, this, null));
        }
        // This single prefs instance is written by the referral steps and later handed to the
        // delayed runnable.
        final AppPrefs prefs = AppContainer.get().getPrefs();
        // Any exception thrown here is swallowed, which skips the remaining referral steps, but
        // the login runnable is still scheduled below.
        try {
            Uri data = getIntent().getData();
            if (data != null) {
                // The query parameter wins over the path, so a link with ?ref=ab12 yields ab12
                // without looking at the path.
                String linkCode = data.getQueryParameter("ref");
                if (linkCode == null) {
                    String path = data.getPath();
                    // Path fallback: a path such as /ref/xyz gives the last segment xyz, while a
                    // path without /ref/ leaves no code.
                    linkCode = (path == null || !StringsKt.contains(path, "/ref/", false)) ? null : data.getLastPathSegment();
                }
                if (linkCode != null && !StringsKt.isBlank(linkCode)) {
                    // A code from a link is trimmed and uppercased with Locale.ROOT, so ab12
                    // becomes AB12, and it overwrites any code already stored.
                    String referralCode = StringsKt.trim(linkCode).toString().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(referralCode, "toUpperCase(...)");
                    prefs.setAgentReferralCode(referralCode);
                }
            }
            // The clipboard is read only when no code is stored, counting one just saved from the
            // link.
            String agentReferralCode = prefs.getAgentReferralCode();
            if (agentReferralCode == null || StringsKt.isBlank(agentReferralCode)) {
                Object systemService = getSystemService(Context.CLIPBOARD_SERVICE);
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager == null) {
                    clipText = null;
                } else {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip == null) {
                        clipText = null;
                    } else {
                        // Only the first clip item is used, and non-text items give a null
                        // clipText.
                        ClipData.Item firstItem = primaryClip.getItemAt(0);
                        CharSequence text = firstItem != null ? firstItem.getText() : null;
                        clipText = text == null ? null : StringsKt.trim(text.toString()).toString();
                    }
                }
                if (clipText != null && !StringsKt.isBlank(clipText)) {
                    RegexOption ignoreCase = RegexOption.IGNORE_CASE;
                    Intrinsics.checkNotNullParameter(ignoreCase, "option");
                    int flags = ignoreCase.getValue();
                    // Case-insensitive matching also turns on Unicode case folding (0x40)
                    Pattern pattern = Pattern.compile("^(?:REF:)?(AG[0-9]{3,8})$",
                            (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags);
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Matcher matcher = pattern.matcher(clipText);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    // The pattern is anchored, so the whole trimmed clip must match. For example,
                    // ref:ag0042 matches and group 1 gives ag0042, stored as AG0042, while AG12 is
                    // rejected because it has fewer than three digits.
                    MatchResult match = new kotlin.text.Regex(pattern.pattern(), ignoreCase).find(clipText, 0);
                    if (match != null) {
                        String referralCode = match.getGroupValues().get(1).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(referralCode, "toUpperCase(...)");
                        prefs.setAgentReferralCode(referralCode);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // The runnable runs on the main thread 1400 ms after onCreate, when the referral steps
        // have already finished.
        new Handler(Looper.getMainLooper()).postDelayed(new LoginUiRunnable(12, this, prefs), 1400L);
    }
}
