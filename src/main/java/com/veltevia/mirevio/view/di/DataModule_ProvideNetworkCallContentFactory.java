/*
 * Dagger factory for NetworkCallContent. It sits one step past the endpoint factories: each get
 * resolves a ContentApiEndpoint from endpointProvider and passes it to the DataModule singleton's
 * provideNetworkCallContent.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.mvp_api.ContentApiEndpoint;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideNetworkCallContentFactory implements Factory<NetworkCallContent> {
/**
 * Needs to be assigned before get. A null provider throws NullPointerException on the first get.
 */
public Provider<ContentApiEndpoint> endpointProvider;

@Override
public NetworkCallContent get() {
return provideNetworkCallContent(endpointProvider.get());
}

public static NetworkCallContent provideNetworkCallContent(ContentApiEndpoint endpoint) {
// A null NetworkCallContent from the module becomes a NullPointerException here.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNetworkCallContent(endpoint));
}
}
