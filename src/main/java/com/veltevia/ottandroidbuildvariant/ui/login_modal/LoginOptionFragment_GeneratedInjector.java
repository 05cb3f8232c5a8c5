/*
 * A Hilt entry point in the fragment component, which implements it and fills the injected fields
 * of LoginOptionFragment through injectLoginOptionFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginOptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginOptionFragment_GeneratedInjector {
  void injectLoginOptionFragment(LoginOptionFragment loginOptionFragment);
}
