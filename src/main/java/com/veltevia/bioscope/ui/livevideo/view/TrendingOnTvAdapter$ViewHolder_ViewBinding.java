/*
 * Fills the name, image and premium-tag fields of a TrendingOnTvAdapter.ViewHolder from its row
 * view, and unbind sets them back to null so the holder stops referring to those views.
 */
package com.veltevia.bioscope.ui.livevideo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class TrendingOnTvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrendingOnTvAdapter.ViewHolder target;

  @UiThread
  public TrendingOnTvAdapter$ViewHolder_ViewBinding(TrendingOnTvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is assigned from source by its R.id, with the field name as the label and the
    // expected view class as the last argument.
    target.tvTrendingName = Utils.b(source, R.id.tvTrendingName, "field 'tvTrendingName'", TextViewRobotoMedium.class);
    target.ivMostWanted = Utils.b(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
    target.dataPackGpPremiumTag = Utils.b(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingOnTvAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrendingName = null;
    target.ivMostWanted = null;
    target.dataPackGpPremiumTag = null;
  }
}
