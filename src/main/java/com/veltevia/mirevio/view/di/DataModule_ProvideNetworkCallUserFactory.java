/*
 * Dagger factory for NetworkCallUser. It pulls a UserApiEndpoint from endpointProvider and hands
 * it to the DataModule singleton's provideNetworkCallUser, rejecting a null result.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideNetworkCallUserFactory implements Factory<NetworkCallUser> {
/**
 * Public and non-final. It must be set before get or get throws NullPointerException.
 */
public Provider<UserApiEndpoint> endpointProvider;

@Override
public NetworkCallUser get() {
return provideNetworkCallUser(endpointProvider.get());
}

public static NetworkCallUser provideNetworkCallUser(UserApiEndpoint endpoint) {
// Passes the endpoint to the module unchanged. A null return raises NullPointerException.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNetworkCallUser(endpoint));
}
}
