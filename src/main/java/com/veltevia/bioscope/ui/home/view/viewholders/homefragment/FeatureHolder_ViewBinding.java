/*
 * Binds FeatureHolder's three annotated fields to views under the item layout and clears them on
 * unbind. rootView is not touched here because the holder sets it itself. A missing id raises an
 * exception naming the field.
 */
package com.veltevia.bioscope.ui.home.view.viewholders.homefragment;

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

    target.rvFeaturer = Utils.findRequiredViewAsType(source, R.id.rvFeaturer, "field 'rvFeaturer'", RecyclerView.class);
    target.tvFeaturedTitle = Utils.findRequiredViewAsType(source, R.id.tvFeaturedTitle, "field 'tvFeaturedTitle'", TextViewRobotoMedium.class);
    // viewTop is a plain View, so the lookup only checks that the id exists.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureHolder target = this.target;
    // A second unbind throws because the first has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeaturer = null;
    target.tvFeaturedTitle = null;
    target.viewTop = null;
  }
}
