/*
 * ButterKnife binder that looks up the CategoryFragment's list and pull-to-refresh views in the
 * inflated layout and stores them on the fragment. unbind clears them again.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.utils.OnlyVerticalSwipeRefreshLayout;

public final class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view has another type, so the
    // layout must hold both views.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'swipeRefreshLayout'", OnlyVerticalSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.swipeRefreshLayout = null;
  }
}
