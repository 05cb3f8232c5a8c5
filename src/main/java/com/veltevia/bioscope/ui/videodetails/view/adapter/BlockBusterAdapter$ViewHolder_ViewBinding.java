/*
 * Connects a BlockBusterAdapter row holder to the views inside its inflated item. The constructor
 * looks up each required view by id and stores it in the matching holder field. unbind reverses
 * that by nulling the same fields. Butter Knife's required lookup throws an exception that names
 * the field when the view is missing or has another type, so a layout change shows up the first
 * time a row is created.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class BlockBusterAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared.
     */
    private BlockBusterAdapter.ViewHolder target;

    @UiThread
    public BlockBusterAdapter$ViewHolder_ViewBinding(BlockBusterAdapter.ViewHolder target, View source) {
        this.target = target;
        target.ivMostWanted = Utils.findRequiredViewAsType(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
        target.tvTrendingName = Utils.findRequiredViewAsType(source, R.id.tvTrendingName, "field 'tvTrendingName'", TextViewRobotoMedium.class);
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockBusterAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is dropped before the fields are nulled, so a second unbind
            // call reaches the exception branch.
            this.target = null;
            target.ivMostWanted = null;
            target.tvTrendingName = null;
            target.dataPackGpPremiumTag = null;
        }
    }
}
