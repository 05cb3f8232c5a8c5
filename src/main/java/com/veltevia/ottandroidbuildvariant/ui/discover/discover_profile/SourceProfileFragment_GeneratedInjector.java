/*
 * Hilt entry point in FragmentComponent through which Hilt_SourceProfileFragment asks the
 * component to inject the fragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SourceProfileFragment.class)
public interface SourceProfileFragment_GeneratedInjector {
  // Invoked only by Hilt_SourceProfileFragment.injectIfNeeded, at most once per fragment instance.
  void inject(SourceProfileFragment sourceProfileFragment);
}
