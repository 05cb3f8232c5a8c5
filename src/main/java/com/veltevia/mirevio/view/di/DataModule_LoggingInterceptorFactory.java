/*
 * Dagger factory for the HttpLoggingInterceptor that the OkHttpClient factory receives through one
 * of its providers.
 */
package com.veltevia.mirevio.view.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
@Override
public HttpLoggingInterceptor get() {
return provideLoggingInterceptor();
}

public static HttpLoggingInterceptor provideLoggingInterceptor() {
// A null from the module becomes a NullPointerException here, not a later failure in the HTTP
// stack.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLoggingInterceptor());
}

/**
 * The factory needs no dependencies, so one static instance stands in for all uses.
 */
public static final class InstanceHolder {
public static final DataModule_LoggingInterceptorFactory INSTANCE = new DataModule_LoggingInterceptorFactory();
}
}
