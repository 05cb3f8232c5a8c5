/*
 * Binds the fragment's three ButterKnife fields: the constructor looks each required view up in
 * the inflated source and assigns it. unbind nulls them again, and it works once; a second call
 * throws IllegalStateException.
 */
package com.veltevia.bioscope.home.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class LiveTvFragment_ViewBinding implements Unbinder {
  private LiveTvFragment target;

  @UiThread
  public LiveTvFragment_ViewBinding(LiveTvFragment target, View source) {
    this.target = target;

    // A missing view or wrong type fails here, when the binding is made.
    target.rvLiveTvChannels = Utils.findRequiredViewAsType(source, R.id.rvLiveTvChannels, "field 'rvLiveTvChannels'", RecyclerView.class);
    target.activity_main_swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'activity_main_swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.nsv_homeNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_homeNestedScrollView, "field 'nsv_homeNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.rvLiveTvChannels = null;
    target.activity_main_swipe_refresh_layout = null;
    target.nsv_homeNestedScrollView = null;
  }
}
