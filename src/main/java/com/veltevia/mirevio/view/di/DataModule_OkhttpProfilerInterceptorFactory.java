/*
 * Dagger factory that supplies the OkHttpProfilerInterceptor, one of the six inputs to the
 * OkHttpClient factory. It reads the interceptor from the DataModule singleton and fails fast on
 * null.
 */
package com.veltevia.mirevio.view.di;

import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_OkhttpProfilerInterceptorFactory implements Factory<OkHttpProfilerInterceptor> {
@Override
public OkHttpProfilerInterceptor get() {
return provideOkhttpProfilerInterceptor();
}

/**
 * Every call reaches the module afresh. A null result raises NullPointerException instead of
 * passing on a missing interceptor.
 */
public static OkHttpProfilerInterceptor provideOkhttpProfilerInterceptor() {
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkhttpProfilerInterceptor());
}

/**
 * The factory has no dependencies, so one eagerly created instance is reused.
 */
public static final class InstanceHolder {
public static final DataModule_OkhttpProfilerInterceptorFactory INSTANCE = new DataModule_OkhttpProfilerInterceptorFactory();
}
}
