/*
 * Hilt entry point whose single method injects dependencies into a BaseFragment; Hilt_BaseFragment
 * casts its generated component to this type to call it.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
