/*
 * OkHttp interceptor that copies each outgoing request and sets a Bearer Authorization only when
 * Config holds a non-empty token. It then attaches the language, the country code under two header
 * names, a JSON content type and the platform ID before passing the request down the chain.
 */
package com.veltevia.mirevio.view.network

import com.veltevia.mirevio.view.di.Config

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        if (Config.getAccessToken().isNotEmpty()) {
            // header replaces, so a request that already carries Authorization, as the legacy
            // token call does, still sends one.
            requestBuilder.header("Authorization", "Bearer ${Config.getAccessToken()}")
        }

        // addHeader appends instead of replacing, so any values a request already carries are kept
        // alongside these.
        requestBuilder.addHeader("Accept-Language", Config.language)
        requestBuilder.addHeader("Country-Code", Config.getCountryCode())
        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.addHeader("Access-Code", Config.getCountryCode())
        requestBuilder.addHeader("platform-id", Config.getPlatformId())

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
