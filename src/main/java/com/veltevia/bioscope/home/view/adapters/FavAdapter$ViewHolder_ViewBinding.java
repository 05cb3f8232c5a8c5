/*
 * Wires each view of a favourites row into the matching field of FavAdapter.ViewHolder, and later
 * clears those fields. The constructor looks up each id under the given root view and checks its
 * type through ButterKnife's Utils. It also stores the holder so that unbind can find it. unbind
 * nulls every field it filled, so the holder stops holding the row's views.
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class FavAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It becomes null once unbind has run, and that null
   * is how a repeated unbind is caught.
   */
  private FavAdapter.ViewHolder target;

  @UiThread
  public FavAdapter$ViewHolder_ViewBinding(FavAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMoreImage = Utils.findRequiredViewAsType(source, R.id.ivMoreImage, "field 'ivMoreImage'", RoundedImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextViewRobotoBold.class);
    target.tvCastName = Utils.findRequiredViewAsType(source, R.id.tvCastName, "field 'tvCastName'", TextViewRobotoMedium.class);
    // The divider is looked up as a plain View, so no class check is made for it, unlike the other
    // fields.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ivFavTapped = Utils.findRequiredViewAsType(source, R.id.ivFavTapped, "field 'ivFavTapped'", MaterialFavoriteButton.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavAdapter.ViewHolder target = this.target;
    // The stored reference is cleared before the fields, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreImage = null;
    target.tvVideoTitle = null;
    target.tvCastName = null;
    target.divider = null;
    target.ivFavTapped = null;
    target.ivShare = null;
    target.dataPackGpPremiumTag = null;
    target.contentFreeTag = null;
  }
}
