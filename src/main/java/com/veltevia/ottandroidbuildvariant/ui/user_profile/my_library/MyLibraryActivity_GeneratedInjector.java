/*
 * Entry point that the activity component implements. Hilt_MyLibraryActivity casts the component
 * to this type to inject a MyLibraryActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyLibraryActivity.class
)
@GeneratedEntryPoint
public interface MyLibraryActivity_GeneratedInjector {

    void injectMyLibraryActivity(MyLibraryActivity activity);
}
