/*
 * Dagger factory for SharedPreferencesUtils. Unlike the AppModule factories, it calls a
 * LifeCycleModule instance held in a field rather than a singleton, so both the module and the
 * Context provider must be set.
 */
package com.veltevia.ottandroidbuildvariant.di;

import android.content.Context;

import com.veltevia.ottandroidbuildvariant.base.data.prefs.SharedPreferencesUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LifeCycleModule_ProvideSharedPreferenceUtilsFactory implements Factory<SharedPreferencesUtils> {
  /**
   * Must be assigned before get. get passes it to the static method as the receiver.
   */
  public LifeCycleModule module;

  public Provider<Context> contextProvider;

  @Override
  public SharedPreferencesUtils get() {
    return provideSharedPreferenceUtils(module, contextProvider.get());
  }

  public static SharedPreferencesUtils provideSharedPreferenceUtils(LifeCycleModule instance,
      Context context) {
    // The static form takes the module explicitly, so callers can use it without a factory. A null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesUtils(context));
  }
}
