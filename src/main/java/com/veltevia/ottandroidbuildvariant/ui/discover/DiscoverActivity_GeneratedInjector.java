/*
 * Hilt entry point in ActivityComponent that Hilt_DiscoverActivity casts its component to for
 * field injection.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = DiscoverActivity.class)
public interface DiscoverActivity_GeneratedInjector {
  // Called from Hilt_DiscoverActivity.inject, at most once per activity instance.
  void inject(DiscoverActivity discoverActivity);
}
