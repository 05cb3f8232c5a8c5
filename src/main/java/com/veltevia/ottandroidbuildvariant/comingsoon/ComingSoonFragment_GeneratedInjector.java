/*
 * Hilt entry point installed in the fragment component; Hilt_ComingSoonFragment casts its
 * generated component to this interface and calls the injection method on itself.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComingSoonFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface ComingSoonFragment_GeneratedInjector {
  void injectComingSoonFragment(ComingSoonFragment comingSoonFragment);
}
