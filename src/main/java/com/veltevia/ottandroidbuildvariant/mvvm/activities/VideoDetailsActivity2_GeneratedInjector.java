/*
 * Activity-component entry point through which Hilt_VideoDetailsActivity2 injects a
 * VideoDetailsActivity2; its single method takes the activity whose fields are to be filled.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoDetailsActivity2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoDetailsActivity2_GeneratedInjector {
  void injectVideoDetailsActivity2(VideoDetailsActivity2 videoDetailsActivity2);
}
