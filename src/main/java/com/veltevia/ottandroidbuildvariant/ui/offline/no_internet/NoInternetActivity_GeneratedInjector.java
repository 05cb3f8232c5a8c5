/*
 * Entry point installed in the activity component. Hilt_NoInternetActivity casts its component to
 * this interface and calls injectNoInternetActivity on itself.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.no_internet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoInternetActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoInternetActivity_GeneratedInjector {
  void injectNoInternetActivity(NoInternetActivity noInternetActivity);
}
