/*
 * Registers CommentsSheetViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule is empty and installed in the ViewModelComponent. KeyModule is installed in the
 * ActivityRetainedComponent and adds the view model's fully qualified class name to the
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
    topLevelClass = CommentsSheetViewModel.class
)
public final class CommentsSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @StringKey("com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel")
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey above and to the view model's real class name, since
      // both name the same entry.
      return "com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel";
    }
  }
}
