/*
 * Entry point installed in Hilt's fragment component that exposes member injection for
 * AppSettingsFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AppSettingsFragment.class
)
public interface AppSettingsFragment_GeneratedInjector {
  /**
   * Invoked from Hilt_AppSettingsFragment.inject, which guards it with the injected flag.
   */
  void injectAppSettingsFragment(AppSettingsFragment appSettingsFragment);
}
