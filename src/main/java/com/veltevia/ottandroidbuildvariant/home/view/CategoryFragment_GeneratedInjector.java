/*
 * Hilt entry point installed in the fragment component; Hilt_CategoryFragment casts its generated
 * component to this type and calls injectCategoryFragment to fill the fragment's injected fields.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment unusedCategoryFragment);
}
