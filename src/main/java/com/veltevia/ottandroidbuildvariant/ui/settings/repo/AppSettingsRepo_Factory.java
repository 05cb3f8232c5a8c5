/*
 * Builds AppSettingsRepo objects for Dagger: get pulls a value from implProvider, casts it to
 * ApiServiceSaasImpl because the provider is untyped, and passes it to newInstance, which calls
 * the constructor.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings.repo;

import com.veltevia.mirevio.view.network.ApiServiceSaasImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSettingsRepo_Factory implements Factory<AppSettingsRepo> {
  public Provider implProvider;

  @Override
  public AppSettingsRepo get() {
    return newInstance((ApiServiceSaasImpl) implProvider.get());
  }

  public static AppSettingsRepo newInstance(ApiServiceSaasImpl impl) {
    return new AppSettingsRepo(impl);
  }
}
