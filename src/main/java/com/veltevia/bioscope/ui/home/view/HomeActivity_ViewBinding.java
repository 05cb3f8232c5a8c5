/*
 * Connects the home screen's views to fields of a HomeActivity and routes taps on seven of them to
 * the activity's handler methods. The constructor looks up each view by id under the given root
 * view, checks its type and assigns it to the activity, and for the clickable views also keeps the
 * view and attaches a debouncing listener that calls one activity method. After construction the
 * activity's view fields are usable; unbind undoes both the field assignments and the listeners
 * and may run only once per binding.
 */
package com.veltevia.bioscope.ui.home.view;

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

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; nulling it is what marks this binding as already
   * unbound.
   */
  private HomeActivity target;

  /**
   * Clickable views are kept in fields of their own, apart from the activity's fields, so unbind
   * can still reach them to remove listeners after it has nulled the activity's references.
   */
  private View viewBtnTryAgain;

  private View viewBtnHome;

  private View viewBtnFavourite;

  private View viewBtnShowTvList;

  private View viewRlChannelListContainer;

  private View viewIvSearchBtn;

  private View viewMyProfile;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast into the activity field and its
    // listener setup.
    View view;
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbarCommon, "field 'toolbarCommon'", Toolbar.class);
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
    // For clickable views the lookup and the type cast are separate steps, so the uncast view can
    // be stored and given a listener. The description names both the field and the method, so a
    // missing id or wrong type reports both.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onClickTryAgainToConnect'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
    viewBtnTryAgain = view;
    // DebouncingOnClickListener forwards to doClick but ignores further clicks until it re-enables
    // itself on the main thread, so a fast double tap results in a single onClickTryAgainToConnect
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTryAgainToConnect();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClickHome'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
    viewBtnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavourite, "field 'btnFavourite' and method 'onClickFavourite'");
    target.btnFavourite = Utils.castView(view, R.id.btnFavourite, "field 'btnFavourite'", LinearLayout.class);
    viewBtnFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavourite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowTvList, "field 'btnShowTvList' and method 'onTvBTNClick'");
    target.btnShowTvList = Utils.castView(view, R.id.btnShowTvList, "field 'btnShowTvList'", ImageView.class);
    viewBtnShowTvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBTNClick();
      }
    });
    // These views are only assigned to fields; they get no listener and so need no separate view
    // field.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextViewRobotoMedium.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.tvFavourite, "field 'tvFavourite'", TextViewRobotoMedium.class);
    target.rvChannelList = Utils.findRequiredViewAsType(source, R.id.rvChannelList, "field 'rvChannelList'", RecyclerView.class);
    // The whole channel list container takes clicks, not only the list inside it.
    view = Utils.findRequiredView(source, R.id.rlChannelListContainer, "field 'rlChannelListContainer' and method 'onChannelContainerClick'");
    target.rlChannelListContainer = Utils.castView(view, R.id.rlChannelListContainer, "field 'rlChannelListContainer'", RelativeLayout.class);
    viewRlChannelListContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChannelContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchBtn, "field 'ivSearchBtn' and method 'searchBtn'");
    target.ivSearchBtn = Utils.castView(view, R.id.ivSearchBtn, "field 'ivSearchBtn'", ImageViewToolbar.class);
    viewIvSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.myProfile, "field 'myProfile' and method 'onMyProfile'");
    target.myProfile = Utils.castView(view, R.id.myProfile, "field 'myProfile'", ImageViewToolbar.class);
    viewMyProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target is nulled before anything else, so a second unbind reaches this check and throws
    // instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCommon = null;
    target.rlNetworkError = null;
    target.tvNetworkErrorMsg = null;
    target.btnTryAgain = null;
    target.llContainer = null;
    target.btnHome = null;
    target.btnFavourite = null;
    target.btnShowTvList = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivFavourite = null;
    target.tvFavourite = null;
    target.rvChannelList = null;
    target.rlChannelListContainer = null;
    target.ivSearchBtn = null;
    target.myProfile = null;

    // Each anonymous listener holds the final target captured in the constructor, so removing it
    // stops the views from keeping the activity reachable.
    viewBtnTryAgain.setOnClickListener(null);
    viewBtnTryAgain = null;
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewBtnFavourite.setOnClickListener(null);
    viewBtnFavourite = null;
    viewBtnShowTvList.setOnClickListener(null);
    viewBtnShowTvList = null;
    viewRlChannelListContainer.setOnClickListener(null);
    viewRlChannelListContainer = null;
    viewIvSearchBtn.setOnClickListener(null);
    viewIvSearchBtn = null;
    viewMyProfile.setOnClickListener(null);
    viewMyProfile = null;
  }
}
