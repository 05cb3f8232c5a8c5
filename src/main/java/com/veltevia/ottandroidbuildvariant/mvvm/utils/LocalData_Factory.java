/*
 * Dagger factory that builds a new LocalData on each get() call, taking a fresh Gson from
 * gsonProvider; newInstance lets other code construct one directly from a Gson it already holds.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.utils;

import com.google.gson.Gson;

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
public final class LocalData_Factory implements Factory<LocalData> {
  public Provider<Gson> gsonProvider;

  public static LocalData newInstance(Gson gson) {
    return new LocalData(gson);
  }

  @Override
  public LocalData get() {
    return newInstance(gsonProvider.get());
  }
}
