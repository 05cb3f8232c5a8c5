/*
 * Dagger factory that builds the OkHttpClient. Each get resolves six interceptor providers and
 * passes the results to provideOkHttpClient on the DataModule singleton, which assembles the
 * client. A null client is rejected. The six provider fields are this class's only state.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.CurlLoggingInterceptor;
import com.veltevia.mirevio.view.network.HeaderInterceptor;
import com.veltevia.mirevio.view.network.RetryInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_OkhttpClientFactory implements Factory<OkHttpClient> {
/**
 * The provider fields are public and non-final, and nothing shown assigns them. Each must be set
 * before get runs, or get throws NullPointerException before the module is reached.
 */
public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

public Provider<CurlLoggingInterceptor> curlInterceptorProvider;

public Provider<OkHttpProfilerInterceptor> profilerInterceptorProvider;

public Provider<StethoInterceptor> stethoInterceptorProvider;

public Provider<HeaderInterceptor> headerInterceptorProvider;

public Provider<RetryInterceptor> retryInterceptorProvider;

@Override
public OkHttpClient get() {
// Each provider's get runs once per call, from left to right, before the module method. The order
// here matches the parameter order of provideOkHttpClient.
return provideOkHttpClient(loggingInterceptorProvider.get(), curlInterceptorProvider.get(), profilerInterceptorProvider.get(), stethoInterceptorProvider.get(), headerInterceptorProvider.get(), retryInterceptorProvider.get());
}

/**
 * Static entry point usable without a factory instance. Its arguments pass to the module unchanged
 * and in the same order, and checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
    CurlLoggingInterceptor curlInterceptor,
    OkHttpProfilerInterceptor profilerInterceptor, StethoInterceptor stethoInterceptor,
    HeaderInterceptor headerInterceptor, RetryInterceptor retryInterceptor) {
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClient(loggingInterceptor, curlInterceptor, profilerInterceptor, stethoInterceptor, headerInterceptor, retryInterceptor));
}
}
