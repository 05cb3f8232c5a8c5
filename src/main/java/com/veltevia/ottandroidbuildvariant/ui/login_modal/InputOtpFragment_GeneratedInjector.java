/*
 * Declares the Hilt entry point, installed in the fragment component, that Hilt_InputOtpFragment
 * uses to inject its subclass.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects the fragment's members.
 */
@OriginatingElement(
    topLevelClass = InputOtpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InputOtpFragment_GeneratedInjector {
  /**
   * Injects the given InputOtpFragment's fields; the base class calls it once, guarded by its
   * injected flag.
   */
  void injectInputOtpFragment(InputOtpFragment inputOtpFragment);
}
