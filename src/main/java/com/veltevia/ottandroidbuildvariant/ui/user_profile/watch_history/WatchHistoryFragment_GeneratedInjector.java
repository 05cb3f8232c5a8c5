/*
 * Entry point installed in the fragment component. Hilt_WatchHistoryFragment casts the component
 * to this type to inject a WatchHistoryFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WatchHistoryFragment.class
)
@GeneratedEntryPoint
public interface WatchHistoryFragment_GeneratedInjector {

    void injectWatchHistoryFragment(WatchHistoryFragment fragment);


}
