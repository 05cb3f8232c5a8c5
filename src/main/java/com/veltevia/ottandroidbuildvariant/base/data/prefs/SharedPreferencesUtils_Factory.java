/*
 * Dagger factory that creates a new SharedPreferencesUtils from the Context supplied by
 * contextProvider on each get call; contextProvider must be assigned first, and newInstance builds
 * one straight from a given context.
 */
package com.veltevia.ottandroidbuildvariant.base.data.prefs;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesUtils_Factory implements Factory<SharedPreferencesUtils> {
  public Provider<Context> contextProvider;

  @Override
  public SharedPreferencesUtils get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesUtils newInstance(Context context) {
    return new SharedPreferencesUtils(context);
  }
}
