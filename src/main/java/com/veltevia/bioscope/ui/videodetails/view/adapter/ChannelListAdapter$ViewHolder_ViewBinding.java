/*
 * Connects a ChannelListAdapter row holder to the channel image and the premium tag inside its
 * item layout. The constructor fills both fields through Butter Knife's required lookups, which
 * throw when a view is missing or of the wrong type. unbind clears both fields again.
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

public class ChannelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChannelListAdapter.ViewHolder target;

    @UiThread
    public ChannelListAdapter$ViewHolder_ViewBinding(ChannelListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call throw "Bindings already cleared."
            this.target = null;
            target.ivChannel = null;
            target.dataPackGpPremiumTag = null;
        }
    }
}
