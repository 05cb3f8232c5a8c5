/*
 * Dagger entry point installed in the activity component; Hilt_ExtQuizLiveActivity casts that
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
    topLevelClass = ExtQuizLiveActivity.class
)
public interface ExtQuizLiveActivity_GeneratedInjector {
  void inject(ExtQuizLiveActivity extQuizLiveActivity);
}
