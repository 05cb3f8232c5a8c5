/*
 * Hilt entry point in the activity component; Hilt_LandingActivity casts its generated component
 * to this type and calls injectLandingActivity to fill the activity's fields.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LandingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LandingActivity_GeneratedInjector {
  void injectLandingActivity(LandingActivity unusedLandingActivity);
}
