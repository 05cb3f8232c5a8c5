/*
 * Fills and clears the premium-tag layout and the channel image of a
 * CategoryChannelListAdapter.SliderHolder.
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

public class CategoryChannelListAdapter$SliderHolder_ViewBinding implements Unbinder {
  private CategoryChannelListAdapter.SliderHolder target;

  @UiThread
  public CategoryChannelListAdapter$SliderHolder_ViewBinding(CategoryChannelListAdapter.SliderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_channel's view or has another class. After
    // unbind, holder fields are null until another bind.
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryChannelListAdapter.SliderHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dataPackGpPremiumTag = null;
    target.ivChannel = null;
  }
}
