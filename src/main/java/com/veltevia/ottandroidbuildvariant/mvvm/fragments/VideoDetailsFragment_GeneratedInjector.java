/*
 * Hilt entry point installed in the fragment component; casting that component to this interface
 * gives the inject call that fills a VideoDetailsFragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoDetailsFragment_GeneratedInjector {
  void inject(VideoDetailsFragment videoDetailsFragment);
}
