/*
 * Dagger factory for ApiServiceLegacyHttp. Each get pulls an OkHttpClient from clientProvider and
 * passes it to the DataModule singleton, which builds the service.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.ApiServiceLegacyHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvidesApiServiceLegacyHttpFactory implements Factory<ApiServiceLegacyHttp> {
/**
 * Must be assigned before get is called. A null provider throws NullPointerException.
 */
public Provider<OkHttpClient> clientProvider;

@Override
public ApiServiceLegacyHttp get() {
return provideApiServiceLegacyHttp(clientProvider.get());
}

public static ApiServiceLegacyHttp provideApiServiceLegacyHttp(OkHttpClient client) {
// checkNotNullFromProvides throws NullPointerException when the module returns null for this
// service.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApiServiceLegacyHttp(client));
}
}
