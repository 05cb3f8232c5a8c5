/*
 * Dagger factory that supplies the StethoInterceptor, one of the six inputs to the OkHttpClient
 * factory. It calls the DataModule singleton and fails on a null result.
 */
package com.veltevia.mirevio.view.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_StethoInterceptorFactory implements Factory<StethoInterceptor> {
@Override
public StethoInterceptor get() {
return provideStethoInterceptor();
}

public static StethoInterceptor provideStethoInterceptor() {
// checkNotNullFromProvides throws NullPointerException when the module returns null.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideStethoInterceptor());
}

/**
 * Stateless, so one shared factory instance suffices.
 */
public static final class InstanceHolder {
public static final DataModule_StethoInterceptorFactory INSTANCE = new DataModule_StethoInterceptorFactory();
}
}
