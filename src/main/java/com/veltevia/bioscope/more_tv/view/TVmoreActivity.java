/*
 * Shows a two-column grid of TV channels and loads further pages as the user scrolls. The first
 * page comes from the ChannelSelector in the launching intent, converted into channel items. Later
 * pages and reloads go through the MoreTvPresenter, which answers through showChannels,
 * appendChannels, showToast and showInfo. The loadingMore flag is set when a page is requested and
 * cleared when one arrives or showInfo runs, which keeps scrolling from firing overlapping
 * requests. Channel taps arrive as EventBus events while the activity is started, and they open
 * live playback when a network is available.
 */
package com.veltevia.bioscope.more_tv.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.tracker.AnalyticsTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.homefragment.ChannelSelector;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.more_tv.MoreTvContract;
import com.veltevia.bioscope.more_tv.model.MoreTvChannelListResponse;
import com.veltevia.bioscope.more_tv.presenter.MoreTvPresenterImpl;
import com.veltevia.bioscope.more_tv.view.adapter.MoreTvAdapter;
import com.veltevia.bioscope.search.view.SearchActivity;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.AppState;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class TVmoreActivity extends BaseActivity implements MoreTvContract.MoreTvView {

  /**
   * Static, so other code can ask this activity's next onResume to call reloadActivity; the flag
   * is reset once the reload runs.
   */
  public static boolean needsRefresh = false;
  @BindView(R.id.rvMoreTv)
  RecyclerView rvMoreTv;
  @BindView(R.id.toolbarCommon)
  Toolbar toolbar;
  @BindView(R.id.ivBackBTN)
  AppCompatImageView ivBackBTN;
  @BindView(R.id.linearLayoutForTv)
  RelativeLayout tvAllChannel;
  @BindView(R.id.progressBar2)
  ProgressBar progressBar;
  @BindView(R.id.rlNetworkError)


  RelativeLayout rlNetworkError;
  MoreTvAdapter adapter;
  List<ChannelsItem> channels;
  @BindView(R.id.tvAllChannel)
  TextViewRobotoMedium tvChannelInfo;
  MoreTvContract.MoreTvPresenter presenter;
  AppPreferences preferences;
  RecyclerView.OnScrollListener scrollListener;
  String language;
  ChannelSelector channelSelector;
  Tracker analyticsTracker;
  /**
   * True from a page request until appendChannels or showInfo runs; while it is true, the scroll
   * listener sends no further request.
   */
  private boolean loadingMore;

  /**
   * Round-trips the selector through JSON so its data can be read as a MoreTvChannelListResponse;
   * only fields whose JSON names match that response carry over. A null selector gives null, which
   * showChannels ignores after hiding the progress bar.
   */
  private List<ChannelsItem> loadChannelsFromSelector(ChannelSelector channelSelector) {
    if (channelSelector == null) return null;
    String json = ThemeHelper.toJson(channelSelector);
    MoreTvChannelListResponse response = ThemeHelper.fromJson(json, MoreTvChannelListResponse.class);
    return response.getChannels();
  }

  private void setChannelInfoTitle() {
    tvChannelInfo.setText(R.string.all_available_channel);
  }

  private void setupToolbar() {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
  }

  /**
   * Runs on the main thread for each ChannelClickEvent posted between onStart and onStop. When
   * offline it only calls showInfo, which clears loadingMore and displays nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void IteItemOnTvMoreOnClick(ChannelClickEvent iteItemOnTvMoreOnClick) {
    if (NetworkUtils.isConnected(getApplicationContext())) {
      ChannelsItem itemse = iteItemOnTvMoreOnClick.getChannel();

      LiveVideoActivity.start(this, itemse.isPremium(), itemse.getSlug(), itemse.getBongoId(), false);
    } else {
      showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
    }


  }

  /**
   * Marks the token as invalid in preferences, then restarts at the splash screen, clearing the
   * activities above it and closing this one.
   */
  @Override
  public void onTokenInvalid() {
    preferences.putBoolean("TOKEN INVALID", true);
    Intent intent = new Intent(this, SplashActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void showChannels(List<ChannelsItem> channelsResponse) {

    // Runs before the null check so the progress bar is hidden even when no list arrives.
    dismissLoading();

    if (channelsResponse == null) return;
    // An empty list hides the header and channel area, and the grid gets no adapter or scroll
    // listener, so no paging happens.
    if (channelsResponse.size() != 0) {
      this.channels = channelsResponse;
      tvChannelInfo.setVisibility(View.VISIBLE);
      tvAllChannel.setVisibility(View.VISIBLE);
      adapter = new MoreTvAdapter(channelsResponse, getApplicationContext());

      final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
      rvMoreTv.setLayoutManager(layoutManager);

      int spacing = getResources().getDimensionPixelSize(R.dimen.for_grid_layout);
      rvMoreTv.hasFixedSize();
      rvMoreTv.setAdapter(adapter);
      // Each call adds another listener; only the latest is kept in scrollListener, which
      // appendChannels removes when a page comes back empty.
      rvMoreTv.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);

          Log.d("TAG", "onScrolled: " + layoutManager.findLastVisibleItemPosition());
          // Reaching the last item requests the next page unless one is already loading
          if (layoutManager.findLastVisibleItemPosition() >= channels.size() - 1) {
            Log.d("TAG", "onScrolled: ");
            // Example: with 20 channels loaded, showing index 19 requests offset 20, and later
            // scroll events are skipped until that page arrives.
            if (!loadingMore) {
              loadMoreChannels(channels.size());
            }
          }
        }
      });
    } else {
      tvAllChannel.setVisibility(View.GONE);
      tvChannelInfo.setVisibility(View.GONE);
    }
  }

  /**
   * Sets the flag before asking the presenter so scroll events during the request do not send the
   * same offset again.
   */
  public void loadMoreChannels(int offset) {

    loadingMore = true;
    presenter.loadMoreChannels(offset);
  }

  @Override
  public void appendChannels(List<ChannelsItem> channels) {
    loadingMore = false;
    int currentSize = this.channels.size();
    // Appends the page to this.channels, the list that was handed to the adapter, and reports only
    // the new range; with 20 items and a page of 10, positions 20 to 29 are inserted.
    this.channels.addAll(currentSize, channels);
    adapter.notifyItemRangeInserted(currentSize, channels.size());

    Log.d("SIZES", "HELLOS" + currentSize + "     " + channels.size());

    // An empty page is taken as the end of the list, so the listener is removed and paging stops.
    if (channels.size() == 0) {
      rvMoreTv.removeOnScrollListener(scrollListener);
    }
  }

  @Override
  public Context getAppContext() {
    return getApplicationContext();
  }

  @Override
  public void showLoadingDialog() {
    progressBar.setVisibility(View.VISIBLE);

  }

  @Override
  public Activity getHostActivity() {

    return this;
  }

  @Override
  public void showToast(String toast) {
    // Presenter errors replace the channel area with the network error panel, which holds the
    // try-again button.
    tvAllChannel.setVisibility(View.GONE);
    rlNetworkError.setVisibility(View.VISIBLE);
    ToastUtils.show(toast);
    dismissLoading();

  }

  @OnClick(R.id.btnTryAgain)
  void btnTryAgain() {
    presenter.loadChannels(0);
    displayLoading();


  }

  @Override
  public void showErrorToast(String toast) {
    ToastUtils.show(toast);
  }

  @Override
  public void dismissLoading() {
    progressBar.setVisibility(View.GONE);
    ViewUtils.enableTouch(getWindow(), this);

  }

  @Override
  public void showInfo(String message) {
    // Clears the paging flag so a later scroll to the end can request the page again; the message
    // itself is not displayed.
    loadingMore = false;

  }

  /**
   * Chooses between the channel area and the network error panel from current connectivity; it
   * touches the progress bar only when offline, where it hides it.
   */
  public void displayLoading() {

    if (NetworkUtils.isConnected(getApplicationContext())) {
      tvAllChannel.setVisibility(View.VISIBLE);
      rlNetworkError.setVisibility(View.GONE);
    } else {
      tvAllChannel.setVisibility(View.GONE);
      rlNetworkError.setVisibility(View.VISIBLE);
      dismissLoading();
    }
  }

  /**
   * Creates the presenter and shows the first page from the intent's selector; onResume, retry and
   * try-again rely on the presenter created here.
   */
  public void cancelLoading() {
    presenter = new MoreTvPresenterImpl(this);
    showChannels(loadChannelsFromSelector(channelSelector));

  }

  public void initAnalytics() {

    // Any exception from tracking is caught and printed so it cannot stop onCreate.
    try {
      ScreenTracker.trackScreen(TVmoreActivity.this, "TvmoreActivity", "More Tv");
      analyticsTracker = ((BioscopeApplication) getApplication()).getTracker();
      analyticsTracker.setScreenName("More Tv");
      // The analytics session timeout is given in seconds, so 300 is five minutes.
      analyticsTracker.setSessionTimeout(300L);
      analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @OnClick(R.id.ivBackBTN)
  void onBackBTNClick() {
    Log.e("ivBackBTN", "finis");


    finish();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    AnalyticsTracker.getInstance().init();
    ThemeHelper.applyTheme(this);
    setContentView(R.layout.activity_tvmore);
    // Views must be bound before setChannelInfoTitle and cancelLoading, which use them.
    ButterKnife.bind(this);

    preferences = AppPreferences.getInstance();
    setChannelInfoTitle();
    if (getIntent() != null) {
      // The channel data arrives as a Parceler-wrapped ChannelSelector under the TV_CHANNEL_LIST
      // extra.
      channelSelector = Parcels.unwrap(getIntent().getExtras().getParcelable("TV_CHANNEL_LIST"));
    }
    language = preferences.getString("LANGUAGE_STATE", "");
    initAnalytics();
    setupToolbar();

    cancelLoading();
    displayLoading();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  @Override
  protected void onResume() {
    // The flag is cleared after reloadActivity so each request causes one reload.
    if (needsRefresh) {
      reloadActivity();
      needsRefresh = false;
    }
    super.onResume();
    invalidateOptionsMenu();
    setChannelInfoTitle();
    // If the language preference changed while the activity was away, the stored value is updated
    // and the list is fetched again from offset 0.
    if (!language.equals(preferences.getString("LANGUAGE_STATE", ""))) {
      language = preferences.getString("LANGUAGE_STATE", "");
      presenter.loadChannels(0);
    }
    if (AppState.refreshRequired) {
      presenter.loadChannels(0);
    }
  }

  @Override
  public void onRetryButtonClicked() {
    super.onRetryButtonClicked();
    presenter.loadChannels(0);
  }

  @OnClick(R.id.ivSearchBtn)
  void onSearchClick() {

    Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
    startActivity(intent);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop limits channel-click handling to the time the
    // activity is started.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }


  @OnClick(R.id.tvTakeHome)
  void takeHomeBtn() {


    // Returns to HomeActivity, clearing the activities above it, with HOME_FACTIVITY set to 1.
    Intent intent = new Intent(getAppContext(), HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("HOME_FACTIVITY", 1);
    startActivity(intent);
    finish();
  }
}
