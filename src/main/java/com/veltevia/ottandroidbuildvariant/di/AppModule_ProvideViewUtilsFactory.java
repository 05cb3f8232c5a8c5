/*
 * Dagger factory that builds ViewUtils in AppModule from a Context taken from its provider.
 */
package com.veltevia.ottandroidbuildvariant.di;

import android.content.Context;

import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideViewUtilsFactory implements Factory<ViewUtils> {
  /**
   * Must be set before get. Each get resolves a Context and calls the module again, with no
   * caching.
   */
  public Provider<Context> contextProvider;

  @Override
  public ViewUtils get() {
    return provideViewUtils(contextProvider.get());
  }

  public static ViewUtils provideViewUtils(Context context) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideViewUtils(context));
  }
}
