/*
 * Connects the four view fields of a TrendingAdapter.ViewHolder to the child views of one item
 * view. All four are filled in the constructor, so a missing id fails when the holder is built.
 * unbind() nulls them again and can run only once.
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

public class TrendingAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs on the main thread because it reads the view tree. target is kept only so that unbind()
     * knows which holder to clear.
     */
    @UiThread
    public TrendingAdapter$ViewHolder_ViewBinding(TrendingAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; a missing id fails
        // with a message naming the field.
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(view, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.contentFreeTag = Utils.findRequiredViewAsType(view, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
        target.tvTrendingName = Utils.findRequiredViewAsType(view, R.id.tvTrendingName, "field 'tvTrendingName'", TextViewRobotoMedium.class);
        target.ivMostWanted = Utils.findRequiredViewAsType(view, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TrendingAdapter.ViewHolder target = this.target;
        // target is nulled first, so calling unbind() a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataPackGpPremiumTag = null;
        target.contentFreeTag = null;
        target.tvTrendingName = null;
        target.ivMostWanted = null;
    }

    private TrendingAdapter.ViewHolder target;
}
