/*
 * Entry point installed in the fragment component. Hilt_RentItemFragment casts the component to
 * this type to inject a RentItemFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RentItemFragment.class
)
@GeneratedEntryPoint
public interface RentItemFragment_GeneratedInjector {

    void injectRentItemFragment(RentItemFragment fragment);


}
