/*
 * Hilt entry point in the activity component; its one method injects fields into a ShortsActivity
 * when Hilt_ShortsActivity.inject calls it.
 */
package com.veltevia.ottandroidbuildvariant.shorts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ShortsActivity.class
)
@GeneratedEntryPoint
public interface ShortsActivity_GeneratedInjector {
    void injectShortsActivity(ShortsActivity shortsActivity);
}
