/*
 * Binds the category-details screen's views and click handlers to a CategoryDetails target and
 * later releases them, as a ButterKnife Unbinder. The constructor looks up each view by id under
 * the given root, stores it in the target's field, and for eight of them adds a listener that
 * forwards the tap to a target method. unbind reverses this: it nulls the target's view fields and
 * removes those listeners. Calls must come in order: construct once, then unbind at most once,
 * because a second unbind throws.
 */
package com.veltevia.bioscope.ui.categorydetails.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class CategoryDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private CategoryDetails target;

  /**
   * Each of these private View fields keeps a view that got a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View btnFavouriteView;

  private View btnHomeView;

  private View ivBackBTNView;

  private View rlChannelListContainerView;

  private View btnShowTvListView;

  private View btnTryAgainView;

  private View ivSearchBtnView;

  private View tvTakeHomeView;

  /**
   * Runs on the UI thread with source as the root that holds every id below. A missing id or a
   * view of the wrong class throws part way through, so the fields set before that point stay
   * filled.
   */
  @UiThread
  public CategoryDetails_ViewBinding(CategoryDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string
    // appears in that error so the failing field and method can be named.
    view = Utils.findRequiredView(source, R.id.ivBackBTN, "field 'ivBackBTN' and method 'onClickBackIcon'");
    target.ivBackBTN = Utils.castView(view, R.id.ivBackBTN, "field 'ivBackBTN'", ImageViewToolbar.class);
    ivBackBTNView = view;
    // The listener ignores a rapid repeat tap so onClickBackIcon is not run twice in a row. The
    // anonymous class captures the constructor's target parameter, so the view keeps the screen
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackIcon();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call,
    // and no private reference is kept for them.
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbarCommon, "field 'toolbarCommon'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClickHome'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavourite, "field 'btnFavourite' and method 'onClickFavourite'");
    target.btnFavourite = Utils.castView(view, R.id.btnFavourite, "field 'btnFavourite'", LinearLayout.class);
    btnFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavourite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowTvList, "field 'btnShowTvList' and method 'onTvBTNClick'");
    target.btnShowTvList = Utils.castView(view, R.id.btnShowTvList, "field 'btnShowTvList'", ImageView.class);
    btnShowTvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBTNClick();
      }
    });
    target.rvChannelList = Utils.findRequiredViewAsType(source, R.id.rvChannelList, "field 'rvChannelList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlChannelListContainer, "field 'rlChannelListContainer' and method 'onChannelContainerClick'");
    target.rlChannelListContainer = Utils.castView(view, R.id.rlChannelListContainer, "field 'rlChannelListContainer'", RelativeLayout.class);
    rlChannelListContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelContainerClick();
      }
    });
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    target.rvCategoryDetails = Utils.findRequiredViewAsType(source, R.id.rvCategoryDetails, "field 'rvCategoryDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSearchBtn, "field 'ivSearchBtn' and method 'onClickButton'");
    target.ivSearchBtn = Utils.castView(view, R.id.ivSearchBtn, "field 'ivSearchBtn'", ImageView.class);
    ivSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton();
      }
    });
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextViewRobotoMedium.class);
    target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.tvFavourite, "field 'tvFavourite'", TextViewRobotoMedium.class);
    target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onTryAgainClick'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
    btnTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'onClickTakeMeHome'");
    target.tvTakeHome = Utils.castView(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
    tvTakeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTakeMeHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetails target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before anything else, so a second call fails at the null check above
    // rather than calling setOnClickListener on views that were already set to null.
    this.target = null;

    target.ivBackBTN = null;
    target.toolbarCommon = null;
    target.btnHome = null;
    target.btnFavourite = null;
    target.btnShowTvList = null;
    target.rvChannelList = null;
    target.rlChannelListContainer = null;
    target.rlNetworkError = null;
    target.rvCategoryDetails = null;
    target.ivSearchBtn = null;
    target.tvHome = null;
    target.tvFavourite = null;
    target.tvNetworkErrorMsg = null;
    target.btnTryAgain = null;
    target.tvTakeHome = null;

    // Removing the listener drops the anonymous object that holds the target, and the stored view
    // is then set to null.
    ivBackBTNView.setOnClickListener(null);
    ivBackBTNView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnFavouriteView.setOnClickListener(null);
    btnFavouriteView = null;
    btnShowTvListView.setOnClickListener(null);
    btnShowTvListView = null;
    rlChannelListContainerView.setOnClickListener(null);
    rlChannelListContainerView = null;
    ivSearchBtnView.setOnClickListener(null);
    ivSearchBtnView = null;
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
    tvTakeHomeView.setOnClickListener(null);
    tvTakeHomeView = null;
  }
}
