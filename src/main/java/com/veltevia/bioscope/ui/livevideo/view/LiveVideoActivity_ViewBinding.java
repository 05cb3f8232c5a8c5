/*
 * Connects LiveVideoActivity's view fields to the views of its layout and routes eight of those
 * views, when clicked, to handler methods on the activity. The constructor looks up each id under
 * the source view and casts it to the field's type. For clickable views it also keeps the view in
 * a private field and attaches a debouncing listener that calls the matching method. A lookup
 * fails with an exception naming the field and method when an id is missing or of the wrong class.
 * unbind reverses this: it drops the target, nulls every activity field, then detaches the eight
 * listeners through the saved views.
 */
package com.veltevia.bioscope.ui.livevideo.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.mirevio.bongoplayerlib.BongoPlayerView;

public class LiveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private LiveVideoActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field, because unbind nulls the
   * activity fields before it removes the listeners.
   */
  private View shareView;

  private View homeView;

  private View favouriteView;

  private View showTvListView;

  private View channelContainerView;

  private View tryAgainView;

  private View takeHomeView;

  private View watchLiveView;

  @UiThread
  public LiveVideoActivity_ViewBinding(LiveVideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, then cast into the activity
    // field and saved for unbind.
    View view;
    // Views without a handler are only looked up and cast; a missing id or a different class
    // throws at once, naming the field.
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frameMain, "field 'frameMain'", FrameLayout.class);
    target.rlTopLayer = Utils.findRequiredViewAsType(source, R.id.rlTopLayer, "field 'rlTopLayer'", RelativeLayout.class);
    target.scrContainer = Utils.findRequiredViewAsType(source, R.id.scrContainer, "field 'scrContainer'", ScrollView.class);
    target.rlNetworkError = Utils.findRequiredViewAsType(source, R.id.rlNetworkError, "field 'rlNetworkError'", RelativeLayout.class);
    target.bongoPlayerView = Utils.findRequiredViewAsType(source, R.id.bongoPlayerView, "field 'bongoPlayerView'", BongoPlayerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivTvLogo = Utils.findRequiredViewAsType(source, R.id.ivTvLogo, "field 'ivTvLogo'", ImageView.class);
    target.tvTVname = Utils.findRequiredViewAsType(source, R.id.tvTVname, "field 'tvTVname'", TextViewRobotoMedium.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextViewRobotoMedium.class);
    target.tvProgramGuide = Utils.findRequiredViewAsType(source, R.id.tvProgramGuide, "field 'tvProgramGuide'", TextViewRobotoMedium.class);
    target.tvNowWatching = Utils.findRequiredViewAsType(source, R.id.tvNowWatching, "field 'tvNowWatching'", TextViewRobotoMedium.class);
    target.rvTrendingTv = Utils.findRequiredViewAsType(source, R.id.rvTrendingTv, "field 'rvTrendingTv'", RecyclerView.class);
    target.rvProgramGuide = Utils.findRequiredViewAsType(source, R.id.rvProgramGuide, "field 'rvProgramGuide'", RecyclerView.class);
    // The description names both the field and the handler, so the exception points at both when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareBtn'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    shareView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable step it posts after
    // each accepted click has run, so two taps inside that window reach shareBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's target parameter, not the field, so clearing the field
        // in unbind does not stop this call; only removing the listener does.
        target.shareBtn();
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClickHome'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavourite, "field 'btnFavourite' and method 'onClickFavourite'");
    target.btnFavourite = Utils.castView(view, R.id.btnFavourite, "field 'btnFavourite'", LinearLayout.class);
    favouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavourite();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowTvList, "field 'btnShowTvList' and method 'onTvBTNClick'");
    target.btnShowTvList = Utils.castView(view, R.id.btnShowTvList, "field 'btnShowTvList'", ImageView.class);
    showTvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBTNClick();
      }
    });
    target.rvChannelList = Utils.findRequiredViewAsType(source, R.id.rvChannelList, "field 'rvChannelList'", RecyclerView.class);
    // Field rvBottomLayout is filled from id rlBottomNav and typed as RelativeLayout; the lookup
    // follows the id and class given here, not the field's name.
    target.rvBottomLayout = Utils.findRequiredViewAsType(source, R.id.rlBottomNav, "field 'rvBottomLayout'", RelativeLayout.class);
    // This container is both stored in a field and made clickable, calling onChannelContainerClick
    // on each accepted tap.
    view = Utils.findRequiredView(source, R.id.rlChannelListContainer, "field 'rlChannelListContainer' and method 'onChannelContainerClick'");
    target.rlChannelListContainer = Utils.castView(view, R.id.rlChannelListContainer, "field 'rlChannelListContainer'", RelativeLayout.class);
    channelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChannelContainerClick();
      }
    });
    target.mainLayoutLinear = Utils.findRequiredViewAsType(source, R.id.mainLayoutLinear, "field 'mainLayoutLinear'", RelativeLayout.class);
    target.liearProgramLayout = Utils.findRequiredViewAsType(source, R.id.liearProgramLayout, "field 'liearProgramLayout'", LinearLayout.class);
    target.llTrendingOnTV = Utils.findRequiredViewAsType(source, R.id.llTrendingOnTV, "field 'llTrendingOnTV'", LinearLayout.class);
    target.tvTimeWatching = Utils.findRequiredViewAsType(source, R.id.tvTimeWatching, "field 'tvTimeWatching'", TextViewRobotoMedium.class);
    target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tvProgram, "field 'tvProgram'", TextViewRobotoMedium.class);
    target.tvTrending = Utils.findRequiredViewAsType(source, R.id.tvTrending, "field 'tvTrending'", TextViewRobotoMedium.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextViewRobotoMedium.class);
    target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.tvFavourite, "field 'tvFavourite'", TextViewRobotoMedium.class);
    target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvNetworkErrorMsg, "field 'tvNetworkErrorMsg'", TextViewRobotoMedium.class);
    // Bound as AppCompatButton; a view of another class under this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onClickTryAgain'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", AppCompatButton.class);
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTakeHome, "field 'tvTakeHome' and method 'onClickTakeMeHome'");
    target.tvTakeHome = Utils.castView(view, R.id.tvTakeHome, "field 'tvTakeHome'", TextViewRobotoMedium.class);
    takeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTakeMeHome();
      }
    });
    target.tvWatchCatchUp = Utils.findRequiredViewAsType(source, R.id.tvWatchCatchUp, "field 'tvWatchCatchUp'", TextViewRobotoMedium.class);
    // Field and handler share the name tvWatchLive: the field is assigned here, and the method
    // tvWatchLive() is what the listener invokes.
    view = Utils.findRequiredView(source, R.id.tvWatchLive, "field 'tvWatchLive' and method 'tvWatchLive'");
    target.tvWatchLive = Utils.castView(view, R.id.tvWatchLive, "field 'tvWatchLive'", TextViewRobotoMedium.class);
    watchLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvWatchLive();
      }
    });
    target.relativeContainer = Utils.findRequiredViewAsType(source, R.id.relativeContainer, "field 'relativeContainer'", RelativeLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
    // Field mediaRouteButton comes from id media_route_button, the only snake_case id in this
    // binding.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.media_route_button, "field 'mediaRouteButton'", MediaRouteButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoActivity target = this.target;
    // A second unbind throws, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is what the lines below null out.
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds its views after
    // unbind.
    target.frameMain = null;
    target.rlTopLayer = null;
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
    target.btnHome = null;
    target.btnFavourite = null;
    target.btnShowTvList = null;
    target.rvChannelList = null;
    target.rvBottomLayout = null;
    target.rlChannelListContainer = null;
    target.mainLayoutLinear = null;
    target.liearProgramLayout = null;
    target.llTrendingOnTV = null;
    target.tvTimeWatching = null;
    target.tvProgram = null;
    target.tvTrending = null;
    target.tvHome = null;
    target.tvFavourite = null;
    target.tvNetworkErrorMsg = null;
    target.btnTryAgain = null;
    target.tvTakeHome = null;
    target.tvWatchCatchUp = null;
    target.tvWatchLive = null;
    target.relativeContainer = null;
    target.frameContainer = null;
    target.mediaRouteButton = null;

    // Listeners are removed through the saved views because the activity fields were just nulled;
    // this is what stops taps from reaching the activity's handlers after unbind.
    shareView.setOnClickListener(null);
    shareView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    favouriteView.setOnClickListener(null);
    favouriteView = null;
    showTvListView.setOnClickListener(null);
    showTvListView = null;
    channelContainerView.setOnClickListener(null);
    channelContainerView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    takeHomeView.setOnClickListener(null);
    takeHomeView = null;
    watchLiveView.setOnClickListener(null);
    // Each saved view is dropped after its listener is removed, so this binding keeps no view
    // after unbind.
    watchLiveView = null;
  }
}
