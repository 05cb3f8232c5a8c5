/*
 * Hilt entry point in FragmentComponent that Hilt_DiscoverHomeFragment casts its component to for
 * injection.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = DiscoverHomeFragment.class)
public interface DiscoverHomeFragment_GeneratedInjector {
  // Called only from Hilt_DiscoverHomeFragment.injectIfNeeded, once per fragment instance.
  void inject(DiscoverHomeFragment discoverHomeFragment);
}
