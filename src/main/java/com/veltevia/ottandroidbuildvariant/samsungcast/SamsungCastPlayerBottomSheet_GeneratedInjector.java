/*
 * Hilt entry point installed in the fragment component; the bottom sheet's inject method casts its
 * component to this to receive its members.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SamsungCastPlayerBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SamsungCastPlayerBottomSheet_GeneratedInjector {
  void inject(SamsungCastPlayerBottomSheet samsungCastPlayerBottomSheet);
}
