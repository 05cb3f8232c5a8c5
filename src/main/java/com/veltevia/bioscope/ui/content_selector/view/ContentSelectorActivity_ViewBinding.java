/*
 * Connects ContentSelectorActivity's annotated fields and click handlers to views in a layout. The
 * constructor looks up each view, stores it in the activity's fields, and attaches debouncing
 * listeners that call the activity's methods. The four clickable views are also kept here. unbind
 * uses them to clear the fields and detach the listeners, and a second unbind throws.
 */
package com.veltevia.bioscope.ui.content_selector.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes a repeated unbind throw.
   */
  private ContentSelectorActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View ivBackBTNView;

  private View ivSearchBtnView;

  private View btnTryAgainView;

  private View tvTakeHomeView;

  @UiThread
  public ContentSelectorActivity_ViewBinding(ContentSelectorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id; the quoted text names the field in
    // that error.
    target.rvContentSelector = Utils.findRequiredViewAsType(source, R.id.rvContentSelector, "field 'rvContentSelector'", RecyclerView.class);
    target.tvFavourited = Utils.findRequiredViewAsType(source, R.id.tvFavourited, "field 'tvFavourited'", TextViewRobotoMedium.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCommon, "field 'toolbar'", Toolbar.class);
    // The back icon is found once, then cast for the field and reused for the click handler.
    view = Utils.findRequiredView(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onBackBTNClick'");
    target.ivBackBTN = Utils.castView(view, R.id.ivBackBTN, "field 'ivBackBTN'", ImageViewToolbar.class);
    ivBackBTNView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBTNClick();
      }
    });
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    target.tvSelectorItem = Utils.findRequiredViewAsType(source, R.id.tvSelectorItem, "field 'tvSelectorItem'", TextViewRobotoMedium.class);
    // Search, try-again and take-home have only handlers, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.ivSearchBtn, "method 'onSearchClick'");
    ivSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'btnTryAgain'");
    btnTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeHome, "method 'takeHomeBtn'");
    tvTakeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeHomeBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSelectorActivity target = this.target;
    // Clears the target first so any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentSelector = null;
    target.tvFavourited = null;
    target.progressBar2 = null;
    target.toolbar = null;
    target.ivBackBTN = null;
    target.rlNetworkError = null;
    target.tvSelectorItem = null;

    // Listeners are removed so the views no longer call into the activity.
    ivBackBTNView.setOnClickListener(null);
    ivBackBTNView = null;
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
    tvTakeHomeView.setOnClickListener(null);
    tvTakeHomeView = null;
  }
}
