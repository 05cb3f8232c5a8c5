/*
 * Fills and clears the single image field of a CategoryBannerAdapter.SliderHolder, using the same
 * pattern of finding views under a root and nulling them on unbind.
 */
package com.veltevia.bioscope.ui.categorydetails.view.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class CategoryBannerAdapter$SliderHolder_ViewBinding implements Unbinder {
  private CategoryBannerAdapter.SliderHolder target;

  @UiThread
  public CategoryBannerAdapter$SliderHolder_ViewBinding(CategoryBannerAdapter.SliderHolder target,
      View source) {
    this.target = target;

    // The field is named ivCoverImage but its view comes from id ivBanner. This throws if that id
    // is missing or is not an ImageView.
    target.ivCoverImage = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivCoverImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryBannerAdapter.SliderHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // A second unbind never gets here because the target check above throws first.
    target.ivCoverImage = null;
  }
}
