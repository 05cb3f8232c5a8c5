/*
 * FragmentComponent entry point used by Hilt_VodWidgetFragment: its component is cast to this
 * type, and inject fills VodWidgetFragment's injected members.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VodWidgetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VodWidgetFragment_GeneratedInjector {
  void inject(VodWidgetFragment vodWidgetFragment);
}
