/*
 * Shows the details screen for one video. It plays the selected item in an embedded player, fills
 * the detail sections, rating, favourite and channel list through the VideoDetailsView callbacks,
 * and moves to other screens on clicks and bus events. onCreate runs in a fixed order: it sets the
 * locale, binds the views, builds the player, reads bongoId from the intent, wires up the views
 * and toolbar, then creates the presenter, which starts loading the details. The lifecycle
 * callbacks and the network listener share playback state (wasPlaying, playbackPosition,
 * isPlayerActive, isNetworkConnected), so playback pauses when the connection drops and resumes
 * when it returns. A 10-second analytics heartbeat and a cast manager both follow the most recent
 * URL and title.
 */
package com.veltevia.bioscope.ui.videodetails.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.adapters.AnimationAdapter;
import animation.adapters.DefaultAnimationAdapter;
import animation.adapters.NestedAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.cast.callback.CastCallback;
import com.veltevia.bioscope.cast.manager.CastManager;
import com.veltevia.bioscope.cast.media.CastHelper;
import com.veltevia.bioscope.event.BlockBusterClickEvent;
import com.veltevia.bioscope.event.ContentMoreClickEvent;
import com.veltevia.bioscope.event.DetailsChannelClickEvent;
import com.veltevia.bioscope.event.EpisodeClickEvent;
import com.veltevia.bioscope.event.HomeContentItemClickEvent;
import com.veltevia.bioscope.event.MostWantedClickEvent;
import com.veltevia.bioscope.event.RecommendedClickEvent;
import com.veltevia.bioscope.event.TrendingClickEvent;
import com.veltevia.bioscope.subscription.SubscriptionState;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.ui.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.ui.home.model.request.FavoriteRequest;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.contract.VideoDetailsPresenter;
import com.veltevia.bioscope.ui.videodetails.contract.VideoDetailsView;
import com.veltevia.bioscope.ui.videodetails.details_model.Channel;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.ui.videodetails.details_model.DetailsVideoModel;
import com.veltevia.bioscope.ui.videodetails.details_model.Featured;
import com.veltevia.bioscope.ui.videodetails.details_model.VideoDetailsResponse;
import com.veltevia.bioscope.ui.videodetails.entity.EpisodeItem;
import com.veltevia.bioscope.ui.videodetails.entity.VideoItem;
import com.veltevia.bioscope.ui.videodetails.presenter.VideoDetailsPresenterImpl;
import com.veltevia.bioscope.ui.videodetails.view.adapter.ChannelListAdapter;
import com.veltevia.bioscope.ui.videodetails.view.adapter.ContentSelectorAdapter;
import com.veltevia.bioscope.ui.videodetails.view.adapter.EpisodeAdapter;
import com.veltevia.bioscope.ui.videodetails.view.adapter.MostwantedAdapterForVideoDetails;
import com.veltevia.bioscope.ui.videodetails.view.adapter.RecommendedAdapter;
import com.veltevia.bioscope.uicomponents.LoginPromptDialog;
import com.veltevia.bioscope.uicomponents.MessageDialog;
import com.veltevia.bioscope.uicomponents.SubscriptionPromptDialog;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ErrorDialog;
import com.veltevia.bioscope.utils.NavigationHelper;
import com.veltevia.bioscope.utils.NetworkStateReceiver;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.RedirectHelper;
import com.veltevia.bioscope.utils.ShareHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.mirevio.bongoplayerlib.PlayerCallbacks;
import com.mirevio.bongoplayerlib.PlayerSizeUtils;
import com.crashlytics.android.Crashlytics;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity acts as the view for the details presenter, as a connectivity listener, and as the
 * player's event and error listener. onCreate and initPlayer register these roles, and onDestroy
 * removes the registrations.
 */
public class VideoDetailsActivity extends AppCompatActivity implements VideoDetailsView,
        NetworkStateReceiver.NetworkListener, PlayerCallbacks.EventListener, PlayerCallbacks.ErrorListener {
    /**
     * Set true in onPause and false at the end of onResume. It is public so code outside this
     * class can read it.
     */
    public boolean isPaused = false;
    VideoDetailsPresenter presenter;
    @BindView(R.id.player_view)
    BongoPlayerView bongoPlayerView;
    @BindView(R.id.frame_main)
    FrameLayout frameMain;
    @BindView(R.id.rl_top_layer)
    RelativeLayout rlTopLayer;
    @BindView(R.id.video_title)
    TextViewRobotoMedium tvTitleVideo;
    @BindView(R.id.bottom_nav_details)
    RelativeLayout rlBottomNav;
    @BindView(R.id.btnHome)
    LinearLayout btnHome;
    @BindView(R.id.dividerCast)
    View dividerCast;
    @BindView(R.id.video_favourite)
    LinearLayout btnFavourite;
    @BindView(R.id.tvWatch)
    TextViewRobotoMedium tvWatch;
    @BindView(R.id.recommended_title_video)
    TextViewRobotoMedium tvRecommendedTitle;
    @BindView(R.id.tvFeaturedTitle)
    TextViewRobotoMedium tvFeaturedTitle;
    @BindView(R.id.rv_featured)
    RecyclerView rvFeatured;
    @BindView(R.id.scr_container)
    ScrollView scrContainer;
    @BindView(R.id.btnTryAgain)
    AppCompatButton btnTryAgain;
    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;
    @BindView(R.id.relative_episode)
    LinearLayout llEpisode;
    @BindView(R.id.details_layout_1)
    LinearLayout detailsLayout1;
    @BindView(R.id.details_layout_2)
    LinearLayout detailsLayout2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_episode)
    RecyclerView rvEpisode;
    @BindView(R.id.rv_recommended)
    RecyclerView rvRecommended;
    @BindView(R.id.video_duration_details)
    TextViewRobotoMedium tvDuration;
    @BindView(R.id.video_director_details)
    TextViewRobotoMedium tvDirectorName;
    @BindView(R.id.tvMyrating)
    TextViewRobotoMedium tvMyrating;
    @BindView(R.id.description)
    TextViewRobotoMedium tvDescription;
    @BindView(R.id.tvRating)
    TextViewRobotoBold tvRating;
    @BindView(R.id.favorite)
    MaterialFavoriteButton ivFavorite;
    @BindView(R.id.tvOwnerText)
    TextViewRobotoMedium tvOwnerText;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.expandableButton3)
    LinearLayout expandableButton3;
    @BindView(R.id.ll_expandable)
    LinearLayout llExpandable;
    @BindView(R.id.linearLayoutFeaturedWrapper)
    LinearLayout linearLayoutFeaturedWrapper;
    @BindView(R.id.linearCast)
    LinearLayout linearCast;
    @BindView(R.id.tvCasts)
    TextViewRobotoMedium tvCasts;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.linearDescription)
    LinearLayout linearDescription;
    @BindView(R.id.linLay_recommend_wrapper)
    LinearLayout linLayoutRecommendedWrapper;
    /**
     * Holds the last rating from the rating bar as text; for example, 3.5f becomes "3.5". It stays
     * null until the bar first reports a change and is returned by getUserRating.
     */
    String userRating;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.btnShowTvList)
    ImageView btnShowTvList;
    @BindView(R.id.rl_channel_container)
    RelativeLayout rlChannelListContainer;
    @BindView(R.id.tv_channel_list)
    RecyclerView rvChannelList;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;
    @BindView(R.id.tvFavourite)
    TextViewRobotoMedium tvFavourite;
    @BindView(R.id.main_media_route_button)
    MediaRouteButton mediaRouteButton;
    @BindView(R.id.viewBlockBuster)
    View viewBlockBuster;
    @BindView(R.id.viewMostWanted)
    View viewMostWanted;
    @BindView(R.id.rv_content_selectors)
    RecyclerView rvContentSelectors;
    @BindView(R.id.ratingRelative)
    RelativeLayout ratingRelative;
    @BindView(R.id.linearLayoutContentSelectersWrapper)
    LinearLayout linearLayoutContentSelectersWrapper;
    @BindView(R.id.tvHome)
    TextViewRobotoMedium tvHome;
    @BindView(R.id.rl_relative_container)
    RelativeLayout relativeContainer;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlow;
    @BindView(R.id.tvTitleDescription)
    TextViewRobotoMedium tvTitleDescription;
    @BindView(R.id.tvRelease)
    TextViewRobotoMedium tvRelease;
    @BindView(R.id.tvTitleCast)
    TextViewRobotoMedium tvTitleCast;
    /**
     * Built once in initPlayer. Most lifecycle, cast and network callbacks use it, and onDestroy
     * releases it.
     */
    private BongoPlayer player;
    /**
     * Tracks the orientation handled by onConfigurationChanged: true after a landscape change,
     * false after a portrait change. Other orientations leave it as it is.
     */
    private boolean isFullscreen;
    private ActionBar actionBar;
    /**
     * True while the expandable section is hidden. A click on expandableButton3 shows the section
     * and sets the flag to false; the next click reverses both.
     */
    boolean isExpanded = true;
    /**
     * Set true the first time setEpisodeList receives a non-null list. The null branch leaves it
     * unchanged.
     */
    boolean hasEpisodes = false;
    /**
     * When non-empty, getBongoId returns this value in place of bongoId, and onBackPressed opens
     * the home screen before going back.
     */
    String fallbackBongoId = "";
    /**
     * The last favourite state copied in by saveFavouriteState. When a logged-out user taps the
     * favourite button, the button is reset to this value.
     */
    boolean isFavourite = false;
    private CastHelper castHelper;
    private String bongoId;
    /**
     * False until onNetworkConnected first runs. onResume resumes the player only while this is
     * true.
     */
    boolean isNetworkConnected;
    /**
     * True from onResume until onPause or onDestroy. Both network callbacks touch the player only
     * while it is true, so a paused or destroyed screen is not reloaded or paused again.
     */
    boolean isPlayerActive = false;
    /**
     * The last URL passed to playVideo. Cast callbacks read it, and handleRestricted checks
     * whether it is still empty to decide whether this activity should finish.
     */
    String currentVideoUrl = "";
    /**
     * The title from the last setVideoTitle call. playVideo and the cast callbacks read it, so a
     * title set before playback still reaches the player and the cast session.
     */
    String videoTitle = "";
    /**
     * Cleared in onDetailsLoaded. Until then, showContent requests the channel list and onResume
     * leaves the player alone.
     */
    private boolean isFirstLoad = true;
    /**
     * The localized release label captured in bindStaticTexts and prepended to the year in
     * setPublishedYear.
     */
    private String releasePrefix = "";
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * activity. The heartbeat therefore runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * The current heartbeat task. It is removed before a new one is posted, when playback stops
     * and in onDestroy.
     */
    private Runnable keepAliveRunnable;
    /**
     * The position in ms saved when the network drops while the player is active.
     * onNetworkConnected seeks back to it after reloading.
     */
    private long playbackPosition = 0L;
    /**
     * Records whether the player was playing at the last pause or network loss. onResume and
     * onNetworkConnected only restart playback when it is true.
     */
    private boolean wasPlaying;
    /**
     * Created in initViews. showProgress assumes it exists, while hideProgress and onDestroy check
     * it for null.
     */
    private ProgressDialog progressDialog;
    /**
     * Registered for connectivity broadcasts at the end of onCreate and unregistered in onDestroy.
     */
    private NetworkStateReceiver networkReceiver;

    /**
     * Focusability follows the flag and the indicator state is its inverse. setIsIndicator(true)
     * makes the bar display-only, so touches no longer change the rating.
     */
    private void setRatingEnabled(boolean b) {
        // Callers pass true when a new item starts loading (startVideoDetails, OnEpisodeClicked)
        // and false once a rating is known (setUserRating, setVideoDetails).
        ratingBar.setFocusable(b);
        ratingBar.setIsIndicator(!b);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.rl_channel_container)
    void onChannelContainerClick() {
        // Shrinks the channel list from full size to 20 percent over 150 ms. The pivot is the
        // horizontal centre and 80 percent of the view's own height, so the list collapses toward
        // the toggle area.
        ScaleAnimation fade_in = new ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
        fade_in.setInterpolator(new LinearInterpolator());
        fade_in.setDuration(150);
        // Clearing and invalidating drop any animation still attached, such as a show animation
        // that has not finished, so only this shrink is applied.
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(fade_in);
        fade_in.start();
        fade_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the shrink the container becomes INVISIBLE, which keeps its layout space,
                // and the toggle button appears again so the list can be reopened.
                rlChannelListContainer.setVisibility(View.INVISIBLE);
                btnShowTvList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Puts the id under the "BONGO_ID" extra, which onCreate reads back into bongoId.
     */
    public static Intent newIntent(Context context, String bongoId) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("BONGO_ID", bongoId);
        return intent;
    }

    /**
     * Passes the intent to NavigationHelper.open with the "content" tag. The premium, notification
     * and finish flags go through unchanged.
     */
    public static void startWithIntent(Context context, boolean isPremium, boolean isNotification, Intent intent, boolean shouldFinishActivity) {
        NavigationHelper.open(context, isPremium, isNotification, intent, shouldFinishActivity, "content");
        Log.d("VideoDetailsActivity", "start() called with: context = [" + context + "], isPremium = [" + isPremium + "], showNotification = [" + isNotification + "], intent = [" + intent + "], shouldFinishActivity = [" + shouldFinishActivity + "]");
    }

    /**
     * Builds the intent with newIntent and hands it to startWithIntent. handleRestricted uses this
     * to reopen the screen for the same bongoId.
     */
    public static void start(Context context, boolean premium, boolean notification, String bongoId, boolean shouldFinishActivity) {
        Log.d("VideoDetailsActivity", "start() called with: context = [" + context + "], isPremium = [" + premium + "], bongoId = [" + bongoId + "], shouldFinishActivity = [" + shouldFinishActivity + "]");
        startWithIntent(context, premium, notification, newIntent(context, bongoId), shouldFinishActivity);
    }

    private void playVideo(String url, String bongoId) {
        // Stored before playback so the cast callbacks and onCastSessionUnavailable can replay the
        // same URL.
        this.currentVideoUrl = url;
        // Applies the title from the last setVideoTitle call, so a title that arrived before the
        // URL still shows.
        player.setTitle(this.videoTitle);

        // A non-null id uses the two-argument play. Without an id, only the URL is passed.
        if (bongoId != null) {
            player.play(url, bongoId);
        } else {
            player.play(url);
        }
    }

    private void setAverageRating(String rating) {
        if (rating != null) {
            // Keeps at most the first three characters, which truncates rather than rounds. For
            // example, "4.29" becomes "4.2", "5.0" stays "5.0", and "3" stays "3".
            String subStr = rating.substring(0, rating.length() < 3 ? rating.length() : 3);
            tvRating.setText(subStr + "");
        } else {
            tvRating.setText("");
        }

    }

    private void startVideoDetails(String bongoId) {
        // When offline, only a warning is shown and the current content stays on screen.
        if (NetworkUtils.isConnected(context)) {
            // A null id loads nothing, but the log line below still runs.
            if (bongoId != null) {
                // The id is stored before loadVideoDetails so that getBongoId returns the new
                // item.
                this.bongoId = bongoId;
                presenter.loadVideoDetails();
                // Unlocks the rating bar for the new item. Once a rating is known, setUserRating
                // or setVideoDetails locks it again.
                setRatingEnabled(true);
            }
        } else {
            showWarning("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
        Log.d("VideoDetailsActivity", "startVideoDetailsActivity() called with: bongoId = [" + bongoId + "]");
    }

    Context context;

    PrefsManager prefs;

    MostwantedAdapterForVideoDetails mostWantedAdapter;

    EpisodeAdapter episodeAdapter;

    RecommendedAdapter recommendedAdapter;

    private void trackWatchUrl() {
        try {
            // Falls back to "en" when no language is stored and lowercases the value, so "EN" and
            // "en" give the same path segment.
            String language = prefs.get("LANGUAGE_STATE", "en");
            String url = String.format(Locale.getDefault(), "https://www.video-site.example/%s/watch?v=%s", language.toLowerCase(), getBongoId());
            AnalyticsHelper.trackPageUrl(this, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLayoutForOrientation() {

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Sizes the player to 16:9 from the screen width using integer division. For example,
            // 1080 px wide gives 1080/16 = 67, and 67 * 9 = 603 px high, not 607.5.
            frameMain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (displaymetrics.widthPixels / 16) * 9));
        } else {
            // In landscape the same 16:9 rule uses the screen height, and the player is switched
            // to full screen.
            frameMain.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (displaymetrics.heightPixels / 16) * 9));
            player.setFullScreen(true);
        }
    }

    private FirebaseAnalytics analytics;

    @SuppressWarnings("unused")
    @OnClick(R.id.video_favourite)
    void onClickFavourite() {
        // Opens home with HOME_FACTIVITY set to 2, where the home buttons pass 1. CLEAR_TOP with
        // NEW_TASK brings an existing home screen forward, and this screen finishes.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 2);
        startActivity(intent);
        finish();
    }

    /**
     * Assigned in setTracker from the application's shared tracker each time a screen is tracked.
     */
    Tracker tracker;

    /**
     * The language preference captured in onCreate. onResume compares it with the stored value and
     * reloads the details when they differ.
     */
    String language;

    public void initViews() {
        // Statements before the context and prefs assignments further down must not use those
        // fields, because they are still null at this point.
        progressDialog = ViewUtils.createProgressDialog(this, "Loading...");
        analytics = FirebaseAnalytics.getInstance(this);
        actionBar = getSupportActionBar();

        episodeAdapter = new EpisodeAdapter(new ArrayList<EpisodeItem>(), getApplicationContext());
        // Episodes scroll vertically inside the outer scroll view. Nested scrolling is turned off
        // so the scroll view moves the whole page instead of the list scrolling by itself.
        LinearLayoutManager episodeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvEpisode.setLayoutManager(episodeLayoutManager);
        // swapAdapter with false discards any views kept from a previous adapter.
        rvEpisode.swapAdapter(episodeAdapter, false);
        rvEpisode.setNestedScrollingEnabled(false);

        // The recommended adapter is created once with an empty list. setRecommendedList later
        // replaces its items, so this animation wrapping is set up only once.
        recommendedAdapter = new RecommendedAdapter(new ArrayList<VideoItem>(), getApplicationContext());
        LinearLayoutManager recommendedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRecommended.setLayoutManager(recommendedLayoutManager);
        rvRecommended.hasFixedSize();
        AnimationAdapter animationAdapterRec = new DefaultAnimationAdapter(recommendedAdapter);
        // setFirstOnly(false) animates items every time they bind, not only on first appearance.
        // Each animation lasts 1000 ms with an overshoot tension of 1.
        animationAdapterRec.setFirstOnly(false);
        animationAdapterRec.setDuration(1000);
        animationAdapterRec.setInterpolator(new OvershootInterpolator(1));
        NestedAnimationAdapter scaleAdapters = new NestedAnimationAdapter(animationAdapterRec);
        rvRecommended.setAdapter(scaleAdapters);

        // Uses the application context, which outlives the activity, for the intents, warnings and
        // info messages that read this field.
        context = getApplicationContext();
        prefs = PrefsManager.getInstance();

        bindStaticTexts();
        // The user counts as logged out only when both LOGIN_STATUS and LOGIN_MOBILES are false.
        // In that case the second bar, ratingBar2, replaces the editable one.
        if ((!prefs.get("LOGIN_STATUS", false)) && (!(prefs.get("LOGIN_MOBILES", false)))) {
            ratingBar2.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar2.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
        }

        updateLayoutForOrientation();

        // Login is re-checked on every click, because the user can log in while this screen stays
        // open.
        ratingRelative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if ((!prefs.get("LOGIN_STATUS", false)) && (!(prefs.get("LOGIN_MOBILES", false)))) {
                    ratingBar.setVisibility(View.GONE);
                    ratingBar2.setVisibility(View.VISIBLE);

                    // The login dialog: OK opens LoginActivity with menu_login_status as its
                    // argument, and Cancel only dismisses.
                    final Dialog dialog = new Dialog(VideoDetailsActivity.this);

                    dialog.setContentView(R.layout.alert_dialog_layout);
                    Button bLogin = (Button) dialog.findViewById(R.id.okBtn);
                    Button bCancel = (Button) dialog.findViewById(R.id.tvCancel);
                    TextViewRobotoMedium tvYouNeedLogin = (TextViewRobotoMedium) dialog.findViewById(R.id.tvYouNeedLogin);
                    TextView tvLoginToCon = (TextView) dialog.findViewById(R.id.tvLoginToCon);
                    tvYouNeedLogin.setText(R.string.hi_there);
                    tvLoginToCon.setText(R.string.login_to_use);
                    bLogin.setText(R.string.ok);
                    bCancel.setText(R.string.cancel);

                    bLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LoginActivity.start(VideoDetailsActivity.this, R.id.menu_login_status);
                            dialog.dismiss();
                        }
                    });

                    bCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // The window size is applied after show().
                    dialog.show();

                    Display display = ((WindowManager) VideoDetailsActivity.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    // The size comes from the display. For example, on a 1080x1920 display the
                    // width is 6480/7 = 925 px, and the height is 3840/5 = 768 px on API 23 and
                    // later, or 3840/4 = 960 px below that.
                    int width = display.getWidth();
                    int height = display.getHeight();
                    Log.v("width", width + "");
                    if (Build.VERSION.SDK_INT >= 23)
                        dialog.getWindow().setLayout(((width * 6) / 7), (2 * height) / 5);
                    else
                        dialog.getWindow().setLayout(((width * 6) / 7), (2 * height) / 4);

                } else {
                    // For a logged-in user the tap only makes sure the editable bar is the visible
                    // one.
                    ratingBar2.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.VISIBLE);

                }


            }
        });

        // The third argument is true only for touch changes. Programmatic setRating calls in
        // setUserRating and setVideoDetails update userRating but do not resubmit a rating.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                userRating = v + "";

                if (b) {
                    presenter.submitRating();
                }

            }
        });
    }

    /**
     * True from onResume until onPause. The cast session callback loads media only while it is
     * true.
     */
    boolean isResumed;

    // Reports playback to analytics every 10 seconds while the player is playing.
    private void keepPlayerAlive() {
        // Removing the previous task first means repeated play calls leave a single 10-second loop
        // instead of several stacked ones.
        this.handler.removeCallbacks(this.keepAliveRunnable);
        this.keepAliveRunnable = new Runnable() {
            @Override
            public void run() {
                // A heartbeat is sent only while the player exists and is playing. A paused tick
                // skips sending but still reschedules.
                if (VideoDetailsActivity.this.player != null && VideoDetailsActivity.this.player.isPlaying()) {
                    AnalyticsHelper.sendPlaybackHeartbeat(VideoDetailsActivity.this.player);
                }

                // Re-posts itself, so the loop keeps running until removeCallbacks is called.
                VideoDetailsActivity.this.handler.postDelayed(this, 10000L);
            }
        };
        this.handler.postDelayed(this.keepAliveRunnable, 10000L);
    }

    private void initPlayer() {
        if (this.bongoPlayerView != null) {
            // Both fast-forward and rewind buttons jump 10000 ms.
            this.bongoPlayerView.setFastForwardIncrementMs(10000);
            this.bongoPlayerView.setRewindIncrementMs(10000);
        }

        // Autoplay is on, and this activity receives player events. The player name and mode value
        // are passed to the builder as they are.
        this.player = (new BongoPlayerBuilder(this)).setPlayerView(bongoPlayerView)
                .setEventListener(this)
                .setAutoPlay(Boolean.valueOf(true))
                .setPlayerName("B Player")
                .setMode(3)
                .build();
        this.player.setErrorListener(this);
        // When playback stops, the heartbeat loop is cancelled and the analytics playback tracking
        // is stopped.
        this.player.setStopListener(new PlayerCallbacks.StopListener() {
            @Override
            public void onPlaybackStopped() {
                VideoDetailsActivity.this.handler.removeCallbacks(VideoDetailsActivity.this.keepAliveRunnable);
                AnalyticsHelper.stopPlaybackTracking();
            }
        });
        // Starts as true so a reconnect before any pause resumes playback.
        this.wasPlaying = true;

    }

    /**
     * Called from initViews and again from each onResume, so the labels are rewritten from the
     * current resources.
     */
    private void bindStaticTexts() {
        tvHome.setText(R.string.home);
        tvFavourite.setText(R.string.favorite);
        tvOwnerText.setText(R.string.owner);
        // Stored rather than set on a view, because setPublishedYear adds the year to it later.
        releasePrefix = getString(R.string.release_on);
        tvTitleCast.setText(R.string.cast);
        tvTitleDescription.setText(R.string.description);
        tvMyrating.setText(R.string.my_rating);
        tvWatch.setText(R.string.watch_specific_episode);
        tvRecommendedTitle.setText(R.string.recommended_for_you);
        tvFeaturedTitle.setText(R.string.bioscope_most_wanted);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        btnTryAgain.setText(R.string.try_again);
        tvTakeHome.setText(R.string.take_me_home);
    }

    private void setupFavouriteButton() {
        // Replaces the button's click handling. Each tap checks connectivity, then login, before
        // the state can change.
        ivFavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected(getViewContext())) {

                    // Logged out means neither LOGIN_STATUS nor LOGIN_MOBILES is set.
                    if (!(prefs.get("LOGIN_STATUS", false) || prefs.get("LOGIN_MOBILES", false))) {

                        // Resets the button, with animation, to the last saved state, so a
                        // logged-out tap does not change what is shown.
                        ivFavorite.setFavorite(isFavourite, true);
                        final Dialog dialog = new Dialog(VideoDetailsActivity.this);

                        dialog.setContentView(R.layout.alert_dialog_layout);
                        Button bLogin = (Button) dialog.findViewById(R.id.okBtn);
                        Button bCancel = (Button) dialog.findViewById(R.id.tvCancel);
                        TextViewRobotoMedium tvYouNeedLogin = (TextViewRobotoMedium) dialog.findViewById(R.id.tvYouNeedLogin);
                        TextView tvLoginToCon = (TextView) dialog.findViewById(R.id.tvLoginToCon);
                        tvYouNeedLogin.setText(R.string.hi_there);
                        tvLoginToCon.setText(R.string.login_to_use);
                        bLogin.setText(R.string.ok);
                        bCancel.setText(R.string.cancel);
                        bLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginActivity.start(VideoDetailsActivity.this, R.id.menu_login_status);
                                dialog.dismiss();
                            }
                        });

                        bCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                        Display display = ((WindowManager) VideoDetailsActivity.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();
                        Log.v("width", width + "");
                        if (Build.VERSION.SDK_INT >= 23)
                            dialog.getWindow().setLayout(((width * 6) / 7), (2 * height) / 5);
                        else
                            dialog.getWindow().setLayout(((width * 6) / 7), (2 * height) / 4);

                    } else {
                        // Toggles first, then builds the request from the new state. For example,
                        // a button showing false becomes true and the request carries true.
                        ivFavorite.setFavorite(!ivFavorite.isFavorite(), true);
                        FavoriteRequest requestBody = new FavoriteRequest();
                        requestBody.setFavourite(ivFavorite.isFavorite());
                        presenter.updateFavourite(requestBody);
                    }
                } else {
                    Toast.makeText(getViewContext(), "No internet connection found. Please check if your mobile data/Wi-Fi is active", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * Runs after initViews, because the share click reads prefs, which initViews assigns.
     */
    public void setupToolbar() {
        getIntent().getStringExtra("BONGO_ID");
        setSupportActionBar(toolbar);
        // No up arrow is shown, but a navigation click still goes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        setupFavouriteButton();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the same watch URL as trackWatchUrl, using the stored language (default
                // "en") and getBongoId.
                String language = prefs.get("LANGUAGE_STATE", "en");
                new ShareHelper(VideoDetailsActivity.this).share(String.format(Locale.getDefault(), "https://www.video-site.example/%s/watch?v=%s", language.toLowerCase(), getBongoId()), "StreamBox");
            }
        });
        expandableButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps visibility and the expand or collapse icon together, so the icon always
                // matches the section's state.
                if (isExpanded) {
                    llExpandable.setVisibility(View.VISIBLE);
                    ivExpand.setImageResource(R.drawable.collapse_button);
                    isExpanded = false;
                } else {
                    llExpandable.setVisibility(View.GONE);
                    ivExpand.setImageResource(R.drawable.expand_button);
                    isExpanded = true;
                }
            }
        });

    }

    /**
     * When fallbackBongoId is set, home is started and this activity finishes. super.onBackPressed
     * still runs afterwards, and the channel list is reset to hidden with its toggle button
     * visible.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= 9) {
            if (!fallbackBongoId.isEmpty()) {
                startActivity(new Intent(this, HomeActivity.class));
                this.finish();
            }
        }


        super.onBackPressed();
        this.rlChannelListContainer.setVisibility(View.INVISIBLE);
        this.btnShowTvList.setVisibility(View.VISIBLE);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("VideoDetailsActivity", "onConfigurationChanged() called with: newConfig = [" + newConfig + "]");
        this.player.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The height is changed on the existing params object, and the visibility changes that
            // follow trigger the new layout.
            ViewGroup.LayoutParams params = this.frameMain.getLayoutParams();
            this.frameMain.getLayoutParams();
            // Landscape gives the player the whole height and hides the channel list, toggle,
            // bottom bar and details scroll view.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.btnShowTvList.setVisibility(View.GONE);
            this.rlChannelListContainer.setVisibility(View.GONE);
            this.rlBottomNav.setVisibility(View.GONE);
            this.scrContainer.setVisibility(View.GONE);

            this.isFullscreen = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params = this.frameMain.getLayoutParams();
            // Portrait restores the player height from PlayerSizeUtils and brings back the
            // details, bottom bar and toggle, with the channel list collapsed.
            params.height = PlayerSizeUtils.getPlayerHeight(this);
            this.btnShowTvList.setVisibility(View.VISIBLE);
            this.rlChannelListContainer.setVisibility(View.INVISIBLE);
            this.rlBottomNav.setVisibility(View.VISIBLE);
            this.scrContainer.setVisibility(View.VISIBLE);

            this.isFullscreen = false;
        } else {
            // Any other orientation value is laid out like landscape but leaves isFullscreen
            // unchanged.
            ViewGroup.LayoutParams params = this.frameMain.getLayoutParams();
            this.frameMain.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.btnShowTvList.setVisibility(View.GONE);
            this.rlChannelListContainer.setVisibility(View.GONE);
            this.rlBottomNav.setVisibility(View.GONE);
            this.scrContainer.setVisibility(View.GONE);
        }

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu_jwplayer resource. Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_jwplayer, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        // The heartbeat is removed first so it cannot run against a released player.
        this.handler.removeCallbacks(this.keepAliveRunnable);
        if (this.player != null) {
            try {
                // Cleared before release so the network callbacks stop using the player.
                isPlayerActive = false;
                this.player.release();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            super.onDestroy();
            // Cancels the loading dialog so it does not outlive the activity.
            if (progressDialog != null) progressDialog.cancel();
        }


        // Removes the listener and receiver that onCreate registered, then releases the last cast
        // manager created in onResume.
        EventBus.getDefault().unregister(this);
        this.networkReceiver.removeListener(this);
        unregisterReceiver(this.networkReceiver);
        if (this.castManager != null) {
            this.castManager.release();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen only leaves full screen. It returns without calling the superclass,
        // so this press does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && bongoPlayerView.getFullScreen()) {
            this.player.setFullScreen(false);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void trackScreen(String screenName) {

        // Concatenating with "" turns a null name into the text "null". The select_content event
        // with content type VOD is logged only for a non-empty name.
        analytics.setCurrentScreen(this, screenName + "", null);
        if (!TextUtils.isEmpty(screenName)) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", screenName);
            bundle.putString("content_type", "VOD");
            analytics.logEvent("select_content", bundle);

        }

        setTracker(screenName);
    }

    /**
     * Reports the screen through AnalyticsHelper and then the application tracker. Any exception,
     * for example a failed cast of the application, is printed and ignored.
     */
    public void setTracker(String screen) {
        try {
            AnalyticsHelper.trackScreen(this, "VideoDetailsActivity", screen);
            tracker = ((BioscopeApplication) getApplication()).getTracker();

            if (!TextUtils.isEmpty(screen)) {
                tracker.setScreenName(screen);
                // The tracker's session timeout is set to 300 before each screen view is sent.
                tracker.setSessionTimeout(300L);
                tracker.send((new HitBuilders.ScreenViewBuilder()).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        if (this.player != null) {
            try {
                // wasPlaying is read before pause(), because after the pause isPlaying would
                // always report false.
                this.wasPlaying = player.isPlaying();
                this.player.pause();
                isPlayerActive = false;
                this.isPaused = true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // While this is false, a cast session that starts does not load media.
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    private CastManager castManager;

    /**
     * Marks the player active before anything else, so network callbacks during the resume can act
     * on it.
     */
    @Override
    protected void onResume() {
        isResumed = true;
        isPlayerActive = true;
        // The first resume comes before any details load and leaves the player to its autoplay.
        // Later resumes resume only if the connection is up and the player was playing; otherwise
        // they pause.
        if (!isFirstLoad) {
            if (this.isNetworkConnected && this.wasPlaying) {
                this.player.resume();
            } else {
                this.player.pause();
            }
        }
        super.onResume();
        invalidateOptionsMenu();
        bindStaticTexts();
        // A language changed elsewhere, for example from "en" to "bn", triggers a fresh details
        // load. The stored value becomes the new reference.
        if (!language.equals(prefs.get("LANGUAGE_STATE", ""))) {
            language = prefs.get("LANGUAGE_STATE", "");
            presenter.loadVideoDetails();
        }
        this.isPaused = false;
        // A new CastHelper and CastManager are created on each resume, after the previous manager
        // is released. onDestroy and channel navigation release the current manager.
        setupCastCallbacks();
    }

    private void setupCastCallbacks() {
        // Releases any manager from an earlier resume, so only one cast manager is active at a
        // time.
        if (castManager != null) {
            castManager.release();
        }
        // The flag is passed to CastHelper as it is. The helper's URL and title are filled in each
        // time getCastMedia is called.
        castHelper = new CastHelper(false);
        castManager = new CastManager(new CastCallback() {
            @Override
            public void onCastSessionAvailable() {
                // Media is sent to the cast device only while the activity is resumed.
                if (castManager != null && isResumed)
                    castManager.loadMedia();
                Log.d("VideoDetailsActivity", "onCastSessionAvailable() called");
            }

            @Override
            public void onCastSessionUnavailable() {
                // When casting ends, local playback restarts from currentVideoUrl without the
                // bongoId, the title is reapplied and the player view is reattached.
                player.play(currentVideoUrl);
                player.setTitle(videoTitle);
                player.getPlayerView().setPlayer(bongoPlayerView.getPlayer());
                Log.d("VideoDetailsActivity", "onCastSessionUnAvailable() called");
            }

            @Override
            public void onCastDeviceAvailable() {
                // The route button is shown only while a cast device is available.
                mediaRouteButton.setVisibility(View.VISIBLE);
                Log.d("VideoDetailsActivity", "onCastDeviceAvailable() called");
            }

            @Override
            public void onCastDeviceNotAvailable() {
                mediaRouteButton.setVisibility(View.GONE);
                Log.d("VideoDetailsActivity", "onCastDeviceNotAvailable() called");
            }

            @Override
            public Context getContext() {
                return VideoDetailsActivity.this;
            }

            @Override
            public CastHelper getCastMedia() {
                // Filled from the fields on every call, so the cast session always gets the latest
                // played URL and title.
                castHelper.setVideoUrl(currentVideoUrl);
                castHelper.setTitle(videoTitle);
                return castHelper;
            }

            @Override
            public MediaRouteButton getMediaRouteButton() {
                return mediaRouteButton;
            }

            @Override
            public BongoPlayer getPlayer() {
                return player;
            }
        });
    }

    @Override
    public void onPlayerBackPressed() {
        // When getScreenMode() returns 1, a back press leaves full screen. In any other mode it
        // closes the activity.
        if (player.getScreenMode() == 1) {
            this.player.setFullScreen(false);
        } else {
            this.finish();
        }
    }

    /**
     * Bus handlers run on the main thread and only between onStart and onStop, the span in which
     * the bus is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnHomeContentItemClick(HomeContentItemClickEvent event) {
        // Loads the clicked item into this same activity instead of starting a new one.
        startVideoDetails(event.getContent().getBongoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnContentMoreClick(ContentMoreClickEvent event) {
        // Opens the full list for the selector, identified by its slug.
        Intent intent = new Intent(context, ContentSelectorActivity.class);
        intent.putExtra("CONTENT_SELECTOR_SLUG", event.getContentSelector().getSlug());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnDetailsChannelClick(DetailsChannelClickEvent event) {
        if (NetworkUtils.isConnected(context)) {
            // The cast manager is released before the live screen opens, and that screen's finish
            // flag is true.
            castManager.release();
            Channel channel = event.getChannel();
            LiveVideoActivity.start(this, channel.isPremium(), channel.isShowNotification(), channel.getSlug(), channel.getBongoId(), true);
        } else {
            showWarning("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnEpisodeClicked(EpisodeClickEvent event) {
        Log.d("VideoDetailsActivity", "OnEpisodeClicked() called with: event = [" + event.getEpisode().getBongoId() + "]");
        // Unlike startVideoDetails, this path has no connectivity check before loading. A null
        // episode id is ignored.
        if (event.getEpisode().getBongoId() != null) {
            bongoId = event.getEpisode().getBongoId();
            presenter.loadVideoDetails();
            setRatingEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnRecommendedClicked(RecommendedClickEvent event) {
        startVideoDetails(event.getItem().getBongoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnTrendingItemClicked(TrendingClickEvent event) {
        startVideoDetails(event.getContent().getBongoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnBlockBusterClicked(BlockBusterClickEvent event) {
        startVideoDetails(event.getContent().getBongoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void OnMostWantedClicked(MostWantedClickEvent event) {
        startVideoDetails(event.getContent().getBongoId());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop, so events reach only a visible
        // screen.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showContent() {
        // Reports the watch URL for the item that has just loaded.
        trackWatchUrl();

        // The channel list is requested only until the first details load finishes.
        if (isFirstLoad) {
            presenter.loadChannels();
        }

        // Shows the content layers and hides the error layer, undoing showNetworkError.
        linearLayout1.setVisibility(View.VISIBLE);
        scrContainer.setVisibility(View.VISIBLE);
        rlTopLayer.setVisibility(View.VISIBLE);
        rlNetworkError.setVisibility(View.GONE);

    }

    @Override
    public void setUserRating(float rating) {
        // A known rating is shown and the bar is locked so the user cannot rate again.
        ratingBar.setRating(rating);
        setRatingEnabled(false);

        Log.d("VideoDetailsActivity", "setUserRating() called with: rating = [" + rating + "]");
    }

    @Override
    public void onErrorCode(int code) {
        // Only code 503 shows the retry dialog, whose retry reloads the details. Other codes are
        // ignored here.
        if (code == 503) {
            ErrorDialog dialog = ErrorDialog.newInstance();
            dialog.setRetryListener(new ErrorDialog.RetryListener() {
                @Override
                public void onRetry() {
                    onClickTryAgain();
                }
            });
            dialog.show(getSupportFragmentManager(), "error_common");
        }
    }

    @Override
    public void onDetailsLoaded(DetailsVideoModel detailsVideoModel) {
        // Clearing this flag makes later showContent calls skip the channel request and lets
        // onResume control the player.
        isFirstLoad = false;

    }

    @Override
    public void setFeatured(Featured featured) {

        // A null featured, null contents or an empty list all hide the section, its list and its
        // divider.
        if (featured == null || featured.getContents() == null || featured.getContents().isEmpty()) {
            linearLayoutFeaturedWrapper.setVisibility(View.GONE);
            rvFeatured.setVisibility(View.GONE);
            viewMostWanted.setVisibility(View.GONE);

        } else {
            linearLayoutFeaturedWrapper.setVisibility(View.VISIBLE);
            rvFeatured.setVisibility(View.VISIBLE);
            viewMostWanted.setVisibility(View.VISIBLE);

            if (featured.getTitle() != null) {
                tvFeaturedTitle.setText(featured.getTitle());
            }

            // A new adapter and layout manager are built on every call, so the previous item's
            // list is fully replaced.
            mostWantedAdapter = new MostwantedAdapterForVideoDetails(featured.getContents(), getApplicationContext());
            LinearLayoutManager mostWantedAdapterForVideoDetailsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvFeatured.setLayoutManager(mostWantedAdapterForVideoDetailsLayoutManager);
            AnimationAdapter animationAdapterHome = new DefaultAnimationAdapter(mostWantedAdapter);
            animationAdapterHome.setFirstOnly(false);
            animationAdapterHome.setDuration(1000);
            animationAdapterHome.setInterpolator(new OvershootInterpolator(1));
            rvFeatured.setAdapter(animationAdapterHome);
        }
    }

    @Override
    public void setVideoDetails(VideoDetailsResponse videoDetailsResponse) {
        // getData() must not be null. Only the user rating is used: a non-null value is shown and
        // locks the bar, and null leaves the bar as it is.
        if (videoDetailsResponse.getData().getUserRating() != null) {
            ratingBar.setRating(videoDetailsResponse.getData().getUserRating());
            setRatingEnabled(false);
        }

    }

    @Override
    public void onContentPlay(String url, String bongoId) {
        // The heartbeat starts before playback so reporting covers the new item.
        keepPlayerAlive();
        playVideo(url, bongoId);
        Log.d("VideoDetailsActivity", "onContentPlay() called with: videoUrl = [" + url + "]");
    }

    @Override
    public void setRecommendedList(List<VideoItem> relatedContents) {
        // A null or empty list hides the recommended block. Otherwise the existing adapter's items
        // are replaced.
        if (relatedContents != null && relatedContents.size() > 0) {
            detailsLayout2.setVisibility(View.VISIBLE);
            linLayoutRecommendedWrapper.setVisibility(View.VISIBLE);
            tvRecommendedTitle.setVisibility(View.VISIBLE);
            recommendedAdapter.setItems(relatedContents);
        } else {
            linLayoutRecommendedWrapper.setVisibility(View.GONE);
            tvRecommendedTitle.setVisibility(View.GONE);
            detailsLayout2.setVisibility(View.GONE);
        }
        Log.d("VideoDetailsActivity", "onSetRecommendedList() called with: relatedContents = [" + relatedContents + "]");

    }

    @Override
    public void setUserFavouriteStatus(boolean isFavourite) {
        // Only updates the button. isFavourite changes only through saveFavouriteState.
        ivFavorite.setFavorite(isFavourite, true);
        Log.d("VideoDetailsActivity", "setUserFavouriteStatus() called with: isFav = [" + isFavourite + "]");
    }

    @Override
    public void setGenres(String[] genres) {
        // A null or empty array leaves the previous tags in place. For example, {"Drama","Action"}
        // inflates two tag views from video_tag_single_item.
        if (genres != null) {
            if (genres.length > 0) {
                tagFlow.setAdapter(new TagAdapter<String>(genres) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextViewRobotoMedium tv = (TextViewRobotoMedium) LayoutInflater.from(getApplicationContext()).inflate(R.layout.video_tag_single_item, tagFlow, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
        }
        Log.d("VideoDetailsActivity", "setGenre() called with: genres = [" + genres + "]");
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setAvgRating(float avg) {
        // The float is converted to text and then cut to three characters. For example, 4.25f
        // becomes "4.25" and then "4.2".
        setAverageRating(avg + "");
        Log.d("VideoDetailsActivity", "setAvgRating() called with: rating = [" + avg + "]");
    }

    @Override
    public void setExpandableVisibility(int visibility) {
        // The visibility value is passed straight through to the expand button.
        expandableButton3.setVisibility(visibility);
    }

    @Override
    public void onEpisodePlay(String url, String bongoId) {
        // Same sequence as onContentPlay: restart the heartbeat, then play.
        keepPlayerAlive();
        playVideo(url, bongoId);
        Log.d("VideoDetailsActivity", "onEpisodePlay() called with: videoUrl = [" + url + "]");
    }

    @Override
    public void setEpisodeList(List<EpisodeItem> episodes) {
        // Any non-null list, even an empty one, shows the episode section. Only null hides it.
        if (episodes != null) {
            episodeAdapter.setItems(episodes);
            llEpisode.setVisibility(View.VISIBLE);
            detailsLayout1.setVisibility(View.VISIBLE);
            hasEpisodes = true;

        } else {
            llEpisode.setVisibility(View.GONE);
            detailsLayout1.setVisibility(View.GONE);
        }
        Log.d("VideoDetailsActivity", "onSetEpisodeList() called with: episodes = [" + episodes + "]");

    }

    @Override
    public void showNetworkError(String error) {
        // Hides the content and top layers and shows the error layer with its try-again and home
        // buttons. The message is also shown as a toast.
        scrContainer.setVisibility(View.GONE);
        rlTopLayer.setVisibility(View.GONE);
        rlNetworkError.setVisibility(View.VISIBLE);

        ToastUtils.show(error);
    }

    @Override
    public Context getViewContext() {
        // Returns the application context, not the activity, so it cannot be used for dialogs.
        return getApplicationContext();
    }

    @Override
    public void showInfo(String infoMessage) {
        ViewUtils.showInfo(context, infoMessage);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnHome)
    void onClickHome() {
        // Goes home with HOME_FACTIVITY set to 1. onClickTakeMeHome does the same from the error
        // layer.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 1);

        startActivity(intent);
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tvTakeHome)
    void onClickTakeMeHome() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 1);

        startActivity(intent);
        finish();
    }


    @Override
    public void setChannels(List<Channel> channels) {

        // channels must not be null. An empty list keeps whatever adapter is already set.
        if (!channels.isEmpty()) {
            ChannelListAdapter channelListAdapter = new ChannelListAdapter(getViewContext(), channels);

            LinearLayoutManager channelLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvChannelList.setLayoutManager(channelLayoutManager);
            AnimationAdapter animationAdapterChannel = new DefaultAnimationAdapter(channelListAdapter);
            animationAdapterChannel.setFirstOnly(false);
            animationAdapterChannel.setDuration(1000);
            animationAdapterChannel.setInterpolator(new OvershootInterpolator(1));

            rvChannelList.setAdapter(animationAdapterChannel);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnShowTvList)
    void onTvBTNClick() {
        // Grows the channel list from 20 percent to full size over 150 ms around the same pivot as
        // the shrink.
        ScaleAnimation fade_in = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
        fade_in.setInterpolator(new LinearInterpolator());
        fade_in.setDuration(150);
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(fade_in);
        fade_in.start();
        fade_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The container is made visible at the start of the grow so the animation can be
                // seen, and the toggle button is hidden while the list is open.
                rlChannelListContainer.setVisibility(View.VISIBLE);
                btnShowTvList.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void showWarning(String warningMessage) {
        // Uses the context field, which is assigned in initViews.
        ViewUtils.showWarning(context, warningMessage);
    }

    @Override
    public void setCasts(String casts) {
        // A null or empty string hides the cast block and the divider. dividerCast is shared with
        // setDetailsSynopsis, so whichever of the two runs last decides its visibility.
        if (casts != null && !casts.isEmpty()) {
            tvCasts.setText(casts);
            tvCasts.setVisibility(View.VISIBLE);
            tvTitleCast.setVisibility(View.VISIBLE);
            linearCast.setVisibility(View.VISIBLE);
            dividerCast.setVisibility(View.VISIBLE);

        } else {
            linearCast.setVisibility(View.GONE);
            dividerCast.setVisibility(View.GONE);
            tvCasts.setVisibility(View.GONE);
            tvTitleCast.setVisibility(View.GONE);
        }

        Log.d("VideoDetailsActivity", "setCasts() called with: casts = [" + casts + "]");
    }

    @Override
    public void setContentSelectors(List<ContentSelector> contentSelectors) {
        if (contentSelectors != null && !contentSelectors.isEmpty()) {
            linearLayoutContentSelectersWrapper.setVisibility(View.VISIBLE);
            ContentSelectorAdapter contentSelectorAdapter = new ContentSelectorAdapter(context, contentSelectors);
            try {
                // The list uses a vertical LinearLayoutManager. Any exception while setting it up
                // is printed, and the wrapper stays visible.
                rvContentSelectors.setAdapter(contentSelectorAdapter);
                rvContentSelectors.setLayoutManager(new LinearLayoutManager(this));
                AnimationAdapter animationAdapter = new DefaultAnimationAdapter(contentSelectorAdapter);
                animationAdapter.setFirstOnly(false);
                animationAdapter.setDuration(1000);
                animationAdapter.setInterpolator(new OvershootInterpolator(1));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            linearLayoutContentSelectersWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        // Safe to call before initViews, because a null dialog is skipped.
        if (progressDialog != null) progressDialog.dismiss();

    }

    @Override
    public void setDirector(String director) {
        if (director != null) {
            // The label changes from the owner text set in bindStaticTexts to the director text. A
            // null director hides both the label and the name.
            tvOwnerText.setText(R.string.director);
            tvDirectorName.setText(director);
            tvOwnerText.setVisibility(View.VISIBLE);
            tvDirectorName.setVisibility(View.VISIBLE);
        } else {
            tvOwnerText.setVisibility(View.GONE);
            tvDirectorName.setVisibility(View.GONE);
        }
    }

    @Override
    public String getBongoId() {
        // When fallbackBongoId is non-empty it overwrites bongoId, so later reads also return the
        // fallback.
        Log.d("BONGO_ID", "" + bongoId);
        if (!fallbackBongoId.equals("")) {
            bongoId = fallbackBongoId;
        }
        return bongoId;
    }

    @Override
    public void onPlayerError(String s) {
        // Player errors are only logged.
        Log.d("VideoDetailsActivity", "onError() called with: s = [" + s + "]");
    }

    @Override
    public void showProgress() {
        // Assumes initViews has already created the dialog.
        progressDialog.show();
    }

    @Override
    public String getUserRating() {
        return userRating;
    }

    @Override
    public void setDuration(String duration) {
        // A null duration hides the text view. Any other value, including an empty one, is shown.
        if (duration != null) {
            tvDuration.setText(duration);
            tvDuration.setVisibility(View.VISIBLE);
        } else {
            tvDuration.setVisibility(View.GONE);
        }
        Log.d("VideoDetailsActivity", "setDuration() called with: duration = [" + duration + "]");
    }

    @Override
    public void onTokenInvalid() {
        // Sets the "TOKEN INVALID" flag and opens the splash screen in a cleared task. This
        // activity does not call finish here.
        prefs.put("TOKEN INVALID", true);
        Intent i = new Intent(context, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void setVideoTitle(String videoTitle) {
        // The player is updated only if it exists. The title is also stored for later plays and
        // casts.
        if (this.player != null) {
            player.setTitle(videoTitle);
        }
        // Every title change is reported as a new screen view.
        trackScreen(videoTitle);
        tvTitleVideo.setText(videoTitle);
        this.videoTitle = videoTitle;

        Log.d("VideoDetailsActivity", "setVideoTitle() called with: videoTitle = [" + videoTitle + "]");
    }

    @Override
    public void saveFavouriteState() {
        // Saves the button's current state so a later logged-out tap can restore it.
        isFavourite = ivFavorite.isFavorite();
    }

    @Override
    public void setDetailsSynopsis(String detailsSynopsis) {

        if (detailsSynopsis != null) {
            linearDescription.setVisibility(View.VISIBLE);
            dividerCast.setVisibility(View.VISIBLE);
            // A trailing space is added after the text. A null synopsis hides the description and
            // the shared divider.
            tvDescription.setText(detailsSynopsis + " ");
        } else {
            linearDescription.setVisibility(View.GONE);
            dividerCast.setVisibility(View.GONE);
        }
        Log.d("VideoDetailsActivity", "setDetailsSynopsis() called with: detailsSynopsis = [" + detailsSynopsis + "]");
    }

    @Override
    public void onNetworkConnected() {
        Log.e("network", "connected");
        this.isNetworkConnected = true;

        // Playback is restarted only when the player exists, the screen is active and the player
        // was playing when the connection dropped.
        if (this.player != null && isPlayerActive) {
            if (this.wasPlaying) {
                Log.e("network", "connected play");
                try {
                    // Reloads the stream, seeks back to the saved playbackPosition, then resumes.
                    // Any failure is printed and playback stays stopped.
                    this.player.reload();
                    this.bongoPlayerView.seekTo(playbackPosition);
                    this.player.resume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("network", "connected end");

            }
        }
    }

    @Override
    public void setPublishedYear(String publishedYear) {
        if (publishedYear != null) {
            tvRelease.setVisibility(View.VISIBLE);
            // For example, a prefix "Release on" and a year "2019" show as "Release on 2019".
            tvRelease.setText(releasePrefix + " " + publishedYear);
        } else {
            tvRelease.setVisibility(View.GONE);
        }

        Log.d("VideoDetailsActivity", "setPublishedYear() called with: year = [" + publishedYear + "]");
    }

    @Override
    public void onNetworkLost() {
        Log.e("network", "disconnected");
        Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();
        // isPlaying is read into wasPlaying before the pause, so the reconnect can decide whether
        // to restart.
        this.isNetworkConnected = false;
        this.wasPlaying = this.player.isPlaying();
        if (player != null) {
            Log.e("network", "Player view");
            try {
                // The position is saved and the player paused only while active. A paused screen
                // keeps its earlier saved position.
                if (isPlayerActive) {
                    Log.e("network", "Player active");
                    playbackPosition = player.getCurrentPosition();
                    this.player.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialog(String message) {
        // Shows the message in a dialog owned by this activity.
        MessageDialog.show(this, message);

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnTryAgain)
    void onClickTryAgain() {
        // Used both by the error layer button and by the 503 retry dialog.
        presenter.loadVideoDetails();
    }

    @Override
    public void handleRestricted() {
        // With an active subscription, a subscription error closes the screen with a toast.
        // Otherwise the screen is restarted for the same bongoId with the premium and notification
        // flags set.
        if (ViewUtils.hasActiveSubscription()) {
            if (SubscriptionState.hasError) {
                finish();
                Toast.makeText(getApplicationContext(), R.string.somthing_went_wrong, Toast.LENGTH_SHORT).show();
            } else {
                if (this.currentVideoUrl.isEmpty()) {
                    // If nothing has played yet, the caller finishes during the restart. Once a
                    // URL has played, this screen stays in place.
                    start(this, true, true, this.bongoId, true);
                } else {
                    start(this, true, true, this.bongoId, false);

                }
            }


        } else {
            // The current id is written into this activity's intent, so the saved pending intent
            // reopens the same item after login or subscription.
            final Intent currentIntent = getIntent();
            currentIntent.putExtra("BONGO_ID", bongoId);
            if (ViewUtils.isUserLoggedIn()) {
                // A logged-in user without a subscription is offered a subscription. Confirming
                // registers this activity as the caller and saves the pending intent.
                SubscriptionPromptDialog.show(this, new SubscriptionPromptDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Context context) {
                        SubscriptionActivity.setCaller(VideoDetailsActivity.this);
                        RedirectHelper.savePendingIntent(VideoDetailsActivity.this, currentIntent, true, "content");
                    }
                });
            } else {
                // A logged-out user gets the login prompt. The pending intent is saved before
                // LoginActivity starts.
                LoginPromptDialog.show(this, new LoginPromptDialog.LoginListener() {
                    @Override
                    public void onLogin(int i) {
                        RedirectHelper.savePendingIntent(VideoDetailsActivity.this, currentIntent, true, "content");
                        LoginActivity.start(VideoDetailsActivity.this, i);
                    }
                });
            }

        }
    }

    @Override
    public void setBongoId(String bongoId) {
        // Overwrites the current id. getBongoId still prefers a non-empty fallbackBongoId.
        this.bongoId = bongoId;
    }

    public void initPresenter() {
        // The presenter is created last in onCreate, after the views and bongoId exist, and loads
        // the details straight away.
        presenter = new VideoDetailsPresenterImpl(this);
        presenter.loadVideoDetails();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting and analytics are set up before any view work.
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();

        String language = PrefsManager.getInstance().get("LANGUAGE_STATE", "en");
        try {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays. A failure
            // here is printed and ignored.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Locale myLocale;
        // Only "en" gives English. Any other stored value, including an unknown one, gives "bn".
        if (language.equals("en")) {
            myLocale = new Locale("en");

        } else {
            myLocale = new Locale("bn");
        }
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // The base resources are updated before setContentView, so the inflated layout and later
        // getString calls use the chosen locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_video_details);
        // Views are bound before initPlayer, which needs bongoPlayerView.
        ButterKnife.bind(this);

        initPlayer();

        // The id comes from the "BONGO_ID" extra written by newIntent.
        this.bongoId = this.getIntent().getStringExtra("BONGO_ID");

        initViews();
        // Must come after initViews, because prefs is assigned there.
        this.language = prefs.get("LANGUAGE_STATE", "");
        setupToolbar();
        initPresenter();
        // The receiver is registered last, once the player and views exist that its callbacks
        // touch.
        networkReceiver = new NetworkStateReceiver();
        networkReceiver.addListener(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
