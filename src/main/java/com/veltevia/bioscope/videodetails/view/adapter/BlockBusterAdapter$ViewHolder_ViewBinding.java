/*
 * Connects a BlockBusterAdapter.ViewHolder to the views of its row. The constructor finds four
 * views under source by ID and stores them in the holder's fields, and unbind clears them again. A
 * binding can be unbound once; after that target is null.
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

public class BlockBusterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlockBusterAdapter.ViewHolder target;

  @UiThread
  public BlockBusterAdapter$ViewHolder_ViewBinding(BlockBusterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if source has no view with this ID or the view has another
    // type; the 'field ...' string names the field in that message.
    target.ivMostWanted = Utils.findRequiredViewAsType(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
    target.tvTrendingName = Utils.findRequiredViewAsType(source, R.id.tvTrendingName, "field 'tvTrendingName'", TextViewRobotoMedium.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockBusterAdapter.ViewHolder target = this.target;
    // A second unbind call stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMostWanted = null;
    target.tvTrendingName = null;
    target.dataPackGpPremiumTag = null;
    target.contentFreeTag = null;
  }
}
