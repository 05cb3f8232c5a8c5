/*
 * Entry point installed in Hilt's activity component that exposes member injection for
 * AppSettingsActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AppSettingsActivity.class
)
public interface AppSettingsActivity_GeneratedInjector {
  /**
   * Called from Hilt_AppSettingsActivity.inject, which its injected10 flag guards.
   */
  void injectAppSettingsActivity(AppSettingsActivity appSettingsActivity);
}
