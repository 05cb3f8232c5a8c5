/*
 * Declares the Hilt entry point, installed in the activity component, through which the activity
 * base class injects HelpAndSupportActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects the activity's members.
 */
@OriginatingElement(
    topLevelClass = HelpAndSupportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HelpAndSupportActivity_GeneratedInjector {
  /**
   * Populates the activity's injectable fields; it is reached through the component that
   * componentManager() builds.
   */
  void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity);
}
