/*
 * Copies three views from an inflated channel tile into a MoreTvAdapter.ViewHolder's fields, and
 * unbind clears them again. unbind may run only once: a second call finds target already cleared
 * and throws.
 */
package com.veltevia.bioscope.more_tv.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class MoreTvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreTvAdapter.ViewHolder target;

  @UiThread
  public MoreTvAdapter$ViewHolder_ViewBinding(MoreTvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so a field is never left null here.
    target.dataPackGpPremiumTag = Utils.findRequiredViewAsType(source, R.id.dataPackGpPremiumTag, "field 'dataPackGpPremiumTag'", RelativeLayout.class);
    target.contentFreeTag = Utils.findRequiredViewAsType(source, R.id.contentFreeTag, "field 'contentFreeTag'", RelativeLayout.class);
    target.ivContentItem = Utils.findRequiredViewAsType(source, R.id.ivContentItem, "field 'ivContentItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPackGpPremiumTag = null;
    target.contentFreeTag = null;
    target.ivContentItem = null;
  }
}
