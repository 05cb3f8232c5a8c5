/*
 * Hilt entry point in the activity component; Hilt_NavHostBaseActivity casts its component to it
 * to inject a NavHostBaseActivity, and OriginatingElement links it to that class.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NavHostBaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NavHostBaseActivity_GeneratedInjector {
  void injectNavHostBaseActivity(NavHostBaseActivity navHostBaseActivity);
}
