/*
 * Builds AppSettingsViewModel objects for Dagger: get fetches a value from repoProvider, casts it
 * to AppSettingsRepo because the provider is untyped, and passes it to newInstance, the one place
 * here that calls the view model constructor.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel;

import com.veltevia.ottandroidbuildvariant.ui.settings.repo.AppSettingsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  public Provider repoProvider;

  @Override
  public AppSettingsViewModel get() {
    return newInstance((AppSettingsRepo) repoProvider.get());
  }

  public static AppSettingsViewModel newInstance(AppSettingsRepo repo) {
    return new AppSettingsViewModel(repo);
  }
}
