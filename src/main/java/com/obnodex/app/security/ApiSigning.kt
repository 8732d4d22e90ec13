package com.obnodex.app.security

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Request signing hook of the HTTP client. The signing key and scheme are the backend's and are
 * not part of the app, so requests are handed on unsigned.
 */
object ApiSigning {

    @JvmStatic
    fun hmacInterceptor(): Interceptor = SigningInterceptor()

    @JvmStatic
    fun signAndProceed(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
