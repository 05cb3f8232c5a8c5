package com.veltevia.mirevio.view.mvp_api.legacy_client

import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.di.ServerType
import com.veltevia.mirevio.view.network.HeaderInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds Retrofit builders for the configured base server and for arbitrary hosts, with or without
 * the header interceptor.
 */
object ApiClient {
    val gson: Gson = GsonBuilder().e().b()

    fun getServerUrl() = Config.getBaseUrl(ServerType.SAAS)

    fun createService(serviceClass: Class<*>) = buildRetrofit().create(serviceClass)

    fun createServiceWithHeaders(serviceClass: Class<*>, host: String) = buildHeaderRetrofitForHost(host).create(serviceClass)

    fun createServiceForHost(serviceClass: Class<*>, host: String): Any = buildRetrofitForHost(host).create(serviceClass)

    /**
     * Despite the plain name, this uses the header-adding client, so requests to the base server
     * carry the interceptor's headers.
     */
    fun buildRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(getServerUrl())
        .client(buildHeaderHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    /**
     * Client without HeaderInterceptor; used only for arbitrary hosts through
     * buildRetrofitForHost.
     */
    fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            f(1, TimeUnit.MINUTES)
            M(25, TimeUnit.SECONDS)
            f(25, TimeUnit.SECONDS)
        }.c()
    }


        fun buildRetrofitForHost(host: String): Retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(buildHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        /**
         * Same timeouts as buildHttpClient plus HeaderInterceptor; keep the two timeout sets in
         * step when changing either.
         */
        fun buildHeaderHttpClient(): OkHttpClient {
            return OkHttpClient.Builder().apply {
                f(1, TimeUnit.MINUTES)
                M(25, TimeUnit.SECONDS)
                f(25, TimeUnit.SECONDS)
                a(HeaderInterceptor())
            }.c()
        }

    /**
     * The host must be a valid base URL for Retrofit, which rejects base URLs that do not end in a
     * slash.
     */
    fun buildHeaderRetrofitForHost(host: String): Retrofit = Retrofit.Builder()
        .baseUrl(host)
        .client(buildHeaderHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
