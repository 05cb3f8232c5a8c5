/*
 * Fills the five view fields of a SeeAllHistoryAdapter row holder from that row's view, and clears
 * them again on unbind. Each lookup must find its id, and for typed fields the matching type, or
 * the constructor throws, naming the field.
 */
package com.veltevia.bioscope.ui.see_all_history.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.makeramen.roundedimageview.RoundedImageView;

public class SeeAllHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private SeeAllHistoryAdapter.ViewHolder target;

    @UiThread
    public SeeAllHistoryAdapter$ViewHolder_ViewBinding(SeeAllHistoryAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.ivMoreImage = Utils.findRequiredViewAsType(source, R.id.ivMoreImage, "field 'ivMoreImage'", RoundedImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextViewRobotoBold.class);
        target.tvCastName = Utils.findRequiredViewAsType(source, R.id.tvCastName, "field 'tvCastName'", TextViewRobotoMedium.class);
        // divider is looked up without a cast, since the field is a plain View.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeAllHistoryAdapter.ViewHolder target = this.target;
        // Throws on a second call; otherwise it drops the holder reference before nulling each
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataPackGpPremiumTag = null;
        target.ivMoreImage = null;
        target.tvVideoTitle = null;
        target.tvCastName = null;
        target.divider = null;
    }
}
