/*
 * Plays a live TV channel and its program guide, and can switch to catch-up playback of past
 * programs. In onCreate the player is built, then the views, then the presenter, which loads the
 * channel; onChannelLoaded signs and starts the live stream and fills the guide and channel list.
 * A click in the guide either replays the saved live stream or requests a catch-up stream, which
 * arrives in onStreamResult. The fields encryptedUrl and channelId keep the current live stream so
 * that guide clicks and the cast callbacks can return to it. EventBus, the network receiver, the
 * refresh loop and the cast controller are attached and detached in the lifecycle callbacks.
 */
package com.veltevia.bioscope.ui.livevideo.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.auth.AuthChecker;
import com.veltevia.bioscope.cast.CastContract;
import com.veltevia.bioscope.cast.impl.CastControllerImpl;
import com.veltevia.bioscope.cast.model.CastManager;
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.events.ContentSelectedEvent;
import com.veltevia.bioscope.events.ProgramGuideClickEvent;
import com.veltevia.bioscope.subscription.SubscriptionStatus;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.home.view.adapters.HomeChannelListAdapter;
import com.veltevia.bioscope.ui.home.view.decoration.ChannelItemDecoration;
import com.veltevia.bioscope.ui.livevideo.LiveVideoContract;
import com.veltevia.bioscope.ui.livevideo.model.ChannelData;
import com.veltevia.bioscope.ui.livevideo.model.ChannelInfo;
import com.veltevia.bioscope.ui.livevideo.model.ProgramInfo;
import com.veltevia.bioscope.ui.livevideo.model.ProgramItem;
import com.veltevia.bioscope.ui.livevideo.model.StreamResult;
import com.veltevia.bioscope.ui.livevideo.model.TrendingEntry;
import com.veltevia.bioscope.ui.livevideo.model.TrendingItem;
import com.veltevia.bioscope.ui.livevideo.presenter.LiveVideoPresenter;
import com.veltevia.bioscope.ui.livevideo.view.adapter.TrendingAdapter;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.model.VideoMeta;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.ErrorDialog;
import com.veltevia.bioscope.uicomponents.LoginOptionsDialog;
import com.veltevia.bioscope.uicomponents.SubscribeDialog;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ActivityLauncher;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.NetworkStateReceiver;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.RetryDialog;
import com.veltevia.bioscope.utils.ShareHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.UrlEncryptor;
import com.veltevia.bioscope.utils.ViewUtils;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BongoPlayerCallbacks;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.mirevio.bongoplayerlib.PlayerViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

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

public class LiveVideoActivity extends AppCompatActivity
        implements View.OnClickListener, LiveVideoContract.View2, NetworkStateReceiver.Listener,
        BongoPlayerCallbacks.PlayerListener, BongoPlayerCallbacks.ControlListener
{
    /**
     * Delay in milliseconds between playback analytics samples, so the refresh loop runs every 10
     * seconds.
     */
    private static final long RELOAD_INTERVAL = 10000;
    /**
     * Set true at the end of onResume and false in onPause. A cast session is only started while
     * it is true.
     */
    boolean isForeground;
    private BongoPlayer player;
    private ProgressDialog progressDialog;
    private NetworkStateReceiver networkReceiver;
    private String mediaName;
    private String videoSlug;
    private String channelCode;
    private CastManager castManager;
    private CastContract.CastController castController;
    /**
     * Set true once initPlayer has built the player. onPause and onNetworkLost then overwrite it
     * with whether the player was playing, so onNetworkConnected resumes playback only if it was
     * playing before.
     */
    private boolean playerReady;
    private FirebaseAnalytics analytics;
    public LiveVideoContract.Presenter presenter;
    private ActionBar actionBar;
    /**
     * Runs the self-reposting analytics runnable. It is separate from handler, so clearing handler
     * in onStop leaves the refresh loop running.
     */
    private final Handler refreshHandler = new Handler();
    private Runnable refreshRunnable;
    @BindView(R.id.bongo_player_view)
    BongoPlayerView bongoPlayerView;
    @BindView(R.id.tv_home)
    LinearLayout btnHome;
    @BindView(R.id.tv_favourite)
    LinearLayout btnFavourite;
    @BindView(R.id.rv_program_guide)
    RecyclerView rvProgramGuide;
    @BindView(R.id.ll_container)
    LinearLayout liearProgramLayout;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.btnShowTvList)
    ImageView btnShowTvList;

    /**
     * Rebuilt on each channel load that has programs. onRequestPermissionsResult calls into it, so
     * it is only usable after such a load.
     */
    ProgramGuideAdapter programGuideAdapter;
    RecyclerView.ItemDecoration itemDecoration;
    PrefsManager prefs;

    @BindView(R.id.main_bongotv)
    FrameLayout frameContainer;

    @BindView(R.id.single_right)
    FrameLayout frameMain;

    Context context;

    String channelSlug;

    Long timestampSeconds;

    @BindView(R.id.rv_favourite_tv_list)
    RecyclerView rvChannelList;

    @BindView(R.id.ll_trending_on_tv)
    LinearLayout llTrendingOnTV;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.rv_trending_tv)
    RecyclerView rvTrendingTv;

    @BindView(R.id.rl_channel_list_container)
    RelativeLayout rlChannelListContainer;

    @BindView(R.id.iv_tv_logo)
    ImageView ivTvLogo;

    public boolean isPaused = false;
    public boolean isStopped = false;

    /**
     * Cleared of all callbacks and messages in onStop and onDestroy.
     */
    private final Handler handler = new Handler();

    @BindView(R.id.tv_program)
    TextViewRobotoMedium tvProgram;

    @BindView(R.id.rv_bottom_layout)
    RelativeLayout rvBottomLayout;

    @BindView(R.id.rl_top_layer)
    RelativeLayout rlTopLayer;

    @BindView(R.id.main_layout_linear)
    RelativeLayout mainLayoutLinear;
    boolean isNetworkConnected;

    @BindView(R.id.tv_now_play)
    TextViewRobotoMedium tvNowWatching;

    @BindView(R.id.tv_time_watching)
    TextViewRobotoMedium tvTimeWatching;

    @BindView(R.id.tv_TV_name)
    TextViewRobotoMedium tvTVname;

    @BindView(R.id.tv_program_name)
    TextViewRobotoMedium tvProgramName;

    @BindView(R.id.tv_program_guide)
    TextViewRobotoMedium tvProgramGuide;

    @BindView(R.id.tv_trending)
    TextViewRobotoMedium tvTrending;

    @BindView(R.id.tv_watch_catch_up)
    TextViewRobotoMedium tvWatchCatchUp;

    @BindView(R.id.tv_watch_live)
    TextViewRobotoMedium tvWatchLive;

    @BindView(R.id.rl_network_error)
    RelativeLayout rlNetworkError;

    @BindView(R.id.tv_file_a_bug)
    TextViewRobotoMedium tvNetworkErrorMsg;

    @BindView(R.id.tv_take_home)
    TextViewRobotoMedium tvTakeHome;

    @BindView(R.id.btn_try_again)
    AppCompatButton btnTryAgain;

    @BindView(R.id.scroll_container)
    ScrollView scrContainer;

    @BindView(R.id.relative_container)
    RelativeLayout relativeContainer;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.tv_heading_favourite)
    TextViewRobotoMedium tvFavourite;

    @BindView(R.id.tv_heading_home)
    TextViewRobotoMedium tvHome;
    @BindView(R.id.mediarouter_button)
    MediaRouteButton mediaRouteButton;

    boolean isLoaded = false;

    Runnable pendingRunnable = null;
    /**
     * When not empty, onBackPressed opens HomeActivity and finishes before the player exit check.
     */
    String homeTarget = "";
    /**
     * token and tokenExpiry are written by generateToken from slug. programName and programTime
     * are saved when a catch-up program is requested and shown once its stream arrives.
     */
    String token = "", tokenExpiry = "", slug = "", programName = "", programTime = "";
    /**
     * Holds epoch seconds, not milliseconds: the current time plus 3480 seconds, which is 120
     * seconds before tokenExpiry.
     */
    long tokenExpiryMillis = 0;
    int retryCount = 0;


    /**
     * Starts at the time the activity object is built, so a channel click within 500 ms of
     * creation is also ignored.
     */
    private long lastClickTime = System.currentTimeMillis();
    private Tracker tracker;

    /**
     * The channel code travels under the "channel" extra, the same key that handleRestricted
     * overwrites before redirecting.
     */
    public static Intent createChannelIntent(final Context context, String channel) {
        final Intent intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("channel", channel);
        return intent;
    }

    public static Intent createChannelSlugIntent(final Context context, String channel, String channelSlug) {
        final Intent intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("channel", channel);
        // The slug extra uses the same key as the preference entry that startChannelWithSlug
        // writes.
        intent.putExtra("CHANNEL SLUG", channelSlug);
        return intent;
    }

    /**
     * Delegates to ActivityLauncher with the "channel" tag. The flags control the transition
     * animation and whether the calling activity finishes.
     */
    public static void startChannel(final Context context, boolean bAnimation, boolean bFade, final Intent intent, boolean bFinish) {
        ActivityLauncher.launch(context, bAnimation, bFade, intent, bFinish, "channel");
    }

    public static void startChannelWithSlug(final Context context, boolean bAnimation, boolean bFade, final String channelSlug, final String code, boolean bFinish) {
        // Stores the slug in preferences before launching, under the key that
        // OnChannelListItemClick writes and shareBtn reads.
        PrefsManager.getInstance().putString("CHANNEL SLUG", channelSlug);
        startChannel(context, bAnimation, bFade, createChannelSlugIntent(context, code, channelSlug), bFinish);
    }

    @Override
    public void onTokenInvalid() {
        // The flag is recorded before the splash screen opens. CLEAR_TOP with NEW_TASK clears the
        // activities above it in the stack.
        prefs.putBoolean("TOKEN INVALID", true);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Any pending runnable is removed first. onCreate and onResume both call this method, and
     * without the removal each resume would add another loop and double the samples.
     */
    private void startRefreshLoop() {
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // A sample is taken only while the player exists and is playing. The runnable
                // reposts itself every 10 seconds until onDestroy removes it.
                if (player != null && player.isPlaying())
                    AnalyticsHelper.trackPlayback(player);

                refreshHandler.postDelayed(this, RELOAD_INTERVAL);
            }
        };
        refreshHandler.postDelayed(refreshRunnable, RELOAD_INTERVAL);
    }

    @Override
    public void onErrorCode(int code) {
        // Only HTTP 503 gets a retry dialog, whose retry reloads the channel through
        // onClickTryAgain. Other codes are ignored here.
        if (code == 503)
        {
            RetryDialog retryDialog = RetryDialog.newInstance();
            retryDialog.setRetryListener(new RetryDialog.RetryListener()
            {
                @Override
                public void onRetry()
                {
                    onClickTryAgain();
                }
            });
            retryDialog.show(getSupportFragmentManager(), "error_common");
        }
    }

    /**
     * Called from initViews, which runs after onCreate has applied the chosen locale, so these
     * strings come out in that language.
     */
    private void setLabels() {
        tvHome.setText(R.string.home);
        tvFavourite.setText(R.string.favorite);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        tvTakeHome.setText(R.string.take_me_home);
        btnTryAgain.setText(R.string.try_again);
        tvProgramName.setText(R.string.watching_live_on_bioscope);
        tvNowWatching.setText(R.string.now_watching);
        tvProgramGuide.setText(R.string.program_guide);
        tvTrending.setText(R.string.trending_on_tv);
        tvWatchCatchUp.setText(R.string.watching_catch_up);
        tvWatchLive.setText(R.string.watch_live_now);
    }

    private void initPlayer() {
        // Autoplay is on and the player retries 3 times. The activity is registered as a listener
        // in the builder and again through addListener.
        player = new BongoPlayerBuilder(this)
                .setPlayerView(bongoPlayerView)
                .setPlayerName("B Player")
                .setListener(this)
                .setAutoPlay(true)
                .setRetryCount(3)
                .build();
        player.addListener(this);
        playerReady = true;
    }

    /**
     * Constant first segment of the string that generateToken encodes.
     */
    private String getBrandName() {
        return "tvportal";
    }

    /**
     * Constant path segment placed between the brand segment and the slug in the token string.
     */
    private String getHlsPath() {
        return "/hls";
    }


    // Builds a URL-safe Base64 token from the stream path, the expiry time and the user agent
    private void generateToken() {

        // Expiry is the current UTC epoch second plus 3600, one hour, kept as a string. At second
        // 1000000 it becomes "1003600", and tokenExpiryMillis becomes 1003480.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tokenExpiry = "" + ((calendar.getTimeInMillis() / 1000) + 3600);
        tokenExpiryMillis = ((calendar.getTimeInMillis() / 1000) + 3480);

        // If the package lookup fails, versionName stays empty and the replacement below leaves
        // "/" with no version after it.
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0
            );
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Starts from a stored template string and replaces its "/1.0" with the installed app
        // version. The OS release, a closing parenthesis and a fixed player library tag are
        // appended below.
        String fbs = prefs.getString("fb_toktest", "");
        fbs = fbs.replace("/1.0", "/" + versionName.trim());

        Log.e("Error", "fbTokenGenerator: " + fbs);


        fbs += Build.VERSION.RELEASE + ")"

                + " " + "ExoPlayerLib" + "/" + "1.5.7";


        Log.e("Error", "fbTokenGenerator: " + fbs);

        // Order is brand segment, "/hls/", slug, expiry seconds, then the agent string. The slug
        // must be set before this method runs, as onChannelLoaded does.
        String stringToEncode = getBrandName() + getHlsPath() + "/" + slug + tokenExpiry + fbs;

        try {
            byte[] data = stringToEncode.getBytes("UTF-8");
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);

            token = base64;

            // Mapping '+' to '-' and '/' to '_' and dropping '=' padding gives the URL-safe Base64
            // alphabet. For example "ab+/==" becomes "ab-_". If encoding throws, token keeps its
            // previous value.
            token = token.replace('+', '-');
            token = token.replace('/', '_');
            token = token.replace("=", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void initCast() {
        // Each call builds a new manager and controller. onResume stops the old controller before
        // calling this.
        castManager = new CastManager(true);
        castController = new CastControllerImpl(new CastContract.CastCallbacks() {
            @Override
            public void onCastSessionAvailable() {
                // A session is started only while the activity is in the foreground, because the
                // device callback can arrive after onPause.
                if (castController != null && isForeground)
                    castController.startSession();

                Log.d("LiveVideoActivity", "onCastSessionAvailable() called");
            }

            @Override
            public void onCastSessionUnavailable() {
                // When casting ends, local playback resumes on the saved live stream, even if a
                // catch-up program was playing before the cast.
                player.playVideo(encryptedUrl);
                player.setTitle(channelId);
                // Rebinds the control view to the view's player so the on-screen controls drive
                // local playback again.
                player.getControlView().setPlayer(bongoPlayerView.getPlayer());

                Log.d("LiveVideoActivity", "onCastSessionUnAvailable() called");
            }

            @Override
            public void onCastDeviceAvailable() {
                mediaRouteButton.setVisibility(View.VISIBLE);

                Log.d("LiveVideoActivity", "onCastDeviceAvailable() called");
            }

            @Override
            public void onCastDeviceNotAvailable() {
                mediaRouteButton.setVisibility(View.GONE);

                Log.d("LiveVideoActivity", "onCastDeviceNotAvailable() called");
            }

            @Override
            public Context getContext() {
                return com.veltevia.bioscope.ui.livevideo.view.LiveVideoActivity.this;
            }

            @Override
            public CastManager getCastManager() {
                // The manager is refreshed with the current media name, channel id and slug on
                // every call, so a cast started after a channel switch gets the new channel.
                castManager.setMediaName(mediaName);
                castManager.setChannelId(channelId);
                castManager.setSlug(videoSlug);
                return castManager;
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

    /**
     * Incoming clicks are debounced: events closer than 500 ms apart are dropped. With clicks at
     * t, t+300 and t+600, the second is ignored and the third is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChannelListItemClick(ChannelClickEvent event) {

        // Preventing multiple event to be triggered in Recyclerview
        long now = System.currentTimeMillis();

        if (now - lastClickTime < 500) {
            // Click too fast! Ignore.
            return;
        }
        lastClickTime = now;
        Log.d("TIMECLICK", now + "");
        // The chosen slug is saved to preferences before loadChannel, so the presenter reload and
        // shareBtn see the new channel.
        prefs.putString("CHANNEL SLUG", event.getChannel().getSlug());
        presenter.loadChannel();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChannelTrending(ContentSelectedEvent event) {
        // Casting stops before the trending item's details screen opens.
        castController.stop();
        TrendingItem trendingItem = event.getItem();
        VideoDetailsActivity.start2(this, trendingItem.isSeries(), trendingItem.isPremium(), trendingItem.getSlug(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProgramGuideAdapterClick(ProgramGuideClickEvent event) {
        // A live entry replays the stored live stream and title, restores the live labels and
        // clears EPG_FLAG. No request is made to the presenter.
        if (event.isLive()){
            playStream(encryptedUrl, channelId);


            tvWatchCatchUp.setVisibility(View.GONE);
            tvWatchLive.setVisibility(View.GONE);
            tvProgramName.setVisibility(View.VISIBLE);

            prefs.putBoolean("EPG_FLAG", false);
            tvProgram.setText(event.getProgram().getTitle());
            tvTimeWatching.setText(formatTime(event.getProgram().getStartTime()));
        }
        else {
            // A past entry sends only its slug and id to the presenter. Its title is kept in
            // programTitle for the player, and its name and start time are kept for the labels set
            // in onStreamResult.
            ProgramInfo programInfo = new ProgramInfo();
            programInfo.setSlug(event.getProgram().getSlug());
            programInfo.setId(event.getProgram().getId());
            programTitle = event.getProgram().getTitle();
            presenter.requestCatchUp(programInfo);
            programTime = formatTime(event.getProgram().getStartTime());
            programName = event.getProgram().getTitle();

        }

    }

    @Override
    public void onChannelLoaded(ChannelData channelData) {
        // The logo code is stored as channelCode, which handleRestricted puts in the intent. A
        // null pointer here is caught, leaving the previous value in place.
        try {
            channelCode = channelData.getInfo().getLogo();
        }
        catch (NullPointerException e){e.printStackTrace();}

        // Switches the screen to the live state: content visible, error panel hidden, catch-up
        // labels hidden, EPG_FLAG cleared.
        prefs.putBoolean("EPG_FLAG", false);
        mainLayoutLinear.setVisibility(View.VISIBLE);
        llTrendingOnTV.setVisibility(View.VISIBLE);
        rlNetworkError.setVisibility(View.GONE);
        rlTopLayer.setVisibility(View.VISIBLE);
        scrContainer.setVisibility(View.VISIBLE);
        tvWatchCatchUp.setVisibility(View.GONE);
        tvWatchLive.setVisibility(View.GONE);
        tvProgramName.setVisibility(View.VISIBLE);

        ChannelInfo channelInfo = channelData.getInfo();
        VideoMeta videoMeta = channelData.getVideoMeta();

        // The stream is set up only for a non-empty slug. Otherwise encryptedUrl, channelId and
        // playback keep their values from the previous channel.
        if(!channelInfo.getSlug().equals("")) {
            slug = channelInfo.getSlug();
            generateToken();

            String beforeUrl = channelInfo.getName();
            // The encrypted URL is both played and saved in encryptedUrl, so guide live clicks and
            // cast end can replay it without reloading.
            String encrypted = UrlEncryptor.encrypt(channelInfo.getName(), "B Player", channelInfo.getSlug());

            Log.d("URL_ENCRYP", encrypted);
            Log.d("AFTERURL", "" + beforeUrl);

            encryptedUrl = encrypted;
            channelId = channelInfo.getId();
            mediaName = channelInfo.getName();
            videoSlug = channelInfo.getSlug();

            try {

                Log.d("ONPAUSE_STATE", "NotOnPause");

                player.setTitle(channelId);

                // When AuthChecker says the meta needs it, the stream is played with the ads URL
                // from the video meta. Otherwise it is played directly.
                if (AuthChecker.requiresAuth(videoMeta)) {
                    player.playVideoWithAds(encrypted, videoMeta.getUrl());
                } else {
                    player.playVideo(encrypted);
                }

                AnalyticsHelper.logChannel(channelInfo);

                // While a cast session is connected, the control view is rebound to the view's
                // player after the new stream starts.
                if (castController != null && castController.isConnected()) {
                    player.getControlView().setPlayer(bongoPlayerView.getPlayer());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvTVname.setText(channelInfo.getId());

        if(channelData.getPrograms().size() != 0) {
            liearProgramLayout.setVisibility(View.VISIBLE);
            liearProgramLayout.setVisibility(View.VISIBLE);
            List<ProgramItem> list = channelData.getPrograms();
            List<ProgramItem> l_list = new ArrayList<>();
            long curTime = System.currentTimeMillis();
            int positionDel = 0;
            // Program i is current when its start is at or after its own start and before the next
            // program's start. Starts 1000, 2000, 3000 with now 2500 give i=1. The last program is
            // never compared, and if nothing matches positionDel stays 0.
            for (int i = 0; i < list.size() - 1; i++) {
                long startTime = Long.parseLong(list.get(i).getStartTime());
                long endTime = Long.parseLong(list.get(i + 1).getStartTime());
                if (curTime >= startTime && curTime < endTime) {
                    positionDel = i;
                    String formatedTime = formatTime(list.get(i).getStartTime());

                    tvTimeWatching.setText(formatedTime);
                    tvProgram.setText(list.get(i).getTitle());
                    break;
                }
            }

            // keep the programs starting at most six hours before the current one
            long reqTime = Long.parseLong(list.get(positionDel).getStartTime()) - 21600000;
            // The current program always passes the filter, and positionDel is remapped to its
            // index in the filtered list. If the current one was at index 5 and two earlier
            // programs fall out, it becomes 3.
            for (int i = 0; i < list.size(); i++) {
                if (Long.parseLong(list.get(i).getStartTime()) >= reqTime) {
                    l_list.add(list.get(i));
                    if (positionDel == i) {
                        positionDel = l_list.size() - 1;
                    }
                }
            }
            // The current program is removed from the guide, which is why index positionDel now
            // points at the program after it. A guide with a single program ends up empty here.
            l_list.remove(positionDel);
            programGuideAdapter = new ProgramGuideAdapter(l_list, getActivity(), positionDel, tvTVname.getText().toString());
            rvProgramGuide.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            rvProgramGuide.hasFixedSize();
            rvProgramGuide.setAdapter(programGuideAdapter);
            // Scrolls to the entry just before the removed current program, so the most recent
            // past program stays in view. positionDel 3 scrolls to 2, and 0 stays at 0.
            rvProgramGuide.scrollToPosition(positionDel > 0 ? positionDel - 1 : positionDel);
        }

        else{
            liearProgramLayout.setVisibility(View.GONE);
        }


        // The channel logo is loaded into the header, with a placeholder shown until it arrives.
        RequestBuilder<Drawable> thumb_logo = Glide
                .with(getApplicationContext())
                .load("https://cdn.tvportal.example/upload/channels/sd/" + channelInfo.getLogo() + ".png")
                .placeholder(R.drawable.banner_placeholder);

        thumb_logo.into(ivTvLogo);

        int px = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        itemDecoration = new ChannelItemDecoration(px);

        // initViews resets this flag to true, so the channel strip is built only on the first load
        // after creation. Later channel switches keep the existing strip.
        if (prefs.getBoolean("CHANNEL_FIRST_LOAD", true)) {
            HomeChannelListAdapter channelListAdapter = new HomeChannelListAdapter(getAppContext(), channelData.getChannelGroup().getChannels());
            rvChannelList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            e.a.a.a.b_2 scaleInAdapterRecyclerViewAdapter = new e.a.a.a.c_2(channelListAdapter);

            scaleInAdapterRecyclerViewAdapter.a(false);

            scaleInAdapterRecyclerViewAdapter.a(1000);

            scaleInAdapterRecyclerViewAdapter.a(new OvershootInterpolator(1f));

            rvChannelList.setAdapter(scaleInAdapterRecyclerViewAdapter);

            prefs.putBoolean("CHANNEL_FIRST_LOAD", false);
        }
        // Runs after channelId has been set for this channel, so the screen is reported under the
        // new channel id.
        trackScreen();

    }

    /**
     * The current live stream URL and channel id. They stay empty until a channel with a non-empty
     * slug loads.
     */
    String encryptedUrl = "", channelId = "";

    String programTitle;

    @Override
    public void onStreamResult(StreamResult streamResult) {
        // An empty catch-up URL shows a toast and restores the live labels, but does not touch the
        // stream that is playing.
        if (TextUtils.isEmpty(streamResult.getResponse().getStream().getUrl())) {
            Toast.makeText(context, R.string.this_video_is_not_available, Toast.LENGTH_LONG).show();
            tvWatchCatchUp.setVisibility(View.GONE);
            tvWatchLive.setVisibility(View.GONE);
            tvProgramName.setVisibility(View.VISIBLE);
        } else{
            // The catch-up stream plays under the title saved at request time. EPG_FLAG is set and
            // the watch-live option is shown.
            playStream(streamResult.getResponse().getStream().getUrl(), programTitle);

            prefs.putBoolean("EPG_FLAG", true);
            tvWatchCatchUp.setVisibility(View.VISIBLE);
            tvWatchLive.setVisibility(View.VISIBLE);
            tvProgramName.setVisibility(View.GONE);

            tvProgram.setText(programName);
            tvTimeWatching.setText(programTime);
        }
    }

    void playStream(String stream, String channelTitle){
        // Exceptions from the player are caught and only printed, so a failed start leaves the
        // labels set by the caller.
        try {
            player.setTitle(channelTitle);
            player.playVideo(stream);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showTrending(List<TrendingEntry> channelListItems) {
        final TrendingAdapter adapter = new TrendingAdapter(channelListItems);
        // Vertical list with nested scrolling disabled, so the list does not scroll independently.
        rvTrendingTv.setLayoutManager(new LinearLayoutManager(this));
        rvTrendingTv.setNestedScrollingEnabled(false);

        e.a.a.a.b_2 scaleInAdapterRecyclerViewAdapter = new e.a.a.a.c_2(adapter);

        scaleInAdapterRecyclerViewAdapter.a(false);

        scaleInAdapterRecyclerViewAdapter.a(1000);

        scaleInAdapterRecyclerViewAdapter.a(new OvershootInterpolator(1f));

        rvTrendingTv.setAdapter(scaleInAdapterRecyclerViewAdapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void showNetworkError(String message) {
        // Hides the player layer and scroll content and shows the error panel. Its Try again
        // button reloads the channel.
        rlNetworkError.setVisibility(View.VISIBLE);
        handler.removeCallbacks(null);
        rlTopLayer.setVisibility(View.GONE);
        scrContainer.setVisibility(View.GONE);
        ToastUtils.show(message);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }


    @Override
    public void showMessage(String message) {
        ViewUtils.showShortToast(context, message);
    }

    @Override
    public void showLongMessage(String message) {
        ViewUtils.showLongToast(context, message);
    }

    @Override
    public void showErrorDialog(String message) {
        ErrorDialog.show(this, message);
    }


    /**
     * Parses an epoch-millisecond string and formats it as HH:mm in the Asia/Dhaka zone (UTC+6),
     * whatever the device zone. UTC 12:00 shows as 18:00. Non-numeric or null input throws
     * NumberFormatException.
     */
    public String formatTime(String timeNow) throws NullPointerException, IllegalArgumentException {
        long dv = Long.parseLong(timeNow);// its need to be in milisecond
        Date df = new Date(dv);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        String formatedDate = sdf.format(df);

        return formatedDate;
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void handleRestricted() {
        // A subscribed data-pack user gets a toast and the screen closes. An unsubscribed one
        // relaunches this screen with the current slug, finishing this instance only when no
        // stream has loaded yet.
        if (ViewUtils.isDataPackUser()) {
            if (SubscriptionStatus.subscribed) {
                finish();
                Toast.makeText(getApplicationContext(), R.string.somthing_went_wrong, Toast.LENGTH_SHORT).show();
            } else {
                if (encryptedUrl.isEmpty()) {
                    startChannelWithSlug(this, true, true, videoSlug, "", true);
                } else {
                    startChannelWithSlug(this, true, true, videoSlug, "", false);
                }
            }
        } else {
            // For other users, this activity's intent, updated with channelCode, is stored as the
            // redirect target before the subscribe or login screen opens.
            final Intent intent = getIntent();
            intent.putExtra("channel", channelCode);
            if (ViewUtils.canSubscribe()) {
                SubscribeDialog.show(this,
                        new SubscribeDialog.OnSubscribeListener() {
                            @Override
                            public void onSubscribe(Context context) {
                                SubscriptionActivity.launch(LiveVideoActivity.this);
                                AppConfig.redirectTo(LiveVideoActivity.this, intent, true, "channel");
                            }
                        }
                );
            } else {
                LoginOptionsDialog.show(this,
                        new LoginOptionsDialog.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int type) {
                                AppConfig.redirectTo(LiveVideoActivity.this, intent, true, "channel");
                                LoginActivity.launch(LiveVideoActivity.this, type);
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onPlayerError(String s) {
        Log.d("LiveVideoActivity", "Player onError() called with: s = [" + s + "]");
    }


    @Override
    public void showProgress() {
        // progressDialog is created in initViews, so this must not run before it.
        progressDialog.show();
    }

    public void initViews() {
        // The context, preferences and dialog are set up here, before initPresenter loads the
        // channel whose callbacks use them.
        progressDialog = ViewUtils.createProgressDialog(this, "Loading...");
        context = getApplicationContext();

        prefs = PrefsManager.getInstance();
        setLabels();
        analytics = FirebaseAnalytics.getInstance(this);
        // Reads the saved slug, falling back to the field's current value, which is null on first
        // creation.
        channelSlug = prefs.getString("CHANNEL SLUG", channelSlug);
        // Reset on every creation so the first channel load builds the channel strip.
        prefs.putBoolean("CHANNEL_FIRST_LOAD", true);

        timestampSeconds = System.currentTimeMillis() / 1000;
        timestampSeconds.toString();
        actionBar = getSupportActionBar();

        rlChannelListContainer.setVisibility(View.VISIBLE);
        // The channel list starts open and its show button is hidden.
        btnShowTvList.setVisibility(View.INVISIBLE);


        frameMain.setVisibility(View.VISIBLE);
        mainLayoutLinear.setVisibility(View.GONE);
    }

    public void setupExtras() {
    }

    public void initPresenter() {

        // The channel load starts right after the presenter is built. onCreate calls this after
        // initPlayer and initViews, so the player and views exist for its callbacks.
        presenter = new LiveVideoPresenter(this);

        presenter.loadChannel();

    }


    @Override
    public void onNetworkConnected() {

        isNetworkConnected = true;
        // Playback resumes only when the user is logged in, a player exists and it was playing
        // when the connection or focus was lost.
        if (prefs != null && prefs.getBoolean("LOGIN_STATUS", false) && player != null && playerReady) {
            try {
                player.prepare();
                player.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNetworkLost() {
        Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();

        isNetworkConnected = false;
        if (player != null) {
            // Records whether playback was active before pausing, so reconnection resumes only in
            // that case.
            playerReady = player.isPlaying();
            player.pause();
        }
    }

    public void trackScreen() {
        // The screen is set even when channelId is empty. The select-content event and tracker hit
        // are sent only for a non-empty id.
        analytics.setCurrentScreen(this, channelId + "", null);

        if (!TextUtils.isEmpty(channelId)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, channelId);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Live Video");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }

        setupAnalyticsTracker();
    }

    public void setupAnalyticsTracker() {
        try {
            AnalyticsHelper.logScreen(this, "LiveVideoActivity", channelId);
            this.tracker = ((BioscopeApplication) this.getApplication()).getTracker();

            if (!TextUtils.isEmpty(channelId)) {
                tracker.setScreenName(channelId);
                // The session times out after 300 seconds, and one screen view hit is sent for the
                // channel.
                tracker.setSessionTimeout(300);
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackButtonClicked2() {
        Log.d("LiveVideoActivity", "onBackButtonClicked() called");

        // Screen mode 1 is treated as full screen: back leaves full screen instead of closing.
        if (player.getScreenMode() == 1) {
            player.setFullScreen(false);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A non-empty homeTarget opens HomeActivity, and execution still goes on to the player
        // exit check below.
        if (!homeTarget.isEmpty()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }

        // The default back handling runs only when the player allows exit. After it, the channel
        // list collapses to its show button.
        if (player.canExit()) {
            super.onBackPressed();

            rlChannelListContainer.setVisibility(View.INVISIBLE);
            btnShowTvList.setVisibility(View.VISIBLE);

        }
    }

    @OnClick
    void onChannelContainerClick() {
        // Shrinks the list from full size to 20% over 150 ms, pivoting at 50% of its width and 80%
        // of its height. It is hidden and the show button appears only when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);

        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(150);
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(animation);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlChannelListContainer.setVisibility(View.INVISIBLE);
                btnShowTvList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    @OnClick
    void onClickFavourite() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Value 2 is passed to HomeActivity; onClickHome and onClickTakeMeHome pass 1. This
        // activity finishes after the launch.
        intent.putExtra("HOME_FACTIVITY", 2);
        startActivity(intent);
        finish();
    }

    @OnClick
    void onClickHome() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();
    }

    @OnClick
    void onClickTakeMeHome() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();
    }

    @OnClick
    void onClickTryAgain() {
        // Reloads the channel. A successful load hides the error panel again.
        presenter.loadChannel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("LiveVideoActivity", "onConfigurationChanged() called with: newConfig = [" + newConfig + "]");

        // The player handles the change first; the layer heights are adjusted afterwards.
        player.onConfigurationChanged(newConfig);

        // Landscape makes the top layer fill the height and hides the channel list, its button and
        // the bottom layout. Other non-portrait values only fill the height. Portrait restores the
        // player's portrait height and the collapsed list.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = rlTopLayer.getLayoutParams();
            params = rlTopLayer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            btnShowTvList.setVisibility(View.GONE);
            rlChannelListContainer.setVisibility(View.GONE);
            rvBottomLayout.setVisibility(View.GONE);

        } else if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams params = rlTopLayer.getLayoutParams();
            params = rlTopLayer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ViewGroup.LayoutParams params = rlTopLayer.getLayoutParams();
            params.height = PlayerViewUtils.getPortraitHeight(this);
            btnShowTvList.setVisibility(View.VISIBLE);
            rlChannelListContainer.setVisibility(View.INVISIBLE);
            rvBottomLayout.setVisibility(View.VISIBLE);
        }

        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Crash reporting and analytics are set up before any view exists.
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();

        String languageSate = PrefsManager.getInstance().getString("LANGUAGE_STATE", "en");
        try {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            this.getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
        } catch (final Exception e) {
            e.printStackTrace();
        }


        Locale myLocale;
        // "en" selects English; any other stored value selects Bengali. The locale is applied
        // before setContentView so the inflated layout uses it.
        if (languageSate.equals("en")) {
            myLocale = new Locale("en");
        } else {
            myLocale = new Locale("bn");
        }
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        setContentView(R.layout.activity_live_video);
        ButterKnife.bind(this);

        // The player is built before initPresenter starts the channel load, because
        // onChannelLoaded plays through it.
        initPlayer();

        initViews();
        setupExtras();
        initPresenter();
        startRefreshLoop();

        // The receiver is only created here; it is registered in onResume and unregistered in
        // onPause.
        networkReceiver = new NetworkStateReceiver();

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jwplayer, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the analytics loop, then releases the player, cancels the dialog and stops
        // casting.
        if (refreshHandler != null)
            refreshHandler.removeCallbacks(refreshRunnable);

        if (player != null) {

            try {
                isActive = false;
                player.release();
                handler.removeCallbacksAndMessages(null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }

            super.onDestroy();
        }

        if (progressDialog != null) {
            progressDialog.cancel();
        }

        if (castController != null) {
            castController.stop();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, back only leaves full screen and the event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && bongoPlayerView.getFullScreen()) {
            player.setFullScreen(false);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Both registrations made in onResume are undone here.
        networkReceiver.unregister(this);
        unregisterReceiver(networkReceiver);
        if (player != null) {
            try {
                // Records whether the player was playing before pausing it, for
                // onNetworkConnected.
                playerReady = player.isPlaying();
                player.pause();
                isResumed = false;
                isActive = false;
                isPaused = true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // Cleared so a cast device found in the background does not start a session.
        isForeground = false;

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Request code 1 adds the selected program to the calendar once permission is
                // granted. An empty result, as after a cancelled request, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    programGuideAdapter.addToCalendar();
                else
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    boolean isResumed;
    boolean isActive = false;

    @Override
    protected void onResume() {
        // The receiver gets its listener and is registered for connectivity broadcasts every time
        // the activity resumes.
        networkReceiver.register(this);
        this.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // The refresh loop restarts only when connected and the player exists, replacing any loop
        // still pending.
        if (NetworkUtils.isConnected(getAppContext())) {
            if (player != null) {
                try {
                    isResumed = true;

                    startRefreshLoop();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        // The cast controller is rebuilt on every resume, after the previous one is stopped, and
        // its callbacks reference the current fields.
        if (castController != null) {
            castController.stop();
        }
        initCast();
        // Set before super.onResume, so cast callbacks arriving from now on may start a session.
        isForeground = true;

        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bus events such as channel, trending and guide clicks reach this activity only between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        isStopped = true;
    }

    @OnClick
    void onTvBTNClick() {

        // Grows the list from 20% to full size over 150 ms around the same pivot used for
        // collapsing. It becomes visible when the animation starts.
        ScaleAnimation animation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);

        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(150);
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(animation);
        animation.start();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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

    @OnClick
    void shareBtn() {
        String languageState = prefs.getString("LANGUAGE_STATE", "en");
        // The shared web link is built from the lowercased language code and the slug stored in
        // preferences, which is the channel last chosen.
        channelSlug = prefs.getString("CHANNEL SLUG", channelSlug);
        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.share(String.format(Locale.getDefault(), "https://www.tvportal.example/%s/channel/%s", languageState.toLowerCase(), channelSlug), "TvPortal");
    }

    @OnClick
    void tvWatchLive() {
        // Reloads the channel to leave catch-up playback. The load restores the live labels and
        // clears EPG_FLAG.
        presenter.loadChannel();
    }
}
