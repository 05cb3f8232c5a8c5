/*
 * Fills and clears the premium tag, the image and the title view of a
 * CategoryContentsAdapter.SliderHolder.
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

public class CategoryContentsAdapter$SliderHolder_ViewBinding implements Unbinder {
  private CategoryContentsAdapter.SliderHolder target;

  @UiThread
  public CategoryContentsAdapter$SliderHolder_ViewBinding(CategoryContentsAdapter.SliderHolder target,
      View source) {
    this.target = target;

    // All three lookups must succeed or construction throws. The title must be a
    // TextViewRobotoMedium, not just any TextView.
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    target.tvContentItemTitle = Utils.findRequiredViewAsType(source, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryContentsAdapter.SliderHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dataPackGpPremiumTag = null;
    target.ivContentItem = null;
    target.tvContentItemTitle = null;
  }
}
