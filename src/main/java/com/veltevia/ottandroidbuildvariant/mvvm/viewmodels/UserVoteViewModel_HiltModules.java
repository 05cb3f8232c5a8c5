/*
 * Registers UserVoteViewModel with Hilt's view-model lookup through two Dagger modules. An empty
 * BindsModule sits in the ViewModelComponent. KeyModule sits in the ActivityRetainedComponent and
 * contributes the view model's fully qualified class name to the HiltViewModelMap key set.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = UserVoteViewModel.class
)
public final class UserVoteViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @StringKey("com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel")
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep this equal to the StringKey above and to the class's real name, because both identify
      // one map entry.
      return "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel";
    }
  }
}
