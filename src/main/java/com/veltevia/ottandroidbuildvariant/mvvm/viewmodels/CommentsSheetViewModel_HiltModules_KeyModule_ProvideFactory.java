/*
 * Supplies the CommentsSheetViewModel key string to Dagger. get and provideKey both call
 * KeyModule.provide and pass its result through checkNotNullFromProvides, which throws if the
 * provider method returns null. InstanceHolder holds one shared factory, created when that holder
 * class is first loaded.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return (String) Preconditions.checkNotNullFromProvides(CommentsSheetViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final CommentsSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
