/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_ConfirmationBottomSheet.inject casts its component to in order to inject a
 * ConfirmationBottomSheet.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmationBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmationBottomSheet_GeneratedInjector {
  void injectConfirmationBottomSheet(ConfirmationBottomSheet confirmationBottomSheet);
}
