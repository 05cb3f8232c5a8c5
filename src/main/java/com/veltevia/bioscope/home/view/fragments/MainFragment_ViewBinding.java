/*
 * Sets the fragment's three bound view fields from the inflated source view, passing each field's
 * resource id, a label and its expected class, and sets them back to null on unbind.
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

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.b(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.activity_main_swipe_refresh_layout = Utils.b(source, R.id.activity_main_swipe_refresh_layout, "field 'activity_main_swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.nsv_homeNestedScrollView = Utils.b(source, R.id.nsv_homeNestedScrollView, "field 'nsv_homeNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind call throws
    // IllegalStateException instead of running twice.
    this.target = null;

    target.rvHome = null;
    target.activity_main_swipe_refresh_layout = null;
    target.nsv_homeNestedScrollView = null;
  }
}
