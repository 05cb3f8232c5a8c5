/*
 * Dagger factory for UserApi. It resolves an OkHttpClient through clientProvider and passes it to
 * the DataModule singleton, which builds the API object.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.api.UserApi;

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
public final class DataModule_ProvideUserApiFactory implements Factory<UserApi> {
/**
 * Needs to be set before get, or get throws NullPointerException.
 */
public Provider<OkHttpClient> clientProvider;

@Override
public UserApi get() {
return provideUserApi(clientProvider.get());
}

public static UserApi provideUserApi(OkHttpClient client) {
// A null UserApi from the module is rejected with NullPointerException.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserApi(client));
}
}
