/*
 * Wires a FavouriteAdapter.ViewHolder to its layout: the constructor looks up each view by id in
 * the item view and stores it in the holder's field, and unbind later nulls those same fields so
 * the holder drops its view references.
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class FavouriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavouriteAdapter.ViewHolder target;

  @UiThread
  public FavouriteAdapter$ViewHolder_ViewBinding(FavouriteAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the given class, so the layout and the holder must stay in step.
    target.ivContentItem = Utils.findRequiredViewAsType(source
        , R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source
        , R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoBold.class);
    target.tvRating = Utils.findRequiredViewAsType(source
        , R.id.tvRating, "field 'tvRating'", TextViewRobotoRegular.class);
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source
        , R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    // The field onlyGpDataTag is filled from the view whose id is gpDataPackTag; the field name
    // and the id name differ.
    target.onlyGpDataTag = Utils.findRequiredViewAsType(source
        , R.id.gpDataPackTag, "field 'onlyGpDataTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteAdapter.ViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.tvRating = null;
    target.dataPackGpPremiumTag = null;
    target.onlyGpDataTag = null;
  }
}
