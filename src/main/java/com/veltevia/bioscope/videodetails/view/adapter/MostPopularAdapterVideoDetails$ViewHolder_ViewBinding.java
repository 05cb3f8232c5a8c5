/*
 * Connects the six view fields of a MostPopularAdapterVideoDetails.ViewHolder to the child views
 * of one item view, and later lets them go. The constructor fills every field at once, so a layout
 * that lacks one of the ids fails when the holder is built, not later when a row is bound.
 * unbind() then nulls the same fields, and it can do so only once.
 */
package com.veltevia.bioscope.videodetails.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class MostPopularAdapterVideoDetails$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs on the main thread because it reads the view tree. target is kept only so that unbind()
     * knows which holder to clear.
     */
    @UiThread
    public MostPopularAdapterVideoDetails$ViewHolder_ViewBinding(MostPopularAdapterVideoDetails.ViewHolder target, View view) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; a missing id fails
        // with a message naming the field.
        target.ivMostWanted = Utils.findRequiredViewAsType(view, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
        target.tvMostWantedName = Utils.findRequiredViewAsType(view, R.id.tvMostWantedName, "field 'tvMostWantedName'", TextViewRobotoMedium.class);
        target.tvRating = Utils.findRequiredViewAsType(view, R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(view, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.contentFreeTag = Utils.findRequiredViewAsType(view, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
        // The field onlyGpDataTag is read from the id gpDataPackTag, so the field name and the id
        // differ here.
        target.onlyGpDataTag = Utils.findRequiredViewAsType(view, R.id.gpDataPackTag, "field 'onlyGpDataTag'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MostPopularAdapterVideoDetails.ViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind() fails here instead
        // of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMostWanted = null;
        target.tvMostWantedName = null;
        target.tvRating = null;
        target.dataPackGpPremiumTag = null;
        target.contentFreeTag = null;
        target.onlyGpDataTag = null;
    }

    private MostPopularAdapterVideoDetails.ViewHolder target;
}
