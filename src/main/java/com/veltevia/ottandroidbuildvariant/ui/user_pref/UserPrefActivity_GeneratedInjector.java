/*
 * Entry point in ActivityComponent; Hilt_UserPrefActivity casts its component to this interface to
 * inject a UserPrefActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UserPrefActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface UserPrefActivity_GeneratedInjector {
    // Called once per activity, from injectActivity.
    void injectUserPrefActivity(UserPrefActivity activity);
}
