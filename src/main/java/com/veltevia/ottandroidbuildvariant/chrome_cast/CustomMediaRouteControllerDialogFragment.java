/*
 * Controller dialog fragment for the connected cast device that builds the standard controller
 * dialog with the CastControllerDialogTheme style; CustomMediaRouteDialogFactory supplies it.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import com.veltevia.bioscope.R;

public class CustomMediaRouteControllerDialogFragment
    extends MediaRouteControllerDialogFragment {

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(
        Context context, Bundle savedInstanceState) {
        return new MediaRouteControllerDialog(context, R.style.CastControllerDialogTheme);
    }
}
