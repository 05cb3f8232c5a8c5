/*
 * Dagger factory for ApiServiceSaas. Each get takes an OkHttpClient from clientProvider and passes
 * it to the DataModule singleton's provideApiServiceSaas.
 */
package com.veltevia.mirevio.view.di;

import com.veltevia.mirevio.view.network.ApiServiceSaas;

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
public final class DataModule_ProvidesApiServiceSaasFactory implements Factory<ApiServiceSaas> {
/**
 * Must be assigned before get, or get throws NullPointerException.
 */
public Provider<OkHttpClient> clientProvider;

@Override
public ApiServiceSaas get() {
return provideApiServiceSaas(clientProvider.get());
}

public static ApiServiceSaas provideApiServiceSaas(OkHttpClient client) {
// The client passes through unchanged. A null service from the module throws NullPointerException.
return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApiServiceSaas(client));
}
}
