package com.obnodex.app.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.obnodex.app.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public abstract class UpiIntentHelper {
    /**
     * Lower-case schemes that isUpiScheme accepts as payment links.
     */
    public static final Set<String> supportedSchemes = SetsKt.setOf(new String[]{"upi", "intent", "phonepe", "tez",
            "gpay", "paytmmp", "paytm", "bhim", "credpay", "pep", "amazonpay", "truecaller", "phonepe-business"});
    public static final UpiApp gpayApp = new UpiApp(R.drawable.ic_logo_gpay, "gpay", "Google Pay",
            "com.google.android.apps.nbu.paisa.user");
    public static final UpiApp phonePeApp = new UpiApp(R.drawable.ic_logo_phonepe, "phonepe", "PhonePe",
            "com.phonepe.app");
    public static final UpiApp paytmApp = new UpiApp(R.drawable.ic_logo_paytm, "paytm", "Paytm", "net.one97.paytm");
    public static final UpiApp bhimApp = new UpiApp(R.drawable.ic_logo_bhim, "bhim", "BHIM", "in.org.npci.upiapp");
    /**
     * This entry has no package and no per-app scheme, so buildAppUri and findInstalledPackage
     * both return null for it.
     */
    public static final UpiApp otherUpiApp = new UpiApp(R.drawable.ic_logo_upi, "other", "Other UPI", null);
    public static final List<UpiApp> allApps = CollectionsKt.listOf(new UpiApp[]{gpayApp, phonePeApp, paytmApp, bhimApp,
            otherUpiApp});
    /**
     * Package lists are checked in order by findInstalledPackage; some apps have a second package
     * listed after the main one.
     */
    public static final List<String> phonePePackages = CollectionsKt.listOf(new String[]{"com.phonepe.app",
            "com.phonepe.app.business"});
    public static final List<String> gpayPackages = CollectionsKt.listOf(new String[]{
            "com.google.android.apps.nbu.paisa.user", "com.google.android.apps.nbu.paisa.merchant"});
    public static final List<String> paytmPackages = CollectionsKt.listOf("net.one97.paytm");
    public static final List<String> bhimPackages = CollectionsKt.listOf("in.org.npci.upiapp");

    /** Rewrites a upi://pay URI to the app-specific scheme of the given app, or null if the app has none. */
    public static String buildAppUri(UpiApp app, String upiUri) {
        String extracted = extractUpiUri(upiUri);
        if (extracted != null) {
            upiUri = extracted;
        }
        String result = null;
        if (StringsKt.startsWith(upiUri, "upi://pay", true)) {
            String withParams = upiUri.substring(9);
            switch (app.id) {
                case "phonepe":
                    result = "phonepe://pay".concat(withParams);
                    break;
                case "bhim":
                    result = "bhim://pay".concat(withParams);
                    break;
                case "gpay":
                    result = "tez://upi/pay".concat(withParams);
                    break;
                case "paytm":
                    result = "paytmmp://pay".concat(withParams);
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /** A null or blank package name counts as installed. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = true;
        if (packageName != null && !StringsKt.isBlank(packageName)) {
            try {
                // getPackageInfo throws when the package is not found, and any exception counts as
                // not installed.
                context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
                installed = false;
            }
        }
        return installed;
    }

    public static boolean isUpiScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        String lowerCase;
        if (scheme != null) {
            lowerCase = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        if (supportedSchemes.contains(lowerCase == null ? "" : lowerCase)) {
            return true;
        }
        return StringsKt.startsWith(url, "intent:", true);
    }

    /**
     * Returns true as soon as one attempt starts an activity and false when every route fails. A
     * blank URL fails at once.
     */
    public static boolean launchUpiUrl(Context context, String rawUrl, String targetPkg) {
        if (StringsKt.isBlank(rawUrl)) {
            return false;
        }
        // Only the first 220 characters of the URL are logged.
        Log.i("UpiLauncher", "launch raw=" + StringsKt.take(rawUrl, 220) + " pref=" + targetPkg);
        String fallbackUrl = null;
        // Only when the caller gives no package is one taken from a "package=" field made of
        // letters, digits, dots and underscores; "...;package=a.b_c;end" gives "a.b_c". targetPkg
        // keeps that value even when it is not installed, for the store step.
        if (targetPkg == null) {
            Pattern packagePattern = Pattern.compile("package=([A-Za-z0-9._]+)");
            MatchResult match = new kotlin.text.Regex(packagePattern.pattern()).find(rawUrl, 0);
            if (match != null) {
                targetPkg = CollectionsKt.getOrNull(match.getGroupValues(), 1);
            } else {
                targetPkg = null;
            }
        }
        String preferred;
        // preferred is set only for an installed package, so the targeted attempts below never aim
        // at a missing app.
        if (targetPkg != null && isPackageInstalled(context, targetPkg)) {
            preferred = targetPkg;
        } else {
            preferred = null;
        }
        Intent intent;
        try {
            if (StringsKt.startsWith(rawUrl, "intent:", true)) {
                intent = Intent.parseUri(rawUrl, Intent.URI_INTENT_SCHEME);
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(rawUrl));
            }
            // Clearing the component and selector leaves action, data and package to choose the
            // target, including for parsed intent: links.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addCategory("android.intent.category.DEFAULT");
            // The preferred package only fills an empty package; a package named in the link wins.
            if (preferred != null && !StringsKt.isBlank(preferred)) {
                String pkg = intent.getPackage();
                if (pkg == null || StringsKt.isBlank(pkg)) {
                    intent.setPackage(preferred);
                }
            }
        } catch (Exception e) {
            Log.w("UpiLauncher", "parse fail " + e.getMessage());
            intent = null;
        }
        if (intent != null) {
            String pkg = intent.getPackage();
            // A named package that is not installed is cleared, so the start is not bound to a
            // missing app.
            if (pkg != null && !StringsKt.isBlank(pkg) && !isPackageInstalled(context, pkg)) {
                intent.setPackage(null);
            }
            if (startIntentSafely(context, intent)) {
                return true;
            }
            // If the targeted start fails, a copy without any package is tried, letting any
            // matching app take it.
            Intent withoutPackage = new Intent(intent).setPackage(null);
            if (startIntentSafely(context, withoutPackage)) {
                return true;
            }
        }
        String upiUri = extractUpiUri(rawUrl);
        if (upiUri != null && !StringsKt.isBlank(upiUri)) {
            Intent upiIntent = new Intent("android.intent.action.VIEW", Uri.parse(upiUri));
            upiIntent.setComponent(null);
            upiIntent.setSelector(null);
            upiIntent.addCategory("android.intent.category.DEFAULT");
            if (preferred != null && !StringsKt.isBlank(preferred)) {
                Intent targeted = new Intent(upiIntent).setPackage(preferred);
                if (startIntentSafely(context, targeted)) {
                    return true;
                }
            }
            if (startIntentSafely(context, new Intent(upiIntent))) {
                return true;
            }
            Intent chooser = Intent.createChooser(new Intent(upiIntent), "Pay with UPI");
            if (startIntentSafely(context, chooser)) {
                return true;
            }
        }
        if (intent != null) {
            // The browser fallback is read from the parsed intent's extras and is used only when
            // it begins with "http".
            fallbackUrl = intent.getStringExtra("browser_fallback_url");
        }
        if (fallbackUrl != null && !StringsKt.isBlank(fallbackUrl) && StringsKt.startsWith(fallbackUrl, "http", true)
                && startIntentSafely(context, new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)))) {
            return true;
        }
        // The store step runs only for a known package that is not installed. It tries the store
        // app first and then the web listing page.
        if (targetPkg != null && !StringsKt.isBlank(targetPkg) && !isPackageInstalled(context, targetPkg)) {
            Log.i("UpiLauncher", "play store fallback ".concat(targetPkg));
            if (!StringsKt.isBlank(targetPkg)) {
                Intent market = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=".concat(targetPkg)));
                market.setPackage("com.android.vending");
                if (startIntentSafely(context, market) || startIntentSafely(context,
                        new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=".concat(targetPkg))))) {
                    return true;
                }
            }
        }
        // Every route failed, so the caller gets false.
        return false;
    }

    /** Returns the first non-blank value for the keys, looked up lower-cased in the map, then in the bundle. */
    public static final String getFirstNonBlankExtra(Bundle extras, LinkedHashMap response, String... keys) {
        // The map is searched for every key before the bundle is checked, so a map hit on a later
        // key beats a bundle hit on an earlier one. Map lookups use the lower-cased key while
        // bundle lookups use the key as given, so "TxnId" is looked up as "txnid" in the map.
        for (final String key : keys) {
            String value = (String) response.get(key.toLowerCase(Locale.ROOT));
            if (value != null && !StringsKt.isBlank(value)) {
                return value;
            }
        }

        if (extras != null) {
            for (final String key : keys) {
                final String value = extras.getString(key);
                if (value != null && !StringsKt.isBlank(value)) {
                    return value;
                }
            }
        }

        return "";
    }

    /**
     * Returns the first installed package from the app's list; for phonepe the main package is
     * checked before the business one. Ids without a list use the app's own packageName, and a
     * null packageName gives an empty list and so null.
     */
    public static String findInstalledPackage(Context context, UpiApp app) {
        List<String> packages;
        switch (app.id) {
            case "phonepe":
                packages = phonePePackages;
                break;
            case "bhim":
                packages = bhimPackages;
                break;
            case "gpay":
                packages = gpayPackages;
                break;
            case "paytm":
                packages = paytmPackages;
                break;
            default:
                {
                    String packageName = app.packageName;
                    packages = packageName != null ? CollectionsKt.listOf(packageName) : CollectionsKt.emptyList();
                    break;
                }
        }
        for (String candidate : packages) {
            if (isPackageInstalled(context, candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /** Extracts a upi:// URI from a raw or intent: URL, building one from its query if needed. */
    public static String extractUpiUri(String raw) {
        // Blank input gives null without parsing.
        if (StringsKt.isBlank(raw)) {
            return null;
        }
        String result = null;
        try {
            String dataString = (StringsKt.startsWith(raw, "intent:", true) ? Intent.parseUri(raw, Intent.URI_INTENT_SCHEME)
                    : new Intent("android.intent.action.VIEW", Uri.parse(raw))).getDataString();
            if (dataString != null) {
                raw = dataString;
            }
            if (StringsKt.startsWith(raw, "upi://", true)) {
                result = raw;
            } else {
                String encodedQuery = Uri.parse(raw).getEncodedQuery();
                if (encodedQuery == null) {
                    encodedQuery = StringsKt.substringAfter(raw, '?', "");
                    if (StringsKt.isBlank(encodedQuery)) {
                        encodedQuery = null;
                    }
                }
                if (encodedQuery != null && !StringsKt.isBlank(encodedQuery)) {
                    result = "upi://pay?".concat(encodedQuery);
                }
            }
        } catch (Exception e) {
            // Unparseable input yields no UPI URI.
        }
        return result;
    }

    /**
     * When the context is not an Activity, FLAG_ACTIVITY_NEW_TASK is added to the passed intent
     * itself, because starting an activity from outside an Activity needs it. The method returns
     * true when startActivity does not throw, which says nothing about the payment result. Any
     * exception, such as no matching activity, is logged and gives false.
     */
    public static boolean startIntentSafely(final Context context, final Intent intent) {
        try {
            if (context instanceof Activity) {
                // An Activity starts the intent in its own task: no flag is needed.
            }
            else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
            final Uri data = intent.getData();
            final String pkg = intent.getPackage();
            final String action = intent.getAction();
            Log.i("UpiLauncher", "started data=" + data + " pkg=" + pkg + " act=" + action);
            return true;
        } catch (Exception ex) {
            final Uri data2 = intent.getData();
            final String pkg2 = intent.getPackage();
            final String message = ex.getMessage();
            Log.w("UpiLauncher", "start fail data=" + data2 + " pkg=" + pkg2 + " " + message);

            return false;
        }
    }
}
