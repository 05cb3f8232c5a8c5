/*
 * Binds the four views of a CategoryFeaturedAdapter.SliderHolder by id from the given root view
 * and clears them in unbind, per the Unbinder contract. It must be constructed after the item
 * layout is inflated, and unbind may be called only once.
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class CategoryFeaturedAdapter$SliderHolder_ViewBinding implements Unbinder {
  private CategoryFeaturedAdapter.SliderHolder target;

  @UiThread
  public CategoryFeaturedAdapter$SliderHolder_ViewBinding(CategoryFeaturedAdapter.SliderHolder target,
      View source) {
    this.target = target;

    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    // Here field names differ from ids: ivFeatureItem comes from ivMostWanted and
    // tvFeatureItemTitle from tvMostWantedName, matching the holder's @BindView annotations.
    target.ivFeatureItem = Utils.findRequiredViewAsType(source, R.id.ivMostWanted, "field 'ivFeatureItem'", ImageView.class);
    target.tvFeatureItemTitle = Utils.findRequiredViewAsType(source, R.id.tvMostWantedName, "field 'tvFeatureItemTitle'", TextViewRobotoMedium.class);
    target.tvProducerName = Utils.findRequiredViewAsType(source, R.id.tvProducerName, "field 'tvProducerName'", TextViewRobotoBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFeaturedAdapter.SliderHolder target = this.target;
    // Throws if the bindings were already cleared, so a second unbind is reported instead of
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPackGpPremiumTag = null;
    target.ivFeatureItem = null;
    target.tvFeatureItemTitle = null;
    target.tvProducerName = null;
  }
}
