/*
 * Declares the Hilt entry point, installed in the fragment component, that the fragment base class
 * uses to inject a ContentSourceFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects the fragment's members.
 */
@OriginatingElement(
    topLevelClass = ContentSourceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentSourceFragment_GeneratedInjector {
  /**
   * Fills the injectable fields of the given fragment from fragment-component bindings; the base
   * class calls it behind its injected flag.
   */
  void injectContentSourceFragment(ContentSourceFragment contentSourceFragment);
}
