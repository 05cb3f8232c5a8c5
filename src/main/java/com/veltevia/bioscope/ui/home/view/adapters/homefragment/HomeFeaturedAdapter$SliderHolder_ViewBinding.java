/*
 * Connects the four views of a featured item (image, title, producer name and premium tag) to the
 * fields of a HomeFeaturedAdapter.SliderHolder, and empties those fields on unbind. The ids looked
 * up differ from the field names: ivMostWanted fills ivFeatureItem and tvMostWantedName fills
 * tvFeatureItemTitle.
 */
package com.veltevia.bioscope.ui.home.view.adapters.homefragment;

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

public class HomeFeaturedAdapter$SliderHolder_ViewBinding implements Unbinder {
  private HomeFeaturedAdapter.SliderHolder holder;

  @UiThread
  public HomeFeaturedAdapter$SliderHolder_ViewBinding(HomeFeaturedAdapter.SliderHolder holder,
      View view) {
    this.holder = holder;
    holder.ivFeatureItem = Utils.findRequiredViewAsType(view, R.id.ivMostWanted, "field 'ivFeatureItem'", ImageView.class);
    holder.tvFeatureItemTitle = Utils.findRequiredViewAsType(view, R.id.tvMostWantedName, "field 'tvFeatureItemTitle'", TextViewRobotoMedium.class);
    holder.tvProducerName = Utils.findRequiredViewAsType(view, R.id.tvProducerName, "field 'tvProducerName'", TextViewRobotoBold.class);
    // If any of these ids is absent from the item view, or belongs to a view of another class,
    // this constructor throws and names the field in the message.
    holder.dataPackGpPremiumTag = Utils.findRequiredViewAsType(view, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFeaturedAdapter.SliderHolder holder = this.holder;
    if (holder == null) {
      // Reached when unbind runs a second time on the same binding.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.ivFeatureItem = null;
    holder.tvFeatureItemTitle = null;
    holder.tvProducerName = null;
    holder.dataPackGpPremiumTag = null;
  }
}
