/*
 * Sets PreferencesHelperImpl.sharedPrefsUtils on an existing instance. injectMembers takes a fresh
 * value from the stored provider on each call, while the static injectSharedPrefsUtils assigns a
 * given store directly and is what PreferencesHelperImpl_Factory calls. The constructor is
 * private, so the provider is fixed once built.
 */
package com.veltevia.ottandroidbuildvariant.base.data.prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PreferencesHelperImpl_MembersInjector implements MembersInjector<PreferencesHelperImpl> {
  @Override
  public void injectMembers(PreferencesHelperImpl instance) {
    injectSharedPrefsUtils(instance, sharedPrefsUtilsProvider.get());
  }

  public static void injectSharedPrefsUtils(PreferencesHelperImpl instance,
      SharedPreferencesUtils sharedPrefsUtils) {
    instance.sharedPrefsUtils = sharedPrefsUtils;
  }

  private final Provider<SharedPreferencesUtils> sharedPrefsUtilsProvider;

  private PreferencesHelperImpl_MembersInjector(
      Provider<SharedPreferencesUtils> sharedPrefsUtilsProvider) {
    this.sharedPrefsUtilsProvider = sharedPrefsUtilsProvider;
  }
}
