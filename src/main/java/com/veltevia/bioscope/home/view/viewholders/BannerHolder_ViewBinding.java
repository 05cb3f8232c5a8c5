/*
 * Connects a BannerHolder to its layout: the constructor finds the two RecyclerViews, the "more"
 * text view and a plain view by id and stores them in the holder, and unbind nulls all four again.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

public class BannerHolder_ViewBinding implements Unbinder {
  private BannerHolder target;

  @UiThread
  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    this.target = target;

    target.rvBanner = Utils.findRequiredViewAsType(source
        , R.id.rvBanner, "field 'rvBanner'", RecyclerView.class);
    // The resource id is spelled rvTVHome while the field is rvTvHome, so renaming one does not
    // rename the other.
    target.rvTvHome = Utils.findRequiredViewAsType(source
        , R.id.rvTVHome, "field 'rvTvHome'", RecyclerView.class);
    target.tvMoreTvHome = Utils.findRequiredViewAsType(source
        , R.id.tvMoreTvHome, "field 'tvMoreTvHome'", TextViewRobotoBold.class);
    // viewBelow1 is looked up without a type, so any View in the layout with that id satisfies it.
    target.viewBelow1 = Utils.findRequiredView(source
        , R.id.viewBelow1, "field 'viewBelow1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBanner = null;
    target.rvTvHome = null;
    target.tvMoreTvHome = null;
    target.viewBelow1 = null;
  }
}
