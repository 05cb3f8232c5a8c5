/*
 * Dagger factory that supplies a CurlLoggingInterceptor by calling provideCurlInterceptor on the
 * DataModule singleton and rejecting a null result.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.CurlLoggingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_CurlInterceptorFactory implements Factory<CurlLoggingInterceptor> {
@Override
public CurlLoggingInterceptor get() {
return provideCurlInterceptor();
}

public static CurlLoggingInterceptor provideCurlInterceptor() {
// checkNotNullFromProvides throws NullPointerException when the module method returns null, so
// callers never receive null.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCurlInterceptor());
}

/**
 * The factory has no dependencies or state, so this one eagerly created instance can serve every
 * request.
 */
public static final class InstanceHolder {
public static final DataModule_CurlInterceptorFactory INSTANCE = new DataModule_CurlInterceptorFactory();
}
}
