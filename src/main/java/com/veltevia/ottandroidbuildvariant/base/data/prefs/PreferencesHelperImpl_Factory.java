/*
 * Dagger factory that builds a PreferencesHelperImpl through the no-argument constructor and then
 * sets its sharedPrefsUtils field via the members injector's static helper.
 * sharedPrefsUtilsProvider must be assigned before get is called.
 */
package com.veltevia.ottandroidbuildvariant.base.data.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesHelperImpl_Factory implements Factory<PreferencesHelperImpl> {
  public Provider<SharedPreferencesUtils> sharedPrefsUtilsProvider;

  @Override
  public PreferencesHelperImpl get() {
    PreferencesHelperImpl instance = newInstance();
    // Injection has to follow construction because the no-argument constructor leaves the store
    // null.
    PreferencesHelperImpl_MembersInjector.injectSharedPrefsUtils(instance, sharedPrefsUtilsProvider.get());
    return instance;
  }

  public static PreferencesHelperImpl newInstance() {
    return new PreferencesHelperImpl();
  }
}
