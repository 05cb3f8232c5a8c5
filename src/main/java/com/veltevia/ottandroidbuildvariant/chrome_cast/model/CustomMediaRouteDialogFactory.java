/*
 * Route-dialog factory that replaces the default chooser and controller fragments with the themed
 * ones; CastPresenterImpl attaches it to the route button only in SaaS builds. Each call returns a
 * new fragment instance.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast.model;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.veltevia.ottandroidbuildvariant.chrome_cast.CustomMediaRouteControllerDialogFragment;
import com.veltevia.ottandroidbuildvariant.chrome_cast.CustomMediaRouterChooserDialogFragment;

public class CustomMediaRouteDialogFactory extends MediaRouteDialogFactory {

    @NonNull
    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new CustomMediaRouterChooserDialogFragment();
    }

    @NonNull
    @Override
    public MediaRouteControllerDialogFragment
    onCreateControllerDialogFragment() {
        return new CustomMediaRouteControllerDialogFragment();
    }
}
