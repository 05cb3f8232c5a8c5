/*
 * Groups two Hilt modules tied to AppSettingsViewModel: an empty abstract BindsModule installed in
 * the view model component, and KeyModule, installed in the activity-retained component.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppSettingsViewModel.class
)
public final class AppSettingsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns the fully qualified name of AppSettingsViewModel as a literal, so moving or renaming
     * that class leaves this string stale.
     */
    public static String provide() {
      return "com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel";
    }
  }
}
