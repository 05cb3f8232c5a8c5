/*
 * Binds HomeFragment's list and refresh layout from the inflated view by resource id, throwing if
 * either is missing or of another type; unbind clears both fields. A second unbind throws
 * IllegalStateException because the first one nulls the target.
 */
package com.veltevia.bioscope.ui.home.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.activity_main_swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'activity_main_swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.activity_main_swipe_refresh_layout = null;
  }
}
