/*
 * Binds the single ImageView of a HomeBannerAdapter.SliderHolder: the constructor finds the view
 * with id ivBanner and stores it in ivCoverImage, and unbind nulls it again.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class HomeBannerAdapter$SliderHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.SliderHolder target;

  @UiThread
  public HomeBannerAdapter$SliderHolder_ViewBinding(HomeBannerAdapter.SliderHolder target,
      View source) {
    this.target = target;

    target.ivCoverImage = Utils.findRequiredViewAsType(source
        , R.id.ivBanner, "field 'ivCoverImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerAdapter.SliderHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverImage = null;
  }
}
