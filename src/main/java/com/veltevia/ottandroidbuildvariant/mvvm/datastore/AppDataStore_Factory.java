/*
 * Builds an AppDataStore from a Context that a provider supplies. get() fetches the context and
 * creates a new store through newInstance on every call, with no caching. Any reuse of one store
 * is left to the component's scoping.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataStore_Factory implements Factory<AppDataStore> {
  public Provider<Context> contextProvider;

  public AppDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static AppDataStore newInstance(Context context) {
    return new AppDataStore(context);
  }
}
