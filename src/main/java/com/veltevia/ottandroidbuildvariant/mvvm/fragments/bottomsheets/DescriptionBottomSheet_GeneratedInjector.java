/*
 * Entry point that Hilt's fragment component implements to fill DescriptionBottomSheet's fields.
 * Hilt_DescriptionBottomSheet casts its component to this type and calls the method from
 * injectFragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DescriptionBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DescriptionBottomSheet_GeneratedInjector {
  void injectDescriptionBottomSheet(DescriptionBottomSheet descriptionBottomSheet);
}
