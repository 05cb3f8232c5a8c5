/*
 * Dagger factory for ApiServiceMvp. It resolves an OkHttpClient through clientProvider and hands
 * it to the DataModule singleton's provideApiServiceMvp, rejecting null.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.repository_mvp.ApiServiceMvp;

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
public final class DataModule_ProvidesApiServiceMvpFactory implements Factory<ApiServiceMvp> {
/**
 * Set before use. get dereferences it on every call.
 */
public Provider<OkHttpClient> clientProvider;

@Override
public ApiServiceMvp get() {
return provideApiServiceMvp(clientProvider.get());
}

public static ApiServiceMvp provideApiServiceMvp(OkHttpClient client) {
// A null result from the module becomes a NullPointerException instead of a null service.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApiServiceMvp(client));
}
}
