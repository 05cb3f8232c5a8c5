/*
 * Dagger factory that builds an AppDataStore by taking a Context from its provider and passing it
 * to the AppModule singleton.
 */
package com.veltevia.ottandroidbuildvariant.di;

import android.content.Context;

import com.veltevia.ottandroidbuildvariant.mvvm.datastore.AppDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppDataStoreFactory implements Factory<AppDataStore> {
  /**
   * Must be assigned before get is called. Each get pulls a Context from it and calls the module
   * again, and nothing is cached here.
   */
  public Provider<Context> contextProvider;

  @Override
  public AppDataStore get() {
    return provideAppDataStore(contextProvider.get());
  }

  public static AppDataStore provideAppDataStore(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDataStore(context));
  }
}
