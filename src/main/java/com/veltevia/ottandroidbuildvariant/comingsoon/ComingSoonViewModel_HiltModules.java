/*
 * Hilt module holder for ComingSoonViewModel: BindsModule is an empty module installed in the view
 * model component, and KeyModule supplies a string key in the activity-retained component.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ComingSoonViewModel.class
)
public final class ComingSoonViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel";
    }
  }
}
