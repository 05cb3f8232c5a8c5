/*
 * Fills the seven view fields of a trending content card holder from its item view and nulls them
 * on unbind. A second unbind throws IllegalStateException. Each lookup throws if its id is absent
 * or its view has another type, so the item layout must contain every listed id.
 */
package com.veltevia.bioscope.livevideo.view;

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

public class TrendingOnTvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrendingOnTvAdapter.ViewHolder target;

  @UiThread
  public TrendingOnTvAdapter$ViewHolder_ViewBinding(TrendingOnTvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    // The layout id gpDataPackTag is stored in the field onlyGpDataTag, so the layout and the code
    // use different names for this tag.
    target.onlyGpDataTag = Utils.findRequiredViewAsType(source, R.id.gpDataPackTag, "field 'onlyGpDataTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
    target.ivRatingIcon = Utils.findRequiredViewAsType(source, R.id.ivRatingIcon, "field 'ivRatingIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingOnTvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // nulling an already cleared holder again.
    this.target = null;

    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.dataPackGpPremiumTag = null;
    target.onlyGpDataTag = null;
    target.contentFreeTag = null;
    target.tvRating = null;
    target.ivRatingIcon = null;
  }
}
