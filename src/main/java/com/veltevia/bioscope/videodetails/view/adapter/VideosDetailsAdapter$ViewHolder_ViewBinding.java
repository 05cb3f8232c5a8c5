/*
 * Connects the six view fields of a VideosDetailsAdapter.ViewHolder to the child views of one item
 * view. The constructor fills them all at once, so a layout that lacks one of the ids fails when
 * the holder is built rather than when a row is bound. unbind() nulls the same fields again and
 * can run only once.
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class VideosDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Runs on the main thread because it reads the view tree. target is kept only so that unbind()
     * knows which holder to clear.
     */
    @UiThread
    public VideosDetailsAdapter$ViewHolder_ViewBinding(VideosDetailsAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; a missing id fails
        // with a message naming the field.
        target.tvMostWantedName = Utils.findRequiredViewAsType(view, R.id.tvMostWantedName, "field 'tvMostWantedName'", TextViewRobotoMedium.class);
        target.tvProducerName = Utils.findRequiredViewAsType(view, R.id.tvProducerName, "field 'tvProducerName'", TextViewRobotoBold.class);
        target.ivMostWanted = Utils.findRequiredViewAsType(view, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
        target.tvRating = Utils.findRequiredViewAsType(view, R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
        target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(view, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
        target.contentFreeTag = Utils.findRequiredViewAsType(view, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideosDetailsAdapter.ViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMostWantedName = null;
        target.tvProducerName = null;
        target.ivMostWanted = null;
        target.tvRating = null;
        target.dataPackGpPremiumTag = null;
        target.contentFreeTag = null;
    }

    private VideosDetailsAdapter.ViewHolder target;
}
