/*
 * Connects an EpisodeAdapter row holder to the episode name text, the duration text and the row's
 * outer layout. The constructor resolves all three through Butter Knife's required lookups, which
 * throw when a view is absent or of another type. unbind nulls the same fields after dropping the
 * target.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EpisodeAdapter.ViewHolder target;

    @UiThread
    public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvEpisodeName = Utils.findRequiredViewAsType(source, R.id.tvEpisodeName, "field 'tvEpisodeName'", TextViewRobotoMedium.class);
        target.tvEpisodeDuration = Utils.findRequiredViewAsType(source, R.id.tvEpisodeDuration, "field 'tvEpisodeDuration'", TextViewRobotoMedium.class);
        // The holder field mainLinearLayout is bound to the view whose id is mainLayout; the two
        // names differ.
        target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpisodeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvEpisodeName = null;
            target.tvEpisodeDuration = null;
            target.mainLinearLayout = null;
        }
    }
}
