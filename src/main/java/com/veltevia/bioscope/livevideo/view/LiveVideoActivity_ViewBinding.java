/*
 * Connects the live video screen's layout to its activity. The constructor looks up each required
 * view in the given root and stores it into an activity field. It also attaches debounced click
 * listeners that forward taps on share, try again, take me home, watch live, back and favorite to
 * activity methods. The six views that carry listeners are also kept here so unbind can detach
 * them. unbind may run once after construction: it nulls every field it set on the activity and
 * removes the listeners, and a second call throws.
 */
package com.veltevia.bioscope.livevideo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the activity until unbind runs; a null target marks the bindings as cleared.
 */
public class LiveVideoActivity_ViewBinding implements Unbinder {
  private LiveVideoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the share view; the next five fields do
   * the same for their own views.
   */
  private View viewShare;

  private View viewWatchLive;

  private View viewTryAgain;

  private View viewTakeHome;

  private View viewBack;

  private View viewFavorite;

  /**
   * Must run on the main thread, with source being a root that contains every listed id. Lookups
   * happen in the order written, so the first missing or wrongly typed view stops construction
   * with an exception whose message includes the quoted field description, and later fields stay
   * unset.
   */
  @UiThread
  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tvSessionError = Utils.findRequiredViewAsType(source, R.id.tvSessionError, "field 'tvSessionError'", TextView.class);
    target.scrContainer = Utils.findRequiredViewAsType(source, R.id.scrContainer, "field 'scrContainer'", NestedScrollView.class);
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    // The layout id playerView is stored in the field bongoPlayerView, so searching the layout for
    // the field name will not find it.
    target.bongoPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'bongoPlayerView'", PlayerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivTvLogo = Utils.findRequiredViewAsType(source, R.id.ivTvLogo, "field 'ivTvLogo'", ImageView.class);
    target.tvTVname = Utils.findRequiredViewAsType(source, R.id.tvTVname, "field 'tvTVname'", TextViewRobotoMedium.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextViewRobotoMedium.class);
    target.tvProgramGuide = Utils.findRequiredViewAsType(source, R.id.tvProgramGuide, "field 'tvProgramGuide'", TextViewRobotoMedium.class);
    target.tvNowWatching = Utils.findRequiredViewAsType(source, R.id.tvNowWatching, "field 'tvNowWatching'", TextViewRobotoMedium.class);
    target.rvTrendingTv = Utils.findRequiredViewAsType(source, R.id.rvTrendingTv, "field 'rvTrendingTv'", RecyclerView.class);
    target.rvProgramGuide = Utils.findRequiredViewAsType(source, R.id.rvProgramGuide, "field 'rvProgramGuide'", RecyclerView.class);
    // A view that also gets a listener is looked up once as a plain View and then cast for the
    // field, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareBtn'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    viewShare = view;
    // DebouncingOnClickListener drops a second tap that arrives before the main thread has
    // finished delivering the first, so a quick double tap calls shareBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareBtn();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.rlTopTvDesc = Utils.findRequiredViewAsType(source, R.id.rlTopTvDesc, "field 'rlTopTvDesc'", RelativeLayout.class);
    target.liearProgramLayout = Utils.findRequiredViewAsType(source, R.id.liearProgramLayout, "field 'liearProgramLayout'", LinearLayout.class);
    target.llTrendingOnTV = Utils.findRequiredViewAsType(source, R.id.llTrendingOnTV, "field 'llTrendingOnTV'", LinearLayout.class);
    target.tvTimeWatching = Utils.findRequiredViewAsType(source, R.id.tvTimeWatching, "field 'tvTimeWatching'", TextViewRobotoMedium.class);
    target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tvProgram, "field 'tvProgram'", TextViewRobotoMedium.class);
    target.tvTrending = Utils.findRequiredViewAsType(source, R.id.tvTrending, "field 'tvTrending'", TextViewRobotoMedium.class);
    target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onClickTryAgain'");
    // No cast is made here, so the activity field for the try again button is declared as View.
    target.btnTryAgain = view;
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'onClickTakeMeHome'");
    target.tvTakeHome = Utils.castView(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
    viewTakeHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTakeMeHome();
      }
    });
    target.tvWatchCatchUp = Utils.findRequiredViewAsType(source, R.id.tvWatchCatchUp, "field 'tvWatchCatchUp'", TextViewRobotoMedium.class);
    // The activity method that handles this tap has the same name as the field, tvWatchLive.
    view = Utils.findRequiredView(source, R.id.tvWatchLive, "field 'tvWatchLive' and method 'tvWatchLive'");
    target.tvWatchLive = Utils.castView(view, R.id.tvWatchLive, "field 'tvWatchLive'", TextViewRobotoMedium.class);
    viewWatchLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvWatchLive();
      }
    });
    // The cast button has id btCast but is stored as mediaRouteButton, and it gets no listener
    // here.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.btCast, "field 'mediaRouteButton'", MediaRouteButton.class);
    // Unlike the other clickable views, this description names no method, and the tap goes to
    // onClickButton with the tapped view, so that method receives the back image itself.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivvBack'");
    target.ivvBack = Utils.castView(view, R.id.ivBack, "field 'ivvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'addChannelToMyList'");
    target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", AppCompatImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addChannelToMyList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoActivity target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no views after unbind, and
    // activity code that reads these fields afterward gets null.
    target.tvSessionError = null;
    target.scrContainer = null;
    target.rlNetworkError = null;
    target.bongoPlayerView = null;
    target.relativeLayout = null;
    target.ivTvLogo = null;
    target.tvTVname = null;
    target.tvProgramName = null;
    target.tvProgramGuide = null;
    target.tvNowWatching = null;
    target.rvTrendingTv = null;
    target.rvProgramGuide = null;
    target.ivShare = null;
    target.llContainer = null;
    target.rlTopTvDesc = null;
    target.liearProgramLayout = null;
    target.llTrendingOnTV = null;
    target.tvTimeWatching = null;
    target.tvProgram = null;
    target.tvTrending = null;
    target.tvNetworkErrorMsg = null;
    target.btnTryAgain = null;
    target.tvTakeHome = null;
    target.tvWatchCatchUp = null;
    target.tvWatchLive = null;
    target.mediaRouteButton = null;
    target.ivvBack = null;
    target.ivFavorite = null;

    // Each listener is an anonymous class that holds the activity, so removing it keeps the views
    // from holding the activity; the stored views are then dropped as well.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewTakeHome.setOnClickListener(null);
    viewTakeHome = null;
    viewWatchLive.setOnClickListener(null);
    viewWatchLive = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
  }
}
