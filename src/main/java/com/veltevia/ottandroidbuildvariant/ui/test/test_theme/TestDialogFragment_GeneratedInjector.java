/*
 * Entry point installed in FragmentComponent; Hilt_TestDialogFragment casts its component to this
 * interface to inject a TestDialogFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_theme;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TestDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TestDialogFragment_GeneratedInjector {
    // Called at most once per instance, from injectIfNeeded.
    void injectTestDialogFragment(TestDialogFragment fragment);
}
