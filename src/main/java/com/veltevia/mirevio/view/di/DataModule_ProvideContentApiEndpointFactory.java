/*
 * Dagger factory for ContentApiEndpoint. Each get takes an OkHttpClient from clientProvider and
 * hands it to the DataModule singleton, which builds the endpoint. A null endpoint is rejected.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.mvp_api.ContentApiEndpoint;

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
public final class DataModule_ProvideContentApiEndpointFactory implements Factory<ContentApiEndpoint> {
/**
 * Must be assigned before get is called. A null provider makes get throw NullPointerException.
 */
public Provider<OkHttpClient> clientProvider;

@Override
public ContentApiEndpoint get() {
return provideContentApiEndpoint(clientProvider.get());
}

public static ContentApiEndpoint provideContentApiEndpoint(OkHttpClient client) {
// The client argument goes to the module unchanged. A null endpoint from the module throws
// NullPointerException.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideContentApiEndpoint(client));
}
}
