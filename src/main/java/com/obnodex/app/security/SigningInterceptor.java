/*
 * Hands each OkHttp request chain to ApiSigning.signAndProceed and returns its response.
 */
package com.obnodex.app.security;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SigningInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        return ApiSigning.signAndProceed(chain);
    }
}
