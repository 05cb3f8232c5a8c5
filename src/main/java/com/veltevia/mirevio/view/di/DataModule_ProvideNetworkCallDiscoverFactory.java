/*
 * Dagger factory for NetworkCallDiscover. Each get resolves a DiscoverApiEndpoint through
 * endpointProvider and gives it to the DataModule singleton, which wraps it.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.mvp_api.DiscoverApiEndpoint;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideNetworkCallDiscoverFactory implements Factory<NetworkCallDiscover> {
/**
 * Must be assigned before get runs, or that call throws NullPointerException.
 */
public Provider<DiscoverApiEndpoint> endpointProvider;

@Override
public NetworkCallDiscover get() {
// The endpoint is looked up again on every call, so any sharing depends on the provider.
return provideNetworkCallDiscover(endpointProvider.get());
}

public static NetworkCallDiscover provideNetworkCallDiscover(DiscoverApiEndpoint endpoint) {
// The module result is checked for null before it is returned.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNetworkCallDiscover(endpoint));
}
}
