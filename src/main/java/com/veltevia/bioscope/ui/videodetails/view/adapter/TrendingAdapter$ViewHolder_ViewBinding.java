/*
 * Wires a trending row's three views to the fields of TrendingAdapter.ViewHolder, and clears them
 * again. ButterKnife.bind in the holder's constructor creates this class. Each view is found by id
 * inside the row view and cast to its field's type. unbind nulls those fields and drops the holder
 * reference, so it may run only once.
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

public class TrendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrendingAdapter.ViewHolder target;

  @UiThread
  public TrendingAdapter$ViewHolder_ViewBinding(TrendingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.tvTrendingName = Utils.findRequiredViewAsType(source, R.id.tvTrendingName, "field 'tvTrendingName'", TextViewRobotoMedium.class);
    target.ivMostWanted = Utils.findRequiredViewAsType(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPackGpPremiumTag = null;
    target.tvTrendingName = null;
    target.ivMostWanted = null;
  }
}
