/*
 * Sets and clears the two view fields of a HomeChannelListAdapter.SliderHolder. The constructor
 * looks up the premium tag layout and the channel image by id under the row's root view with a
 * type check, and unbind nulls the holder reference before the fields, so a second call throws
 * IllegalStateException.
 */
package com.veltevia.bioscope.ui.home.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class HomeChannelListAdapter$SliderHolder_ViewBinding implements Unbinder {
  private HomeChannelListAdapter.SliderHolder target;

  @UiThread
  public HomeChannelListAdapter$SliderHolder_ViewBinding(HomeChannelListAdapter.SliderHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type stops construction with an exception.
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChannelListAdapter.SliderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPackGpPremiumTag = null;
    target.ivChannel = null;
  }
}
