package com.obnodex.app.ui.splash;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;

import b5.f_2;

import c3.PushSetup;

import com.obnodex.app.ObnoDexApp;
import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.databinding.ActivitySplashBinding;
import com.obnodex.app.push.ObnoDexFirebaseMessagingService;
import com.obnodex.app.security.DeviceIntegrity;
import com.obnodex.app.ui.maintenance.MaintenanceActivity;

import app.listeners.LoginUiRunnable;
import base.OtpHost;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.RegexOption;
import l6.StringExt;

import r3.MaintenanceCheckTask;

import s5.StringJoins;

import app.core.AppContainer;

/**
 * The splash screen always shows the version line and schedules the next screen; integrity
 * findings only raise a toast and never stop startup.
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends OtpHost {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String clipText;
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        f_2.k(binding, "inflate(...)");
        setContentView(binding.getRoot());
        binding.tvAppVersion.setText("Version 1.0.5");
        // Integrity results only produce a toast and never stop startup.
        DeviceIntegrity.Result result = DeviceIntegrity.INSTANCE.check(this);
        if (result.getCompromised()) {
            StringJoins.join((Iterable) result.getReasons(), null, null, null, null, 63);
            Toast.makeText(this, "Dev warning: " + result.getReasons(), 1).show();
        }
        ObnoDexFirebaseMessagingService.Companion.getClass();
        PushSetup.init(this);
        PushSetup.syncToken(this);
        LifecycleCoroutineScope lifecycleScope = com.bumptech.glide.d_2.J(this);
        if (!((Object) this instanceof MaintenanceActivity)) {
            com.bumptech.glide.d_2.P(lifecycleScope, null, new MaintenanceCheckTask(false, this, null), 3);
        }
        ObnoDexApp.Companion.getClass();
        final AppPrefs prefs = AppContainer.get().getPrefs();
        try {
            // A referral code from the launch link always replaces any stored code. The "ref"
            // query parameter wins. The last path segment is used only when the path contains
            // "/ref/".
            Uri data = getIntent().getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter("ref");
                if (queryParameter == null) {
                    String path = data.getPath();
                    queryParameter = (path == null || !StringExt.contains(path, "/ref/", false)) ? null : data.getLastPathSegment();
                }
                if (queryParameter != null && !StringExt.isBlank(queryParameter)) {
                    // Stored trimmed and upper-cased with the root locale, so " ag123 " becomes
                    // "AG123" on any device language.
                    String upperCase = StringExt.trim(queryParameter).toString().toUpperCase(Locale.ROOT);
                    f_2.k(upperCase, "toUpperCase(...)");
                    prefs.setAgentReferralCode(upperCase);
                }
            }
            String agentReferralCode = prefs.getAgentReferralCode();
            // The clipboard is read only when no code is stored, so a code from a link or an
            // earlier launch is never overwritten by it.
            if (agentReferralCode == null || StringExt.isBlank(agentReferralCode)) {
                Object systemService = getSystemService("clipboard");
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager == null) {
                    clipText = null;
                } else {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip == null) {
                        clipText = null;
                    } else {
                        // Only the first clipboard item is checked.
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        CharSequence text = itemAt != null ? itemAt.getText() : null;
                        clipText = text == null ? null : StringExt.trim(text.toString()).toString();
                    }
                }
                if (clipText != null && !StringExt.isBlank(clipText)) {
                    RegexOption ignoreCase = RegexOption.IGNORE_CASE;
                    f_2.l(ignoreCase, "option");
                    int value = ignoreCase.getValue();
                    // Case-insensitive matching also turns on Unicode case folding (0x40)
                    Pattern pattern = Pattern.compile("^(?:REF:)?(AG[0-9]{3,8})$",
                            (value & 2) != 0 ? value | 0x40 : value);
                    f_2.k(pattern, "compile(...)");
                    Matcher matcher = pattern.matcher(clipText);
                    f_2.k(matcher, "matcher(...)");
                    // The whole trimmed clip must match. "ref:ag1234" gives "AG1234", while "AG12"
                    // (too few digits) or "AG123 x" are ignored.
                    MatchResult match = new kotlin.text.Regex(pattern.pattern(), ignoreCase).find(clipText, 0);
                    if (match != null) {
                        // Group 1 leaves out the optional "REF:" prefix.
                        String upperCase = match.getGroupValues().get(1).toUpperCase(Locale.ROOT);
                        f_2.k(upperCase, "toUpperCase(...)");
                        prefs.setAgentReferralCode(upperCase);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Referral errors are swallowed above, so the next screen is always scheduled, 1400 ms
        // later.
        new Handler(Looper.getMainLooper()).postDelayed(new LoginUiRunnable(12, this, prefs), 1400L);
    }
}
