/*
 * Dagger factory for DiscoverApiEndpoint. It resolves an OkHttpClient from clientProvider and
 * passes it to the DataModule singleton's provideDiscoverApiEndpoint. The factory's only state is
 * that provider.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.mvp_api.DiscoverApiEndpoint;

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
public final class DataModule_ProvideDiscoverApiEndpointFactory implements Factory<DiscoverApiEndpoint> {
/**
 * Set before use. get dereferences this field on every call.
 */
public Provider<OkHttpClient> clientProvider;

@Override
public DiscoverApiEndpoint get() {
return provideDiscoverApiEndpoint(clientProvider.get());
}

public static DiscoverApiEndpoint provideDiscoverApiEndpoint(OkHttpClient client) {
// checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
// never receive a null endpoint.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDiscoverApiEndpoint(client));
}
}
