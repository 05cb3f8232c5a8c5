/*
 * Supplies the UserVoteViewModel key string to Dagger. get delegates to provideKey, which calls
 * KeyModule.provide and passes the value through checkNotNullFromProvides, so a null from the
 * provider method throws. InstanceHolder keeps one shared factory instance.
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
public final class UserVoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return (String) Preconditions.checkNotNullFromProvides(UserVoteViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final UserVoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserVoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
