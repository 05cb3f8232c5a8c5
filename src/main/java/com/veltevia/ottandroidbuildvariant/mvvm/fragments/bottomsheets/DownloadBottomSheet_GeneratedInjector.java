/*
 * Entry point that Hilt's fragment component implements to fill DownloadBottomSheet's fields.
 * Hilt_DownloadBottomSheet casts its component to this type and calls the method from
 * injectFragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DownloadBottomSheet_GeneratedInjector {
  void injectDownloadBottomSheet(DownloadBottomSheet downloadBottomSheet);
}
