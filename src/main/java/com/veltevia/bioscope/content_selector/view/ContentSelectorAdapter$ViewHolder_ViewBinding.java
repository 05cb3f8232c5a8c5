/*
 * Fills a row view holder's fields from one inflated item layout and clears them again. Eight
 * views are required and throw if absent or mistyped. divider is looked up with plain findViewById
 * and stays null when the layout lacks it, matching its @Nullable field. unbind clears the target
 * first, so a second call throws, then nulls every field.
 */
package com.veltevia.bioscope.content_selector.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.makeramen.roundedimageview.RoundedImageView;

public class ContentSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContentSelectorAdapter.ViewHolder target;

    @UiThread
    public ContentSelectorAdapter$ViewHolder_ViewBinding(ContentSelectorAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivMoreImage = Utils.findRequiredViewAsType(source, R.id.ivMoreImage, "field 'ivMoreImage'", RoundedImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextViewRobotoBold.class);
        target.tvCastName = Utils.findRequiredViewAsType(source, R.id.tvCastName, "field 'tvCastName'", TextViewRobotoMedium.class);
        // The field onlyGpDataTag is bound to the view id gpDataPackTag; the id, not the field
        // name, decides which view is used.
        target.onlyGpDataTag = Utils.findRequiredViewAsType(source, R.id.gpDataPackTag, "field 'onlyGpDataTag'", RelativeLayout.class);
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoMedium.class);
        target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
        // No presence check, unlike the lookups above, so a row without this view leaves divider
        // null.
        target.divider = source.findViewById(R.id.divider);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentSelectorAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran; the target is cleared before the fields for the
        // same reason.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMoreImage = null;
        target.tvVideoTitle = null;
        target.tvCastName = null;
        target.onlyGpDataTag = null;
        target.dataPackGpPremiumTag = null;
        target.contentFreeTag = null;
        target.tvRating = null;
        target.llRating = null;
        target.divider = null;
    }
}
