/*
 * Fills the six view fields of a FavAdapter.ViewHolder from one row's root view and clears them
 * again. The constructor looks up each id under source with a type check, and unbind nulls the
 * holder reference before the fields, so a second call throws IllegalStateException. No click
 * listeners are set here; FavAdapter attaches them itself when the holder is built and bound.
 */
package com.veltevia.bioscope.ui.home.view.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class FavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavAdapter.ViewHolder target;

  @UiThread
  public FavAdapter$ViewHolder_ViewBinding(FavAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMoreImage = Utils.findRequiredViewAsType(source, R.id.ivMoreImage, "field 'ivMoreImage'", RoundedImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextViewRobotoBold.class);
    target.tvCastName = Utils.findRequiredViewAsType(source, R.id.tvCastName, "field 'tvCastName'", TextViewRobotoMedium.class);
    // divider is looked up without a type check because its field is declared as a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ivFavTapped = Utils.findRequiredViewAsType(source, R.id.ivFavTapped, "field 'ivFavTapped'", MaterialFavoriteButton.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreImage = null;
    target.tvVideoTitle = null;
    target.tvCastName = null;
    target.divider = null;
    target.ivFavTapped = null;
    target.dataPackGpPremiumTag = null;
  }
}
