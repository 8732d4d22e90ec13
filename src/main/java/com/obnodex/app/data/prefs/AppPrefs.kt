package com.obnodex.app.data.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings and session, kept in one SharedPreferences file. Writes use apply(), so they
 * are safe from any thread (RetrofitClient clears the session on an OkHttp thread).
 */
class AppPrefs(context: Context) {

    private val sp: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** The API base; it always ends with "/" (ServerConfigActivity adds one). */
    var baseUrl: String
        get() = sp.getString(KEY_BASE_URL, null)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        set(value) = sp.edit().putString(KEY_BASE_URL, value).apply()

    val token: String?
        get() = sp.getString(KEY_TOKEN, null)

    val isLoggedIn: Boolean
        get() = !token.isNullOrBlank()

    val userName: String?
        get() = sp.getString(KEY_USER_NAME, null)

    val userMobile: String?
        get() = sp.getString(KEY_USER_MOBILE, null)

    /**
     * The last mobile number used to sign in, offered again on the login screen. Plain functions:
     * Kotlin callers call setRememberMobile(...) by name.
     */
    fun getRememberMobile(): String? = sp.getString(KEY_REMEMBER_MOBILE, null)

    fun setRememberMobile(mobile: String?) = sp.edit().putString(KEY_REMEMBER_MOBILE, mobile).apply()

    /** A referral code from a deep link or the clipboard, sent with registration. */
    var agentReferralCode: String?
        get() = sp.getString(KEY_AGENT_REFERRAL, null)
        set(value) = sp.edit().putString(KEY_AGENT_REFERRAL, value).apply()

    var biometricLockEnabled: Boolean
        get() = sp.getBoolean(KEY_BIOMETRIC_LOCK, false)
        set(value) = sp.edit().putBoolean(KEY_BIOMETRIC_LOCK, value).apply()

    /** The language code chosen by the user; null until one is picked. */
    var appLanguage: String?
        get() = sp.getString(KEY_APP_LANGUAGE, null)
        set(value) = sp.edit().putString(KEY_APP_LANGUAGE, value).apply()

    /** The wallet balance last seen, shown before a fresh one arrives. */
    var cachedBalance: String?
        get() = sp.getString(KEY_BALANCE, null)
        set(value) = sp.edit().putString(KEY_BALANCE, value).apply()

    /** Set on sign-in; the home screen shows the welcome popup once and clears it. */
    var pendingWelcomePopup: Boolean
        get() = sp.getBoolean(KEY_WELCOME_POPUP, false)
        set(value) = sp.edit().putBoolean(KEY_WELCOME_POPUP, value).apply()

    fun saveSession(token: String, name: String?, mobile: String, balanceText: String) {
        sp.edit()
            .putString(KEY_TOKEN, token)
            .putString(KEY_USER_NAME, name)
            .putString(KEY_USER_MOBILE, mobile)
            .putString(KEY_BALANCE, balanceText)
            .putBoolean(KEY_WELCOME_POPUP, true)
            .apply()
    }

    /** Ends the session; the server URL, language, lock setting and remembered mobile stay. */
    fun clearSession() {
        sp.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_USER_NAME)
            .remove(KEY_USER_MOBILE)
            .remove(KEY_BALANCE)
            .remove(KEY_WELCOME_POPUP)
            .apply()
    }

    /**
     * Repairs a stored base URL that Retrofit cannot use: one without http(s) falls back to the
     * default, and a missing trailing "/" is added.
     */
    fun ensureLiveBaseUrl() {
        val stored = sp.getString(KEY_BASE_URL, null)?.trim() ?: return
        val fixed = when {
            !stored.startsWith("http://") && !stored.startsWith("https://") -> DEFAULT_BASE_URL
            !stored.endsWith("/") -> "$stored/"
            else -> stored
        }
        if (fixed != stored) baseUrl = fixed
    }

    companion object {
        /** The build's default server; ServerConfigActivity's "build default" button writes it. */
        const val DEFAULT_BASE_URL = "https://app-server.example/"

        private const val FILE = "obnodex_prefs"
        private const val KEY_BASE_URL = "base_url"
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_MOBILE = "user_mobile"
        private const val KEY_REMEMBER_MOBILE = "remember_mobile"
        private const val KEY_AGENT_REFERRAL = "agent_referral_code"
        private const val KEY_BIOMETRIC_LOCK = "biometric_lock_enabled"
        private const val KEY_APP_LANGUAGE = "app_language"
        private const val KEY_BALANCE = "cached_balance"
        private const val KEY_WELCOME_POPUP = "pending_welcome_popup"
    }
}
