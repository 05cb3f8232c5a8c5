/*
 * Dagger factory that supplies the RetryInterceptor, one of the six inputs to the OkHttpClient
 * factory, by asking the DataModule singleton and rejecting null.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.RetryInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_RetryInterceptorFactory implements Factory<RetryInterceptor> {
@Override
public RetryInterceptor get() {
return provideRetryInterceptor();
}

public static RetryInterceptor provideRetryInterceptor() {
// A null interceptor from the module throws NullPointerException here.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRetryInterceptor());
}

/**
 * The factory has no dependencies, so one static instance serves all requests.
 */
public static final class InstanceHolder {
public static final DataModule_RetryInterceptorFactory INSTANCE = new DataModule_RetryInterceptorFactory();
}
}
