/*
 * Binds the five view fields of a program guide row holder to views found by id in that row's
 * view, and clears them again in unbind; a binding can be unbound once, and a second call throws.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class ProgramGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ProgramGuideAdapter.ViewHolder target;

    @UiThread
    public ProgramGuideAdapter$ViewHolder_ViewBinding(ProgramGuideAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing or the view
        // has another type. A row layout without any one of these five views cannot be bound.
        target.tvEpgType = Utils.findRequiredViewAsType(source, R.id.tvEpgType, "field 'tvEpgType'", TextView.class);
        target.tvProgTitle = Utils.findRequiredViewAsType(source, R.id.tvProgTitle, "field 'tvProgTitle'", TextView.class);
        target.tvProgTime = Utils.findRequiredViewAsType(source, R.id.tvProgTime, "field 'tvProgTime'", TextView.class);
        target.ivProgramStateIcon = Utils.findRequiredViewAsType(source, R.id.ivProgramStateIcon, "field 'ivProgramStateIcon'", ImageView.class);
        target.layoutDataHolder = Utils.findRequiredViewAsType(source, R.id.layoutDataHolder, "field 'layoutDataHolder'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProgramGuideAdapter.ViewHolder target = this.target;
        // Checking the held target before clearing it makes a repeated unbind throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so after this method the
        // binding holds nothing.
        this.target = null;

        target.tvEpgType = null;
        target.tvProgTitle = null;
        target.tvProgTime = null;
        target.ivProgramStateIcon = null;
        target.layoutDataHolder = null;
    }
}
