/*
 * Assigns FeatureHolder's two view fields from required id lookups in the root view, and clears
 * them in unbind, which may run only once.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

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

    // Throws if rvFeaturer is missing from the inflated layout or is not a RecyclerView.
    target.rvFeaturer = Utils.findRequiredViewAsType(source, R.id.rvFeaturer, "field 'rvFeaturer'", RecyclerView.class);
    target.tvFeaturedTitle = Utils.findRequiredViewAsType(source, R.id.tvFeaturedTitle, "field 'tvFeaturedTitle'", TextViewRobotoMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeaturer = null;
    target.tvFeaturedTitle = null;
  }
}
