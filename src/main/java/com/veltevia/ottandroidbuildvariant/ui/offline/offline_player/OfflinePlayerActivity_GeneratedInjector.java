/*
 * Entry point installed in the activity component. Hilt_OfflinePlayerActivity casts its component
 * to this interface to call injectOfflinePlayerActivity on itself.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.offline_player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OfflinePlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OfflinePlayerActivity_GeneratedInjector {
  void injectOfflinePlayerActivity(OfflinePlayerActivity offlinePlayerActivity);
}
