/*
 * Dagger factory that supplies a HeaderInterceptor. Each get delegates to the static method, which
 * asks the DataModule singleton for the interceptor and throws if it returns null.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
@Override
public HeaderInterceptor get() {
return provideHeaderInterceptor();
}

/**
 * Static path callable without a factory instance; the result is the same as from get.
 */
public static HeaderInterceptor provideHeaderInterceptor() {
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideHeaderInterceptor());
}

/**
 * A single shared factory is enough because the class keeps no fields.
 */
public static final class InstanceHolder {
public static final DataModule_HeaderInterceptorFactory INSTANCE = new DataModule_HeaderInterceptorFactory();
}
}
