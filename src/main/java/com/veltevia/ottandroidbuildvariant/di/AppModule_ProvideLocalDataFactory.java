/*
 * Dagger factory that builds LocalData in AppModule from a Gson instance resolved through the
 * provider on each get.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.ottandroidbuildvariant.mvvm.utils.LocalData;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLocalDataFactory implements Factory<LocalData> {
  /**
   * Must be assigned before get is called. Nothing is cached, so each get calls the module again.
   */
  public Provider<Gson> gsonProvider;

  @Override
  public LocalData get() {
    return provideLocalData(gsonProvider.get());
  }

  public static LocalData provideLocalData(Gson gson) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalData(gson));
  }
}
