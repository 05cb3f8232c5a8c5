/*
 * Wires the three views of a recommended-list row to the fields of RecommendedAdapter.ViewHolder,
 * and clears them again. ButterKnife.bind in the holder's constructor creates this class. The
 * constructor looks up each view by id inside the row view and casts it to the field's type.
 * unbind then nulls those fields and drops the holder reference, so it can run only once per
 * binding.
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

public class RecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendedAdapter.ViewHolder target;

  @UiThread
  public RecommendedAdapter$ViewHolder_ViewBinding(RecommendedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivRecommended = Utils.findRequiredViewAsType(source, R.id.ivRecommended, "field 'ivRecommended'", ImageView.class);
    target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tvRecommended, "field 'tvRecommended'", TextViewRobotoMedium.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecommended = null;
    target.tvRecommended = null;
    target.dataPackGpPremiumTag = null;
  }
}
