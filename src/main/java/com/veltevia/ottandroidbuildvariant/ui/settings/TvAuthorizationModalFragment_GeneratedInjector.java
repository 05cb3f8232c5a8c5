/*
 * Entry point installed in Hilt's fragment component that exposes member injection for
 * TvAuthorizationModalFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TvAuthorizationModalFragment.class
)
public interface TvAuthorizationModalFragment_GeneratedInjector {
  /**
   * Called by Hilt_TvAuthorizationModalFragment.inject at most once per fragment, because its
   * injected flag guards the call.
   */
  void injectTvAuthorizationModalFragment(TvAuthorizationModalFragment tvAuthorizationModalFragment);
}
