/*
 * Connects a FeatureHolder to its layout: the constructor looks up rvFeaturer, tvFeaturedTitle and
 * viewTop by id, throwing if a typed view is missing or of the wrong class, and unbind nulls all
 * three.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class FeatureHolder_ViewBinding implements Unbinder {
  private FeatureHolder target;

  @UiThread
  public FeatureHolder_ViewBinding(FeatureHolder target, View source) {
    this.target = target;

    target.rvFeaturer = Utils.findRequiredViewAsType(source
        , R.id.rvFeaturer, "field 'rvFeaturer'", RecyclerView.class);
    target.tvFeaturedTitle = Utils.findRequiredViewAsType(source
        , R.id.tvFeaturedTitle, "field 'tvFeaturedTitle'", TextViewRobotoMedium.class);
    // viewTop is fetched without a type check, so any View with that id is accepted.
    target.viewTop = Utils.findRequiredView(source
        , R.id.viewTop, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeaturer = null;
    target.tvFeaturedTitle = null;
    target.viewTop = null;
  }
}
