/*
 * Connects a HomeActivity to the widgets of its inflated layout and routes their clicks back to
 * it. The constructor looks up each id in the source view and stores the result in the matching
 * activity field. For nine views it also attaches a debounced click listener that calls one
 * activity method, and keeps those nine views here. unbind reverses this: it drops the target,
 * nulls every activity field the constructor filled and detaches the nine listeners. It may run
 * only once per binding, and construction is marked for the UI thread.
 */
package com.veltevia.bioscope.home.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeActivity target;

  /**
   * Of the nine listener views held here, only the live TV button is also stored on the activity;
   * the other eight are kept only so unbind can clear their listeners.
   */
  private View viewFabLiveTv;

  private View viewSearchBtnHome;

  private View viewSearchBtn;

  private View viewTryAgain;

  private View viewGoToMyDownload;

  private View viewHome;

  private View viewMovies;

  private View viewOriginals;

  private View viewDrama;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a click listener, so each one is saved into its own field
    // before this variable is overwritten by the next lookup.
    View view;
    target.toolbarHome = Utils.b(source, R.id.toolbarHome, "field 'toolbarHome'", Toolbar.class);
    target.navMenuHome = Utils.b(source, R.id.navMenuHome, "field 'navMenuHome'", ImageViewToolbar.class);
    target.toolbarCommon = Utils.b(source, R.id.toolbarCommon, "field 'toolbarCommon'", Toolbar.class);
    // The field navMenuCommon is filled from the id navMenu, not from an id of the same name.
    target.navMenuCommon = Utils.b(source, R.id.navMenu, "field 'navMenuCommon'", AppCompatImageView.class);
    // Looked up with findRequiredView and kept as a plain View; no widget type is asked for here,
    // unlike its neighbours.
    target.navigationViewCustom = Utils.findRequiredView(source, R.id.navigationViewCustom, "field 'navigationViewCustom'");
    target.drawerLayout = Utils.b(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rlNetworkError = Utils.b(source, R.id.rlNetworkError, "field 'rlNetworkError'", LinearLayout.class);
    target.dmProfile = Utils.b(source, R.id.dmProfile, "field 'dmProfile'", LinearLayout.class);
    target.dmSettings = Utils.b(source, R.id.dmSettings, "field 'dmSettings'", LinearLayout.class);
    target.dmInvite = Utils.b(source, R.id.dmInvite, "field 'dmInvite'", LinearLayout.class);
    target.llApplyCoupon = Utils.b(source, R.id.llApplyCoupon, "field 'llApplyCoupon'", LinearLayout.class);
    target.dmSignin = Utils.b(source, R.id.dmSignin, "field 'dmSignin'", LinearLayout.class);
    target.dmSignup = Utils.b(source, R.id.dmSignup, "field 'dmSignup'", LinearLayout.class);
    target.dmSignout = Utils.b(source, R.id.dmSignout, "field 'dmSignout'", LinearLayout.class);
    target.signupLoginContainer = Utils.b(source, R.id.signupLoginContainer, "field 'signupLoginContainer'", LinearLayout.class);
    target.ll_fakeStatusBarBg = Utils.a(source, R.id.ll_fakeStatusBarBg, "field 'll_fakeStatusBarBg'", LinearLayout.class);
    target.dmDownload = Utils.b(source, R.id.dmDownload, "field 'dmDownload'", LinearLayout.class);
    target.bottomAppBar = Utils.b(source, R.id.bottomAppBar, "field 'bottomAppBar'", BottomAppBar.class);
    target.ivHome = Utils.b(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.ivMovies = Utils.b(source, R.id.ivMovies, "field 'ivMovies'", ImageView.class);
    // The live TV button is looked up once and used both as an activity field and as a click
    // source, which is why its description names both the field and onClickLiveTv.
    view = Utils.findRequiredView(source, R.id.fabLiveTv, "field 'fabLiveTv' and method 'onClickLiveTv'");
    target.fabLiveTv = Utils.c(view, R.id.fabLiveTv, "field 'fabLiveTv'", FloatingActionButton.class);
    viewFabLiveTv = view;
    // Each click is forwarded to the activity method named in the description. The debouncing base
    // class drops clicks that come too close together, so rapid taps do not start the same action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLiveTv();
      }
    });
    target.ivOriginals = Utils.b(source, R.id.ivOriginals, "field 'ivOriginals'", ImageView.class);
    target.ivDrama = Utils.b(source, R.id.ivDrama, "field 'ivDrama'", ImageView.class);
    target.tvHome = Utils.b(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvMovies = Utils.b(source, R.id.tvMovies, "field 'tvMovies'", TextView.class);
    target.tvLiveTv = Utils.b(source, R.id.tvLiveTv, "field 'tvLiveTv'", TextView.class);
    target.tvOriginals = Utils.b(source, R.id.tvOriginals, "field 'tvOriginals'", TextView.class);
    target.tvDrama = Utils.b(source, R.id.tvDrama, "field 'tvDrama'", TextView.class);
    // The two search buttons, the retry button, the downloads button and the four tab containers
    // are bound by method only: no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.ivSearchBtnHome, "method 'searchBtnHome'");
    viewSearchBtnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBtnHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchBtn, "method 'searchBtnCommon'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchBtnCommon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'onClickTryAgainToConnect'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryAgainToConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btGoToMyDownload, "method 'onClickMydownlod'");
    viewGoToMyDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMydownlod();
      }
    });
    view = Utils.findRequiredView(source, R.id.llHome, "method 'onClickHome'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMovies, "method 'onClickMovies'");
    viewMovies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMovies();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOriginals, "method 'onClickOriginals'");
    viewOriginals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOriginals();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrama, "method 'onClickDrama'");
    viewDrama = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDrama();
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this one, or the fields and
   * listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target is read into a local and the field is cleared before any nulling, so a second call
    // finds null here and throws IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's widget fields are null, so activity code that runs after unbind
    // must not use them without checking.
    target.toolbarHome = null;
    target.navMenuHome = null;
    target.toolbarCommon = null;
    target.navMenuCommon = null;
    target.navigationViewCustom = null;
    target.drawerLayout = null;
    target.rlNetworkError = null;
    target.dmProfile = null;
    target.dmSettings = null;
    target.dmInvite = null;
    target.llApplyCoupon = null;
    target.dmSignin = null;
    target.dmSignup = null;
    target.dmSignout = null;
    target.signupLoginContainer = null;
    target.ll_fakeStatusBarBg = null;
    target.dmDownload = null;
    target.bottomAppBar = null;
    target.ivHome = null;
    target.ivMovies = null;
    target.fabLiveTv = null;
    target.ivOriginals = null;
    target.ivDrama = null;
    target.tvHome = null;
    target.tvMovies = null;
    target.tvLiveTv = null;
    target.tvOriginals = null;
    target.tvDrama = null;

    // Listeners are removed before the references are dropped. The anonymous listeners hold the
    // activity, so a view that outlives the binding would otherwise still call back into it.
    viewFabLiveTv.setOnClickListener(null);
    viewFabLiveTv = null;
    viewSearchBtnHome.setOnClickListener(null);
    viewSearchBtnHome = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewGoToMyDownload.setOnClickListener(null);
    viewGoToMyDownload = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewMovies.setOnClickListener(null);
    viewMovies = null;
    viewOriginals.setOnClickListener(null);
    viewOriginals = null;
    viewDrama.setOnClickListener(null);
    viewDrama = null;
  }
}
