/*
 * Plays a live TV channel in an embedded player and surrounds it with a program guide, a trending
 * list, and favourite, share and cast controls. onCreate binds the views, builds the player and
 * then the presenter, which fetches channel details and reports back through the LiveView
 * callbacks. onChannelLoaded turns those details into a signed, peer-to-peer stream URL, loads it
 * and fills the guide. Choosing a past program asks the presenter for a catch-up stream that
 * onStreamLoaded plays, while choosing the current one returns to the saved live URL. Lifecycle,
 * picture-in-picture, network and cast callbacks pause, resume or hand off the one player
 * instance, and EventBus clicks arrive only between onStart and onStop.
 */
package com.veltevia.bioscope.livevideo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.ads.AdHelper;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.analytics.tracking.AnalyticsTracker;
import com.veltevia.bioscope.analytics.media.MediaAnalyticsHelper;
import com.veltevia.bioscope.analytics.media.YouboraHelper;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.cast.CastController;
import com.veltevia.bioscope.cast.impl.CastControllerImpl;
import com.veltevia.bioscope.cast.model.CastMediaInfo;
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.events.ChannelItemClickEvent;
import com.veltevia.bioscope.events.ContentClickEvent;
import com.veltevia.bioscope.events.FavouriteChangedEvent;
import com.veltevia.bioscope.events.ProgramSelectedEvent;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.request.FavoriteRequest;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.adapters.TrendingAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.SpacingItemDecoration;
import com.veltevia.bioscope.livevideo.LiveVideoContract;
import com.veltevia.bioscope.livevideo.model.ChannelDetails;
import com.veltevia.bioscope.livevideo.model.LiveChannel;
import com.veltevia.bioscope.livevideo.model.LiveContentItem;
import com.veltevia.bioscope.livevideo.model.LiveVideoRequest;
import com.veltevia.bioscope.livevideo.model.Program;
import com.veltevia.bioscope.livevideo.model.StreamResponse;
import com.veltevia.bioscope.livevideo.presenter.LiveVideoPresenter;
import com.veltevia.bioscope.login.session.LoginHelper;
import com.veltevia.bioscope.login.view.LoginActivity;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.uicomponents.LoginPrompt;
import com.veltevia.bioscope.uicomponents.MessageHelper;
import com.veltevia.bioscope.uicomponents.SubscriptionPrompt;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppNavigator;
import com.veltevia.bioscope.utils.AppPrefsProvider;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.AppState;
import com.veltevia.bioscope.utils.ErrorDialog;
import com.veltevia.bioscope.utils.LoadingDialog;
import com.veltevia.bioscope.utils.NetworkStateReceiver;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.SecureLinkUtils;
import com.veltevia.bioscope.utils.ShareHelper;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.model.ContentDetails;
import com.veltevia.bioscope.videodetails.view.VideoDetailsActivity;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.bumptech.glide.Glide;
import com.cdnbye.core.p2p.PlayerInteractor;
import com.cdnbye.sdk.P2pEngine;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recyclerview.animation.adapters.base.AnimationAdapter;
import recyclerview.animation.adapters.base.AnimationAdapterWrapper;
import tooltip.showcase.prompt.view.Tooltip;
import tooltip.showcase.prompt.view.TooltipSequence;

/**
 * Acts as the presenter's LiveView and as the network-state listener. The fields streamUrl,
 * channelName, channelSlug and contentPath are written in onChannelLoaded. They are read later by
 * the cast callbacks, share, the subscription check and the return-to-live path, so those features
 * see whichever channel loaded last.
 */
@SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, LiveVideoContract.LiveView, NetworkStateReceiver.NetworkStateListener {

    // Required by View.OnClickListener but empty; this screen handles its clicks in the
    // ButterKnife @OnClick methods further down.
    @Override
    public void onClick(View view) {

    }

    // variable initialization
    ProgramGuideAdapter programGuideAdapter;
    // Static, so every instance shares it. It is filled from preferences in onCreate and passed to
    // SecureLinkUtils when the live URL is built. It is null if the preference was never stored.
    public static String profileBongoId;
    // Set true in onPause and back to false in onResume.
    public boolean wasPaused = false;
    // Set once onStop runs; nothing in this class clears it again.
    public boolean wasStopped = false;

    // Both handlers are created with the no-argument constructor while the activity is constructed
    // on the main thread, so their tasks run on that thread. Pending uiHandler tasks are cleared
    // in onStop and onDestroy.
    private final Handler uiHandler = new Handler();
    // Carries only keepAliveTask, the heartbeat loop that startPlaybackTicker schedules and
    // onDestroy removes.
    private final Handler playbackHandler = new Handler();
    private Runnable keepAliveTask;
    boolean isPlaybackActive = false;

    public LiveVideoContract.Presenter presenter;

    RecyclerView.ItemDecoration itemDecoration;

    // Whether playback should restart when the screen or the network comes back. initPlayer sets
    // it true. onPause and onNetworkDisconnected overwrite it with the player's playing state
    // before they pause. onResume and onNetworkConnected read it.
    private boolean playOnResume;

    Tracker analyticsTracker;

    // Rebuilt by initCast on every onResume and released in onDestroy, so it is null until the
    // first resume.
    private CastController.Controller castManager;
    boolean isResumed;
    // Created once per initCast with the session token. Its path, title and slug are refreshed
    // from the current channel fields each time the cast layer asks for it.
    private CastMediaInfo castMediaInfo;
    private LoadingDialog progressDialog;
    // Peer-to-peer form of the signed live URL, set in onChannelLoaded. It stays empty until a
    // channel with a stream key loads. checkSubscriptionAndPlay uses its emptiness to pick the
    // deep-link flag, and the cast-end and return-to-live paths replay it.
    String streamUrl = "";
    String channelName = "";
    private String contentPath;
    private String channelSlug;
    // Key of the loaded channel; it feeds generateToken, the signed URL and the analytics resource
    // path.
    String streamKey = "";
    String token = "";
    // Unix seconds as a string, set by generateToken to one hour after the current time.
    // tokenRenewTime holds the point two minutes earlier, as a number.
    String expiryTimestamp = "";
    long tokenRenewTime = 0L;
    private boolean isPremium;
    // programName, programTime and programTitle are captured when a past program is chosen.
    // onStreamLoaded shows and plays them once the catch-up stream arrives.
    String programName = "";
    String programTime = "";
    String programTitle;
    // Initialised at construction, so a channel-list click within 500 ms of the activity being
    // created is also ignored.
    private long lastClickTime = System.currentTimeMillis();

    // preferences and context are both assigned in displayLoading, so they are null until onCreate
    // has called it. context holds the application context, not the activity.
    AppPreferences preferences;
    Context context;
    // Local copy of the channel's favourite state. toggleFavourite changes it before the
    // presenter's request completes, and postFavouriteStatus broadcasts it.
    boolean isFavourite = false;
    // Mirrors the last connectivity callback: true after onNetworkConnected, false after
    // onNetworkDisconnected.
    boolean isActive;

    // Holds the loaded channel's image name. checkSubscriptionAndPlay writes it into the pending
    // intent's "channel" extra.
    private String channelId;
    private TrendingAdapter trendingAdapter;

    // set when the activity is reopened to add the channel to my list after login
    private boolean isAddToMyListAfterLogin;

    // The single player instance, built in initPlayer. It is reused for live, catch-up and
    // post-cast playback, and every load in this screen goes through it.
    private BongoPlayer bongoPlayer;
    private NetworkStateReceiver networkStateReceiver;
    // Seconds since the epoch at the moment displayLoading ran.
    Long startTime;
    // True between onResume and onPause. onCastSessionAvailable hands playback to the cast device
    // only while it is true.
    boolean isVisible;

    // binding views
    @BindView(R.id.btn_try_again)
    View btnTryAgain;
    @BindView(R.id.iv_favorite) AppCompatImageView ivFavorite;
    @BindView(R.id.iv_share) ImageView ivShare;

    // initPlayer wraps this view, so ButterKnife.bind must run before initPlayer.
    @BindView(R.id.bongo_player_view) PlayerView bongoPlayerView;
    @BindView(R.id.rv_program_guide) RecyclerView rvProgramGuide;
    @BindView(R.id.rv_trending_tv) RecyclerView rvTrendingTv;
    @BindView(R.id.scr_container) NestedScrollView scrContainer;
    @BindView(R.id.ll_container) LinearLayout llContainer;
    @BindView(R.id.vv_back) ImageView ivvBack;
    @BindView(R.id.top_tv_desc) RelativeLayout rlTopTvDesc;
    @BindView(R.id.tv_programName) TextViewRobotoMedium tvProgramName;
    @BindView(R.id.tv_nowWatching) TextViewRobotoMedium tvNowWatching;
    @BindView(R.id.tv_time_watching) TextViewRobotoMedium tvTimeWatching;
    @BindView(R.id.tv_program) TextViewRobotoMedium tvProgram;
    @BindView(R.id.program_guide) TextViewRobotoMedium tvProgramGuide;
    @BindView(R.id.tv_trending) TextViewRobotoMedium tvTrending;
    @BindView(R.id.ll_trendingTv) LinearLayout llTrendingOnTV;
    @BindView(R.id.tv_TVname) TextViewRobotoMedium tvTVname;
    @BindView(R.id.network_error_layout) RelativeLayout rlNetworkError;
    @BindView(R.id.tv_network_error_msg) TextViewRobotoMedium tvNetworkErrorMsg;
    @BindView(R.id.tv_take_home) TextViewRobotoMedium tvTakeHome;
    @BindView(R.id.ll_programs) LinearLayout liearProgramLayout;
    @BindView(R.id.iv_logo_tv) ImageView ivTvLogo;
    @BindView(R.id.tv_watch_not_live) TextViewRobotoMedium tvWatchCatchUp;
    @BindView(R.id.tv_watch_live) TextViewRobotoMedium tvWatchLive;
    // Shown and hidden by the cast controller through the showCastButton and hideCastButton
    // callbacks.
    @BindView(R.id.livevideo_mediaRouteButton) MediaRouteButton mediaRouteButton;
    @BindView(R.id.rl_container) RelativeLayout relativeLayout;
    // Shown with the session-limit text on a 409 player error and hidden again each time a channel
    // loads.
    @BindView(R.id.tvSessionError) TextView tvSessionError;

    // Shows a tooltip once, pointing at the picture-in-picture control. It returns early unless
    // the preference still asks for it and the device supports PiP. Dismissing the sequence calls
    // onTooltipDismissed, which records the showing, so later channel loads skip it.
    @SuppressLint("SetTextI18n")
    private void showPipTooltip() {
        if (!AppPrefsProvider.getInstance().shouldShowPipTooltip()) return;

        final boolean isSupported = isPipSupported();
        if (!isSupported) return;

        final Tooltip tooltip = new Tooltip.Builder(this)
                .target(R.id.btFakePipTooltip)
                .text(getString(R.string.tooltip_pip_secondary))
                .textColor(getResources().getColor(R.color.white))
                .icon(R.drawable.ic_player_pip)
                .backgroundColor(getResources().getColor(R.color.colorPrimary))
                .build();

        TooltipSequence tooltipSequence = new TooltipSequence();
        tooltipSequence.add(tooltip);
        tooltipSequence.onDismiss(LiveVideoActivity::onTooltipDismissed);
        tooltipSequence.start();
    }

    // Both conditions must hold: API 26 or later for PictureInPictureParams, and the device's PiP
    // feature flag. The version test comes first, so hasSystemFeature is only queried on those
    // releases.
    private boolean isPipSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    // Picks the selected icon with the primary-colour tint when the channel is a favourite.
    // Otherwise it picks the unselected icon tinted light for the dark theme and dark for the
    // light theme.
    private void updateFavouriteIcon() {
        ColorStateList colorStateList;

        if (isFavourite) {
            ivFavorite.setImageResource(R.drawable.ic_my_list_selected);
            // A ColorStateList whose only state set is empty matches every view state, so the icon
            // gets one fixed tint whatever its pressed or focused state.
            colorStateList = new ColorStateList(new int[][]{new int[]{}},
                    new int[]{getResources().getColor(R.color.colorPrimary)});

        } else {
            ivFavorite.setImageResource(R.drawable.ic_my_list_unselected);

            if (ThemeHelper.isDarkTheme()) {
                colorStateList = new ColorStateList(new int[][]{new int[]{}},
                        new int[]{getResources().getColor(R.color.tint_icons_light)});
            } else {
                colorStateList = new ColorStateList(new int[][]{new int[]{}},
                        new int[]{getResources().getColor(R.color.tint_icons_dark)});
            }
        }

        // setImageTintList exists on ImageView from API 21. On older releases the icon keeps its
        // drawable's own colours.
        if (Build.VERSION.SDK_INT >= 21) {
            ivFavorite.setImageTintList(colorStateList);
        }
    }

    // Opens the login bottom sheet tagged for the add-to-list flow, passing the current slug and
    // the content type "channel". It runs instead of a favourite toggle when nobody is logged in.
    private void showLoginPromptForAddToList() {
        com.veltevia.bioscope.login.view.LoginPromptBottomSheet sheet = new com.veltevia.bioscope.login.view.LoginPromptBottomSheet();
        sheet.configure("add_to_list_from_channel_details", -1, channelSlug, 0f, "channel");
        sheet.show(getSupportFragmentManager(), "LoginPromptBottomSheetAddToList");
    }

    // Static so it can be handed to the tooltip sequence as a method reference. It only flips the
    // preference that showPipTooltip checks.
    private static void onTooltipDismissed() {
        AppPrefsProvider.getInstance().markPipTooltipShown();
    }

    // Builds an intent with only the "channel" extra set to the given id.
    public static Intent createIntent(Context context, String channelBongoId) {
        Intent intent;
        intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("channel", channelBongoId);
        return intent;
    }

    // Same as createIntent plus the "CHANNEL SLUG" extra.
    public static Intent createIntentWithSlug(Context context, String channelBongoId, String channelSlug) {
        Intent intent;
        intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("channel", channelBongoId);
        intent.putExtra("CHANNEL SLUG", channelSlug);
        return intent;
    }

    public static void launchActivity(Context context, boolean isPremium, Intent intent, boolean isFromDeepLink) {
        AppNavigator.launch(context, isPremium, intent, isFromDeepLink, "channel");
    }

    // Stores its channelBongoId argument under the "CHANNEL SLUG" preference, then passes the two
    // ids to createIntentWithSlug in swapped positions. Traced through HomeTvOnClick, which calls
    // startChannel(..., slug, bongoId, ...): the preference gets the slug, the intent's "channel"
    // extra gets the bongo id, and its "CHANNEL SLUG" extra gets the slug.
    public static void startChannel(Context context, boolean isPremium, String channelBongoId, String channelSlug, boolean isFromDeepLink) {
        AppPreferences.getInstance().putString("CHANNEL SLUG", channelBongoId);
        launchActivity(context, isPremium, createIntentWithSlug(context, channelSlug, channelBongoId), isFromDeepLink);
    }

    // Only the add-to-my-list flag is read here. A null intent leaves the previous value of the
    // field in place.
    private void readIntentData(Intent intent){
        if (intent != null){
            isAddToMyListAfterLogin = intent.getBooleanExtra("is_login_for_add_to_my_list", false);
            Log.d("LiveVideoActivity", "checkIntentData: isAddToMyListAfterLogin: " + isAddToMyListAfterLogin);
        }
    }

    // Passes the new configuration to the player, then hides the scroll area holding the guide and
    // trending list. The condition is true for landscape and for any other non-portrait value, so
    // the area is visible only in portrait.
    private void applyOrientation(@NonNull Configuration newConfig) {
        bongoPlayer.onOrientationChange(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            scrContainer.setVisibility(View.GONE);
        } else {
            scrContainer.setVisibility(View.VISIBLE);
        }
    }
    // Intent for coming back after a login that started from the add-to-list prompt. The extra
    // flag set to true is what readIntentData picks up in onNewIntent.
    public static Intent createLoginIntent(Context context, String channelBongoId, String channelSlug) {
        Intent intent;
        intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("channel", channelBongoId);
        intent.putExtra("CHANNEL SLUG", channelSlug);
        intent.putExtra("is_login_for_add_to_my_list", true);
        return intent;
    }

    // Uses the same argument swap as startChannel, but builds the login intent, so the relaunched
    // screen follows the add-to-list path in onNewIntent.
    public static void startChannelForLogin(Context context, boolean isPremium, String channelBongoId, String channelSlug, boolean isFromDeepLink) {
        AppPreferences.getInstance().putString("CHANNEL SLUG", channelBongoId);
        launchActivity(context, isPremium, createLoginIntent(context, channelSlug, channelBongoId), isFromDeepLink);
    }

    // Copies the stored profile id into the static field. onCreate calls it before any channel
    // load needs the id for the signed URL; it is null when nothing is stored.
    private void loadProfileBongoId() {
        profileBongoId = AppPreferences.getInstance().getString("key_profile_bongo_id", null);
    }


    // Starts a heartbeat loop on playbackHandler. Any earlier task is removed first, so repeated
    // calls never stack loops. The first run comes 10 seconds after the call, and each run
    // reschedules itself 10 seconds later. A heartbeat is sent only while the player exists and is
    // playing, but the loop keeps ticking until onDestroy removes it.
    private void startPlaybackTicker() {
        playbackHandler.removeCallbacks(keepAliveTask);
        keepAliveTask = new Runnable() {
            @Override
            public void run() {
                if (bongoPlayer != null && bongoPlayer.isPlaying()) {

                    ScreenTracker.sendHeartbeat(bongoPlayer);

                }
                // Repeat every 10 seconds
                playbackHandler.postDelayed(this, 10 * 1000);
            }
        };
        playbackHandler.postDelayed(keepAliveTask, 10 * 1000);
    }

    // Labels are set from string resources in code, so they follow the locale that onCreate
    // applied before inflation.
    private void setLocalizedTexts() {
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        tvTakeHome.setText(R.string.take_me_home);
        tvProgramName.setText(R.string.watching_live_on_bioscope);
        tvNowWatching.setText(R.string.now_watching);
        tvProgramGuide.setText(R.string.program_guide);
        tvTrending.setText(R.string.trending_on_tv);
        tvWatchCatchUp.setText(R.string.watching_catch_up);
        tvWatchLive.setText(R.string.watch_live_now);
    }

    // Does nothing until both the player and its view exist. Otherwise it enters PiP when the
    // device supports it and only logs an error when it does not.
    public void enterPipMode() {
        if (bongoPlayer == null)
            return;
        if (bongoPlayerView == null)
            return;

        if (isPipSupported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            } else {
                enterPictureInPictureMode();
            }
        } else {
            Log.e("PIP", "Device is not support Picture-in-Picture");
        }

    }

    // Picks one exit path, in order. A screen flagged as an external launch, or reached through
    // the add-to-list login, goes straight home and clears the notification flag. A full-screen
    // player (state 1) is rotated back to portrait instead of leaving. Otherwise the screen
    // shrinks to PiP where supported, or closes normally.
    @Override
    public void onBackPressed() {
        if (BioscopeApplication.isExternalLaunch || BioscopeApplication.isNotificationsEnabled) {
            BioscopeApplication.isNotificationsEnabled = false;
            onClickTakeMeHome();
            return;
        }

        // 1 means the player is in full screen
        if (bongoPlayer.isFullScreen() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        if (isPipSupported()) {
            enterPipMode();
        } else {
            super.onBackPressed();
        }
    }

    // Builds the player around the bound PlayerView with autoplay on, double-tap seeking off and
    // volume control on. It then wires the PiP option, the error listener and the peer-to-peer
    // buffer hook.
    @SuppressLint("WrongViewCast")
    private void initPlayer() {
        bongoPlayer = new BongoPlayerBuilder(bongoPlayerView)
                .setUserAgent("B Player")
                .setUserId(AppPrefsProvider.getInstance().getUserId())
                .setYouboraPlugin(YouboraHelper.getInstance())
                .setBPlayerMediaAnalyticsConfig(MediaAnalyticsHelper.Factory.createConfig(false))
                .isBioscope(true)
                .setAutoPlay(true)
                .doubleTapSeekEnable(false)
                .volumeCtrlEnable(true)
                .build();

        // The player's PiP button is enabled only where enterPipMode can act on it.
        if (isPipSupported()) {
            bongoPlayer.setPipFeatureEnable(true);
        }

        bongoPlayer.setOptionsListener(new OptionsListener() {
            @Override
            public void onClickExpandOption(boolean isFullScreen) {
                //none
            }

            @Override
            public void onClickPip() {
                // The player's own PiP button takes the same path as the back key on supported
                // devices.
                enterPipMode();
            }

            @Override
            public void onClickPlayNext() {
                //none
            }

            @Override
            public boolean onClickSettingsOption() {
                return true;
            }
        });

        bongoPlayer.setErrorListener(new ErrorListener() {
            @Override
            public void onBplayerError(String s) {
                // A "Response code: 409" in the error text is treated as the session limit, and
                // the message view is shown. All errors, including that one, are logged.
                if (s != null && s.contains("Response code: 409")) {
                    if (tvSessionError != null) {
                        String viewString = getString(R.string.sessions_limit_msg);
                        tvSessionError.setVisibility(View.VISIBLE);
                        tvSessionError.setText(viewString);
                    }
                }
                Log.d("LiveVideoActivity", "onBplayerError() called with: s = [" + s + "]");
            }

            @Override
            public void onBplayerAdsError(String error,
                                          String videoUrl,
                                          String vastTag) {
                //None
            }
        });

        // The P2P engine asks how much media is buffered ahead of the play head. With a buffered
        // position of 30000 and a current position of 22000 it gets 8000, in the player's position
        // units.
        P2pEngine.getInstance().setPlayerInteractor(new PlayerInteractor() {
            @Override
            public long onBufferedDuration() {
                return bongoPlayer.getBufferedPosition() - bongoPlayer.getCurrentPosition();
            }
        });
        // With this set, the first onResume also calls play. Applying the current orientation
        // right away hides the scroll area if the screen starts in landscape.
        playOnResume = true;
        applyOrientation(getResources().getConfiguration());
    }

    private String getTokenApp() {
        return "bioscope";
    }

    private String getTokenPath() {
        return "/hls";
    }

    // Sets an expiry one hour ahead in Unix seconds and a renew point two minutes before it; at
    // 1700000000 seconds the expiry is "1700003600" and tokenRenewTime 1700003480. It then joins
    // the app name, path, stream key, expiry and an agent string into one value. That value is
    // Base64-encoded into the token field.
    private void generateToken() {
        Calendar curTs = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        expiryTimestamp = "" + (curTs.getTimeInMillis() / 1000 + 60 * 60);
        tokenRenewTime = (curTs.getTimeInMillis() / 1000 + 58 * 60);

        String versionName = "";
        // If the package lookup fails, versionName stays empty and the placeholder is replaced by
        // "/" alone.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String fbTokenGenerator = preferences.getString("fb_toktest", "");
        // Replaces every "/1.0" in the stored template with "/" plus the app's version name. The
        // OS release and a fixed player suffix are then appended after it.
        fbTokenGenerator = fbTokenGenerator.replace("/1.0", "/" + versionName.trim());

        String iDs = (android.os.Build.VERSION.RELEASE);
        String fbToken = fbTokenGenerator + iDs + ") " + "ExoPlayerLib/1.5.7";

        String secret_key = getTokenApp() + getTokenPath() + "/" + streamKey + expiryTimestamp + fbToken;

        try {
            // Flag 0 is Base64.DEFAULT. The three replacements turn '+' into '-' and '/' into '_'
            // and drop the '=' padding, the URL-safe alphabet without padding.
            token = Base64.encodeToString(secret_key.getBytes("UTF-8"), 0);
            token = token.replace('+', '-');
            token = token.replace('/', '_');
            token = token.replace("=", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // Creates a fresh cast controller whose callbacks read the activity's fields at call time.
    // They therefore act on whichever channel is loaded when a session event fires, not the one
    // loaded at creation.
    @SuppressLint("VisibleForTests")
    private void initCast() {
        String  userToken = AppPrefsProvider.getInstance().getSessionToken();
        castMediaInfo = new CastMediaInfo(true , userToken);

        castManager = new CastControllerImpl(new CastController.Callbacks() {
            @Override
            public void onCastSessionAvailable() {
                // Playback moves to the cast device only while the screen is visible. The local
                // player is then muted and its settings hidden, so it does not play alongside the
                // receiver.
                if (castManager != null && isVisible) {
                    castManager.castToDevice();
                    if (bongoPlayer.getPlayer().getAudioComponent() != null) {
                        bongoPlayer.getPlayer().getAudioComponent().setVolume(0F);
                    }
                    bongoPlayer.showSettings(false);
                }

                Log.d("LiveVideoActivity", "onCastSessionAvailable() called");
            }

            @Override
            public void onCastSessionUnAvailable() {
                // When the session ends, the saved live URL and title are reloaded into the local
                // player and its settings come back.
                bongoPlayer.load(streamUrl);
                bongoPlayer.setContentTitle(channelName);
                bongoPlayerView.setPlayer(bongoPlayerView.getPlayer());
                if (bongoPlayer.getPlayer().getAudioComponent() != null) {
                    bongoPlayer.getPlayer().getAudioComponent().setVolume(100F);
                }
                bongoPlayer.showSettings(true);

                Log.d("LiveVideoActivity", "onCastSessionUnAvailable() called");
            }

            @Override
            public void showCastButton() {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideCastButton() {
                mediaRouteButton.setVisibility(View.GONE);
            }

            @Override
            public Context getContext() {
                return LiveVideoActivity.this;
            }

            @Override
            public CastMediaInfo getCastMediaInfo() {
                // Refreshed on every request, so a channel switched after initCast is still
                // described correctly to the cast layer.
                castMediaInfo.setContentPath(contentPath);
                castMediaInfo.setTitle(channelName);
                castMediaInfo.setChannelSlug(channelSlug);
                return castMediaInfo;
            }

            @Override
            public MediaRouteButton getMediaRouteButton() {
                return mediaRouteButton;
            }

            @Override
            public BongoPlayer getBongoPlayer() {
                return bongoPlayer;
            }

            @Override
            public PlayerView getPlayerView() {
                return bongoPlayerView;
            }
        });
    }

    // The order matters. The locale is applied before setContentView so inflated text uses it.
    // Views are bound before initPlayer touches the player view. displayLoading assigns
    // preferences and context before initPresenter starts the loads whose callbacks read them.
    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().init();


        ViewUtils.setupLocale(this);
        // Sets the JVM default locale and updates the base resources with a configuration that
        // carries only that locale.
        Locale.setDefault(ViewUtils.getLocale());
        Configuration conf = new Configuration();
        conf.locale = ViewUtils.getLocale();
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_live_video);
        loadProfileBongoId();
        ButterKnife.bind(this);

        initPlayer();
        displayLoading();
        initPresenter();
        startPlaybackTicker();

        // Listens for connectivity broadcasts for the whole life of the screen; onDestroy removes
        // the listener and unregisters the receiver.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The flag is true when this activity last entered PiP. In that case the current intent is
        // started again with REORDER_TO_FRONT, which moves an existing instance forward rather
        // than stacking a new one.
        if(BioscopeApplication.isOfflineDownloadEnabled){
            getApplication().startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            Log.d("LiveVideoActivity", "close pip mode");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jwplayer, menu);
        return true;
    }
    // Removes the heartbeat loop first so it cannot fire after the player is gone. It then
    // destroys the player, cancels the dialog, unregisters the network receiver and releases the
    // cast controller.
    @Override
    protected void onDestroy() {
        if (playbackHandler != null) {
            playbackHandler.removeCallbacks(keepAliveTask);
        }

        if (bongoPlayer != null) {
            try {
                isPlaybackActive = false;
                bongoPlayer.onDestroy();
                uiHandler.removeCallbacksAndMessages(null);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            super.onDestroy();
        }

        if (progressDialog != null) {
            progressDialog.cancel();
        }

        if (networkStateReceiver != null) {
            networkStateReceiver.removeListener(this);
            this.unregisterReceiver(networkStateReceiver);
        }

        if (castManager != null) {
            castManager.release();
        }
    }

    // Volume keys go to the player, which returns whether it consumed them. Other keys, or any key
    // before the player exists, take the default path.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (bongoPlayer != null) {
                return bongoPlayer.requestVolumeKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Mirrors onKeyDown for key release, so the player sees both halves of each volume press.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (bongoPlayer != null) {
                return bongoPlayer.requestVolumeKeyUp(keyCode, event);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    // Reached when the screen is relaunched onto an existing instance, such as the return from the
    // add-to-list login. In that case two application flags are set: one makes onBackPressed go
    // home, the other makes the next onChannelLoaded add the channel to the list. The channel and
    // stream are reloaded either way.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentData(intent);
        if (isAddToMyListAfterLogin) {
            BioscopeApplication.isNotificationsEnabled = true;
            BioscopeApplication.isStatsEnabled = true;
        }
        if (presenter != null) {
            presenter.loadChannel();
            presenter.loadStream();
        }
    }

    @Override
    protected void onPause() {
        Log.d("LiveVideoActivity", "onPause() called");
        super.onPause();

        // In PiP the activity is paused but still on screen. The player is left running and
        // isVisible keeps its value, so the cast callback still treats the screen as visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                isInPictureInPictureMode()) {
            return;
        }

        if (bongoPlayer != null) {
            try {
                // The playing state is saved before pausing, so onResume restarts playback only if
                // it was running.
                playOnResume = bongoPlayer.isPlaying();
                bongoPlayer.onPause();
                isResumed = false;
                isPlaybackActive = false;
                wasPaused = true;

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        isVisible = false;
        ScreenTracker.release();
    }

    // Any PiP change while the video details screen is flagged active closes this screen. Entering
    // PiP hides the back arrow and the controls and stops the controls from auto-showing; leaving
    // restores the arrow and auto-show. The application flag then records the new mode for
    // onCreate and checkSubscriptionAndPlay.
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

        if (BioscopeApplication.isVideoDetailsActive) {
            finish();
        }

        Log.d("LiveVideoActivity", "onPictureInPictureModeChanged() called " +
                "with: isInPictureInPictureMode = [" + isInPictureInPictureMode + "], " +
                "newConfig = [" + newConfig + "]");
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        if (isInPictureInPictureMode) {
            ivvBack.setVisibility(View.GONE);
            bongoPlayerView.hideController();
            bongoPlayerView.setControllerAutoShow(false);
        } else {
            ivvBack.setVisibility(View.VISIBLE);
            bongoPlayerView.setControllerAutoShow(true);
        }
        BioscopeApplication.isOfflineDownloadEnabled = isInPictureInPictureMode;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. For code 1, anything but a granted first result shows
        // the denial toast, and the calendar entry is added only when the adapter exists.
        switch (requestCode) {
            // permission asked for adding a program to the calendar
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (programGuideAdapter != null) {
                        programGuideAdapter.addToCalendar();
                    }
                } else {
                    ToastUtils.showErrorToast("Permission denied");
                }
                break;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

    }

    // Playback resumes only while connected. Without a connection the player stays paused until
    // onNetworkConnected restarts it.
    @Override
    protected void onResume() {
        if (NetworkUtils.isConnected(getAppContext())) {
            if (bongoPlayer != null) {
                try {
                    bongoPlayer.onResume();

                    if (playOnResume) {

                        bongoPlayer.play();
                    }

                    isResumed = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // A new cast controller is created on every resume after the previous one is released. The
        // last one is released in onDestroy or when leaving through a trending item.
        if (castManager != null) {
            castManager.release();
        }
        // isVisible turns true only after the new controller exists. A session callback from it
        // therefore sees the screen as visible once resume has finished.
        initCast();
        isVisible = true;

        super.onResume();
        wasPaused = false;
        Log.d("LiveVideoActivity", "onResume() called");
        // Both trackers record the same page name on every resume, including a return from PiP or
        // another screen.
        PageTracker.getInstance().trackPage("page_live_tv", "page_live_tv");
        AnalyticsTracker.getInstance().trackPage("page_live_tv", "page_live_tv");

    }

    // Registration here and removal in onStop mean channel, trending and program events reach this
    // screen only while it is started.
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        uiHandler.removeCallbacksAndMessages(null);
        wasStopped = true;
        // When stopped while in PiP, the player is only paused and its own onStop is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                isInPictureInPictureMode()) {
            if (bongoPlayer != null) {
                bongoPlayer.pause();
            }
            return;
        }


        if (bongoPlayer != null) {
            bongoPlayer.onStop();
        }

        Log.d("LiveVideoActivity", "onStop() called");
    }

    // A channel picked on the home row relaunches this screen through startChannel. The slug and
    // bongo id are passed in the order that startChannel swaps back, and without a connection only
    // a message is shown.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeTvOnClick(ChannelClickEvent channelClickEvent) {
        if (NetworkUtils.isConnected(context)) {
            ChannelsItem channel = channelClickEvent.getChannel();
            startChannel(this, channel.isPremium(), channel.getSlug(), channel.getBongoId(), false);
        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    // Clicks within 500 ms of the last accepted click are dropped. For example, a click at 1000 is
    // accepted, 1300 is dropped, and 1600 is accepted, since only accepted clicks move
    // lastClickTime. An accepted click stores the new slug under the same preference key that
    // startChannel writes, then asks the presenter to reload.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChannelListItemClick(ChannelItemClickEvent eventBus) {
        long clickTime = System.currentTimeMillis();
        if ((clickTime - lastClickTime < 500))
            return;
        lastClickTime = clickTime;
        Log.d("TIMECLICK", clickTime + "");
        preferences.putString("CHANNEL SLUG", eventBus.getChannel().getSlug());

        presenter.loadChannel();
        presenter.loadStream();
        // isPremium is updated after the reloads are requested; onChannelLoaded reads it for
        // premium tracking.
        isPremium = eventBus.getChannel().isPremium;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChannelTrending(ContentClickEvent contentClickEvent) {
        // Releases the cast controller before opening the details screen; onResume builds a new
        // one when the user comes back.
        castManager.release();
        LiveContentItem contentItem = contentClickEvent.getContent();
        VideoDetailsActivity.launchById(this, contentItem.isPremium(), contentItem.getBongoId(), true);
    }

    // A selected program stands for the live one, so the stored live URL plays again and the
    // labels switch back to live. Any other program is fetched as a catch-up stream. Its title and
    // start time are kept so onStreamLoaded can show them once the stream arrives.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProgramGuideAdapterClick(ProgramSelectedEvent programSelectedEvent) {

        if (programSelectedEvent.isSelected()) {

            playStream(streamUrl, channelName);
            tvWatchCatchUp.setVisibility(View.GONE);
            tvWatchLive.setVisibility(View.GONE);
            tvProgramName.setVisibility(View.VISIBLE);
            // EPG_FLAG is false while live and is set true only when a catch-up stream starts in
            // onStreamLoaded.
            preferences.putBoolean("EPG_FLAG", false);

            tvProgram.setText(programSelectedEvent.getProgram().getTitle());
            tvTimeWatching.setText(formatTime(programSelectedEvent.getProgram().getStartTime()));

        } else {
            LiveVideoRequest liveVideoRequest = new LiveVideoRequest();
            liveVideoRequest.setBongoId(programSelectedEvent.getProgram().getBongoId());
            liveVideoRequest.setSlug(programSelectedEvent.getProgram().getSlug());
            programTitle = programSelectedEvent.getProgram().getTitle();
            presenter.loadProgram(liveVideoRequest);

            programTime = formatTime(programSelectedEvent.getProgram().getStartTime());
            programName = programSelectedEvent.getProgram().getTitle();


        }

    }

    @Override
    public void showLoadingDialog() {
        // progressDialog is created in displayLoading, so this relies on onCreate having run.
        progressDialog.show();
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public String getChannelSlug() {
        return channelSlug;
    }


    // Loads a plain playlist item, without the live type or analytics options that onChannelLoaded
    // sets. Any exception from building or loading the item is only logged.
    void
    playStream(String streamUrl, String title) {
        try {
            PlayListItem item = new PlayListItem(streamUrl);
            item.setTitle(title);

            bongoPlayer.setContentTitle(title);

            bongoPlayer.load(item);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Only 503 opens the retry dialog, and its retry reloads channel and stream exactly like the
    // try-again button. Other codes are ignored here.
    @Override
    public void handleErrorCode(int errorCode) {
        if (errorCode == 503) {
            ErrorDialog dialog = ErrorDialog.newInstance();
            dialog.setListener(new ErrorDialog.ErrorDialogListener() {
                @Override
                public void onRetryButtonClicked() {
                    onClickTryAgain();
                }
            });
            dialog.show(getSupportFragmentManager(), "error_common");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onChannelLoaded(ChannelDetails details) {
        // The tooltip check runs before the null test, so it happens even when no details came
        // back.
        showPipTooltip();
        if (details == null) {
            return;
        }

        // A successful load hides any earlier session-limit message.
        if (tvSessionError != null) tvSessionError.setVisibility(View.GONE);

        // A missing live channel makes getImageName throw here; the exception is logged and the
        // method returns a few steps later at the null check.
        try {
            channelId = details.getLiveChannel().getImageName();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The favourite state comes from the subscription block only when someone is logged in,
        // and a missing block counts as not a favourite. Logged-out users keep the previous state.
        if (LoginHelper.isLoggedIn()) {
            if (details.getSubscription() != null)
                setFavourite(details.getSubscription().getFavourite());
            else {
                setFavourite(false);
            }
        }

        // Resets the screen to its live state: the EPG flag is cleared, the details, trending and
        // scroll area are shown, and the error view and catch-up labels are hidden.
        preferences.putBoolean("EPG_FLAG", false);
        rlTopTvDesc.setVisibility(View.VISIBLE);
        llTrendingOnTV.setVisibility(View.VISIBLE);
        rlNetworkError.setVisibility(View.GONE);
        scrContainer.setVisibility(View.VISIBLE);
        tvWatchCatchUp.setVisibility(View.GONE);
        tvWatchLive.setVisibility(View.GONE);
        tvProgramName.setVisibility(View.VISIBLE);

        final LiveChannel liveChannel = details.getLiveChannel();

        if (liveChannel == null) {
            return;
        }
        BPlayerMediaAnalyticsOptions analyticsOptions = MediaAnalyticsHelper
                .Factory.createOptions(liveChannel);

        ContentDetails contentDetails = details.getContentDetails();

        // A channel with an empty stream key still gets its name, guide and logo filled. Nothing
        // new is loaded into the player, and streamUrl keeps its previous value.
        if (!liveChannel.getStreamKey().equals("")) {
            streamKey = liveChannel.getStreamKey();
            generateToken();

            String secureUrl = SecureLinkUtils
                    .buildUrl(liveChannel.getContentPath(),
                            profileBongoId,
                            "B Player",
                            liveChannel.getStreamKey());

            Log.d("secureLinkAction", "encrypted live tv url: " + secureUrl);

            // The P2P engine rewrites the signed URL, keyed by slug. The rewritten form is what
            // plays, and the cast-end and return-to-live paths reuse it later.
            String p2pUrl = P2pEngine.getInstance().parseStreamUrl(secureUrl, liveChannel.getSlug());
            Log.d("cdnbyeP2pEngine", "p2pEngine live tv url: " + p2pUrl);
            Log.d("cdnbyeP2pEngine", "p2pEngine live tv slug: " + liveChannel.getSlug());
            streamUrl = p2pUrl;
            channelName = liveChannel.getName();
            contentPath = liveChannel.getContentPath();
            channelSlug = liveChannel.getSlug();

            // A content path "live/ch1" with key "k9" gives the resource "live/ch1/k9.m3u8".
            analyticsOptions.setContentResource(contentPath + "/" + streamKey + ".m3u8");

            try {
                Log.d("ONPAUSE_STATE", "NotOnPause");

                bongoPlayer.setContentTitle(channelName);
                final PlayListItem playListItem =
                        new PlayListItem(streamUrl);
                playListItem.setPlayableSourceType(PlayListItemType.LIVE);
                playListItem.setTitle(channelName);
                playListItem.setBPlayerMediaAnalyticsOptions(analyticsOptions);
                // The ad URL is passed to the player only when AdHelper reports that the content
                // details carry an ad.
                if (AdHelper.hasAd(contentDetails)) {
                    bongoPlayer.load(playListItem, contentDetails.getAdUrl());
                } else {
                    bongoPlayer.load(playListItem);
                }

                ScreenTracker.trackChannel(liveChannel);

                // If a cast session is already running, the newly loaded channel is sent to the
                // device as well.
                if (castManager != null && castManager.isCasting()) {
                    castManager.castToDevice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        tvTVname.setText(liveChannel.getName());

        // Index of the program on air now; it stays 0 when no pair of start times brackets the
        // current time.
        int indexCurrentProgram = 0;

        if (details.getPrograms().size() != 0) {
            liearProgramLayout.setVisibility(View.VISIBLE);
            List<Program> programs = details.getPrograms();
            List<Program> modifiedPrograms = new ArrayList<>();
            long time = System.currentTimeMillis();

            // Looks for the i where start(i) <= now < start(i+1). The loop stops before the last
            // entry, so the final program is never chosen as current. Start times are parsed as
            // epoch milliseconds, and a non-numeric one throws NumberFormatException out of this
            // method.
            for (int i = 0; i < programs.size() - 1; i++) {
                long startTime = Long.parseLong(programs.get(i).getStartTime());

                long startTime1 = Long.parseLong(programs.get(i + 1).getStartTime());
                if (time >= startTime && time < startTime1) {
                    indexCurrentProgram = i;
                    String programStartTime = formatTime(programs.get(i).getStartTime());
                    tvTimeWatching.setText(programStartTime);
                    tvProgram.setText(programs.get(i).getTitle());
                    break;
                }
            }

            // Programs starting more than six hours before the current one are left out; 6 * 3600
            // * 1000 is six hours in milliseconds.
            Long nearestTime = Long.parseLong((programs.get(indexCurrentProgram)).getStartTime()) - (6 * 3600 * 1000);

            // Keeps programs from the cut-off on and moves the current index to its place in the
            // kept list. Example: with starts at 02:00, 05:00, 09:00, 12:00 and 15:00 and the time
            // 12:30, the index is 3. The cut-off is then 06:00, so the first two drop and the
            // index becomes 1.
            for (int i = 0; i < programs.size(); i++) {
                if (Long.parseLong(programs.get(i).getStartTime()) >= nearestTime) {
                    modifiedPrograms.add(programs.get(i));
                    if (indexCurrentProgram == i) {
                        indexCurrentProgram = modifiedPrograms.size() - 1;
                    }
                }
            }

            // The current program is removed from the list given to the adapter, since its title
            // and time are already in the header. In the example above, the adapter gets 09:00 and
            // 15:00 with index 1.
            modifiedPrograms.remove(indexCurrentProgram);

            programGuideAdapter = new ProgramGuideAdapter(
                    modifiedPrograms,
                    getActivity2(), indexCurrentProgram, tvTVname.getText().toString()
            );
            rvProgramGuide.setLayoutManager(new LinearLayoutManager(LiveVideoActivity.this, RecyclerView.HORIZONTAL, false));
            rvProgramGuide.hasFixedSize();
            rvProgramGuide.setAdapter(programGuideAdapter);
            // Scrolls to one item before the current index, so the preceding entry is in view.
            // Index 1 scrolls to 0, and index 0 stays at 0.
            int position = indexCurrentProgram > 0 ? --indexCurrentProgram : indexCurrentProgram;

            rvProgramGuide.scrollToPosition(position);

        } else {
            liearProgramLayout.setVisibility(View.GONE);
        }

        // The logo address is built from the channel's image name with a .png suffix, and the
        // banner placeholder shows until it loads.
        Glide.with(getApplicationContext())
                .load("https://cdn.streamhub.example/upload/channels/sd/" + liveChannel.getImageName() + ".png")
                .placeholder(R.drawable.banner_placeholder)
                .into(ivTvLogo);

        int spacing = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        itemDecoration = new SpacingItemDecoration(spacing);
        trackScreen();
        // Premium channels also get a page-tracking call flagged true. checkSubscriptionAndPlay
        // sends the same call flagged false.
        if(isPremium)
            PageTracker.getInstance().trackChannel(getChannelSlug(), LoginHelper.isLoggedIn(), true, "channel");
        // This flag is set in onNewIntent after a login that started from "add to my list". It is
        // cleared first so that this runs only once, and a channel already in the list stays in.
        if (BioscopeApplication.isStatsEnabled) {
            BioscopeApplication.isStatsEnabled = false;
            if (!isFavourite)
                toggleFavourite();
        }
    }

    // Answers a catch-up request made from a program click. An empty URL keeps the live state and
    // shows a toast. Otherwise the stream plays under the saved program title, EPG_FLAG turns
    // true, and the catch-up and Watch Live labels replace the live label.
    @Override
    public void onStreamLoaded(StreamResponse value) {
        if (TextUtils.isEmpty(value.getData().getStream().getUrl())) {
            ToastUtils.showInfoToast(getString(R.string.this_video_is_not_available));

            tvWatchCatchUp.setVisibility(View.GONE);
            tvWatchLive.setVisibility(View.GONE);
            tvProgramName.setVisibility(View.VISIBLE);
        } else {
            playStream(value.getData().getStream().getUrl(), programTitle);

            preferences.putBoolean("EPG_FLAG", true);
            tvWatchCatchUp.setVisibility(View.VISIBLE);
            tvWatchLive.setVisibility(View.VISIBLE);
            tvProgramName.setVisibility(View.GONE);
            tvProgram.setText(programName);
            tvTimeWatching.setText(programTime);
        }
    }

    @Override
    public void onTrendingLoaded(List<HomeItem> items) {
        // trendingAdapter is created in displayLoading, so this callback relies on onCreate having
        // run first.
        trendingAdapter.setItems(items);
    }

    // Sets the state and icon without calling the presenter, unlike toggleFavourite.
    // onChannelLoaded uses it to apply the state reported with the channel.
    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
        updateFavouriteIcon();
        Log.d("LiveVideoActivity", "setUserFavouriteStatus() called with: isFav = [" + favourite + "]");
    }

    @Override
    public void showMessage(String message) {
        MessageHelper.show(this, message);
    }

    // Requires a connection. Logged-out users get the login sheet instead of a toggle.
    @OnClick(R.id.iv_favorite)
    void addChannelToMyList() {
        if (NetworkUtils.isConnected(getAppContext())) {
            if (LoginHelper.isLoggedIn()) {
                toggleFavourite();
            } else {
                showLoginPromptForAddToList();
            }
        } else {
            ToastUtils.showInfoToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    // Besides the toast, this switches to the network-error layout and hides the details and
    // scroll area. A later onChannelLoaded reverses all of this.
    @Override
    public void showToast(String message) {
        rlNetworkError.setVisibility(View.VISIBLE);
        uiHandler.removeCallbacks(null);
        rlTopTvDesc.setVisibility(View.GONE);
        scrContainer.setVisibility(View.GONE);
        ToastUtils.showErrorToast(message);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtils.showErrorToast(message);
    }


    // Going back to live from a catch-up stream reloads the channel; its callback restores the
    // live labels and reloads the signed URL.
    @OnClick({R.id.tv_watch_live})
    void tvWatchLive() {
        presenter.loadChannel();
        presenter.loadStream();
    }


    // @Optional lets binding succeed when the layout has no vv_back view; the click takes the same
    // path as the system back key.
    @OnClick(R.id.vv_back)
    @Optional
    public void onClickButton(View view) {
        onBackPressed();
    }

    // Shows the loading dialog and does the screen's one-time setup. That covers context and
    // preferences, the localized labels, the first-load preference flag, the start time and the
    // trending list, and it must run before anything reads preferences.
    public void displayLoading() {

        progressDialog = ViewUtils.showLoading(this, "Loading...");

        context = LiveVideoActivity.this.getApplicationContext();
        preferences = AppPreferences.getInstance();

        setLocalizedTexts();

        this.preferences.putBoolean("CHANNEL_FIRST_LOAD", true);

        startTime = System.currentTimeMillis() / 1000;


        rlTopTvDesc.setVisibility(View.GONE);

        trendingAdapter = new TrendingAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rvTrendingTv.setLayoutManager(layoutManager);
        rvTrendingTv.setHasFixedSize(false);
        rvTrendingTv.setNestedScrollingEnabled(true);
        AnimationAdapter wrapper = new AnimationAdapterWrapper(trendingAdapter);
        wrapper.setFirstOnly(false);
        wrapper.setStartDelay(1000);
        wrapper.setInterpolator(new OvershootInterpolator(1f));
        rvTrendingTv.swapAdapter(wrapper, false);
        rvTrendingTv.setAdapter(trendingAdapter);
    }

    // Flips the flag and icon before the request is sent, so the screen changes at once. The
    // request carries the new value.
    public void toggleFavourite() {
        isFavourite = !isFavourite;
        updateFavouriteIcon();

        FavoriteRequest request = new FavoriteRequest();
        request.setFavourite(isFavourite);
        presenter.updateFavourite(request);
    }


    // Creates the presenter and asks for channel and stream straight away. The results come back
    // through the LiveView callbacks of this class.
    public void initPresenter() {
        presenter = new LiveVideoPresenter(this);
        presenter.loadChannel();
        presenter.loadStream();
    }

    // After a reconnect, playback restarts only for logged-in users whose player was playing when
    // the connection dropped. preparePlayback runs before resume and play, and any failure is
    // logged.
    @Override
    public void onNetworkConnected() {

        isActive = true;

        if (LoginHelper.isLoggedIn()) {
            if (bongoPlayer != null && playOnResume) {
                try {
                    bongoPlayer.preparePlayback();
                    bongoPlayer.onResume();
                    bongoPlayer.play();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void postFavouriteStatus() {
        // Broadcasts the current slug and favourite flag, so any subscriber of
        // FavouriteChangedEvent can update its own copy.
        EventBus.getDefault().post(new FavouriteChangedEvent(getChannelSlug(), isFavourite));
    }

    // Builds the share link from the stored language, lower-cased, and the channel slug. For
    // example, language "EN" and slug "ch-one" give the path "en/channel/ch-one" after the site
    // address.
    @OnClick({R.id.iv_share})
    void shareBtn() {

        String language = preferences.getString("LANGUAGE_STATE", "en");

        String model1 = channelSlug;
        ShareHelper shareHelper = new ShareHelper(this);
        String shareUrl = String.format(Locale.getDefault(), "https://www.streamhub.example/%s/channel/%s", language.toLowerCase(), model1);
        shareHelper.share(shareUrl, "StreamHub");

    }

    // CLEAR_TOP with NEW_TASK brings an existing home screen forward and drops the screens above
    // it, and then this screen finishes.
    @OnClick({R.id.btn_take_home})
    void onClickTakeMeHome() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_try_again)
    void onClickTryAgain() {
        presenter.loadChannel();
        presenter.loadStream();
    }


    @Override
    public void showInfo(String message) {
        ToastUtils.showInfoToast(message);
    }


    // Formats an epoch-millisecond string as 24-hour HH:mm in Asia/Dhaka time; "1700000000000"
    // gives "04:13". A null or non-numeric string throws NumberFormatException from
    // Long.parseLong.
    public String formatTime(String time) throws NullPointerException, IllegalArgumentException {

        long timeinLong = Long.parseLong(time);
        Date date = new Date(timeinLong);
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        df2.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        return df2.format(date);
    }

    // Restores the window through ViewUtils even when no dialog was created.
    @Override
    public void dismissLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
        ViewUtils.restoreWindow(getWindow(), this);
    }

    // Marks the token as invalid in preferences and sends the user to the splash screen with
    // CLEAR_TOP and NEW_TASK. This screen is not finished here.
    @Override
    public void onTokenInvalid() {
        preferences.putBoolean("TOKEN INVALID", true);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // The player and scroll area are updated for the new orientation before the default handling
    // runs.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        applyOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    // Sends a view hit, then an event hit only when the channel name is non-empty, then the screen
    // tracking in initAnalytics. The view hit goes out even with an empty name.
    public void trackScreen() {
        AnalyticsTracker.getInstance().trackView(this, "" + channelName, null);

        if (!TextUtils.isEmpty(channelName))
            AnalyticsTracker.getInstance().trackEvent(channelName, "Live Video");

        initAnalytics();
    }

    // Records the channel page unflagged, then branches on subscription. Subscribed users get the
    // channel relaunched, unless the subscription screen is showing, which ends this one with an
    // error toast. Everyone else gets a subscription or login prompt, and the current intent, with
    // its "channel" extra set to channelId, is stored as pending for the flow to return to.
    @Override
    public void checkSubscriptionAndPlay() {
        PageTracker.getInstance().trackChannel(channelSlug, LoginHelper.isLoggedIn(), false, "channel");
        if(BioscopeApplication.isOfflineDownloadEnabled)
            finish();
        if (ViewUtils.isSubscribed()) {
            if (SubscriptionActivity.isVisible) {
                finish();
                ToastUtils.showErrorToast(getString(R.string.somthing_went_wrong));
                return;
            }
            // The deep-link flag is true only when no stream URL has been built yet. Through
            // startChannel's swap, the slug goes into the preference and the slug extra, while the
            // "channel" extra is empty.
            if (streamUrl.isEmpty())
                startChannel(this, true, this.channelSlug, "", true);

            else
                startChannel(this, true, this.channelSlug, "", false);

        } else {
            Intent intent = getIntent();
            intent.putExtra("channel", channelId);

            if (LoginHelper.isLoggedIn()) {
                SubscriptionPrompt.show(this, new SubscriptionPrompt.OnSubscribeListener() {
                    @Override
                    public void onSubscribe(Context context) {
                        SubscriptionActivity.openSubscription(LiveVideoActivity.this);
                        AppState.setPendingIntent(LiveVideoActivity.this, intent, true, "channel");
                    }
                });
            } else {
                LoginPrompt.show(this, new LoginPrompt.OnLoginListener() {
                    @Override
                    public void onLogin(int selectedButton) {
                        AppState.setPendingIntent(LiveVideoActivity.this, intent, true, "channel");
                        LoginActivity.launchWithButton(LiveVideoActivity.this, selectedButton);
                    }
                });
            }
        }
    }


    // The session timeout of 300 is in seconds for the Analytics tracker. A screen view is sent
    // only for a non-empty channel name, and any exception, such as a missing tracker, is logged.
    public void initAnalytics() {
        try {
            ScreenTracker.trackScreen(this, "LiveVideoActivity", channelName);

            analyticsTracker = ((BioscopeApplication) getApplication()).getTracker();
            if (!TextUtils.isEmpty(channelName)) {
                analyticsTracker.setScreenName(channelName);
                analyticsTracker.setSessionTimeout(300);
                analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Remembers whether playback was running, so onNetworkConnected restarts it only in that case,
    // then pauses the player and releases screen tracking.
    @Override
    public void onNetworkDisconnected() {

        ToastUtils.showErrorToast(getString(R.string.msg_no_internet));
        isActive = false;
        if (bongoPlayer != null) {
            playOnResume = bongoPlayer.isPlaying();
            bongoPlayer.onPause();
        }
        ScreenTracker.release();
    }
}
