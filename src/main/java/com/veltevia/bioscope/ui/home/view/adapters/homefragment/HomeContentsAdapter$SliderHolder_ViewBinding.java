/*
 * Wires the three views of a content item (cover image, title text and premium tag) into the
 * matching fields of a HomeContentsAdapter.SliderHolder, and clears them again on unbind. The
 * constructor runs on the UI thread with the holder's item view, and unbind can succeed only once
 * per binding.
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
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class HomeContentsAdapter$SliderHolder_ViewBinding implements Unbinder {
  private HomeContentsAdapter.SliderHolder holder;

  @UiThread
  public HomeContentsAdapter$SliderHolder_ViewBinding(HomeContentsAdapter.SliderHolder holder,
      View view) {
    this.holder = holder;
    holder.ivContentItem = Utils.findRequiredViewAsType(view, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
    // Each lookup throws if its id is missing from the inflated layout or the view has a different
    // class, so item_content must contain all three ids.
    holder.tvContentItemTitle = Utils.findRequiredViewAsType(view, R.id.tvContentItemTitle, "field 'tvContentItemTitle'", TextViewRobotoMedium.class);
    holder.dataPackGpPremiumTag = Utils.findRequiredViewAsType(view, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeContentsAdapter.SliderHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing holder first means any later unbind call fails with the exception above instead of
    // clearing the fields a second time.
    this.holder = null;
    holder.ivContentItem = null;
    holder.tvContentItemTitle = null;
    holder.dataPackGpPremiumTag = null;
  }
}
