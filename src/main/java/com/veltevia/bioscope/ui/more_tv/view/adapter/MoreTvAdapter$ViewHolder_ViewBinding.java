/*
 * Copies the three child views of an inflated MoreTvAdapter row into its ViewHolder fields, and
 * clears them again later. The constructor looks up each view by id in the given source view and
 * assigns it to the holder. unbind reverses this once, so the holder is kept only between the two
 * calls.
 */
package com.veltevia.bioscope.ui.more_tv.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class MoreTvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreTvAdapter.ViewHolder target;

    @UiThread
    public MoreTvAdapter$ViewHolder_ViewBinding(MoreTvAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name is the description that findRequiredViewAsType puts in its error
        // when the id is missing or the view has the wrong type.
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
        target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreTvAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataPackGpPremiumTag = null;
        target.ivContentItem = null;
        target.tvContentItemTitle = null;
    }
}
