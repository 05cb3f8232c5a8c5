/*
 * Wires the views of one CategoryContentsHotReleaseAdapter.SliderHolder to its fields and clears
 * them again, following Butter Knife's Unbinder contract. The constructor looks up each view by id
 * in the given root and stores it on the holder. unbind nulls the same seven fields and drops the
 * holder reference, so it can run only once.
 */
package com.veltevia.bioscope.ui.categorydetails.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class CategoryContentsHotReleaseAdapter$SliderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind also uses it as the flag that it has
   * already run.
   */
  private CategoryContentsHotReleaseAdapter.SliderHolder target;

  @UiThread
  public CategoryContentsHotReleaseAdapter$SliderHolder_ViewBinding(
      CategoryContentsHotReleaseAdapter.SliderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another class, so the inflated layout must contain all seven ids with these types.
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    target.tvContentItemDescription = Utils.findRequiredViewAsType(source, R.id.tvContentItemDescription, "field 'tvContentItemDescription'", TextViewRobotoMedium.class);
    target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tvGenreName, "field 'tvGenreName'", TextViewRobotoMedium.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextViewRobotoMedium.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextViewRobotoMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryContentsHotReleaseAdapter.SliderHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPackGpPremiumTag = null;
    target.ivContentItem = null;
    target.tvContentItemTitle = null;
    target.tvContentItemDescription = null;
    target.tvGenreName = null;
    target.tvTime = null;
    target.tvRating = null;
  }
}
