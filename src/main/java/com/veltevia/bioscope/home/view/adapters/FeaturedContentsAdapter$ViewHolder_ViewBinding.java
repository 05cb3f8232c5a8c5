/*
 * Links each view of a featured-content row to the matching field of
 * FeaturedContentsAdapter.ViewHolder, and nulls those fields again when unbind is called. The
 * constructor looks up each id under the root view with a type check and keeps the holder so that
 * unbind can reach it.
 */
package com.veltevia.bioscope.home.view.adapters;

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

public class FeaturedContentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated call is detected.
   */
  private FeaturedContentsAdapter.ViewHolder target;

  @UiThread
  public FeaturedContentsAdapter$ViewHolder_ViewBinding(FeaturedContentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMostWanted = Utils.findRequiredViewAsType(source, R.id.ivMostWanted, "field 'ivMostWanted'", ImageView.class);
    target.tvMostWantedName = Utils.findRequiredViewAsType(source, R.id.tvMostWantedName, "field 'tvMostWantedName'", TextViewRobotoMedium.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    // The field name differs from the layout id here. The lookup uses gpDataPackTag, while the
    // message names onlyGpDataTag.
    target.onlyGpDataTag = Utils.findRequiredViewAsType(source, R.id.gpDataPackTag, "field 'onlyGpDataTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedContentsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMostWanted = null;
    target.tvMostWantedName = null;
    target.tvRating = null;
    target.dataPackGpPremiumTag = null;
    target.onlyGpDataTag = null;
    target.contentFreeTag = null;
  }
}
