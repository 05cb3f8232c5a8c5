/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_PackageListFragment2.injectIfNeeded casts its component to in order to inject a
 * PackageListFragment2.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PackageListFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PackageListFragment2_GeneratedInjector {
  void injectPackageListFragment2(PackageListFragment2 packageListFragment2);
}
