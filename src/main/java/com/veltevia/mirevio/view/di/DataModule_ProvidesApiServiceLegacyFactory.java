/*
 * Dagger factory for ApiServiceLegacy. Unlike the other service factories, it takes no
 * OkHttpClient. It calls provideApiServiceLegacy on the DataModule singleton with no arguments and
 * throws if the result is null.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.ApiServiceLegacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvidesApiServiceLegacyFactory implements Factory<ApiServiceLegacy> {
@Override
public ApiServiceLegacy get() {
return provideApiServiceLegacy();
}

public static ApiServiceLegacy provideApiServiceLegacy() {
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApiServiceLegacy());
}

/**
 * No dependencies, so one static factory instance is enough.
 */
public static final class InstanceHolder {
public static final DataModule_ProvidesApiServiceLegacyFactory INSTANCE = new DataModule_ProvidesApiServiceLegacyFactory();
}
}
