/*
 * Connects the six view fields of a RecommendedAdapter.ViewHolder to the child views of one item
 * view. The constructor fills all of them at once, so a layout that lacks one of the ids fails
 * when the holder is built. unbind() nulls the same fields again and can run only once.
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

public class RecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs on the main thread because it reads the view tree. target is kept only so that unbind()
     * knows which holder to clear.
     */
    @UiThread
    public RecommendedAdapter$ViewHolder_ViewBinding(RecommendedAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; a missing id fails
        // with a message naming the field.
        target.ivContentItem = Utils.findRequiredViewAsType(view, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
        target.tvContentItemTitle = Utils.findRequiredViewAsType(view, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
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
        RecommendedAdapter.ViewHolder target = this.target;
        // target is nulled first, so a second unbind() fails here rather than clearing fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContentItem = null;
        target.tvContentItemTitle = null;
        target.tvRating = null;
        target.dataPackGpPremiumTag = null;
        target.contentFreeTag = null;
        target.onlyGpDataTag = null;
    }

    private RecommendedAdapter.ViewHolder target;
}
