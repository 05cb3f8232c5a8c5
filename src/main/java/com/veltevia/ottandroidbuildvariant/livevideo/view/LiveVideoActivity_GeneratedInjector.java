/*
 * Dagger entry point installed in the activity component; Hilt_LiveVideoActivity casts that
 * component to this interface and calls inject to fill the activity's fields.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LiveVideoActivity.class
)
public interface LiveVideoActivity_GeneratedInjector {
  void inject(LiveVideoActivity liveVideoActivity);
}
