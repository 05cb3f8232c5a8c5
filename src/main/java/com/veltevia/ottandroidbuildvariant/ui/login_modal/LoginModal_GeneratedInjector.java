/*
 * A Hilt entry point in the fragment component, which implements it and fills LoginModal's
 * injected fields through injectLoginModal.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginModal.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginModal_GeneratedInjector {
  void injectLoginModal(LoginModal loginModal);
}
