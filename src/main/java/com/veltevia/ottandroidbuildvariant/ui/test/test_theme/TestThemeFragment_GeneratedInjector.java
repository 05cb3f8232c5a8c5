/*
 * Entry point in FragmentComponent that Hilt_TestThemeFragment reaches by casting its component,
 * then calls to inject the fragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_theme;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TestThemeFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TestThemeFragment_GeneratedInjector {
    // Invoked once per fragment, guarded by the injected flag.
    void injectTestThemeFragment(TestThemeFragment fragment);
}
