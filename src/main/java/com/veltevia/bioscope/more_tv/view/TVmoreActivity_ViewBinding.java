/*
 * Butter Knife binding for TVmoreActivity. The constructor assigns the activity's view fields from
 * the inflated layout. It also wires four clickable views to onBackBTNClick, onSearchClick,
 * takeHomeBtn and btnTryAgain, keeping each view so unbind can detach its listener. unbind nulls
 * the fields and listeners and may run only once.
 */
package com.veltevia.bioscope.more_tv.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class TVmoreActivity_ViewBinding implements Unbinder {
  private TVmoreActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View backButtonView;

  private View tryAgainView;

  private View searchView;

  private View takeHomeView;

  @UiThread
  public TVmoreActivity_ViewBinding(final TVmoreActivity target, View source) {
    this.target = target;

    View view;
    target.rvMoreTv = Utils.findRequiredViewAsType(source, R.id.rvMoreTv, "field 'rvMoreTv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCommon, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onBackBTNClick'");
    target.ivBackBTN = Utils.castView(view, R.id.ivBackBTN, "field 'ivBackBTN'", AppCompatImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBTNClick();
      }
    });
    // Ids and field names differ here: linearLayoutForTv fills tvAllChannel, and the tvAllChannel
    // id fills tvChannelInfo.
    target.tvAllChannel = Utils.findRequiredViewAsType(source, R.id.linearLayoutForTv, "field 'tvAllChannel'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    target.tvChannelInfo = Utils.findRequiredViewAsType(source, R.id.tvAllChannel, "field 'tvChannelInfo'", TextViewRobotoMedium.class);
    // The search view has no field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.ivSearchBtn, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeHome, "method 'takeHomeBtn'");
    takeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeHomeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'btnTryAgain'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnTryAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TVmoreActivity target = this.target;
    // Clearing target first makes any later unbind call throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoreTv = null;
    target.toolbar = null;
    target.ivBackBTN = null;
    target.tvAllChannel = null;
    target.progressBar = null;
    target.rlNetworkError = null;
    target.tvChannelInfo = null;

    // Removing the listeners drops the references they hold to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    takeHomeView.setOnClickListener(null);
    takeHomeView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
