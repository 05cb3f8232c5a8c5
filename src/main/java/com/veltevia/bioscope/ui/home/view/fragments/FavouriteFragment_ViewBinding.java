/*
 * Binds FavouriteFragment's views and click handlers to the inflated layout, and releases them
 * again. The constructor looks up each view by resource id, casts it to the field's type and
 * assigns it; it throws an exception naming the field if a required view is absent or of the wrong
 * type. Three views also get debounced click listeners that call onBtnTryAgain, onBtnToLogin and
 * takeMeHome. Those views are kept so that unbind can detach the listeners. unbind nulls every
 * bound field and may run only once.
 */
package com.veltevia.bioscope.ui.home.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class FavouriteFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private FavouriteFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewTryAgain;

  private View viewToLogin;

  private View viewTakeHome;

  @UiThread
  public FavouriteFragment_ViewBinding(final FavouriteFragment target, View source) {
    this.target = target;

    View view;
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    target.rlNoFav = Utils.findRequiredViewAsType(source, R.id.rlNoFav, "field 'rlNoFav'", RelativeLayout.class);
    target.rvFavourite = Utils.findRequiredViewAsType(source, R.id.rvFavourite, "field 'rvFavourite'", RecyclerView.class);
    // The description names both the field and the method, so a lookup failure reports everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onBtnTryAgain'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
    viewTryAgain = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap starts one reload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToLogin, "field 'btnToLogin' and method 'onBtnToLogin'");
    target.btnToLogin = Utils.castView(view, R.id.btnToLogin, "field 'btnToLogin'", AppCompatButton.class);
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnToLogin();
      }
    });
    target.rlNotFound = Utils.findRequiredViewAsType(source, R.id.rlNotFound, "field 'rlNotFound'", RelativeLayout.class);
    target.favLayout = Utils.findRequiredViewAsType(source, R.id.favLayout, "field 'favLayout'", LinearLayout.class);
    target.activity_main_swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'activity_main_swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.tvShowingAll = Utils.findRequiredViewAsType(source, R.id.showingAll, "field 'tvShowingAll'", TextViewRobotoMedium.class);
    target.tvFavourited = Utils.findRequiredViewAsType(source, R.id.tvFavourited, "field 'tvFavourited'", TextViewRobotoMedium.class);
    target.tvLoginToFavouriteMSG = Utils.findRequiredViewAsType(source, R.id.tvLoginToFavouriteMSG, "field 'tvLoginToFavouriteMSG'", TextViewRobotoMedium.class);
    target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
    view = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'takeMeHome'");
    target.tvTakeHome = Utils.castView(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
    viewTakeHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeMeHome();
      }
    });
    target.tvNoFavouriteItem = Utils.findRequiredViewAsType(source, R.id.tvNoFavouriteItem, "field 'tvNoFavouriteItem'", TextViewRobotoMedium.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNetworkError = null;
    target.rlNoFav = null;
    target.rvFavourite = null;
    target.btnTryAgain = null;
    target.btnToLogin = null;
    target.rlNotFound = null;
    target.favLayout = null;
    target.activity_main_swipe_refresh_layout = null;
    target.tvShowingAll = null;
    target.tvFavourited = null;
    target.tvLoginToFavouriteMSG = null;
    target.tvNetworkErrorMsg = null;
    target.tvTakeHome = null;
    target.tvNoFavouriteItem = null;
    target.progressBar = null;

    // Click listeners are removed before the view references are dropped, so the views no longer
    // reach the fragment through their callbacks.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewTakeHome.setOnClickListener(null);
    viewTakeHome = null;
  }
}
