/*
 * Registers VideoDetailsViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule is empty and goes in the ViewModelComponent. KeyModule goes in the
 * ActivityRetainedComponent and places the view model's fully qualified class name into the
 * HiltViewModelMap key set.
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
    topLevelClass = VideoDetailsViewModel.class
)
public final class VideoDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @StringKey("com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel")
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey above and the class's actual name, since both name the same map
      // entry.
      return "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel";
    }
  }
}
