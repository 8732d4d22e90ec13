/*
 * Builds and caches one Retrofit ApiService for the base URL stored in AppPrefs, and rebuilds it
 * when that URL changes or after reset(). Each request passes through a retry step for GET calls
 * first, then a step that adds version and token headers and watches for 401 replies, then request
 * signing, then a logging step that logs nothing. A 401 on a guarded endpoint while logged in
 * clears the session once, drops the cached client and opens SessionExpiredActivity on the main
 * thread. reset() re-arms that once-only guard, so a later expiry can be handled again.
 */
package com.obnodex.app.data.api

import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.prefs.AppPrefs
import com.obnodex.app.security.ApiSigning
import com.obnodex.app.ui.auth.SessionExpiredActivity

import java.io.IOException
import java.net.URI
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * The cached service and the base URL it was built for; both are volatile so the unlocked fast
     * path in api() sees writes made under the lock.
     */
    @Volatile
    private var api: ApiService? = null
    @Volatile
    private var boundBase: String? = null
    /**
     * Set by the first 401 that triggers session expiry, so concurrent 401s clear the session and
     * launch the screen only once.
     */
    private val sessionExpiredHandling = AtomicBoolean(false)

    /**
     * SSL certificate pinning from a comma-separated list of SHA-256 public-key pins.
     * The pin list is empty, so no pinning is applied.
     */
    private fun applySslPins(builder: OkHttpClient.Builder, baseUrl: String) {
        if (!baseUrl.startsWith("https://")) return
        val pinsCsv = "".trim()
        if (pinsCsv.isEmpty()) return
        val host = try {
            URI(baseUrl).host ?: return
        } catch (_: Exception) {
            return
        }
        val pinner = CertificatePinner.Builder()
        pinsCsv.split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { pin ->
                val normalized = if (pin.startsWith("sha256/")) pin else "sha256/$pin"
                pinner.add(host, normalized)
            }
        try {
            builder.certificatePinner(pinner.build())
        } catch (_: Exception) {
            // Invalid pin format should not crash the app.
        }
    }

    private fun authInterceptor(prefs: AppPrefs): Interceptor = Interceptor { chain ->
        val original = chain.request()
        // The path is lowercased, so matching "auth.php" ignores case, while the query string
        // below is matched exactly as sent.
        val action = original.url.encodedPath.lowercase(Locale.ROOT)
        val builder = original.newBuilder()
            .header("Accept", "application/json")
            .header("X-App-Version", "1.0.5")
            .header("X-App-Version-Code", "5")
            .header("User-Agent", "GD Online-Android/1.0.5")
        // The token is read from prefs on every request, so a new login token takes effect without
        // rebuilding the client; a null or blank token sends no auth headers.
        val token = prefs.token
        if (!token.isNullOrBlank()) {
            builder.header("Authorization", "Bearer $token")
            builder.header("X-Auth-Token", token)
            builder.header("X-ObnoDex-Token", token)
            builder.header("X-ObnoDex-Token", token)
        }
        val response = chain.proceed(builder.build())
        val qs = original.url.query.orEmpty()
        // A 401 from login, register, OTP and similar auth.php actions means bad credentials, not
        // an expired session, so it must not log the user out; for example auth.php?action=login
        // returning 401 is passed straight back.
        val validateOnlyEndpoint = action.contains("auth.php") && (
            qs.contains("action=login") ||
            qs.contains("action=register") ||
            qs.contains("action=forgot") ||
            qs.contains("action=reset") ||
            qs.contains("action=send_otp") ||
            qs.contains("action=verify_otp") ||
            qs.contains("action=check_mobile")
        )
        val publicBootstrapCall = action.contains("push.php") || action.contains("app_update.php") || action.contains("app_config.php")
        // The response is still returned to the caller after expiry handling starts.
        if (response.code == 401 && prefs.isLoggedIn && !validateOnlyEndpoint && !publicBootstrapCall) {
            handleSessionExpired(prefs)
        }
        response
    }

    private fun handleSessionExpired(prefs: AppPrefs) {
        if (!sessionExpiredHandling.compareAndSet(false, true)) return
        prefs.clearSession()
        // Drops the cached client so the next api() call builds a new one. The guard stays set
        // until reset() re-arms it at the next login.
        synchronized(this) { api = null; boundBase = null }
        // Posted to the main thread; NEW_TASK is needed to start an activity from the application
        // context, and CLEAR_TASK drops the existing screens behind it.
        Handler(Looper.getMainLooper()).post {
            try {
                val ctx = ObnoDexApp.getAppContext()
                val i = Intent(ctx, SessionExpiredActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                ctx.startActivity(i)
            } catch (e: Exception) {
                // If anything goes wrong, reset the guard so next call retries.
                sessionExpiredHandling.set(false)
            }
        }
    }

    /**
     * Added first, so each attempt re-runs the auth, signing and logging interceptors that follow
     * it.
     */
    private fun retryInterceptor(maxRetries: Int = 2): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // Only reads are resent: a POST (a bet, a payment) may already have run on the server.
        if (request.method != "GET") return@Interceptor chain.proceed(request)
        var lastErr: Exception? = null
        var lastResp = null as Response?
        for (attempt in 0..maxRetries) {
            try {
                // The previous attempt's response is closed before a resend so its connection is
                // released.
                lastResp?.close()
                lastResp = chain.proceed(request)
                if (lastResp.isSuccessful) return@Interceptor lastResp
                // Other 4xx replies are returned at once because resending will not change them;
                // 408 and 429 and 5xx replies are retried.
                if (lastResp.code in 400..499 && lastResp.code != 408 && lastResp.code != 429) {
                    return@Interceptor lastResp
                }
                if (attempt < maxRetries) {
                    // Back-off grows linearly: with the default maxRetries of 2, there are at most
                    // three calls, with waits of 350 ms and then 700 ms between them.
                    try { Thread.sleep((attempt + 1) * 350L) } catch (_: InterruptedException) {}
                }
            } catch (e: Exception) {
                lastErr = e
                if (attempt >= maxRetries) throw e
                try { Thread.sleep((attempt + 1) * 350L) } catch (_: InterruptedException) {}
            }
        }
        // Reaching here means the final attempt got a retryable status, and that response is
        // handed back unchanged.
        lastResp ?: throw (lastErr ?: IOException("Network request failed after retries"))
    }

    fun api(prefs: AppPrefs): ApiService {
        val baseUrl = prefs.baseUrl
        val existing = api
        if (existing != null && boundBase == baseUrl) return existing

        synchronized(this) {
            // Checked again under the lock so two threads that miss the fast path together do not
            // both build a client.
            if (api == null || boundBase != baseUrl) {
                val okHttp = OkHttpClient.Builder()
                    .connectionSpecs(listOf(
                        ConnectionSpec.MODERN_TLS,
                        ConnectionSpec.COMPATIBLE_TLS,
                        ConnectionSpec.CLEARTEXT
                    ))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(retryInterceptor())
                    .addInterceptor(authInterceptor(prefs))
                    .addInterceptor(ApiSigning.hmacInterceptor())
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.NONE
                    })
                applySslPins(okHttp, baseUrl)
                api = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttp.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
                boundBase = baseUrl
            }
            return api!!
        }
    }

    /**
     * Forgets the client so the next api() call rebuilds it, and re-arms the session-expiry guard.
     */
    fun reset() {
        synchronized(this) {
            api = null
            boundBase = null
        }
        sessionExpiredHandling.set(false)
    }
}
