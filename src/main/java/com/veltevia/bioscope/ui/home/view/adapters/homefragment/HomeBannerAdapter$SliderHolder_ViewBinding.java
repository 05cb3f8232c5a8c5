/*
 * Attaches the banner image view inside a holder's item view to that holder's ivCoverImage field,
 * and detaches it again on unbind.
 */
package com.veltevia.bioscope.ui.home.view.adapters.homefragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class HomeBannerAdapter$SliderHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.SliderHolder holder;

  @UiThread
  public HomeBannerAdapter$SliderHolder_ViewBinding(HomeBannerAdapter.SliderHolder holder,
      View view) {
    this.holder = holder;
    // The lookup throws if the layout has no ivBanner view or that view is not an ImageView, and
    // the quoted field name appears in the error message.
    holder.ivCoverImage = Utils.findRequiredViewAsType(view, R.id.ivBanner, "field 'ivCoverImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeBannerAdapter.SliderHolder holder = this.holder;
    if (holder == null) {
      // A second unbind call ends here, because the first call already set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.ivCoverImage = null;
  }
}
