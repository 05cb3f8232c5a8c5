/*
 * Connects a MostwantedAdapterForVideoDetails row holder to four views: the premium tag, the
 * poster image, the title text and the producer text. The constructor looks each one up by id
 * through Butter Knife's required lookups, which throw an exception naming the field if a view is
 * missing or has an unexpected type. unbind clears all four fields, and a second call throws
 * because target is already null.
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class MostwantedAdapterForVideoDetails$ViewHolder_ViewBinding implements Unbinder {
    private MostwantedAdapterForVideoDetails.ViewHolder target;

    @UiThread
    public MostwantedAdapterForVideoDetails$ViewHolder_ViewBinding(MostwantedAdapterForVideoDetails.ViewHolder target, View source) {
        this.target = target;
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.ivMostWanted = Utils.findRequiredViewAsType(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
        target.tvMostWantedName = Utils.findRequiredViewAsType(source, R.id.tvMostWantedName, "field 'tvMostWantedName'", TextViewRobotoMedium.class);
        target.tvProducerName = Utils.findRequiredViewAsType(source, R.id.tvProducerName, "field 'tvProducerName'", TextViewRobotoBold.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MostwantedAdapterForVideoDetails.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping target first is what makes a repeated unbind fail instead of silently
            // succeeding.
            this.target = null;
            target.dataPackGpPremiumTag = null;
            target.ivMostWanted = null;
            target.tvMostWantedName = null;
            target.tvProducerName = null;
        }
    }
}
