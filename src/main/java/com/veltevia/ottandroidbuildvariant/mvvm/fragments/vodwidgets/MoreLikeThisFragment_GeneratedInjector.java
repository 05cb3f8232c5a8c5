/*
 * Entry-point interface in FragmentComponent that Hilt_MoreLikeThisFragment casts its component
 * to, then calls inject to supply MoreLikeThisFragment's injected members.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreLikeThisFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MoreLikeThisFragment_GeneratedInjector {
  void inject(MoreLikeThisFragment moreLikeThisFragment);
}
