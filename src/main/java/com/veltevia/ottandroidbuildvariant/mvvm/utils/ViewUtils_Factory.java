/*
 * Dagger factory that returns a new ViewUtils for every get(), built from whatever Context
 * contextProvider supplies; newInstance builds one from a Context the caller already has.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.utils;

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
public final class ViewUtils_Factory implements Factory<ViewUtils> {
  public Provider<Context> contextProvider;

  public static ViewUtils newInstance(Context context) {
    return new ViewUtils(context);
  }

  @Override
  public ViewUtils get() {
    return newInstance(contextProvider.get());
  }
}
