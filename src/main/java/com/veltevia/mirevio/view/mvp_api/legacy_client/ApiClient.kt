/*
 * Builds Retrofit service proxies on OkHttp with Gson conversion. createService targets the SAAS
 * base URL from Config and uses the header-adding client. createServiceWithHeaders does the same
 * for a caller-supplied host, and createServiceForHost uses that host with a plain client. Every
 * call builds a new OkHttpClient and Retrofit, so services never share a client or connection
 * pool.
 */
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

object ApiClient {
    val gson: Gson = GsonBuilder().setLenient().create()

    fun getServerUrl() = Config.getBaseUrl(ServerType.SAAS)

    /**
     * Returns the object itself as a static method, so Java code can call ApiClient.getInstance().
     */
    @JvmStatic
    fun getInstance() = this

    fun <T> createService(serviceClass: Class<T>): T = buildRetrofit().create(serviceClass)

    fun <T> createServiceWithHeaders(serviceClass: Class<T>, host: String): T = buildHeaderRetrofitForHost(host).create(serviceClass)

    fun <T> createServiceForHost(serviceClass: Class<T>, host: String): T = buildRetrofitForHost(host).create(serviceClass)

    fun buildRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(getServerUrl())
        .client(buildHeaderHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    /**
     * Connecting may take up to one minute, and reads and writes up to 25 seconds each.
     * buildHeaderHttpClient repeats these values, so change both together.
     */
    fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(1, TimeUnit.MINUTES)
            readTimeout(25, TimeUnit.SECONDS)
            writeTimeout(25, TimeUnit.SECONDS)
        }.build()
    }


        /**
         * host becomes the base URL as given, so Retrofit rejects it unless it is a valid http(s)
         * URL whose path ends in '/'.
         */
        fun buildRetrofitForHost(host: String): Retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(buildHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        fun buildHeaderHttpClient(): OkHttpClient {
            return OkHttpClient.Builder().apply {
                connectTimeout(1, TimeUnit.MINUTES)
                readTimeout(25, TimeUnit.SECONDS)
                writeTimeout(25, TimeUnit.SECONDS)
                addInterceptor(HeaderInterceptor())
            }.build()
        }

    fun buildHeaderRetrofitForHost(host: String): Retrofit = Retrofit.Builder()
        .baseUrl(host)
        .client(buildHeaderHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
