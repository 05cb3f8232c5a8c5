/*
 * Entry point that the activity component implements. Hilt_ProfileUpdateActivity casts the
 * component to this type to inject a ProfileUpdateActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ProfileUpdateActivity.class
)
@GeneratedEntryPoint
public interface ProfileUpdateActivity_GeneratedInjector {

    void injectProfileUpdateActivity(ProfileUpdateActivity activity);
}
