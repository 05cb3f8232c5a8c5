/*
 * Dagger factory for UserApiEndpoint. Each get resolves an OkHttpClient from clientProvider and
 * passes it to provideUserApiEndpoint on the DataModule singleton.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint;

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
public final class DataModule_ProvideUserApiEndpointFactory implements Factory<UserApiEndpoint> {
/**
 * Must be assigned before get. get reads it on every call.
 */
public Provider<OkHttpClient> clientProvider;

@Override
public UserApiEndpoint get() {
return provideUserApiEndpoint(clientProvider.get());
}

public static UserApiEndpoint provideUserApiEndpoint(OkHttpClient client) {
// checkNotNullFromProvides throws NullPointerException if the module hands back null.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserApiEndpoint(client));
}
}
