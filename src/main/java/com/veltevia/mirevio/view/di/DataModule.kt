/*
 * Provides networking objects to Hilt's singleton component. It builds one OkHttpClient carrying
 * logging, header, curl, retry and profiler interceptors plus a Stetho network interceptor. It
 * also builds Retrofit instances for the three ServerType bases, and the API interfaces and
 * NetworkCall implementations created from them. Every base URL passes through
 * Config.overrideBase, so setting that system property redirects every host. No provider is scoped
 * and the Retrofit helpers are plain functions, so each injected service comes from a newly built
 * Retrofit.
 */
package com.veltevia.mirevio.view.di

import com.veltevia.mirevio.view.mvp_api.ContentApiEndpoint
import com.veltevia.mirevio.view.mvp_api.DiscoverApiEndpoint
import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContentImpl
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscoverImpl
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUserImpl
import com.veltevia.mirevio.view.network.ApiServiceLegacy
import com.veltevia.mirevio.view.network.ApiServiceLegacyHttp
import com.veltevia.mirevio.view.network.ApiServiceSaas
import com.veltevia.mirevio.view.network.CurlLoggingInterceptor
import com.veltevia.mirevio.view.network.HeaderInterceptor
import com.veltevia.mirevio.view.network.RetryInterceptor
import com.veltevia.mirevio.view.network.api.UserApi
import com.veltevia.mirevio.view.repository_mvp.ApiServiceMvp
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    /**
     * Registered below as a network interceptor, not an application one, so it sees requests as
     * they go on the wire.
     */
    @Provides
    fun provideStethoInterceptor(): StethoInterceptor {
        return StethoInterceptor()
    }

    fun provideLegacyRetrofit(): Retrofit {
        val builder =
            Retrofit.Builder().baseUrl(getBaseUrl(ServerType.LEGACY))
                .addConverterFactory(GsonConverterFactory.create())
                // The DRM token call names its own host; the API base setting (Config.overrideBase) reaches it too.
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().url(Config.overrideBase(it.request().url.toString())).build()) }.build())
        return builder.build()
    }

    /**
     * Like the SAAS helper but for the LEGACY_HTTP base; it takes the shared client, so every
     * interceptor applies.
     */
    fun provideLegacyHttpRetrofit(client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder().baseUrl(getBaseUrl(ServerType.LEGACY_HTTP))
            .addConverterFactory(GsonConverterFactory.create()).client(client)
        return builder.build()
    }

    fun provideSaasRetrofit(client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder().baseUrl(getBaseUrl(ServerType.SAAS))
            .addConverterFactory(GsonConverterFactory.create()).client(client)
        return builder.build()
    }

    @Provides
    fun provideCurlInterceptor(): CurlLoggingInterceptor {
        // curl output is discarded
        return CurlLoggingInterceptor { }
    }

    fun getBaseUrl(type: ServerType): String {
        val baseUrl = when (type) {
            ServerType.LEGACY -> {
                "https://api3.videolive.example/api/"
            }
            ServerType.LEGACY_HTTP -> {
                "https://api3.videolive.example/"
            }
            ServerType.SAAS -> {
                "https://api3.videolive.example/"
            }
        }
        return Config.overrideBase(baseUrl)
    }

    @Provides
    fun provideHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor()
    }

    /**
     * BODY makes the interceptor read full request and response bodies even though the logger
     * drops every line.
     */
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // log messages are discarded
        return HttpLoggingInterceptor { }.setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    @Provides
    fun provideOkHttpClient(
        interceptor: HttpLoggingInterceptor,
        curlInterceptor: CurlLoggingInterceptor,
        okHttpProfilerInterceptor: OkHttpProfilerInterceptor,
        stethoInterceptor: StethoInterceptor,
        headerInterceptor: HeaderInterceptor,
        retryInterceptor: RetryInterceptor,
    ): OkHttpClient {
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request first and the profiler last; Stetho, as a network interceptor, runs after all of
        // them. Only the read timeout is raised; connect and write keep OkHttp's defaults.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(curlInterceptor)
            .addInterceptor(retryInterceptor)
            .readTimeout(25, TimeUnit.SECONDS)
            .addInterceptor(okHttpProfilerInterceptor)
            .addNetworkInterceptor(stethoInterceptor)
            .build()
    }

    @Provides
    fun provideOkhttpProfilerInterceptor(): OkHttpProfilerInterceptor {
        return OkHttpProfilerInterceptor()
    }

    /**
     * Each call builds a new SAAS Retrofit over the injected client; the discover, user and MVP
     * services below do the same.
     */
    @Provides
    fun provideContentApiEndpoint(client: OkHttpClient): ContentApiEndpoint {
        return provideSaasRetrofit(client).create(ContentApiEndpoint::class.java)
    }

    @Provides
    fun provideDiscoverApiEndpoint(client: OkHttpClient): DiscoverApiEndpoint {
        return provideSaasRetrofit(client).create(DiscoverApiEndpoint::class.java)
    }

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    fun provideNetworkCallContent(api: ContentApiEndpoint): NetworkCallContent {
        return NetworkCallContentImpl(api)
    }

    @Provides
    fun provideNetworkCallDiscover(api: DiscoverApiEndpoint): NetworkCallDiscover {
        return NetworkCallDiscoverImpl(api)
    }

    /**
     * Takes the UserApiEndpoint from provideUserApiEndpoint, not the UserApi provided beside it.
     */
    @Provides
    fun provideNetworkCallUser(userApi: UserApiEndpoint): NetworkCallUser {
        return NetworkCallUserImpl(userApi)
    }

    @Provides
    fun provideUserApi(client: OkHttpClient): UserApi {
        return provideSaasRetrofit(client).create(UserApi::class.java)
    }

    @Provides
    fun provideUserApiEndpoint(client: OkHttpClient): UserApiEndpoint {
        return provideSaasRetrofit(client).create(UserApiEndpoint::class.java)
    }

    /**
     * Takes no client: legacy requests go through provideLegacyRetrofit's own client instead of
     * the shared one.
     */
    @Provides
    fun provideApiServiceLegacy(): ApiServiceLegacy {
        return provideLegacyRetrofit().create(ApiServiceLegacy::class.java)
    }

    @Provides
    fun provideApiServiceLegacyHttp(client: OkHttpClient): ApiServiceLegacyHttp {
        return provideLegacyHttpRetrofit(client).create(ApiServiceLegacyHttp::class.java)
    }

    @Provides
    fun provideApiServiceMvp(client: OkHttpClient): ApiServiceMvp {
        return provideSaasRetrofit(client).create(ApiServiceMvp::class.java)
    }

    @Provides
    fun provideApiServiceSaas(client: OkHttpClient): ApiServiceSaas {
        return provideSaasRetrofit(client).create(ApiServiceSaas::class.java)
    }

    @Provides
    fun provideRetryInterceptor(): RetryInterceptor {
        return RetryInterceptor()
    }
}
