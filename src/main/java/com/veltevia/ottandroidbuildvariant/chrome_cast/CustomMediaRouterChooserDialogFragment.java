/*
 * Chooser dialog fragment for picking a cast device, built with the CastChooserDialogTheme style
 * and returned by CustomMediaRouteDialogFactory for the route button's device list.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import com.veltevia.bioscope.R;

public class CustomMediaRouterChooserDialogFragment extends
    MediaRouteChooserDialogFragment {

    @Override
    public MediaRouteChooserDialog onCreateChooserDialog(
        Context context, Bundle savedInstanceState) {
        return new MediaRouteChooserDialog(context, R.style.CastChooserDialogTheme);
    }
}
