package com.veltevia.bioscope.videodetails.view;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.Constants;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.PlaybackEvent;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.TrackAudienceEvent;
import com.veltevia.bioscope.analytics.media.MediaAnalytics;
import com.veltevia.bioscope.analytics.media.YouboraPlugin;
import com.veltevia.bioscope.analytics.page.ContentSource;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.analytics.tracker.AnalyticsTracker;
import com.veltevia.bioscope.api.ApiCallback;
import com.veltevia.bioscope.api.ApiClient2;
import com.veltevia.bioscope.api.ContentApi;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.base.BaseView;
import com.veltevia.bioscope.cast.CastCallbacks;
import com.veltevia.bioscope.cast.manager.CastManager;
import com.veltevia.bioscope.cast.model.CastMediaData;
import com.veltevia.bioscope.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.deeplink.DeepLinkManager;
import com.veltevia.bioscope.events.BlockBusterClickedEvent;
import com.veltevia.bioscope.events.ChannelClickedEvent;
import com.veltevia.bioscope.events.EpisodeClickedEvent;
import com.veltevia.bioscope.events.FavoriteChangedEvent;
import com.veltevia.bioscope.events.HomeContentItemClickEvent;
import com.veltevia.bioscope.events.MostWantedClickedEvent;
import com.veltevia.bioscope.events.RecommendedSelectedEvent;
import com.veltevia.bioscope.events.TrendingSelectedEvent;
import com.veltevia.bioscope.home.contract.HomeBinding;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.request.FavoriteRequest;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.login.view.LoginPromptSheet;
import com.veltevia.bioscope.offline.model.DownloadType;
import com.veltevia.bioscope.offline.my_download.DownloadHelper;
import com.veltevia.bioscope.offline.my_download.DownloadState;
import com.veltevia.bioscope.offline.sheet.CancelDownloadSheet;
import com.veltevia.bioscope.offline.sheet.DownloadLimitSheet;
import com.veltevia.bioscope.offline.sheet.MobileDataSheet;
import com.veltevia.bioscope.persistent_data.AppDb;
import com.veltevia.bioscope.persistent_data.DatabaseHolder;
import com.veltevia.bioscope.persistent_data.entity.ContentEntry;
import com.veltevia.bioscope.persistent_data.entity.DownloadEntry;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.subscription.view.SkittoDialog;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.uicomponents.PromptDialog;
import com.veltevia.bioscope.uicomponents.SnackbarHelper;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ActivityStarter;
import com.veltevia.bioscope.utils.AppPrefsProvider;
import com.veltevia.bioscope.utils.AppState;
import com.veltevia.bioscope.utils.CommonUtils;
import com.veltevia.bioscope.utils.ErrorDialog;
import com.veltevia.bioscope.utils.LoadingDialog;
import com.veltevia.bioscope.utils.NetworkStateReceiver;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.SeasonState;
import com.veltevia.bioscope.utils.ShareHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.utils.notification.NotificationHelper;
import com.veltevia.bioscope.videodetails.contract.VideoDetailsPresenter;
import com.veltevia.bioscope.videodetails.contract.VideoDetailsView;
import com.veltevia.bioscope.videodetails.details_model.Channel;
import com.veltevia.bioscope.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.videodetails.details_model.DetailsResponse;
import com.veltevia.bioscope.videodetails.details_model.DetailsVideoModel;
import com.veltevia.bioscope.videodetails.details_model.Featured;
import com.veltevia.bioscope.videodetails.model.ContentModel;
import com.veltevia.bioscope.videodetails.model.Episode;
import com.veltevia.bioscope.videodetails.model.EpisodeModel;
import com.veltevia.bioscope.videodetails.model.SeasonsData;
import com.veltevia.bioscope.videodetails.presenter.VideoDetailsPresenterImpl;
import com.veltevia.bioscope.videodetails.view.adapter.ContentSelectorAdapter;
import com.veltevia.bioscope.videodetails.view.adapter.EpisodeAdapter;
import com.veltevia.bioscope.videodetails.view.adapter.MostPopularAdapterVideoDetails;
import com.veltevia.bioscope.videodetails.view.adapter.RecommendedAdapter;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OfflineDownloadListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver;
import com.mirevio.bongoplayerlib.offline_download.DownloadEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.Tracker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the download, cancel, mobile-data and
 * network components it creates, so they all call back into this one instance; most flags below
 * are shared between those callbacks and the activity lifecycle.
 */
public class VideoDetailsActivity extends BaseActivity implements BaseView.Listener, HomeBinding.HomeView,
        CancelDownloadSheet.CancelListener, DownloadLimitSheet.Listener, MobileDataSheet.Listener,
        NetworkStateReceiver.NetworkStateListener, VideoDetailsView, EpisodeAdapter.EpisodeActionListener,
        ContentSelectorAdapter.Listener {
    // UI widgets
    @BindView(R.id.rvRecommended)
    RecyclerView rvRecommended;
    @BindView(R.id.rvEpisode)
    RecyclerView rvEpisode;
    @BindView(R.id.rlDownload)
    RelativeLayout rlDownload;
    @BindView(R.id.frameContainer)
    FrameLayout frameContainer;
    @BindView(R.id.tvOwnerText)
    TextViewRobotoMedium tvOwnerText;
    @BindView(R.id.tvDirectorName)
    TextViewRobotoMedium tvDirectorName;
    @BindView(R.id.tvDuration)
    TextViewRobotoMedium tvDuration;
    @BindView(R.id.tvRelease)
    TextViewRobotoMedium tvRelease;
    @BindView(R.id.expand_button3)
    LinearLayout expandableButton3;
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.llExpandable)
    LinearLayout llExpandable;
    @BindView(R.id.tvDescription)
    TextViewRobotoMedium tvDescription;
    @BindView(R.id.tvCasts)
    TextViewRobotoMedium tvCasts;
    @BindView(R.id.bongoPlayerView)
    PlayerView bongoPlayerView;
    @BindView(R.id.ivvBack)
    ImageView ivvBack;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;
    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;
    /**
     * Main-thread handler shared by the skip-intro checker, which reposts itself here every
     * second, and by the autoplay and Next-label paths; onDestroy clears everything posted to it.
     */
    Handler autoplayHandler = new Handler();
    @BindView(R.id.linLayoutRecommendedWrapper)
    LinearLayout linLayoutRecommendedWrapper;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearDescription)
    LinearLayout linearDescription;
    @BindView(R.id.linearCast)
    LinearLayout linearCast;
    @BindView(R.id.linearLayoutContentSelectersWrapper)
    LinearLayout linearLayoutContentSelectersWrapper;
    @BindView(R.id.linearLayoutFeaturedWrapper)
    LinearLayout linearLayoutFeaturedWrapper;
    @BindView(R.id.ivDownload)
    AppCompatImageView ivDownload;
    @BindView(R.id.rlDownloading)
    RelativeLayout rlDownloading;
    @BindView(R.id.rlDownloaded)
    RelativeLayout rlDownloaded;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.flAutoplayWindow)
    FrameLayout flAutoplayWindow;
    @BindView(R.id.ivContentBanner)
    ImageView ivContentBanner;

    @BindView(R.id.ivFavorite)
    AppCompatImageView ivFavorite;

    @BindView(R.id.rvFeatured)
    RecyclerView rvFeatured;
    @BindView(R.id.tvFeaturedTitle)
    TextViewRobotoBold tvFeaturedTitle;

    @BindView(R.id.scrContainer)
    NestedScrollView scrContainer;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.llEpisode)
    LinearLayout llEpisode;
    @BindView(R.id.tvDownload)
    TextViewRobotoBold tvDownload;
    /**
     * Set to the application context in initViews, so it is null until then; Glide loads,
     * NetworkUtils checks and several intents use it.
     */
    Context context;
    // Adapters
    MostPopularAdapterVideoDetails featuredAdapter;
    EpisodeAdapter episodeAdapter;
    RecommendedAdapter recommendedAdapter;
    @BindView(R.id.tagFlow)
    TagFlowLayout tagFlow;
    @BindView(R.id.tvTitleVideo)
    TextViewRobotoMedium tvTitleVideo;
    @BindView(R.id.tvTitleCast)
    TextViewRobotoMedium tvTitleCast;
    @BindView(R.id.tvTitleDescription)
    TextViewRobotoMedium tvTitleDescription;
    @BindView(R.id.tvRecommendedTitle)
    TextViewRobotoBold tvRecommendedTitle;
    @BindView(R.id.exo_tv_next)
    TextView exo_tv_next;
    @BindView(R.id.exo_tv_skipintro)
    TextView exo_tv_skipintro;
    @BindView(R.id.tvAutoplayContent)
    TextView tvAutoplayContent;
    @BindView(R.id.tvAutoplayTimer)
    TextView tvAutoplayTimer;
    @BindView(R.id.ibContentMore)
    ImageButton ibContentMore;

    @BindView(R.id.rvContentSelectors)
    RecyclerView rvContentSelectors;

    @BindView(R.id.mediaRouteButton)
    MediaRouteButton mediaRouteButton;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    /**
     * Public flag set true in onPause once the player has been paused, and false again in
     * onResume.
     */
    public boolean paused = false;
    /**
     * Last rating as text, e.g. "3.5"; setUserRating and onRatingSubmit write it, and
     * showRatingDialog parses it back with Float.parseFloat, treating 0 as no rating yet.
     */
    String currentRating = "0";
    /**
     * Local favourite state; toggleFavourite flips it before sending the request, and
     * setUserFavouriteStatus overwrites it with the value the presenter supplies.
     */
    boolean isFavourite = false;

    /**
     * True between onResume and onPause; a cast session that becomes available while it is false
     * does not take over playback.
     */
    boolean inForeground;
    /**
     * Created once in initPlayer and reused for every item loaded on this screen; almost every
     * playback path dereferences it.
     */
    private BongoPlayer player;
    /**
     * Current 10-second analytics loop, kept so runAnalyticsRunner and onDestroy can remove it
     * before another starts.
     */
    private Runnable analyticsRunnable;
    /**
     * Current progress-event chain on playbackHandler; startProgressTracking replaces it, and
     * pause, end and destroy remove it.
     */
    private Runnable progressRunnable;
    private CastManager castManager;
    private CastMediaData castMediaData;

    /**
     * True while the activity is resumed; onNetworkUnavailable saves the position and pauses only
     * when it is set, and onNetworkAvailable resumes only then.
     */
    boolean playerActive = false;
    /**
     * Stream URL of the item now playing, set in onPlayNewVideo; download callbacks compare
     * incoming URLs with it, and the cast paths load it.
     */
    String currentVideoUrl = "";
    /**
     * Title of the current item, used for the player caption, the rating dialog, casting and every
     * analytics event.
     */
    String videoTitle = "";

    // Loading State
    private boolean detailsPending = true;

    // Episode sequence
    private int episodeSequence = 0;

    // Strings
    private String releasePrefix = "";
    // Control Booleans
    boolean networkConnected;
    /**
     * Whether the expandable details section is folded; onExpandClick flips it together with the
     * section's visibility and the arrow icon.
     */
    boolean isCollapsed = true;

    /**
     * Whether playback should restart after an interruption; captured on pause and on network
     * loss, read by onResume and onNetworkAvailable, and set to true by initPlayer.
     */
    private boolean wasPlaying;

    // Analytics
    private final Handler playbackHandler = new Handler();
    /**
     * Runs the repeating analytics loop started by runAnalyticsRunner.
     */
    private final Handler analyticsHandler = new Handler();
    /**
     * Seconds between heartbeat events, from setAnalyticsConfig; compared with elapsed wall-clock
     * seconds in the analytics loop.
     */
    private int heartBeatInterval;
    /**
     * Seconds between active events, compared the same way as the heartbeat interval.
     */
    private int activeInterval;
    /**
     * Wall-clock milliseconds of the last heartbeat event; setAnalyticsConfig resets it to now, so
     * the first heartbeat waits a full interval.
     */
    private long lastHeartbeatTime = 0L;
    /**
     * Wall-clock milliseconds of the last active event, reset together with the heartbeat time.
     */
    private long lastActiveTime = 0L;
    /**
     * Playback position in whole seconds, refreshed by the analytics loop only while analytics are
     * enabled; the 30-second progress check reads it.
     */
    private long currentPositionSeconds;
    /**
     * Random UUID shared by all events of one analytics configuration; each event also gets its
     * own fresh UUID.
     */
    private String analyticsSessionId;
    private String analyticsTag;
    /**
     * Advertising id filled in asynchronously by fetchAdvertisingId; playback events built before
     * it arrives carry null.
     */
    private String deviceId;
    /**
     * Turned on by setAnalyticsConfig and off by disableAnalytics; while false, triggerZnocXEvent
     * sends nothing and the loop skips its interval checks.
     */
    private boolean analyticsEnabled = false;

    // SkipIntro
    private int skipIntroStart, skipIntroEnd, nextShowTime;

    /**
     * Country code seen at the last load; onResume reloads details when the stored code differs
     * from it.
     */
    String countryCode;
    /**
     * Id of the content being shown. Intents, episode and recommendation clicks, bus events and
     * the presenter all replace it, and presenter requests are made for whatever it holds at that
     * moment.
     */
    private String bongoId;
    Tracker analyticsTracker;

    /**
     * Recommendations for the current item; element 0 is what autoplay offers at the end. Null
     * until the first request succeeds.
     */
    private List<ContentsItem> recommendedContent = null;

    /**
     * Progress dialog shown while episodes load; created in initViews, so showLoading must not run
     * before that.
     */
    private LoadingDialog loadingDialog;
    /**
     * Five-second countdown built once in onCreate and restarted for each autoplay window.
     */
    private CountDownTimer autoplayTimer;
    /**
     * Number shown in the autoplay window; showTimerWindow sets it to 5 and each timer tick lowers
     * it by one.
     */
    private int autoplayCountdown = 0;
    /**
     * Player position in milliseconds saved when the network drops, used to seek back when it
     * returns.
     */
    private long currentPosition = 0L;
    /**
     * Set in onStop and cleared in onResume and onPause; when picture-in-picture ends while it is
     * set, the activity finishes.
     */
    private boolean stopped;
    /**
     * Remembered so that leaving picture-in-picture shows the route button again only when a
     * device is known.
     */
    private boolean castDeviceAvailable;
    /**
     * Set when leaving picture-in-picture finds the activity stopped; the same callback then
     * clears it and finishes.
     */
    private boolean finishAfterPip;
    /**
     * Whether the system bars have been hidden for the current window state; entering
     * picture-in-picture clears it so they are hidden again on return.
     */
    private boolean systemUiApplied;
    /**
     * Read from the launching intent; while true, onResume resumes the player without starting
     * playback.
     */
    private boolean isDownloadAfterLogin;
    private boolean isAddToListAfterLogin;
    private boolean isRatingAfterLogin;
    /**
     * Rating carried through a login round trip; a non-zero value makes setUserRating open the
     * rating dialog once and reset it to 0.
     */
    private float userRating;
    /**
     * Set when the subscription page is opened for a download, so an intent that comes back for
     * the same id goes there again; cleared when a different id arrives.
     */
    private boolean isSubscriptionForDownload;
    /**
     * Playlist item of the current VOD, built in onPlayNewVideo; startDownload needs it and
     * returns when it is null.
     */
    private PlayListItem playListItem;
    private AppDb appDb;
    /**
     * Separate download URL supplied by the presenter for the current item, or null; startDownload
     * prefers it when it differs from the stream URL, and isCurrentUrl accepts it.
     */
    String downloadUrl = null;
    /**
     * Network type from the last updateNetworkType call; MOBILE_DATA makes a download ask for
     * confirmation first. Starts as NONE.
     */
    private NetworkUtils.NetworkType networkType = NetworkUtils.NetworkType.NONE;
    /**
     * Either "subscribed" or "not subscribed", set by the subscription checks and sent with
     * download analytics; playEpisode treats "not subscribed" specially.
     */
    private String subscriptionStatus = "not subscribed";
    private final int autoplaySeconds = 5;
    private final int autoplayTickMs = 1000;
    /**
     * Receives local download-progress broadcasts and branches on the numeric state they carry,
     * updating the current item's button and any episode row with the same URL.
     */
    private final BplayerOfflineBroadcastReceiver offlineProgressReceiver = new BplayerOfflineBroadcastReceiver() {
        @Override
        public void downloadProgress(int state, String url, float percent, long downloadedBytes) {
            super.downloadProgress(state, url, percent, downloadedBytes);
            Log.d("VideoDetailsActivity", "downloadProgress() called with: downloadState = [" + state + "], url = [" + url
                    + "], progressPercent = [" + percent + "], progressDownloaded = [" + downloadedBytes + "]");
            // The float percent is truncated, e.g. 42.9 becomes 42.
            final int downloadProgress = (int) percent;
            // Stays null when there is no adapter or no loaded episode with this URL, which skips
            // the row updates.
            Episode episode = null;
            if (null != episodeAdapter) {
                episode = episodeAdapter.findByUrl(url);
            }
            // For states 5 and 1 the row is refreshed and, when the URL belongs to the current
            // item, its stored download is cancelled and the button reset.
            if (state == 5 || state == 1) {
                if (null != episode) {
                    // Refreshes the row at DownloadHelper.selectedPosition, passing the episode as
                    // the change payload.
                    episodeAdapter.notifyItemChanged(DownloadHelper.selectedPosition, episode);
                }
                if (isCurrentUrl(url)) {
                    cancelCurrentDownload();
                    updateDownloadButtonView(DownloadState.NONE);
                }
            } else if (state == 2) {
                // Matches by content id rather than URL, so the stream and download URLs of the
                // same item both move the current progress bar.
                String contentId = DownloadHelper.getContentId(url);
                if (contentId.equalsIgnoreCase(DownloadHelper.getContentId(currentVideoUrl))) {
                    updateProgress(downloadProgress, url);
                }
                if (null != episode) {
                    // For state 2 the episode rows are marked DOWNLOADING with the download the
                    // player helper holds for this URL.
                    episodeAdapter.updateDownloadState(VideoDetailsActivity.this, DownloadState.DOWNLOADING,
                            getPlayerHelper().getDownloaded(url));
                    episodeAdapter.notifyItemChanged(DownloadHelper.selectedPosition, episode);
                }
            } else if (state == 3) {
                // For state 3 the item is recorded as COMPLETED; episode rows are redrawn in full
                // only when the screen has episodes.
                onDownloadStateChanged(url, DownloadState.COMPLETED);
                if (hasEpisodes) {
                    if (null != episodeAdapter) {
                        episodeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    };
    /**
     * All episode rows loaded so far for the selected season; pages are appended and a season
     * change clears it, so its size is the offset of the next page.
     */
    private List<Episode> episodes;
    /**
     * Token from the content model sent with each watch-time update; an item without a token keeps
     * the previous one.
     */
    private String watchTimeToken = null;
    /**
     * Set once onSetEpisodeList learns the item has episodes; it switches the top layout,
     * episode-row refreshes and how download records are built.
     */
    private boolean hasEpisodes = false;
    /**
     * Makes the season spinner get built only for the first SeasonsData received.
     */
    private boolean seasonSpinnerSet = false;
    /**
     * Spinner position last chosen; the dropdown highlights that row and the selection is restored
     * from it.
     */
    private int selectedSeasonIndex = 0;

    private LinearLayoutManager episodeLayoutManager;
    /**
     * Guards against requesting the next episode page while one is already pending.
     */
    private boolean episodeLoading = false;
    /**
     * True when the loaded count equals the total reported in SeasonsData; stops paging.
     */
    private boolean allEpisodesLoaded = false;
    /**
     * Download type fetched for the pending episode, written into the content model when that
     * episode's download is queued.
     */
    private DownloadType pendingDownloadType = null;

    /**
     * Name of the network type captured when the download listener was set up, sent with
     * download-state analytics.
     */
    String networkName = null;
    private NetworkStateReceiver networkReceiver;
    /**
     * Set when the player reports an error containing "No connection"; onNetworkAvailable restarts
     * playback only after such an error.
     */
    private boolean networkErrorOccurred;
    ContentApi contentApi;

    VideoDetailsPresenter videoDetailsPresenter;
    @BindView(R.id.dividerCast)
    View dividerCast;
    @BindView(R.id.tvRating)
    TextViewRobotoBold tvRating;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ratingOverlay)
    View ratingOverlay;

    /**
     * Built once in setupRatingDialog; its title and bar are refreshed each time it is shown.
     */
    private AlertDialog ratingDialog;
    private TextView ratingTitle;
    private RatingBar ratingDialogBar;
    /**
     * Set when showRatingDialog pauses a playing video, so submit or cancel can start it again.
     */
    private boolean resumeAfterRating;
    /**
     * True while the autoplay countdown window is visible; showRatingDialog does not pause
     * playback then.
     */
    private boolean autoplayShowing;

    @BindView(R.id.clSeasonTopView)
    ConstraintLayout clSeasonTopView;
    @BindView(R.id.detailsLayout)
    RelativeLayout detailsLayout;


    /**
     * All start paths build on this intent; checkIntentData reads BONGO_ID back in onCreate and
     * onNewIntent.
     */
    public static Intent createIntent(Context context, String bongoId) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("BONGO_ID", bongoId);
        return intent;
    }

    /**
     * Adds the flag that makes the screen carry on with a download after login.
     */
    public static Intent createDownloadIntent(Context context, String bongoId) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("BONGO_ID", bongoId);
        intent.putExtra("is_login_for_download_video", true);
        return intent;
    }

    /**
     * Adds the flag that marks a return from login to add the item to the list.
     */
    public static Intent createAddToListIntent(Context context, String bongoId) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("BONGO_ID", bongoId);
        intent.putExtra("is_login_for_add_to_my_list", true);
        return intent;
    }

    /**
     * Carries the flag and the rating picked before login; setUserRating reopens the dialog when
     * that rating is non-zero.
     */
    public static Intent createRatingIntent(Context context, String bongoId, float rating) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("BONGO_ID", bongoId);
        intent.putExtra("is_login_for_rating", true);
        intent.putExtra("rating", rating);
        return intent;
    }

    /**
     * Hands the intent to ActivityStarter with isPremium, shouldFinishActivity and the source tag
     * "content".
     */
    public static void startWithIntent(Context context, boolean isPremium, Intent intent, boolean shouldFinishActivity) {
        ActivityStarter.start(context, isPremium, intent, shouldFinishActivity, "content");
        Log.d("VideoDetailsActivity",
                "start() called with: context = [" + context + "], isPremium = [" + isPremium + "], intent = [" + intent
                + "], shouldFinishActivity = [" + shouldFinishActivity + "]");
    }

    /**
     * For premium content the deep-link manager gets the content type and id before starting, as
     * in the other start variants.
     */
    public static void start(Context context, boolean isPremium, String bongoId, boolean shouldFinishActivity) {
        Log.d("VideoDetailsActivity",
                "start() called with: context = [" + context + "], isPremium = [" + isPremium + "], bongoId = [" + bongoId
                + "], shouldFinishActivity = [" + shouldFinishActivity + "]");
        if (isPremium) {
            DeepLinkManager.getInstance().setContentType(ContentSource.Type.CONTENT);
            DeepLinkManager.getInstance().setBongoId(bongoId);
        }
        startWithIntent(context, isPremium, createIntent(context, bongoId), shouldFinishActivity);
    }

    /**
     * Like start, but the intent carries a rating so the rating dialog reopens after login.
     */
    public static void startForRating(Context context, boolean isPremium, String bongoId, boolean shouldFinishActivity,
            float rating) {
        Log.d("VideoDetailsActivity",
                "start() called with: context = [" + context + "], isPremium = [" + isPremium + "], bongoId = [" + bongoId
                + "], shouldFinishActivity = [" + shouldFinishActivity + "], rating = [" + rating + "]");
        if (isPremium) {
            DeepLinkManager.getInstance().setContentType(ContentSource.Type.CONTENT);
            DeepLinkManager.getInstance().setBongoId(bongoId);
        }
        startWithIntent(context, isPremium, createRatingIntent(context, bongoId, rating), shouldFinishActivity);
    }

    /**
     * Like start, with the download-after-login flag.
     */
    public static void startForDownload(Context context, boolean isPremium, String bongoId, boolean shouldFinishActivity) {
        Log.d("VideoDetailsActivity",
                "start() called with: context = [" + context + "], isPremium = [" + isPremium + "], bongoId = [" + bongoId
                + "], shouldFinishActivity = [" + shouldFinishActivity + "], isLoginForDownloadVideo = [true]");
        if (isPremium) {
            DeepLinkManager.getInstance().setContentType(ContentSource.Type.CONTENT);
            DeepLinkManager.getInstance().setBongoId(bongoId);
        }
        startWithIntent(context, isPremium, createDownloadIntent(context, bongoId), shouldFinishActivity);
    }

    /**
     * Like start, with the add-to-list-after-login flag.
     */
    public static void startForAddToList(Context context, boolean isPremium, String bongoId, boolean shouldFinishActivity) {
        Log.d("VideoDetailsActivity",
                "start() called with: context = [" + context + "], isPremium = [" + isPremium + "], bongoId = [" + bongoId
                + "], shouldFinishActivity = [" + shouldFinishActivity + "], isLoginForAddToMyList = [true]");
        if (isPremium) {
            DeepLinkManager.getInstance().setContentType(ContentSource.Type.CONTENT);
            DeepLinkManager.getInstance().setBongoId(bongoId);
        }
        startWithIntent(context, isPremium, createAddToListIntent(context, bongoId), shouldFinishActivity);
    }

    /**
     * Order matters: the locale and theme are applied before setContentView, views are bound
     * before the player and adapters use them, and the intent is read before the first loadDetails
     * so the presenter sees its bongoId.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before any playback event can be tracked.
        AnalyticsTracker.getInstance().init();
        // Runs in the background; until it finishes the device id is null.
        fetchAdvertisingId();
        ViewUtils.applyLanguage(this);
        // Sets the default locale to the app language so resources and String.format use it.
        Locale.setDefault(ViewUtils.getLocale());
        // A fresh Configuration carries only the locale; updateConfiguration applies it to the
        // base resources with the current display metrics.
        Configuration config = new Configuration();
        config.locale = ViewUtils.getLocale();
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().
                getResources().getDisplayMetrics());
        CommonUtils.applyTheme(this);

        setContentView(R.layout.activity_video_details);
        // Binds the @BindView fields; every step below uses them.
        ButterKnife.bind(this);
        // The player is built before initViews and before any presenter callback can use it.
        initPlayer();
        initViews();
        // Remembered so onResume can detect a country change.
        countryCode = AppPrefsProvider.get().getCountryCode();
        videoDetailsPresenter = new VideoDetailsPresenterImpl(this);
        // Empty list ready for the first episode page.
        episodes = new ArrayList<>();
        contentApi = new ApiClient2();
        // The timer is made once and restarted for each autoplay window.
        autoplayTimer = createTimer();
        networkReceiver = new NetworkStateReceiver();
        networkReceiver.addListener(this);
        // Connectivity changes reach onNetworkAvailable and onNetworkUnavailable through this
        // receiver; onDestroy unregisters it.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        appDb = DatabaseHolder.getInstance().getAppDb();
        // Fills bongoId and the after-login flags from the launching intent.
        checkIntentData(getIntent());

        if (videoDetailsPresenter != null) {
            // Starts the details request; the presenter answers through the VideoDetailsView
            // callbacks below.
            videoDetailsPresenter.loadDetails();
        }
        // Needs the player built by initPlayer.
        setupOfflineDownloadListener();
        // When the app reports picture-in-picture mode, the launching intent is started again from
        // the application with REORDER_TO_FRONT.
        if (BioscopeApplication.isInPipMode) {
            this.getApplication().startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            Log.d("VideoDetailsActivity", "close pip mode");
        }

        // Built up front so setUserRating and the overlay click can show it at any time.
        setupRatingDialog();

        Log.d("VideoDetailsActivity", "onCreate() called with: userbongoid = [" + AppPrefsProvider.get().getUserBongoId() + "]");
    }

    /**
     * Forwards each player download event to onDownloadStateChanged, which updates the button when
     * the URL belongs to the current item and refreshes episode rows.
     */
    private void setupOfflineDownloadListener() {
        // Captured once here, so later network switches do not change the name sent with download
        // analytics.
        networkName = NetworkUtils.getNetworkType(this).name();
        player.setOfflineDownloadListener(new OfflineDownloadListener() {
            // Completion first sets the current item's progress to 100, which also persists it in
            // the download row, then records COMPLETED.
            @Override
            public void onDownloadComplete(String url) {
                if (isCurrentUrl(url)) {
                    updateProgress(100, url);
                }
                onDownloadStateChanged(url, DownloadState.COMPLETED);
                Log.d("VideoDetailsActivity", "offlineDownloadListener: onDownloadComplete() called with: url = [" + url + "]");
            }

            // A failure resets the state to NONE.
            @Override
            public void onDownloadFailed(String url) {
                onDownloadStateChanged(url, DownloadState.NONE);
                Log.d("VideoDetailsActivity", "offlineDownloadListener: onDownloadFailed() called with: url = [" + url + "]");
            }

            // Queuing is where the download row is written and the notification shown, before the
            // state becomes QUEUED.
            @Override
            public void onDownloadQueued(String url) {
                ToastUtils.show("Queued for downloading");
                insertOfflineContentToDbAndSetNotification(url);
                onDownloadStateChanged(url, DownloadState.QUEUED);

                Log.d("VideoDetailsActivity", "offlineDownloadListener: onDownloadQueued() called with: url = [" + url + "]");
            }

            // Removal resets the state and also deletes the stored row and files for that content
            // id; a null URL is ignored.
            @Override
            public void onDownloadRemoved(String url) {
                if (url == null) {
                    return;
                }
                onDownloadStateChanged(url, DownloadState.NONE);
                cancelDownload(DownloadHelper.getContentId(url));
                Log.d("VideoDetailsActivity", "offlineDownloadListener: onDownloadRemoved() called with: url = [" + url + "]");
            }

            // A stopped download shows as NONE.
            @Override
            public void onDownloadStopped(String url) {
                onDownloadStateChanged(url, DownloadState.NONE);
            }

            // A null URL is ignored; otherwise the state becomes DOWNLOADING.
            @Override
            public void onStartDownloading(String url) {
                if (url == null) {
                    return;
                }
                onDownloadStateChanged(url, DownloadState.DOWNLOADING);
                Log.d("VideoDetailsActivity", "onStartDownloading() called with: url = [" + url + "]");
            }

        });
    }

    /**
     * Looks up the advertising id off the main thread with an AsyncTask and hands the result back
     * on the main thread.
     */
    private void fetchAdvertisingId() {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Stays empty when the lookup throws or returns no info.
                String adId = "";
                AdvertisingIdClient.Info adInfo = null;
                try {
                    // Any of the caught exceptions is printed and leaves adInfo null.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(VideoDetailsActivity.this);
                } catch (IOException | com.google.android.gms.common.f_2 | com.google.android.gms.common.e_2 e) {
                    e.printStackTrace();
                }
                if (adInfo != null) {
                    adId = adInfo.getId();
                }
                return adId;
            }

            @Override
            protected void onPostExecute(String text) {
                Log.i("VideoDetailsActivity", "DEVICE_ID Access token retrieved:" + text);
                // Runs on the main thread, so deviceId is written on the thread that builds
                // playback events.
                setDeviceId(text);
                this.cancel(true);
            }

        };

        // Started once per onCreate.
        task.execute();
    }

    /**
     * Starts a loop that runs every 10 seconds. While the player plays it sends active and
     * heartbeat events at their configured intervals, reports watch progress to the presenter for
     * logged-in users, and sends a progress event when the position reads 30 seconds.
     */
    private void runAnalyticsRunner() {
        Log.d("VideoDetailsActivity", "runAnalyticsRunner called..");
        // Removes the previous loop so switching items never leaves two loops running.
        analyticsHandler.removeCallbacks(analyticsRunnable);
        analyticsRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("VideoDetailsActivity", "mediaRunnable inner run called..");
                // Nothing is sent while the player is paused, but the loop still reschedules
                // itself.
                if (player != null && player.isPlaying()) {
                    ScreenTracker.startTracking(player);
                    if (analyticsEnabled) {
                        // Position is in milliseconds; dividing by 1000 gives whole seconds, e.g.
                        // 95,400 becomes 95.
                        currentPositionSeconds = player.getCurrentPosition() / 1000;
                        long currentTimeMillis = System.currentTimeMillis();
                        long millisSinceLastActive = currentTimeMillis - lastActiveTime;

                        // Elapsed time is compared in whole seconds. With activeInterval 30, a
                        // tick 25 s after the last event sends nothing and the next tick, at 35 s,
                        // sends one, so events fall on the loop's 10-second steps.
                        if (millisSinceLastActive / 1000 >= activeInterval) {
                            Log.d("VideoDetailsActivity", "run() called (currentTimeMillis - zenocxMediaActiveLastCall) = " + (currentTimeMillis - lastActiveTime) / 1000 + "zenocxMediaActive = " + activeInterval);

                            // Stamped before sending, so the next interval counts from this tick.
                            lastActiveTime = currentTimeMillis;

                            triggerZnocXEvent("active", String.valueOf(activeInterval), getBandwidth());
                        }
                        long heartbeatDelay = currentTimeMillis - lastHeartbeatTime;
                        // Same rule for heartbeats, with their own interval and timestamp.
                        if (heartbeatDelay / 1000 >= heartBeatInterval) {
                            Log.d("VideoDetailsActivity", "run() called (currentTimeMillis - zenocxHeartBeatLastCall) = " + (currentTimeMillis - lastHeartbeatTime) / 1000 + "zenocxHeartBeat = " + heartBeatInterval);

                            lastHeartbeatTime = currentTimeMillis;

                            triggerZnocXEvent("heartbeat", String.valueOf(heartBeatInterval), getBandwidth());
                        }
                    }
                    // Watch progress is reported only for logged-in users.
                    if (LoginHelper.isLoggedIn()) {
                        // 99% of the duration minus ten seconds counts as watched
                        long hundredPercent = player.getDuration() * 99 / 100;
                        // Example: a 3,600,000 ms item gives 3,564,000 for 99 percent and
                        // 3,554,000 once ten seconds are taken off.
                        long ninetyPercent = hundredPercent - 10 * 1000L;
                        Log.d("VideoDetailsActivity", "got percent..." + ninetyPercent);
                        // Past that threshold each tick marks the item watched again; before it,
                        // positions of at least 120 seconds send a watch-time update.
                        if (player.getCurrentPosition() >= ninetyPercent) {
                            Log.d("VideoDetailsActivity", "got 99 percent..." + player.getCurrentPosition() / 1000);
                            videoDetailsPresenter.markAsWatched(getBongoId());
                        } else if (player.getCurrentPosition() / 1000 >= 120) {
                            Log.d("VideoDetailsActivity", "adding new watchtime2 api......" + player.getCurrentPosition());
                            // Sends position and duration in seconds plus the watch-time token
                            // from the content model.
                            videoDetailsPresenter.updateWatchTime(getBongoId(), player.getCurrentPosition() / 1000,
                                    player.getDuration() / 1000, watchTimeToken);
                        }
                    }
                    // Only a tick whose truncated position equals 30 sends this progress event.
                    if ((int) currentPositionSeconds == 30) {
                        AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("progress"));
                    }
                }
                // Reposts the same runnable, so each runAnalyticsRunner call keeps one loop alive.
                analyticsHandler.postDelayed(this, 10000L);
            }
        };

        // First run comes 10 seconds after starting.
        analyticsHandler.postDelayed(analyticsRunnable, 10000L);
    }

    /**
     * Configures the player view and the single player, then attaches the listeners that link
     * playback to analytics, autoplay, picture-in-picture and network recovery.
     */
    private void initPlayer() {
        if (bongoPlayerView != null) {
            // Seek buttons jump 10,000 ms, i.e. 10 seconds each way.
            bongoPlayerView.setFastForwardIncrementMs(10000);
            bongoPlayerView.setRewindIncrementMs(10000);
        }
        player = new BongoPlayerBuilder(bongoPlayerView)
                .setUserAgent("B Player")
                .setUserId(getAppPrefs().getUserId())
                .setYouboraPlugin(YouboraPlugin.create())
                .setBPlayerMediaAnalyticsConfig(MediaAnalytics.Config.create(false))
                .isBioscope(true)
                .doubleTapSeekEnable(true)
                .volumeCtrlEnable(true)
                .setAutoPlay(true)
                .build();
        // The player's picture-in-picture option is enabled only where isPipSupported passes.
        if (isPipSupported()) {
            player.setPipFeatureEnable(true);
        }
        player.setStateListener(new StateListener() {
            @Override
            public void onBuffering() {
                // Buffering sends a "buffer" event with value "2" when analytics are enabled.
                triggerZnocXEvent("buffer", "2", getBandwidth());
                Log.d("VideoDetailsActivity", "onBuffering() called");
            }

            @Override
            public void onEnded() {
                // The progress chain is stopped first, so no progress event follows "stop".
                playbackHandler.removeCallbacks(progressRunnable);
                AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("stop"));
                ScreenTracker.stopTracking();
                // Shows the autoplay window for the first recommendation, if any arrived.
                playRecommendedContent();
            }

            @Override
            public void onFastForward() {
                Log.d("VideoDetailsActivity", "onFastForward() called");
                AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("fastforward"));
            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onPause() {
                Log.d("VideoDetailsActivity", "onPause() called");
                // Pausing ends the progress chain; the resume callback starts a new one.
                playbackHandler.removeCallbacks(progressRunnable);
                AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("pause"));
            }


            @Override
            public void onProgress(long position) {
            }

            @Override
            public void onReady() {
                // Ready without play-when-ready sends the pause event; ready with it runs the
                // playback-start path.
                if (!player.getPlayer().getPlayWhenReady()) {
                    triggerPauseEvent();
                } else {
                    onPlaybackStarted();
                }
                Log.d("VideoDetailsActivity", "onReady: ");
            }

            @Override
            public void onResume() {
                Log.d("VideoDetailsActivity", "onResume() called");
                // Resuming restarts the progress chain with a fresh interval.
                startProgressTracking();
                AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("resume"));
            }

            @Override
            public void onRewind() {
                Log.d("VideoDetailsActivity", "onRewind() called");
                AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("rewind"));
            }

            @Override
            public void onStart() {
                Log.d("VideoDetailsActivity", "onStart() called");
                AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("start"));
            }
        });

        player.setOptionsListener(new OptionsListener() {

            @Override
            public boolean onClickSettingsOption() {
                return true;
            }

            @Override
            public void onClickPlayNext() {

            }

            @Override
            public void onClickPip() {
                // The player's picture-in-picture button uses the same path as the back button.
                enterPipMode();
            }

            @Override
            public void onClickExpandOption(boolean isFullScreen) {

            }
        });

        player.setErrorListener(new ErrorListener() {
            @Override
            public void onBplayerError(String s) {
                // Only messages containing "No connection" mark a network error;
                // onNetworkAvailable needs this flag to restart playback.
                if (s != null && s.contains("No connection")) {
                    networkErrorOccurred = true;
                }
                Log.d("VideoDetailsActivity", "onBplayerError() called with: s = [" + s + "]");
            }

            @Override
            public void onBplayerAdsError(String adSource, String message, String severity) {

            }
        });
        // Starts true, so the first resume after details load begins playing.
        wasPlaying = true;

        // Applies the starting orientation at once, so a landscape start hides the details.
        handleOrientation(getResources().getConfiguration());
    }

    /**
     * Sends a "pause" event with value "0".
     */
    private void triggerPauseEvent() {
        triggerZnocXEvent("pause", "0", getBandwidth());
    }

    /**
     * Sends the "start" event, tracks a playback start only when the position is below 500 ms
     * (not, for example, when resuming at 60,000 ms), then begins progress tracking.
     */
    private void onPlaybackStarted() {
        triggerZnocXEvent("start", "0", getBandwidth());
        if (player.getCurrentPosition() < 500) {
            AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("start"));
        }
        startProgressTracking();
    }

    /**
     * Sends a progress event every tenth of the duration. Example: 600,000 ms gives an interval of
     * 60,000 ms, about ten events over the item.
     */
    private void startProgressTracking() {
        // The long duration is cast to int and then divided by 10.
        int progressInterval = (int) player.getDuration() / 10;
        // Only one progress chain runs at a time. Each onReady with play-when-ready, and each
        // resume of playback, replaces the previous runnable.
        playbackHandler.removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                AnalyticsTracker.getInstance().trackPlayback(createPlaybackEvent("progress"));
                // Reposts itself with the same interval until removed.
                playbackHandler.postDelayed(this, progressInterval);
            }
        };
        playbackHandler.postDelayed(progressRunnable, progressInterval);
    }

    /**
     * Re-reads strings for the current language; initViews and each onResume call it, so a
     * language change shows on return.
     */
    private void setLocalizedTexts() {
        tvOwnerText.setText(R.string.owner);
        // Cached prefix used later by setPublishedYear.
        releasePrefix = getString(R.string.release_on);
        tvTitleCast.setText(R.string.cast);
        tvTitleDescription.setText(R.string.description);
        tvRecommendedTitle.setText(R.string.recommended_for_you);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        tvTakeHome.setText(R.string.take_me_home);
    }

    /**
     * Picks the selected or unselected icon and a single-colour tint list: the primary colour for
     * a favourite, otherwise the theme's light or dark icon tint.
     */
    private void updateFavouriteIcon() {
        // For dynamic color change according to condition from xml
        ColorStateList colors;
        if (isFavourite) {
            ivFavorite.setImageResource(R.drawable.ic_my_list_selected);
            // An empty state array matches every state, so the one colour applies in all states.
            colors = new ColorStateList(
                    new int[][]{
                            new int[]{}
                    },
                    new int[]{
                            getResources().getColor(R.color.colorPrimary)
                    }
            );
        } else {
            ivFavorite.setImageResource(R.drawable.ic_my_list_unselected);
            if (CommonUtils.isLightTheme()) {
                colors = new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                getResources().getColor(R.color.tint_icons_light)
                        }
                );
            } else {
                colors = new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                getResources().getColor(R.color.tint_icons_dark)
                        }
                );
            }
        }
        // Image tints are applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivFavorite.setImageTintList(colors);
        }
    }

    /**
     * The three login prompts are configured alike, with -1, the content id, the pending rating
     * and "content"; only the action name and fragment tag differ.
     */
    private void showLoginPromptForRating() {
        LoginPromptSheet sheet = new LoginPromptSheet();
        sheet.configure("rating", -1, bongoId, userRating, "content");
        sheet.show(getSupportFragmentManager(), "LoginPromptBottomSheetRating");
    }

    private void showLoginPromptForDownload() {
        LoginPromptSheet sheet = new LoginPromptSheet();
        sheet.configure("download_video", -1, bongoId, userRating, "content");
        sheet.show(getSupportFragmentManager(), "LoginPromptBottomSheetDownloadVideo");
    }

    private void showLoginPromptForMyList() {
        LoginPromptSheet sheet = new LoginPromptSheet();
        sheet.configure("add_to_list_from_content_details", -1, bongoId, userRating, "content");
        sheet.show(getSupportFragmentManager(), "LoginPromptBottomSheetAddToList");
    }

    /**
     * Paging is driven by the outer NestedScrollView, because the episode list has nested
     * scrolling turned off.
     */
    private void setupEpisodeScrollListener() {
        scrContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onEpisodeScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    // Loads the next page of episodes when the list is scrolled to its end
    private void onEpisodeScroll(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Triggers when scrolling down reaches the bottom of the last child. Example: content
        // 3,000 px tall in a 1,000 px view triggers from scrollY 2,000.
        if (view.getChildAt(view.getChildCount() - 1) != null
                && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()
                && scrollY > oldScrollY) {
            Log.d("TAG", "onScrolled: " + episodeLayoutManager.findLastVisibleItemPosition());
            // The last loaded row must also be visible.
            if (episodeLayoutManager.findLastVisibleItemPosition() >= episodes.size() - 1) {
                Log.d("TAG", "onScrolled: ");
                if (!episodeLoading) {
                    // Set before allEpisodesLoaded is checked, so once everything is loaded no
                    // request is made until something resets the flag.
                    episodeLoading = true;
                    if (!allEpisodesLoaded) {
                        showLoading();
                        // The offset is the number of rows already held, so the next page follows
                        // them.
                        videoDetailsPresenter.loadEpisodes(episodes.size());
                    }
                }
            }
        }
    }

    /**
     * Starts the download path for the main item; the episode flags are cleared first so a
     * mobile-data confirmation downloads the main item rather than an earlier episode.
     */
    private void onDownloadClicked() {
        BioscopeApplication.isEpisodeDownload = false;
        DownloadHelper.pendingEpisode = null;
        if (LoginHelper.isLoggedIn()) {
            // Logged-in users go through the presenter's subscription and limit check, which
            // answers in onDownloadSubscriptionChecked.
            checkDownloadSubscription();
        } else {
            AnalyticsTracker.getInstance().trackDownloadClick("anonymous", "not subscribed", videoTitle);
            showLoginPromptForDownload();
        }
    }

    /**
     * Sends the share link of this content to ScreenTracker; any failure, such as a missing
     * country code, is printed and ignored.
     */
    private void trackShareLink() {
        try {
            String countryCode = AppPrefsProvider.get().getCountryCode();
            // Link built from the lower-cased country code and the content id.
            String contentLink = String.format(Locale.getDefault(), "https://www.videoapp.example/%s/watch?v=%s", countryCode.toLowerCase(), getBongoId());
            ScreenTracker.trackShare(this, contentLink);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cancels the stored download of the item the presenter has loaded; nothing happens before
     * content is known.
     */
    private void cancelCurrentDownload() {
        ContentModel contentModel = videoDetailsPresenter.getContent();
        if (contentModel == null) {
            return;
        }
        cancelDownload(contentModel.getBongoId());
    }

    /**
     * Shared download helper from the application, used for lookups and removal of downloads.
     */
    private PlayerHelper getPlayerHelper() {
        return BioscopeApplication.getInstance().getPlayerHelper();
    }

    /**
     * Registered in onStart and unregistered in onDestroy.
     */
    private void registerOfflineReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only this action reaches offlineProgressReceiver.
        intentFilter.addAction("bplayer_offline_download_progress");
        LocalBroadcastManager.getInstance(this).registerReceiver(offlineProgressReceiver, intentFilter);
    }

    /**
     * Replaces the cast manager with a new one whose listener moves playback between this device
     * and a cast session.
     */
    private void setupCast() {
        // Releases the previous manager so only one set of cast callbacks is active.
        if (castManager != null) {
            castManager.release();
        }
        String piwikId = AppPrefsProvider.get().getPiwikId();
        // Cast data starts from the stored analytics id; URL and title are filled in at request
        // time by getMediaData.
        castMediaData = new CastMediaData(false, piwikId);
        castManager = new CastManager(new CastCallbacks.Listener() {
            @Override
            public void onCastSessionAvailable() {
                // Remote loading happens only while the screen is in the foreground; local audio
                // is set to volume 0 and the settings button hidden.
                if (castManager != null && inForeground) {
                    castManager.loadRemoteMedia();
                    if (player.getPlayer().getAudioComponent() != null) {
                        player.getPlayer().getAudioComponent().setVolume(0.0F);
                    }
                    player.showSettings(false);
                }
                Log.v("VideoDetailsActivity", "onCastSessionAvailable() called");
            }

            @Override
            public void onCastSessionUnavailable() {
                if (player != null) {
                    // Reloads the current stream locally when the session ends.
                    player.load(currentVideoUrl);
                    player.setContentTitle(videoTitle);
                    bongoPlayerView.setPlayer(bongoPlayerView.getPlayer());
                    // While a session object remains, playback resumes from the remote client's
                    // current position.
                    if (castManager.castSession != null) {
                        long castPosition = castManager.getRemoteMediaClient().getCurrentPosition();
                        player.seek(castPosition);
                    }
                    player.play();
                    if (player.getPlayer().getAudioComponent() != null) {
                        // Volume goes back to 100.0F and the settings button returns.
                        player.getPlayer().getAudioComponent().setVolume(100.0F);
                    }
                    player.showSettings(true);
                }
                Log.v("VideoDetailsActivity", "onCastSessionUnAvailable() called");
            }

            @Override
            public void onCastDeviceAvailable() {
                // Shows the route button and remembers that a device exists.
                castDeviceAvailable = true;
                mediaRouteButton.setVisibility(View.VISIBLE);
                Log.v("VideoDetailsActivity", "onCastDeviceAvailable() called");
            }

            @Override
            public void onCastDeviceNotAvailable() {
                castDeviceAvailable = false;
                mediaRouteButton.setVisibility(View.GONE);
                Log.v("VideoDetailsActivity", "onCastDeviceNotAvailable() called");
            }

            @Override
            public Context getContext() {
                return VideoDetailsActivity.this;
            }

            @Override
            public CastMediaData getMediaData() {
                // Filled here so the cast device gets the current URL and title even after the
                // item changed.
                castMediaData.setStreamUrl(currentVideoUrl);
                castMediaData.setTitle(videoTitle);
                return castMediaData;
            }

            @Override
            public MediaRouteButton getMediaRouteButton() {
                return mediaRouteButton;
            }

            @Override
            public BongoPlayer getPlayer() {
                return player;
            }

            @Override
            public PlayerView getPlayerView() {
                return bongoPlayerView;
            }
        });
    }

    /**
     * Orientation is applied before the superclass handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        handleOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Download progress broadcasts are received from start onwards.
        registerOfflineReceiver();
        EventBus.a().a(this);
    }

    /**
     * Marks the activity stopped and pauses playback; onPictureInPictureModeChanged reads the flag
     * to finish when the picture-in-picture window closes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        EventBus.a().c(this);
        Log.d("VideoDetailsActivity", "onStop() called");
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // For external launches or after a login round trip, back opens the home screen and
        // finishes this one.
        if (BioscopeApplication.launchedExternally || BioscopeApplication.returnHomeOnBack) {
            // Cleared so the next back press is handled normally.
            BioscopeApplication.returnHomeOnBack = false;
            onClickTakeMeHome();
        }
        // In full screen back returns to portrait; otherwise it shrinks to picture-in-picture
        // where supported, and only failing both does it fall back to normal back handling.
        if (player.isFullScreen() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (isPipSupported()) {
            enterPipMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The toolbar back arrow takes the same path as the system back button.
     */
    @OnClick({R.id.ivvBack})
    @Optional
    public void onClickButton(View view) {
        if (videoDetailsPresenter != null) {
            Log.d("VideoDetailsActivity", "BackPressed: " + player.getCurrentPosition() / 1000);
        }
        onBackPressed();
    }

    /**
     * Shows the autoplay countdown for the first recommendation; a null or empty list means
     * nothing follows the end of playback.
     */
    private void playRecommendedContent() {
        if (recommendedContent == null) {
            return;
        }
        if (recommendedContent.size() <= 0) {
            return;
        }
        Log.d("VideoDetailsActivity", "playRecommendedContent: size : " + recommendedContent.size());
        showTimerWindow(recommendedContent.get(0));
    }

    /**
     * Called when the countdown ends or Next is pressed; closes an open rating dialog and loads
     * the first recommendation.
     */
    private void playNextRecommended() {
        if (recommendedContent == null) {
            return;
        }
        // An open rating dialog is dismissed before the next item loads.
        if (ratingDialog.isShowing()) {
            ratingDialog.dismiss();
        }
        if (null != recommendedContent && !recommendedContent.isEmpty()) {
            ContentsItem contentsItem = recommendedContent.get(0);
            if (null != autoplayHandler) {
                autoplayHandler.removeMessages(0);
            }
            playContent(contentsItem);
        }
    }

    /**
     * Resets the countdown state and restores the player controls that showTimerWindow turned off.
     */
    private void hideTimerWindow() {
        Log.d("VideoDetailsActivity", "hideTimerWindow: ");
        bongoPlayerView.setUseController(true);
        autoplayCountdown = 0;
        autoplayShowing = false;
        flAutoplayWindow.setVisibility(View.GONE);
        if (null != autoplayTimer) {
            autoplayTimer.cancel();
            Log.d("VideoDetailsActivity", "hideTimerWindow: timer cancel");
        }
    }

    private void playContent(ContentsItem item) {
        Log.d("VideoDetailsActivity", "playContent: " + item);
        // The countdown is hidden even when the item is null.
        hideTimerWindow();
        if (item == null) {
            return;
        }
        // Switches to the recommended id and reloads details for it.
        bongoId = item.getBongoId();
        videoDetailsPresenter.loadDetails();
    }

    /**
     * Fills the countdown window with the next title and banner, disables the player controls
     * while it shows, and restarts the five-second timer.
     */
    private void showTimerWindow(ContentsItem item) {
        if (item == null) {
            return;
        }
        exo_tv_next.setVisibility(View.GONE);
        autoplayHandler.removeMessages(0);
        String title = item.getTitle();
        String imageUrl = null;
        // The banner is loaded only when the item has an id; otherwise the previous image stays.
        if (item.getBongoId() != null) {
            imageUrl = "https://cdn.videoapp.example/upload/content/landscape/hd/" + item.getBongoId() + ".jpg";
        }
        Log.d("VideoDetailsActivity", "showTimerWindow: title: " + title);
        if (imageUrl != null) {
            ((RequestBuilder) Glide.with(context).load(imageUrl).a(R.drawable.banner_placeholder))
                    .into(ivContentBanner);
        }
        autoplayShowing = true;
        // Starting value of the count the timer's ticks lower.
        autoplayCountdown = 5;
        flAutoplayWindow.setVisibility(View.VISIBLE);
        // The label reads the localized "next" text, a colon, a line break and the title.
        tvAutoplayContent.setText(getString(R.string.next).concat(":\n").concat(title));
        tvAutoplayTimer.setText("".concat(String.valueOf(autoplayCountdown)));
        bongoPlayerView.setUseController(false);
        if (autoplayTimer != null) {
            // Cancelling before starting restarts a running countdown from the beginning instead
            // of running two.
            autoplayTimer.cancel();
            autoplayTimer.start();
        }
    }

    /**
     * Clears the task back to the home screen and closes this screen.
     */
    @OnClick(R.id.tvTakeHome)
    void onClickTakeMeHome() {
        final Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing home activity forward and removes screens
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Retry asks the presenter to load the same bongoId again.
     */
    @OnClick(R.id.btnTryAgain)
    void onClickTryAgain() {
        videoDetailsPresenter.loadDetails();
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLongMessage(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Replaces the player area with the error panel; onDetailsReady hides the panel again.
     */
    @Override
    public void showNetworkError(String message) {
        rlNetworkError.setVisibility(View.VISIBLE);
        frameContainer.setVisibility(View.GONE);
        ToastUtils.showLong(message);
    }

    @Override
    public void showSnackbar(String message) {
        SnackbarHelper.show(this, message);
    }

    /**
     * Builds a FavoriteChangedEvent from the current id and the isFavourite flag.
     */
    @Override
    public void postFavouriteChanged() {
        EventBus.a().e(new FavoriteChangedEvent(getBongoId(), isFavourite));
    }

    /**
     * Handles content the user cannot play yet. Premium users restart this screen through start,
     * or close it when the subscription page is already open; logged-in users get a prompt that
     * opens subscriptions and saves this intent for the return; anonymous users get nothing more
     * here.
     */
    @Override
    public void onPremiumContent() {
        PageTracker.getInstance().trackPremiumContent(bongoId, LoginHelper.isLoggedIn(), false, "content");
        // A picture-in-picture screen is finished, but the checks below still run.
        if (BioscopeApplication.isInPipMode) {
            finish();
        }
        if (ViewUtils.isPremiumUser()) {
            if (SubscriptionActivity.isOpen) {
                ToastUtils.showLong(getString(R.string.somthing_went_wrong));
                finish();
                return;
            }
            // shouldFinishActivity is true only when no video has been loaded on this screen yet.
            start(this, true, bongoId, currentVideoUrl.isEmpty());
            return;
        }
        if (LoginHelper.isLoggedIn()) {
            // The current intent gets the id so the saved return intent reopens this item.
            final Intent intent = getIntent();
            intent.putExtra("BONGO_ID", bongoId);
            PromptDialog.show(this, new PromptDialog.Callback() {
                @Override
                public void onConfirm(Context context) {
                    SubscriptionActivity.openFrom(VideoDetailsActivity.this);
                    // The return intent is saved after the subscription page is opened.
                    AppState.saveReturnIntent(VideoDetailsActivity.this, intent, true, "content");
                }
            });
        }
    }

    /**
     * Bus subscribers run on the main thread and switch this screen to the clicked content without
     * opening a new activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBlockBusterClicked(BlockBusterClickedEvent event) {
        playContentById(event.getItem().getBongoId());
    }

    /**
     * Channels open in the live screen instead, so the cast manager is released and this screen
     * finishes; offline, only a message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDetailsChannelClick(ChannelClickedEvent event) {
        if (NetworkUtils.isConnected(context)) {
            castManager.release();
            Channel studio = event.getChannel();
            LiveVideoActivity.startChannel(this, studio.isPremium(),
                    studio.getSlug(), studio.getBongoId(), true);
            finish();
        } else {
            showMessage("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEpisodeClicked(EpisodeClickedEvent event) {
        Log.d("VideoDetailsActivity", "OnEpisodeClicked() called with: event = [" + event.getEpisode().getBongoId() + "]");
        // A null episode id is ignored; otherwise details reload for the episode.
        if (event.getEpisode().getBongoId() != null) {
            bongoId = event.getEpisode().getBongoId();
            videoDetailsPresenter.loadDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHomeContentItemClick(HomeContentItemClickEvent event) {
        playContentById(event.getItem().getBongoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMostWantedClicked(MostWantedClickedEvent event) {
        playContentById(event.getItem().getBongoId());
    }

    /**
     * Recommended clicks also hide the Next label before switching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRecommendedClicked(RecommendedSelectedEvent event) {
        exo_tv_next.setVisibility(View.GONE);
        if (null != autoplayHandler) {
            autoplayHandler.removeMessages(0);
        }
        playContentById(event.getItem().getBongoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTrendingItemClicked(TrendingSelectedEvent event) {
        playContentById(event.getItem().getBongoId());
    }

    /**
     * Only the final track selection of a download is tracked, with the chosen quality.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        Log.d("VideoDetailsActivity", "onDownloadEvent() called with: event = [" + event + "]");
        if (event == null) {
            return;
        }
        // The event state is compared case-insensitively.
        if (event.getState().equalsIgnoreCase("track_selection_final")) {
            AnalyticsTracker.getInstance().trackDownloadQuality(LoginHelper.isLoggedIn() ? "logged in" : "anonymous",
                    subscriptionStatus, videoTitle, event.getQuality());
        }
    }

    /**
     * Screen tracking pauses in every case; in picture-in-picture the player keeps running,
     * otherwise it is paused and its playing state stored for onResume.
     */
    @Override
    protected void onPause() {
        ScreenTracker.pauseTracking();
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Returning here leaves inForeground and playerActive unchanged while the small window
            // plays.
            if (isInPictureInPictureMode()) {
                return;
            }
        }
        if (player != null) {
            try {
                // Read before the player pauses.
                wasPlaying = player.isPlaying();
                player.onPause();
                playerActive = false;
                paused = true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        inForeground = false;
        Log.d("VideoDetailsActivity", "onPause() called");
        // Cleared here; onStop sets it again if the activity goes on to stop.
        stopped = false;
    }

    /**
     * Hides every overlay and the details while in picture-in-picture and restores them on return;
     * leaving the window while the activity is stopped closes the screen.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // When the application flag asks for it, the screen finishes on any mode change.
        if (BioscopeApplication.finishOnPipChange) {
            finish();
        }
        Log.d("VideoDetailsActivity",
                "onPictureInPictureModeChanged() called with: isInPictureInPictureMode = [" + isInPictureInPictureMode
                + "], newConfig = [" + newConfig + "]");
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            exo_tv_skipintro.setVisibility(View.GONE);
            exo_tv_next.setVisibility(View.GONE);
            ivvBack.setVisibility(View.GONE);
            bongoPlayerView.hideController();
            bongoPlayerView.setControllerAutoShow(false);
            mediaRouteButton.setVisibility(View.GONE);
            scrContainer.setVisibility(View.GONE);
            // Cleared so the system bars are hidden again after leaving picture-in-picture.
            systemUiApplied = false;
        } else {
            ivvBack.setVisibility(View.VISIBLE);
            bongoPlayerView.setControllerAutoShow(true);
            // The route button returns only when a cast device was seen.
            if (castDeviceAvailable) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
            scrContainer.setVisibility(View.VISIBLE);
            if (stopped) {
                // the PiP window was closed while the activity was stopped
                stopped = false;
                finishAfterPip = true;
            } else if (!systemUiApplied) {
                // Returning to full size hides the system bars once.
                ViewUtils.hideSystemUi(getWindow(), this);
                systemUiApplied = true;
            }
        }
        // Published to the application so onCreate, onResume and the skip-intro checker see the
        // mode.
        BioscopeApplication.isInPipMode = isInPictureInPictureMode;
        // Finishing waits until the mode has been stored above.
        if (finishAfterPip) {
            finishAfterPip = false;
            finish();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * System bars are hidden unless in picture-in-picture. The player resumes only once details
     * have loaded, and starts playing only with a network, a playing state before the interruption
     * and no after-login download pending.
     */
    @Override
    protected void onResume() {
        if (!BioscopeApplication.isInPipMode && !systemUiApplied) {
            ViewUtils.hideSystemUi(getWindow(), this);
            systemUiApplied = true;
        }
        inForeground = true;
        playerActive = true;
        // detailsPending stays true until onDetailsLoaded, so the player is left alone during the
        // first load.
        if (!detailsPending) {
            if (networkConnected && wasPlaying && !isDownloadAfterLogin) {
                player.onResume();
                player.play();
            } else {
                // Without those conditions only the player's onResume runs, with no play call.
                player.onResume();
            }
        }

        super.onResume();
        invalidateOptionsMenu();
        setLocalizedTexts();
        // A changed country stores the new code and reloads details for the same id.
        if (!countryCode.equals(AppPrefsProvider.get().getCountryCode())) {
            countryCode = AppPrefsProvider.get().getCountryCode();
            videoDetailsPresenter.loadDetails();
        }
        // Cleared on every resume.
        paused = false;
        // The cast manager is rebuilt on every resume, after the previous one is released.
        // onDestroy releases the last one.
        setupCast();
        Log.d("VideoDetailsActivity", "onResume() called");

        // Page views are tracked on every resume.
        PageTracker.getInstance().trackPage("page_vod", "page_vod");
        AnalyticsTracker.getInstance().trackPageView("page_vod", "page_vod");
        stopped = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jwplayer, menu);
        return true;
    }

    /**
     * Handles an intent delivered to this running screen, such as a return from login or the
     * subscription page. Depending on the after-login flags it sets the application's return and
     * pending flags; download paths open the subscription page again without reloading.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("VideoDetailsActivity", "onNewIntent() called with: intent = [" + intent + "]");
        // The subscription-for-download flag belongs to the content it was set for; another
        // content clears it, so its details load instead of the subscription page.
        if (!TextUtils.equals(bongoId, intent.getStringExtra("BONGO_ID"))) {
            isSubscriptionForDownload = false;
        }
        // Overwrites bongoId and the flags, which is why the comparison above must come first.
        checkIntentData(intent);
        if (isRatingAfterLogin) {
            // Back from this screen will now go home.
            BioscopeApplication.returnHomeOnBack = true;
        } else if (isAddToListAfterLogin) {
            BioscopeApplication.returnHomeOnBack = true;
            // Marks the add-to-list action as pending for after details load.
            BioscopeApplication.isAddToListPending = true;
        } else if (isDownloadAfterLogin || isSubscriptionForDownload) {
            BioscopeApplication.returnHomeOnBack = true;
            // Marks the download as pending; onDownloadSubscriptionChecked clears it.
            BioscopeApplication.isDownloadPending = true;
            // Opens the subscription page for download again; details are not reloaded on this
            // path.
            onGpSubscriptionSelected();
            return;
        }
        // All other intents reload details for the new id.
        if (videoDetailsPresenter != null) {
            videoDetailsPresenter.loadDetails();
        }
    }

    /**
     * Releases what onCreate, onStart and onResume set up: the handlers, the progress receiver,
     * the player, the network receiver and the cast manager.
     */
    @Override
    protected void onDestroy() {
        Log.d("VideoDetailsActivity", "onDestroy: called");
        // Sent first, while the player can still report the watched percentage.
        trackAudience("on destroy");
        analyticsHandler.removeCallbacks(analyticsRunnable);
        playbackHandler.removeCallbacks(progressRunnable);
        // Clears the skip-intro chain and any autoplay posts in one call.
        autoplayHandler.removeCallbacksAndMessages(null);
        // Matches the registration in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(offlineProgressReceiver);
        if (player != null) {
            try {
                playerActive = false;
                player.onDestroy();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            super.onDestroy();
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
        }
        EventBus.a().c(this);
        networkReceiver.removeListener(this);
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(networkReceiver);
        if (castManager != null) {
            castManager.release();
        }
    }

    /**
     * Network return sets networkConnected and restarts playback only when the screen is active,
     * the video was playing and the player had reported a connection error.
     */
    @Override
    public void onNetworkAvailable() {
        Log.e("network", "connected");
        networkConnected = true;
        if (player != null && playerActive && wasPlaying && networkErrorOccurred) {
            Log.e("network", "connected play");
            try {
                Log.d("snippetTest", "networkAvailable called with video position at " + currentPosition);
                // Prepares playback again, then seeks to the saved position and plays.
                player.preparePlayback();
                // currentPosition holds milliseconds here when saved by onNetworkUnavailable. The
                // skip-intro checker keeps its seconds value in a local variable.
                player.seek(currentPosition);
                player.onResume();
                player.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("network", "connected end");
        }
    }

    /**
     * Network loss clears networkConnected, stores whether the video was playing and, while the
     * screen is active, saves the position in milliseconds before pausing.
     */
    @Override
    public void onNetworkUnavailable() {
        Log.e("network", "disconnected");
        ToastUtils.showLong(getString(R.string.msg_no_internet));
        networkConnected = false;
        wasPlaying = player.isPlaying();
        if (player != null) {
            Log.e("network", "Player view");
            try {
                if (playerActive) {
                    Log.e("network", "Player active");
                    currentPosition = player.getCurrentPosition();
                    player.onPause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Screen tracking pauses whether or not the player was active.
        ScreenTracker.pauseTracking();
    }

    // Tracking Callbacks
    @Override
    public int getEpisodeSequence() {
        // The sequence is set by onContentPlay for episodes and by onEpisodePlay.
        Log.d("VideoDetailsActivity", "getEpisodeSequence: episodeSequence: " + episodeSequence);
        return episodeSequence;
    }

    @Override
    public String getCurrentRating() {
        return currentRating;
    }

    /**
     * Episode download clicks need a login; logged-in users go through the presenter's episode
     * subscription check, which answers in onEpisodeSubscriptionChecked.
     */
    @Override
    public void onEpisodeClicked(Episode episode) {
        if (LoginHelper.isLoggedIn()) {
            if (videoDetailsPresenter != null) {
                videoDetailsPresenter.checkEpisodeSubscription(episode);
            }
        } else {
            AnalyticsTracker.getInstance().trackDownloadClick("anonymous", "not subscribed", episode.getContentName());
            showLoginPromptForDownload();
        }
    }

    /**
     * Opens the cancel sheet for that episode.
     */
    @Override
    public void onCancelDownload(Episode episode) {
        showCancelDownloadSheet(episode);
    }

    @Override
    public void onEpisodeMoreClicked(Episode episode) {

    }

    /**
     * Sets the download button from what the player helper holds for this URL: idle when nothing
     * is stored, completed at 100 percent, or downloading with its progress; episode rows are then
     * refreshed.
     */
    private void updateDownloadStatus(String contentUrl) {
        final Download downloaded = getPlayerHelper().getDownloaded(contentUrl);
        String contentIdTemp = DownloadHelper.getContentId(contentUrl);
        if (contentIdTemp.equalsIgnoreCase(DownloadHelper.getContentId(contentUrl))) {
            // No stored download resets the button to idle.
            if (downloaded == null) {
                updateDownloadButtonView(DownloadState.NONE);
                return;
            }
            if (downloaded.c() >= 100) {
                updateDownloadButtonView(DownloadState.COMPLETED);
            } else {
                updateDownloadButtonView(DownloadState.DOWNLOADING);
                int progress = (int) downloaded.c();
                setDownloadProgress(progress);
            }
        }
        // For series, all episode rows are redrawn as DOWNLOADING with the same download object.
        if (hasEpisodes) {
            if (null != episodeAdapter) {
                episodeAdapter.updateDownloadState(context, DownloadState.DOWNLOADING, downloaded);
                episodeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Accepts 0 to 100 only and drops other values; at 100 the button switches to completed.
     */
    private void setDownloadProgress(int progress) {
        if (progress < 0) {
            return;
        }
        if (progress > 100) {
            return;
        }

        if (null != progressBar) {
            progressBar.setProgress(progress);
        }

        if (progress == 100) {
            updateDownloadButtonView(DownloadState.COMPLETED);
        }
        // Refreshes the selected episode row as well.
        if (null != episodeAdapter) {
            episodeAdapter.notifyItemChanged(DownloadHelper.selectedPosition);
        }
    }

    /**
     * Persists a finished download and moves the progress bar of the current item. Empty URLs and
     * values outside 0 to 100 are ignored.
     */
    private void updateProgress(int progress, String url) {
        Log.d("VideoDetailsActivity", "updateProgress() called with: progress = [" + progress + "], url = [" + url + "]");

        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (progress < 0) {
            return;
        }
        if (progress > 100) {
            return;
        }
        String contentId = DownloadHelper.getContentId(url);
        Log.d("VideoDetailsActivity", "updateProgress: contentId: " + contentId);
        // Only 100 is written to the stored download row; intermediate progress is not persisted
        // here.
        if (progress == 100) {
            if (null != appDb) {
                final DownloadEntry downloadEntry = appDb.downloadDao().getByBongoId(contentId);
                if (downloadEntry != null) {
                    downloadEntry.setProgress(progress);
                    appDb.downloadDao().update(downloadEntry);
                }
            }
        }
        // Only the current item's bar moves; episode rows are updated by the other download paths.
        if (isCurrentUrl(url)) {
            setDownloadProgress(progress);
        }
    }

    /**
     * Central handler for download state from both the listener and the broadcast receiver. The
     * button changes when the URL's content id matches the current item, episode rows are
     * refreshed for series, and each match sends a download-state analytics event.
     */
    private void onDownloadStateChanged(final String contentUrl, DownloadState state) {
        if (TextUtils.isEmpty(contentUrl)) {
            return;
        }
        String contentId = DownloadHelper.getContentId(contentUrl);
        // Example: a download URL and the stream URL that map to the same content id both update
        // this button.
        if (contentId.equalsIgnoreCase(DownloadHelper.getContentId(currentVideoUrl))) {
            updateDownloadButtonView(state);
            AnalyticsTracker.getInstance().trackDownloadState(LoginHelper.isLoggedIn() ? "logged in" : "anonymous",
                    subscriptionStatus,
                    videoTitle, networkName);
        }
        if (hasEpisodes) {
            if (null != episodeAdapter) {
                if (getPlayerHelper() != null) {
                    // The state and the helper's download for this URL are pushed to the adapter,
                    // then every row redraws.
                    episodeAdapter.updateDownloadState(context, state, getPlayerHelper().getDownloaded(contentUrl));
                    episodeAdapter.notifyDataSetChanged();
                }
                String title = null;
                // The episode title goes into analytics; it stays null when the URL matches no
                // loaded episode.
                Episode episode = episodeAdapter.findByUrl(contentUrl);
                if (null != episode) {
                    title = episode.getContentName();
                }
                AnalyticsTracker.getInstance().trackDownloadState(LoginHelper.isLoggedIn() ? "logged in" : "anonymous",
                        subscriptionStatus,
                        title, networkName);
            }
        }

    }

    /**
     * Loads a new VOD into the player. currentVideoUrl is set before loading so download callbacks
     * and casting compare against the new item; an ads URL selects the two-argument load. Any
     * exception is printed.
     */
    private void onPlayNewVideo(String contentUrl, String adsUrl, BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        Log.d("VideoDetailsActivity", "onPlayNewVideo: vodUrl: " + contentUrl);
        // Clears overlays and the countdown left from the previous item.
        exo_tv_next.setVisibility(View.GONE);
        exo_tv_skipintro.setVisibility(View.GONE);
        hideTimerWindow();
        try {
            currentVideoUrl = contentUrl;
            player.setContentTitle(videoTitle);
            PlayListItemBuilder itemBuilder = new PlayListItemBuilder();
            itemBuilder.setTitle(videoTitle)
                    .setPlayableSourceType(PlayListItemType.VOD)
                    .setStreamUrl(contentUrl)
                    .setBPlayerMediaAnalyticsOptions(bPlayerMediaAnalyticsOptions);
            this.playListItem = itemBuilder.build();
            if (adsUrl != null) {
                player.load(playListItem, adsUrl);
            } else {
                player.load(playListItem);
            }
            // An active cast session receives the new item too.
            if (castManager != null && castManager.isCasting()) {
                castManager.loadRemoteMedia();
            }
            // Reads the download state by stream URL, before onContentPlay stores the new download
            // URL.
            updateDownloadStatus(playListItem.getStreamUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until fetchAdvertisingId finishes.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Queues a download of the current item unless the player helper already has one. A
     * downloadUrl that is set and differs from the stream URL is downloaded by URL with the item
     * title; otherwise the playlist item itself is used.
     */
    public void startDownload() {
        Log.d("VideoDetailsActivity", "showVideoResolutionListDialog() called");
        if (null == playListItem) {
            return;
        }
        // Switches the player into offline download mode before starting.
        player.setBioscopeOfflineDownload(true);
        String urlFromDownloadOptions = playListItem.getStreamUrl();
        if (urlFromDownloadOptions == null) {
            return;
        }
        Log.d("VideoDetailsActivity",
                "showVideoResolutionListDialog: urlFromDownloadOptions: " +
                        playListItem.getTitle() + "\nvalue: " + downloadUrl);
        if (null != downloadUrl &&
                !urlFromDownloadOptions.equalsIgnoreCase(downloadUrl)) {
            if (getPlayerHelper().getDownloaded(downloadUrl) == null) {
                player.onStartDownloadAction(downloadUrl, playListItem.getTitle());
            }
        } else {
            if (getPlayerHelper().getDownloaded(urlFromDownloadOptions) == null) {
                player.onStartDownloadAction(playListItem);
            }
        }
    }

    /**
     * Flips the favourite and updates the icon at once, then sends the new value through the
     * presenter.
     */
    @Override
    public void toggleFavourite() {
        isFavourite = !isFavourite;
        updateFavouriteIcon();

        FavoriteRequest favoriteRequest = new FavoriteRequest();
        favoriteRequest.setFavorite(isFavourite);
        videoDetailsPresenter.updateFavourite(favoriteRequest);

    }

    /**
     * Called when details arrive: clears the pending deep link, records the share link, asks for
     * the remaining sections and shows the content area scrolled to the top.
     */
    @Override
    public void onDetailsReady() {
        DeepLinkManager.setDeepLink(null);
        trackShareLink();
        videoDetailsPresenter.loadExtras();

        frameContainer.setVisibility(View.VISIBLE);
        linearLayout1.setVisibility(View.VISIBLE);
        scrContainer.smoothScrollTo(0, 0);
        // Hides an error panel left from a failed earlier load.
        rlNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onReportSubmitted(String message) {
        videoDetailsPresenter.submitReport(getBongoId(), message);
    }

    /**
     * Applies a new title to the player, screen tracking and header, then stores it for later
     * analytics and dialogs.
     */
    @Override
    public void setVideoTitle(String videoTitle) {
        if (player != null) {
            player.setContentTitle(videoTitle);
        }
        trackScreen(videoTitle);
        tvTitleVideo.setText(videoTitle);
        this.videoTitle = videoTitle;

        Log.d("VideoDetailsActivity", "setVideoTitle() called with: videoTitle = [" + videoTitle + "]");
    }

    /**
     * Starts a content item. For episodes the sequence and, when present, the watch token are
     * updated; then the analytics loop restarts, the item loads, recommendations for the current
     * id are requested and the download URL is stored.
     */
    @Override
    public void onContentPlay(ContentModel contentModel, String vodUrl, String adsUrl, String downloadUrl, BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        Log.d("VideoDetailsActivity", "onContentPlay() called with: content = [" + contentModel + "], videoUrl = [" + vodUrl + "], adsTag = [" + adsUrl + "]");
        // A null model leaves the current playback as it is.
        if (contentModel == null) {
            return;
        }
        if (contentModel.isEpisode()) {
            episodeSequence = contentModel.getEpisodeSequence();
            // A missing token keeps the previous one.
            if (contentModel.getWatchToken() != null) {
                watchTimeToken = contentModel.getWatchToken();
            }
        }
        autoplayHandler.removeMessages(0);
        exo_tv_next.setVisibility(View.GONE);
        // Shows the picture-in-picture tooltip when enabled and supported.
        showPipTooltip();
        runAnalyticsRunner();
        onPlayNewVideo(vodUrl, adsUrl, bPlayerMediaAnalyticsOptions);
        // Fetches the autoplay candidates for the current id.
        getRecommendedContent(bongoId);
        // Stored after onPlayNewVideo, so that call's download lookup uses the stream URL.
        this.downloadUrl = downloadUrl;
    }

    /**
     * Same as onContentPlay for an episode model, without the tooltip or a recommendations
     * request.
     */
    @Override
    public void onEpisodePlay(EpisodeModel episodeModel, String vodUrl, String adsUrl, String downloadUrl, BPlayerMediaAnalyticsOptions bPlayerMediaAnalyticsOptions) {
        Log.d("VideoDetailsActivity", "onEpisodePlay() called with: episode = [" + episodeModel + "], videoUrl = [" + vodUrl + "], adsTag = [" + adsUrl + "]");
        episodeSequence = episodeModel.getSequence();
        runAnalyticsRunner();
        exo_tv_next.setVisibility(View.GONE);
        if (null != autoplayHandler) {
            autoplayHandler.removeMessages(0);
        }

        onPlayNewVideo(vodUrl, adsUrl, bPlayerMediaAnalyticsOptions);
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onSeasonsLoaded(SeasonsData seasonsData) {
        setupSeasons(seasonsData);
    }

    /**
     * Records the current season, updates the paging flags and builds one localized title per
     * season, e.g. three seasons give titles for 1, 2 and 3 with numbers localized for the app
     * language.
     */
    private void setupSeasons(SeasonsData seasonsData) {
        ArrayList<String> seasonTitles = new ArrayList<>();
        SeasonState.currentSeason = seasonsData.getCurrentSeason();
        // Example: 10 of 24 episodes loaded sets episodeLoading and leaves allEpisodesLoaded
        // false; 24 of 24 does the reverse.
        episodeLoading = episodes.size() < seasonsData.getTotalEpisodes();
        allEpisodesLoaded = episodes.size() == seasonsData.getTotalEpisodes();
        for (int i = 1; i <= seasonsData.getSeasonCount(); i++) {
            seasonTitles.add(getString(R.string.title_season,
                    CommonUtils.localizeNumber(getAppPrefs().getLanguage(), String.valueOf(i))));
        }
        String[] seasons = CommonUtils.toArray(seasonTitles);
        if (!seasonSpinnerSet) {
            setupSeasonSpinner(seasons);
        }
    }

    /**
     * Null titles hide the episode list; otherwise the spinner gets the titles, the remembered
     * selection and a listener that reloads episodes when the season changes.
     */
    private void setupSeasonSpinner(String[] seasons) {
        if (seasons == null) {
            rvEpisode.setVisibility(View.GONE);
            return;
        }
        seasonSpinnerSet = true;
        ArrayAdapter<String> seasonAdapter = new ArrayAdapter<String>(this,
                R.layout.item_season_spinner_selected, seasons) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // A fresh view is inflated for each row because convertView is passed as null, so
                // one row's highlight cannot carry over to another.
                View dropDownView = super.getDropDownView(position, null, parent);
                // Only the remembered season gets the theme's selected background.
                if (position == selectedSeasonIndex) {
                    int background;
                    if (CommonUtils.isLightTheme()) {
                        background = R.drawable.bg_season_spinner_selected_item_light;
                    } else {
                        background = R.drawable.bg_season_spinner_selected_item_dark;
                    }
                    dropDownView.setBackground(ContextCompat.getDrawable(VideoDetailsActivity.this, background));
                }
                return dropDownView;
            }
        };
        seasonAdapter.setDropDownViewResource(R.layout.item_season_spinner_dropdown);
        spinner.setAdapter(seasonAdapter);
        spinner.setSelection(selectedSeasonIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the selected title from the spinner's displayed child and returns when
                // nothing is shown.
                TextViewRobotoBold childAt = (TextViewRobotoBold) parent.getChildAt(0);
                if (childAt == null) {
                    return;
                }
                String seasonTitle = childAt.getText().toString();
                // the season number is the last character of the title
                int season = Integer.parseInt(String.valueOf(seasonTitle.charAt(seasonTitle.length() - 1)));
                // Choosing the season already shown only remembers the position.
                if (season != SeasonState.currentSeason) {
                    showLoading();
                    // Clearing first makes the page offset below 0.
                    episodes.clear();
                    SeasonState.currentSeason = season;
                    // Loads the first page of the new season.
                    videoDetailsPresenter.loadEpisodes(episodes.size());
                }
                selectedSeasonIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Passes the average through setAvgRatingText, which trims it and hides low values.
     */
    @Override
    public void setAvgRating(float v) {
        setAvgRatingText(String.valueOf(v));
        Log.d("VideoDetailsActivity", "setAvgRating() called with: rating = [" + v + "]");
    }

    /**
     * The director label and name show only when a name is given.
     */
    @Override
    public void setDirector(String owner) {
        if (owner != null) {
            tvOwnerText.setText(R.string.director);
            tvDirectorName.setText(owner);
            tvOwnerText.setVisibility(View.VISIBLE);
            tvDirectorName.setVisibility(View.VISIBLE);
        } else {
            tvOwnerText.setVisibility(View.GONE);
            tvDirectorName.setVisibility(View.GONE);
        }
    }

    @Override
    public void setExpandButtonVisibility(int status) {
        expandableButton3.setVisibility(status);
    }

    /**
     * A null duration hides the label.
     */
    @Override
    public void setDuration(String duration) {
        if (duration != null) {
            tvDuration.setText(duration);
            tvDuration.setVisibility(View.VISIBLE);
        } else {
            tvDuration.setVisibility(View.GONE);
        }
        Log.d("VideoDetailsActivity", "setDuration() called with: duration = [" + duration + "]");
    }

    @Override
    public void setDownloadVisibility(int status) {
        rlDownload.setVisibility(status);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void setPublishedYear(String year) {
        if (year != null) {
            tvRelease.setVisibility(View.VISIBLE);
            // Text is the release prefix, a space, then the year.
            tvRelease.setText(releasePrefix.concat(" ").concat(year));
        } else {
            tvRelease.setVisibility(View.GONE);
        }
        Log.d("VideoDetailsActivity", "setPublishedYear() called with: year = [" + year + "]");
    }

    @Override
    public void setDetailsSynopsis(String synopsis) {
        if (synopsis != null) {
            linearDescription.setVisibility(View.VISIBLE);
            dividerCast.setVisibility(View.VISIBLE);
            // A trailing space is appended to the synopsis.
            tvDescription.setText(String.format("%s ", synopsis));
            Log.d("VideoDetailsActivity", "setDetailsSynopsis() called with: detailsSynopsis = [" + synopsis + "]");
        } else {
            linearDescription.setVisibility(View.GONE);
            dividerCast.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCasts(String casts) {
        // Null and empty casts hide the whole cast block and its divider.
        if (casts != null && !casts.equals("")) {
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
    public void setUserFavouriteStatus(boolean isFav) {
        isFavourite = isFav;
        updateFavouriteIcon();
        Log.d("VideoDetailsActivity", "setUserFavouriteStatus() called with: isFav = [" + isFav + "]");
    }

    /**
     * Stores the user's own rating and, after a rating login round trip, opens the rating dialog
     * once.
     */
    @Override
    public void setUserRating(float rating) {
        currentRating = "" + rating;
        ratingBar.setRating(rating);
        Log.d("VideoDetailsActivity", "setUserRating() called with: rating = [" + rating + "]");
        if (userRating != 0) {
            // Reset before showing, so later rating updates do not reopen the dialog.
            userRating = 0;
            showRatingDialog();
        }
    }

    @Override
    public void setGenre(String[] genres) {
        // Genres are shown only when there is at least one; null or empty leaves the previous
        // tags.
        if (genres != null && genres.length > 0) {
            tagFlow.setAdapter(new TagAdapter<String>(genres) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    final TextViewRobotoMedium tagTextView;
                    // The tag layout depends on the theme.
                    if (CommonUtils.isLightTheme()) {
                        tagTextView = (TextViewRobotoMedium) LayoutInflater.from(getApplicationContext())
                                .inflate(R.layout.video_tag_single_item_light, tagFlow, false);
                    } else {
                        tagTextView = (TextViewRobotoMedium) LayoutInflater.from(getApplicationContext())
                                .inflate(R.layout.video_tag_single_item_dark, tagFlow, false);
                    }
                    tagTextView.setText(s);
                    return tagTextView;
                }
            });
        }
        Log.d("VideoDetailsActivity", "setGenre() called with: genres = [" + Arrays.toString(genres) + "]");
    }

    /**
     * Only error code 503 opens the retry dialog, which reloads details; other codes are ignored
     * here.
     */
    @Override
    public void onError(int errorCode) {
        if (errorCode == 503) {
            ErrorDialog dialog = ErrorDialog.newInstance();
            dialog.setOnRetryListener(this::onClickTryAgain);
            dialog.show(getSupportFragmentManager(), "error_common");
        }
    }

    @Override
    public void onEventTriggerSuccess() {
        Log.d("VideoDetailsActivity", "onEventTriggerSuccess: TriggerSuccess");
    }

    @Override
    public void onEventTriggerFailed() {
        ToastUtils.show(getString(R.string.somthing_went_wrong));
    }

    /**
     * Dismisses the loader and hides the system bars again.
     */
    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        ViewUtils.hideSystemUi(getWindow(), this);
    }

    /**
     * loadingDialog comes from initViews.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Enters picture-in-picture when the player and its view exist and the device supports it;
     * from Android O the builder form is used.
     */
    public void enterPipMode() {
        if (player == null) {
            return;
        }

        if (bongoPlayerView == null) {
            return;
        }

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

    /**
     * Back in full screen switches to user portrait and returns false; volume keys go to the
     * player when it exists.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (player.isFullScreen() == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                return false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (player != null) {
                // The player's answer is returned for the volume key.
                return player.requestVolumeKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (player != null) {
                return player.requestVolumeKeyUp(keyCode, event);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Reads the content id, the after-login flags and the carried rating; a missing rating reads
     * as 0 and a missing flag as false.
     */
    private void checkIntentData(Intent intent) {
        if (intent != null) {
            bongoId = intent.getStringExtra("BONGO_ID");
            Log.d("VideoDetailsActivity", "checkIntentData: bongoId: " + bongoId);
            isRatingAfterLogin = intent.getBooleanExtra("is_login_for_rating", false);
            userRating = intent.getFloatExtra("rating", 0);
            Log.d("VideoDetailsActivity", "checkIntentData: rating: " + userRating);
            isDownloadAfterLogin = intent.getBooleanExtra("is_login_for_download_video", false);
            Log.d("VideoDetailsActivity", "checkIntentData: isDownloadAfterLogin: " + isDownloadAfterLogin);
            isAddToListAfterLogin = intent.getBooleanExtra("is_login_for_add_to_my_list", false);
            Log.d("VideoDetailsActivity", "checkIntentData: isAddToMyListAfterLogin: " + isAddToListAfterLogin);
        }
    }

    /**
     * Receives episode pages. A list is appended and shown; null with hasEpisodes true marks the
     * item as a series and requests the first page; null otherwise hides the section. The loader
     * is dismissed in every case.
     */
    @Override
    public void onSetEpisodeList(List<Episode> episodes, boolean hasEpisodes) {
        // Clears the pending-page guard so scrolling can request the next page.
        episodeLoading = false;
        Log.d("VideoDetailsActivity", "onSetEpisodeList() called with: episodes = [" + episodes + "], hasEpisode = [" + this.hasEpisodes + "]");
        if (null != episodes) {
            this.episodes.addAll(episodes);
            // The adapter is handed the whole accumulated list, not only the new page.
            episodeAdapter.setEpisodes(this.episodes);
            llEpisode.setVisibility(View.VISIBLE);
        } else if (hasEpisodes) {
            this.hasEpisodes = true;
            videoDetailsPresenter.loadEpisodes(this.episodes.size());
        } else {
            llEpisode.setVisibility(View.GONE);
        }
        hideLoading();
        Log.d("VideoDetailsActivity", "onSetEpisodeList() called with: episodes = [" + episodes + "]");
    }

    /**
     * Records the subscription status before deciding what the episode click does.
     */
    @Override
    public void onEpisodeSubscriptionChecked(boolean isSubscribed, Episode episode) {
        subscriptionStatus = isSubscribed ? "subscribed" : "not subscribed";
        playEpisode(episode);
    }

    /**
     * Handles the download check: subscribers start at once, others are held to the download
     * limit, which can be "unlimited". Example: limit "3" with three stored downloads shows the
     * limit sheet; with two the download starts.
     */
    @Override
    public void onDownloadSubscriptionChecked(boolean isSubscribed, String downloadLimit, boolean isEpisode) {
        // The pending download from a login round trip counts as handled.
        BioscopeApplication.isDownloadPending = false;
        if (isSubscribed) {
            subscriptionStatus = "subscribed";
            startDownloadFlow(isEpisode);
        } else {
            subscriptionStatus = "not subscribed";
            if (TextUtils.isEmpty(downloadLimit)) {
                // An empty limit counts as "3".
                downloadLimit = "3";
            }
            List<DownloadEntry> downloads = null;
            if (appDb != null) {
                downloads = appDb.downloadDao().getAll();
            }
            // A numeric limit is compared with the count of stored download rows; with no database
            // a generic error toast is shown.
            if (!TextUtils.equals(downloadLimit, "unlimited")) {
                if (downloads == null) {
                    ToastUtils.show(getString(R.string.somthing_went_wrong));
                } else if (downloads.size() >= Integer.parseInt(downloadLimit)) {
                    showDownloadLimitSheet();
                } else {
                    startDownloadFlow(isEpisode);
                }
            } else {
                startDownloadFlow(isEpisode);
            }
        }
        // The click is tracked with the status set above.
        AnalyticsTracker.getInstance().trackDownloadClick(LoginHelper.isLoggedIn() ? "logged in" : "anonymous",
                subscriptionStatus, videoTitle);
    }

    /**
     * Offline does nothing. On mobile data the confirmation sheet comes first and answers in
     * onMobileDataConfirmed; otherwise the episode or the main item downloads.
     */
    private void startDownloadFlow(boolean isEpisode) {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        if (networkType == NetworkUtils.NetworkType.MOBILE_DATA) {
            new MobileDataSheet().show(getSupportFragmentManager(), "MobileDataDownloadBottomSheet");
        } else if (isEpisode) {
            // Downloads the episode stored in DownloadHelper.pendingEpisode.
            fetchEpisodeDownload(DownloadHelper.pendingEpisode);
        } else {
            startDownload();
        }
    }

    /**
     * Opens the subscription page for a download of this item and sets the flag onNewIntent checks
     * on return.
     */
    private void openSubscriptionForDownload(boolean isGpNetwork) {
        isSubscriptionForDownload = true;
        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.putExtra("is_gp_network", isGpNetwork);
        intent.putExtra("login_for_data_pack", true);
        // Extras mark the page as opened for a download of this content id.
        intent.putExtra("is_subscription_for_download_video", true);
        intent.putExtra("BONGO_ID", bongoId);
        intent.putExtra("video_type", "content");
        startActivity(intent);
    }

    /**
     * Saves this intent as the return target, then opens SkittoDialog for users flagged by
     * LoginHelper.isSkittoUser or the subscription page for others; offline only shows a message.
     */
    @Override
    public void onSubscribeRequired() {
        if (NetworkUtils.isConnected(context)) {
            final Intent intent = getIntent();
            intent.putExtra("BONGO_ID", bongoId);
            AppState.saveReturnIntent(this, intent, true, "content");

            if (LoginHelper.isSkittoUser()) {
                SkittoDialog.newInstance().show(getSupportFragmentManager(), "SkittoDialogFragment");
            } else {
                openSubscriptionPage(this);
            }

        } else {
            showMessage("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Override
    public void onGpSubscriptionSelected() {
        openSubscriptionForDownload(true);
    }

    /**
     * Refreshes networkType, which startDownloadFlow reads.
     */
    @Override
    public void updateNetworkType() {
        networkType = NetworkUtils.getNetworkType(this);
    }

    @Override
    public void onOtherSubscriptionSelected() {
        openSubscriptionForDownload(false);
    }

    /**
     * Cancels the stored download of the loaded item.
     */
    @Override
    public void onCancelDownloadConfirmed(DownloadEntry downloadEntry, int downloadState) {
        cancelCurrentDownload();
    }

    /**
     * Finds the episode by the stored URL; with no match cancelDownload receives null and returns.
     */
    @Override
    public void onEpisodeCancelDownloadConfirmed(DownloadEntry downloadEntry, int downloadState) {
        Episode episode = null;
        if (episodeAdapter != null) {
            episode = episodeAdapter.findByUrl(downloadEntry.getUrl());
        }
        cancelDownload(episode != null ? episode.getBongoId() : null);
    }

    /**
     * BioscopeApplication.isEpisodeDownload decides between the pending episode and the main item.
     */
    @Override
    public void onMobileDataConfirmed() {
        if (BioscopeApplication.isEpisodeDownload) {
            fetchEpisodeDownload(DownloadHelper.pendingEpisode);
        } else {
            startDownload();
        }
    }

    @Override
    public void checkDownloadSubscription() {
        if (videoDetailsPresenter != null) {
            videoDetailsPresenter.checkDownloadSubscription();
        }
    }

    /**
     * Repeats the stored episode click and redraws the rows.
     */
    @Override
    public void resumePendingEpisode() {
        playEpisode(DownloadHelper.pendingEpisode);
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flags a restart and sends the user to the splash screen in a new task.
     */
    @Override
    public void onSessionExpired() {
        AppPrefsProvider.get().setRestartRequired(true);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Keeps the first three characters, e.g. "4.6667" becomes "4.6"; values below 1.5, such as
     * "1.2", hide the label instead.
     */
    private void setAvgRatingText(String rating) {
        if (rating != null) {
            rating = rating.substring(0, Math.min(rating.length(), 3));
            // A longer string cut to three characters still parses, e.g. "10.0" becomes "10.".
            float finalRating = Float.parseFloat(rating);
            if (finalRating < 1.5) {
                tvRating.setVisibility(View.GONE);
            } else {
                tvRating.setText(rating.concat(""));
            }
        } else {
            tvRating.setText("");
        }
    }

    /**
     * Marks details as loaded, so onResume may resume the player from now on.
     */
    @Override
    public void onDetailsLoaded(DetailsVideoModel model) {
        detailsPending = false;
    }

    /**
     * Shows the featured row when it has content, with its title and a More button that opens the
     * content selector; otherwise the section is hidden.
     */
    @Override
    public void setFeatured(Featured data) {
        if (null != data && null != data.getContents() && !data.getContents().isEmpty()) {
            linearLayoutFeaturedWrapper.setVisibility(View.VISIBLE);
            rvFeatured.setVisibility(View.VISIBLE);
            if (null != data.getTitle()) {
                tvFeaturedTitle.setText(data.getTitle());
            }
            ibContentMore.setOnClickListener(v -> onFeaturedMoreClick(data, v));
            // A new adapter is built on every call.
            featuredAdapter = new MostPopularAdapterVideoDetails(data.getContents());
            rvFeatured.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            j.a.a.a.b_2 wrapper = new j.a.a.a.c_2(featuredAdapter);
            wrapper.a(false);
            wrapper.a(1000);
            wrapper.a(new OvershootInterpolator(1f));
            rvFeatured.setAdapter(wrapper);
        } else {
            linearLayoutFeaturedWrapper.setVisibility(View.GONE);
            rvFeatured.setVisibility(View.GONE);
        }
    }

    private void onFeaturedMoreClick(Featured data, View view) {
        openFeatured(data);
    }

    /**
     * Opens the content selector for the featured slug and title.
     */
    public void openFeatured(Featured contentItem) {
        Intent intent = new Intent(context, ContentSelectorActivity.class);
        intent.putExtra("CONTENT_SELECTOR_SLUG", contentItem.slug);
        intent.putExtra("KEY_PARENT_TITLE", contentItem.getTitle());
        startActivity(intent);
    }

    /**
     * Series show the season header and hide the plain details block, other items the reverse; the
     * recommendations row shows only when there are items.
     */
    @Override
    public void setRecommended(List<ContentsItem> data) {
        if (!hasEpisodes) {
            detailsLayout.setVisibility(View.VISIBLE);
            clSeasonTopView.setVisibility(View.GONE);
        } else {
            detailsLayout.setVisibility(View.GONE);
            clSeasonTopView.setVisibility(View.VISIBLE);
        }
        if (data != null && data.size() > 0) {
            linLayoutRecommendedWrapper.setVisibility(View.VISIBLE);
            tvRecommendedTitle.setVisibility(View.VISIBLE);
            recommendedAdapter.setItems(data);
        } else {
            linLayoutRecommendedWrapper.setVisibility(View.GONE);
            tvRecommendedTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the bar unchanged when the response has no rating.
     */
    @Override
    public void setRating(DetailsResponse data) {
        if (data.getData().getRating() != null) {
            ratingBar.setRating(data.getData().getRating());
        }
    }

    /**
     * Tells the player about the orientation, then hides the details in any orientation other than
     * portrait.
     */
    private void handleOrientation(Configuration newConfig) {
        player.onOrientationChange(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            scrContainer.setVisibility(View.GONE);
        } else {
            scrContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one row per selector with this activity as click listener, or hides the section for a
     * null or empty list.
     */
    @Override
    public void setContentSelectors(List<ContentSelector> selectors) {
        if (null != selectors && !selectors.isEmpty()) {
            linearLayoutContentSelectersWrapper.setVisibility(View.VISIBLE);
            ContentSelectorAdapter selectorAdapter = new ContentSelectorAdapter(context, selectors, this);
            // Errors while attaching are printed and the section stays visible.
            try {
                rvContentSelectors.setAdapter(selectorAdapter);
                rvContentSelectors.setLayoutManager(new LinearLayoutManager(this));
                j.a.a.a.b_2 wrapper = new j.a.a.a.c_2(selectorAdapter);
                wrapper.a(false);
                wrapper.a(1000);
                wrapper.a(new OvershootInterpolator(1f));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            linearLayoutContentSelectersWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the selector screen with its slug, series flag and title.
     */
    @Override
    public void onContentSelectorClicked(ContentSelector selector) {
        Intent intent = new Intent(context, ContentSelectorActivity.class);
        intent.putExtra("CONTENT_SELECTOR_SLUG", selector.slug);
        intent.putExtra("KEY_SHOULD_SHOW_BINGE", selector.getSeriesParent());
        intent.putExtra("KEY_PARENT_TITLE", selector.getTitle());
        startActivity(intent);
    }

    @Override
    public String getBongoId() {
        Log.d("BONGO_ID", "" + bongoId);
        return bongoId;
    }

    // Analytics tracking
    public void trackScreen(String title) {
        // The view is tracked even for a null title, which becomes the text "null"; media tracking
        // runs only for non-empty titles.
        AnalyticsTracker.getInstance().trackView(this, "" + title, null);
        if (!TextUtils.isEmpty(title)) {
            AnalyticsTracker.getInstance().trackMedia(title, "VOD");
        }
        sendScreenView(title);
    }

    /**
     * Logs the screen with ScreenTracker and, for non-empty titles, sends a screen view through
     * the application's analytics tracker with a 300-second session timeout; failures are printed.
     */
    public void sendScreenView(String title) {
        try {
            ScreenTracker.logScreen(this, "VideoDetailsActivity", title);
            analyticsTracker = ((BioscopeApplication) this.getApplication()).getTracker();
            if (!TextUtils.isEmpty(title)) {
                analyticsTracker.a(title);
                analyticsTracker.setSessionTimeout(300L);
                analyticsTracker.send(new com.google.android.gms.analytics.d_2.c_2().a());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Enables analytics under a new session id, stores the intervals in seconds and the tag, and
     * starts both interval clocks now.
     */
    @Override
    public void setAnalyticsConfig(int heartbeatInterval, int activeInterval, String tag) {
        analyticsSessionId = newUuid();
        analyticsEnabled = true;
        heartBeatInterval = heartbeatInterval;
        this.activeInterval = activeInterval;
        analyticsTag = tag;
        lastActiveTime = System.currentTimeMillis();
        lastHeartbeatTime = System.currentTimeMillis();
    }

    /**
     * Sends a "track change" audience event, then, when online and the id is non-null, switches to
     * it and reloads details; offline only shows a message.
     */
    private void playContentById(String id) {
        trackAudience("track change");
        if (NetworkUtils.isConnected(context)) {
            if (id != null) {
                Log.d("VideoDetailsActivity", "bongoID: " + id);
                bongoId = id;
                videoDetailsPresenter.loadDetails();
            }
        } else {
            showMessage("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
        Log.d("VideoDetailsActivity", "startVideoDetailsActivity() called with: bongoId = [" + id + "]");
    }

    /**
     * Sends one analytics event through the presenter with the content id, event name and value,
     * session id, a fresh event id, the user id or "anonymous", the bandwidth, the tag and the
     * current timestamp. Disabled analytics send nothing.
     */
    private void triggerZnocXEvent(String s, String s1, String bandwidth) {
        if (!analyticsEnabled) {
            return;
        }
        Log.d("VideoDetailsActivity", "triggerZnocXEvent: Trigger");
        String userid = LoginHelper.isLoggedIn() ? AppPrefsProvider.get().getUserBongoId() : "anonymous";
        videoDetailsPresenter.triggerEvent(bongoId, s, s1, analyticsSessionId, newUuid(), userid, bandwidth, analyticsTag,
                ViewUtils.getCurrentTimestamp());

    }

    private String newUuid() {
        return UUID.randomUUID().toString();
    }

    private String getBandwidth() {
        String bandwidth;
        bandwidth = String.valueOf(player.getBandwidthMeter().a());
        return bandwidth;
    }

    /**
     * Sends an audience event with the id, title, "vod", the watched percentage, 1 and the given
     * activity label.
     */
    private void trackAudience(String userActivity) {
        Log.i("VideoDetailsActivity", "trackAudience: ------------------------");
        Log.i("VideoDetailsActivity", "trackAudience: userActivity: " + userActivity);
        Log.i("VideoDetailsActivity", "trackAudience: videoTitle: " + videoTitle);
        int percentage = ViewUtils.getWatchedPercentage(player);
        Log.i("VideoDetailsActivity", "trackAudience: percentage: " + percentage);
        TrackAudienceEvent trackAudienceEvent = new TrackAudienceEvent(bongoId, videoTitle,
                "vod",
                percentage,
                1, userActivity);
        AnalyticsTracker.getInstance().trackAudience(trackAudienceEvent);
    }

    /**
     * Builds a playback event with position and duration converted from milliseconds to seconds,
     * e.g. 125,000 ms becomes 125.
     */
    private PlaybackEvent createPlaybackEvent(String eventType) {
        PlaybackEvent event = new PlaybackEvent();
        event.setDeviceId(getDeviceId());
        event.setEventType(eventType);
        event.setContentId(bongoId);
        event.setTitle(videoTitle);
        event.setPosition(player.getCurrentPosition() / 1000);
        event.setDuration(player.getDuration() / 1000);
        event.setPercent(ViewUtils.getWatchedPercentage(player));
        return event;
    }

    /**
     * Five-second timer ticking each second: ticks lower the shown number and finishing plays the
     * next recommendation. Exceptions in either callback are printed and go no further.
     */
    private CountDownTimer createTimer() {
        return new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("VideoDetailsActivity", "createTimer: onTick: timerCountdown: " + autoplayCountdown);
                try {
                    decrementTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                Log.d("VideoDetailsActivity", "createTimer: onFinish: timerCountdown: " + autoplayCountdown);
                try {
                    playNextRecommended();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Lowers the count and shows it as text.
     */
    private void decrementTimer() {
        autoplayCountdown--;
        tvAutoplayTimer.setText("".concat(String.valueOf(autoplayCountdown)));
    }

    /**
     * Stores the intro window and the Next time in seconds; the checker starts only when the intro
     * start is above 0.
     */
    @Override
    public void setSkipIntroTimes(int skipIntroStart, int skipIntroEnd, int nextShowTime) {
        this.skipIntroStart = skipIntroStart;
        this.skipIntroEnd = skipIntroEnd;
        this.nextShowTime = nextShowTime;
        if (skipIntroStart > 0) {
            startSkipIntroChecker();
        }
    }

    /**
     * Seeks to the saved position, given in seconds. A value of 0 or less falls back to the
     * position in the local content table. Example: 95 seeks to 95,000 ms; 0 with no stored row
     * leaves playback where it is.
     */
    @Override
    public void onContentPreviousPosition(long previousTime) {
        Log.d("snippetTest", "onGetContentPreviousPosition called with contentId: " + getBongoId() + ", video position at " + previousTime);
        if (player == null) {
            return;
        }
        if (null == bongoPlayerView) {
            return;
        }
        long finalTime = previousTime;
        if (previousTime <= 0 && null != appDb) {
            ContentEntry videoData = appDb.contentDao().get(getBongoId());
            String s = "videoData is null";
            if (null != videoData) {
                finalTime = videoData.getPosition();
                s = "videoData is not null, updated video position at " + finalTime;
            }
            Log.d("snippetTest", s);
        }
        Log.d("snippetTest", "final video position at " + finalTime);
        if (finalTime > 0) {
            // Saved positions are seconds; the player seeks in milliseconds.
            player.seek(finalTime * 1000);
        }
    }

    @Override
    public void disableAnalytics() {
        analyticsEnabled = false;
    }

    /**
     * Stores the id and, for logged-in users, fetches the analytics id when it still has its
     * default value, otherwise fetches the previous position to resume from.
     */
    @Override
    public void onContentIdReceived(String id) {
        bongoId = id;
        if (null != videoDetailsPresenter && LoginHelper.isLoggedIn()) {
            Log.d("snippetTest", "piwikId = [" + AppPrefsProvider.get().getPiwikId() + "]");
            if (TextUtils.equals(AppPrefsProvider.get().getPiwikId(),
                    "default_user_id_piwik")) {
                videoDetailsPresenter.fetchPiwikId();
            } else {
                videoDetailsPresenter.fetchPreviousPosition(getBongoId());
            }
        }
    }

    /**
     * Shows the picture-in-picture tooltip anchored to a placeholder view, only when the
     * preference allows it and the device supports the mode; markPipTooltipShown is passed along
     * to record the preference.
     */
    private void showPipTooltip() {
        if (!AppPrefsProvider.get().isPipTooltipEnabled()) return;
        if (!isPipSupported()) return;
        r.a.a.a.b_2 tooltip = ((r.a.a.a.b_2.b_3) new r.a.a.a.b_2.b_3(this)
                .b(R.id.btFakePipTooltip)
                .a(getString(R.string.tooltip_pip_secondary))
                .c(getResources().getColor(R.color.white))
                .d(R.drawable.ic_player_pip)
                .e(getResources().getColor(R.color.colorPrimary)))
                .K();

        r.a.a.a.c_2 sequence = new r.a.a.a.c_2();
        sequence.a(tooltip);
        sequence.a(VideoDetailsActivity::markPipTooltipShown);
        sequence.a();
    }

    /**
     * Requires Android O or later and the picture-in-picture system feature.
     */
    private boolean isPipSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * Static so it can be passed as a method reference.
     */
    private static void markPipTooltipShown() {
        AppPrefsProvider.get().setPipTooltipShown();
    }

    /**
     * Restarts the once-a-second skip-intro checker from the beginning.
     */
    private void startSkipIntroChecker() {
        // The checker reschedules itself every second on autoplayHandler. Its removeMessages(0)
        // calls do not remove posted runnables, so a new start and onDestroy remove the chain.
        autoplayHandler.removeCallbacksAndMessages(null);
        // The first check runs after one second.
        autoplayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doTheSkipIntroOperation();
                autoplayHandler.postDelayed(this, 1000);
            }
        }, 1000);

    }

    /**
     * Shows Skip Intro inside the intro window and Next from nextShowTime onwards, only while
     * playing and never in picture-in-picture. Example: start 30, end 90, next 1,300: at 45 s Skip
     * Intro shows, at 100 s neither does, at 1,300 s Next does.
     */
    private void doTheSkipIntroOperation() {
        // currentPosition is a local value in seconds here, separate from the field used for
        // network recovery in milliseconds.
        long currentPosition = player.getCurrentPosition() / 1000;
        Log.d("VideoDetailsActivity", "doTheSkipIntroOperation: " + currentPosition
                + "total duration : " + player.getDuration()
                + "Next show Time : " + nextShowTime
                + "skipstartEndTime : " + skipIntroStart + "-" + skipIntroEnd);
        // In picture-in-picture both labels are hidden and nothing else is checked.
        if (BioscopeApplication.isInPipMode) {
            exo_tv_skipintro.setVisibility(View.GONE);
            exo_tv_next.setVisibility(View.GONE);
            return;
        } else {

            if (player.isPlaying()) {
                if (currentPosition >= skipIntroStart && currentPosition < skipIntroEnd) {

                    exo_tv_skipintro.setVisibility(View.VISIBLE);

                } else if (currentPosition >= skipIntroEnd && currentPosition < nextShowTime) {

                    exo_tv_skipintro.setVisibility(View.GONE);

                } else if (currentPosition >= nextShowTime) {
                    Log.d("VideoDetailsActivity", "doTheSkipIntroOperation: next");
                    exo_tv_skipintro.setVisibility(View.GONE);
                    exo_tv_next.setVisibility(View.VISIBLE);

                }
            } else {
                // A paused or stopped player hides both labels.
                exo_tv_skipintro.setVisibility(View.GONE);
                exo_tv_next.setVisibility(View.GONE);

            }
            // These final checks hide the labels before their windows start, whatever the branches
            // above did.
            if (currentPosition < skipIntroStart) {
                exo_tv_skipintro.setVisibility(View.GONE);

            }
            if (currentPosition < nextShowTime) {
                exo_tv_next.setVisibility(View.GONE);
            }
        }
    }

    /**
     * showNow adds the sheet at once; its listener methods are implemented by this activity.
     */
    private void showDownloadLimitSheet() {
        DownloadLimitSheet downloadLimitSheet = new DownloadLimitSheet();
        downloadLimitSheet.showNow(getSupportFragmentManager(), "DownloadLimitBottomSheet");
    }

    /**
     * Creates the loader and adapters, wires the list layouts and click handlers, and stores the
     * application context; onCreate calls it after binding.
     */
    public void initViews() {
        //Episode list recyler view
        loadingDialog = ViewUtils.createLoadingDialog(this, "Loading...");
        episodeAdapter = new EpisodeAdapter(new ArrayList<>());
        // EpisodeAdapter reports clicks, cancels and more-clicks to this activity.
        episodeAdapter.setListener(this);
        episodeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvEpisode.setLayoutManager(episodeLayoutManager);
        rvEpisode.swapAdapter(episodeAdapter, false);
        // Change animations are turned off so progress updates through notifyItemChanged redraw
        // the row in place.
        if (rvEpisode.getItemAnimator() != null) {
            ((SimpleItemAnimator) rvEpisode.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The list sits inside the NestedScrollView, so the outer view scrolls it and drives
        // paging.
        rvEpisode.setNestedScrollingEnabled(false);
        setupEpisodeScrollListener();

        recommendedAdapter = new RecommendedAdapter(this);
        rvRecommended.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvRecommended.hasFixedSize();
        j.a.a.a.b_2 wrapper = new j.a.a.a.c_2(recommendedAdapter);
        wrapper.a(false);
        wrapper.a(1000);
        wrapper.a(new OvershootInterpolator(1f));

        // Set adapter on recyclerview
        rvRecommended.setAdapter(new j.a.a.a.a_2(wrapper));
        // The application context, not the activity, is stored for later Glide loads and intents.
        context = getApplicationContext();

        // Tapping the rating area opens the dialog or asks for login.
        ratingOverlay.setOnClickListener(v -> onRatingOverlayClick(v));

        setLocalizedTexts();
        exo_tv_next.setOnClickListener(v -> onNextClick(v));
        exo_tv_skipintro.setOnClickListener(v -> onSkipIntroClick(v));
        ivFavorite.setOnClickListener(v -> onFavoriteClick(v));
        ivDownload.setOnClickListener(v -> onDownloadButtonClick(v));
        rlDownloading.setOnClickListener(v -> onDownloadingClick(v));
        ivShare.setOnClickListener(v -> onShareClick(v));
        expandableButton3.setOnClickListener(v -> onExpandClick(v));
    }

    /**
     * Inflates the rating dialog once and wires its submit, cancel and minimum-value handlers.
     */
    void setupRatingDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        builder.setView(view);
        ratingDialog = builder.create();
        // A transparent window background leaves only the layout's own background visible.
        ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ratingTitle = view.findViewById(R.id.title);
        view.findViewById(R.id.btnRatingSubmit).setOnClickListener(v -> onRatingSubmit(v));
        ratingDialog.setOnCancelListener(dialog -> onRatingDialogCancel(dialog));
        ratingDialogBar = view.findViewById(R.id.ratingBarDetails);
        // Keeps the dialog bar at 0.5 or more.
        ratingDialogBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> clampRatingBar(ratingBar, rating, fromUser));
    }

    /**
     * Cancelling restarts playback only if the dialog had paused it.
     */
    private void onRatingDialogCancel(DialogInterface dialog) {
        if (resumeAfterRating) {
            resumeAfterRating = false;
            player.play();
        }
    }

    /**
     * Copies the dialog value to the page bar and currentRating, submits it through the presenter,
     * closes the dialog and restarts playback if it was paused.
     */
    private void onRatingSubmit(View button) {
        float actualRating = ratingDialogBar.getRating();
        ratingBar.setRating(actualRating);
        currentRating = "" + ratingDialogBar.getRating();
        videoDetailsPresenter.submitRating();
        ratingDialog.dismiss();
        if (resumeAfterRating) {
            resumeAfterRating = false;
            player.play();
        }
    }

    /**
     * Pauses a playing video unless the autoplay window shows; a stored rating of 0 opens the
     * submit form preset to 5, any other value opens the update form with that value.
     */
    void showRatingDialog() {
        if (player.isPlaying() && !autoplayShowing) {
            resumeAfterRating = true;
            player.pause();
        }
        float rating = Float.parseFloat(currentRating);
        if (rating == 0) {
            ratingTitle.setText(getString(R.string.submit_rating, videoTitle));
            rating = 5f;
        } else {
            ratingTitle.setText(getString(R.string.update_rating, videoTitle));
        }
        ratingDialogBar.setRating(rating);
        ratingDialog.show();
    }

    /**
     * Example: dragging to 0 snaps back to 0.5; 0.5 and above are left alone.
     */
    private static void clampRatingBar(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating < 0.5f) {
            ratingBar.setRating(0.5f);
        }
    }

    /**
     * Toggles the extra details and the arrow icon together.
     */
    private void onExpandClick(View v) {
        if (isCollapsed) {
            llExpandable.setVisibility(View.VISIBLE);
            ivExpand.setImageResource(R.drawable.collapse_button);
            isCollapsed = false;
        } else {
            llExpandable.setVisibility(View.GONE);
            ivExpand.setImageResource(R.drawable.expand_button);
            isCollapsed = true;
        }
    }

    /**
     * Shares the same link that trackShareLink records.
     */
    private void onShareClick(View v) {
        String countryCode = AppPrefsProvider.get().getCountryCode();
        String contentLink = String.format(Locale.getDefault(), "https://www.videoapp.example/%s/watch?v=%s", countryCode.toLowerCase(), getBongoId());
        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.share(contentLink, "Video App");
    }

    private void onDownloadingClick(View v) {
        showCancelDownloadSheet(null);
    }

    /**
     * The sheet without an episode is used for the main item's download.
     */
    private void showCancelDownloadSheet(Episode episode) {
        CancelDownloadSheet sheet = episode == null ? new CancelDownloadSheet() :
                new CancelDownloadSheet(episode);
        sheet.show(getSupportFragmentManager(), "CancelDownloadBottomSheet");
    }

    private void onDownloadButtonClick(View v) {
        onDownloadClicked();
    }

    /**
     * Offline does nothing. A logged-in, unsubscribed user choosing a free episode gets its
     * details loaded; other logged-in users go through the download check; anonymous users are
     * asked to log in.
     */
    private void playEpisode(Episode episode) {
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        if (LoginHelper.isLoggedIn() && subscriptionStatus.equalsIgnoreCase("not subscribed")
                && episode.isFree()) {
            bongoId = episode.getBongoId();
            videoDetailsPresenter.loadDetails();
            BioscopeApplication.isDownloadPending = false;
        } else if (LoginHelper.isLoggedIn()) {
            checkDownloadSubscription();
        } else {
            AnalyticsTracker.getInstance().trackDownloadClick("anonymous", "not subscribed", episode.getContentName());
            showLoginPromptForDownload();
        }
    }

    /**
     * Asks the presenter for the episode's download type and continues in startEpisodeDownload.
     */
    private void fetchEpisodeDownload(Episode episode) {
        videoDetailsPresenter.fetchDownloadType(episode, (downloadType, selectedEpisode) -> startEpisodeDownload(downloadType, selectedEpisode));
    }

    /**
     * Keeps the type for the database row, switches the player to offline download and queues the
     * episode's stream unless a download already exists; errors are printed.
     */
    private void startEpisodeDownload(DownloadType downloadType, Episode episode) {
        if (episode == null) {
            return;
        }
        try {
            this.pendingDownloadType = downloadType;
            player.setBioscopeOfflineDownload(true);
            PlayListItem item = new PlayListItemBuilder().setTitle(episode.getTitle())
                    .setPlayableSourceType(PlayListItemType.VOD)
                    .setStreamUrl(episode.getStreamUrl()).build();
            if (getPlayerHelper().getDownloaded(item.getStreamUrl()) == null) {
                player.onStartDownloadAction(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Favourites need a connection and a login; without a login the add-to-list prompt opens.
     */
    private void onFavoriteClick(View v) {
        if (NetworkUtils.isConnected(getAppContext())) {
            if (LoginHelper.isLoggedIn()) {
                toggleFavourite();
            } else {
                showLoginPromptForMyList();
            }
        } else {
            ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    private void onSkipIntroClick(View v) {
        if (null != player) {
            // skipIntroEnd is in seconds; e.g. 90 seeks to 90,000 ms, computed as a long.
            player.seek(skipIntroEnd * 1000L);
        }
    }

    /**
     * Plays the first recommendation at once and hides the label.
     */
    private void onNextClick(View v) {
        playNextRecommended();
        exo_tv_next.setVisibility(View.GONE);
        autoplayHandler.removeMessages(0);
    }

    /**
     * Logged-out users get a pending rating of 5 carried through the login prompt.
     */
    private void onRatingOverlayClick(View v) {
        if (LoginHelper.isLoggedIn()) {
            showRatingDialog();
        } else {
            userRating = 5;
            showLoginPromptForRating();
        }
    }

    /**
     * Writes a download row and shows the notification for a newly queued URL, unless the player
     * helper already holds a download for it. For series the matching episode's id and title
     * replace the content's in both the row and the saved content JSON.
     */
    private void insertOfflineContentToDbAndSetNotification(String contentUrl) {
        Log.d("VideoDetailsActivity", "insertOfflineContentToDbAndSetNotification() called with: url = [" + contentUrl + "]");
        if (null == appDb) {
            return;
        }
        Download downloadedTemp = getPlayerHelper().getDownloaded(contentUrl);
        if (null != videoDetailsPresenter && downloadedTemp == null) {
            ContentModel contentModel = videoDetailsPresenter.getContent();
            if (null == contentModel) {
                return;
            }
            DownloadEntry entry = new DownloadEntry();
            // A series with no adapter uses the content's own id and title; a series URL matching
            // no episode leaves id and title unset at this point.
            if (hasEpisodes) {
                if (null != episodeAdapter) {
                    Episode episode = episodeAdapter.findByUrl(contentUrl);
                    if (null != episode) {
                        // For episode downloads the type fetched in startEpisodeDownload replaces
                        // the content's own.
                        contentModel.setDownloadType(BioscopeApplication.isEpisodeDownload ? pendingDownloadType : contentModel.getDownloadType());
                        contentModel.setBongoId(episode.getBongoId());
                        contentModel.setTitle(Objects.requireNonNull(episode.getTitle()));
                        contentModel.setEpisodeNumber(episode.getEpisodeNumber());
                        entry.setBongoId(episode.getBongoId());
                        entry.setTitle(episode.getTitle());
                    }
                } else {
                    entry.setBongoId(contentModel.getBongoId());
                    entry.setTitle(contentModel.getTitle());
                }
            } else {
                entry.setBongoId(contentModel.getBongoId());
                entry.setTitle(contentModel.getTitle());
            }

            // A null URL throws here.
            entry.setUrl(Objects.requireNonNull(contentUrl));
            // Creation time is stored as epoch milliseconds in a string.
            entry.setCreatedAt(String.valueOf(System.currentTimeMillis()));
            // An episode held by the presenter overrides the title and id and is saved as JSON
            // too.
            EpisodeModel episodeModel = videoDetailsPresenter.getEpisode();
            if (null != episodeModel) {
                entry.setTitle(episodeModel.getTitle());
                entry.setBongoId(episodeModel.getBongoId());
                entry.setEpisodeData(CommonUtils.toJson(episodeModel));
            }
            // Serialized after the episode changes above, so the saved content describes the
            // episode.
            entry.setContentData(CommonUtils.toJson(contentModel));

            appDb.downloadDao().insert(entry);
            NotificationHelper.showDownloadNotification(this, entry);
        }
    }

    /**
     * True when the URL equals the stream or the download URL, ignoring case; empty or null is
     * never current.
     */
    private boolean isCurrentUrl(String contentUrl) {
        if (TextUtils.isEmpty(contentUrl)) {
            return false;
        }
        return contentUrl.equalsIgnoreCase(currentVideoUrl)
                || contentUrl.equalsIgnoreCase(downloadUrl);
    }

    /**
     * Maps each state to one of three button looks: idle with zero progress, downloading, or
     * downloaded at 100. Only the idle look lets the download icon be clicked, and only the
     * downloading look lets the cancel area be clicked.
     */
    private void updateDownloadButtonView(DownloadState state) {
        Log.d("VideoDetailsActivity", "updateDownloadButtonView() called with: state = [" + state + "]");
        switch (state) {
            case NONE:
            case FAILED:
            case CANCEL:
            case DELETED:
                progressBar.setProgress(0);
                tvDownload.setText(getString(R.string.download));
                ivDownload.setVisibility(View.VISIBLE);
                rlDownloading.setVisibility(View.INVISIBLE);
                rlDownloaded.setVisibility(View.INVISIBLE);
                ivDownload.setClickable(true);
                rlDownloading.setClickable(false);
                break;
            case QUEUED:
            case DOWNLOADING:
                tvDownload.setText(getString(R.string.downloading));
                ivDownload.setVisibility(View.INVISIBLE);
                rlDownloading.setVisibility(View.VISIBLE);
                rlDownloaded.setVisibility(View.INVISIBLE);
                ivDownload.setClickable(false);
                rlDownloading.setClickable(true);
                break;
            case COMPLETED:
                progressBar.setProgress(100);
                tvDownload.setText(getString(R.string.downloaded));
                ivDownload.setVisibility(View.INVISIBLE);
                rlDownloading.setVisibility(View.INVISIBLE);
                rlDownloaded.setVisibility(View.VISIBLE);
                ivDownload.setClickable(false);
                rlDownloading.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches recommendations for the id and stores them for autoplay; a failure is only logged
     * and keeps the previous list.
     */
    private void getRecommendedContent(String bongoId) {
        Log.d("VideoDetailsActivity", "getRecommendedContent: with bongoId: " + bongoId);
        contentApi.fetchRecommended(AppPrefsProvider.get().getAuthToken(), Constants.RECOMMENDED_KEY,
                bongoId,
                new ApiCallback<List<ContentsItem>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        Log.e("VideoDetailsActivity", "getRecommendedContent: onFailure: " + t.getMessage(), t);
                    }

                    @Override
                    public void onSuccess(List<ContentsItem> response) {
                        if (null != response) {
                            Log.d("VideoDetailsActivity", "getRecommendedContent: onSuccess: size: " + response.size());
                        }
                        // A null or empty response replaces the list, so no autoplay follows this
                        // item.
                        recommendedContent = response;
                        if (null != response && response.size() > 0) {
                            Log.d("VideoDetailsActivity", "getRecommendedContent:  onSuccess: next content: " + response.get(0).getTitle());
                        }
                    }
                });
    }

    /**
     * Removes a stored download by content id: the player helper drops the URL, the row is
     * deleted, then files are removed for whatever the helper still reports for that URL. A null
     * id, no database or no row does nothing.
     */
    private void cancelDownload(String bongoId) {
        Log.d("VideoDetailsActivity", "onCancelDownload: bongoId: " + bongoId);
        if (null == bongoId) {
            return;
        }
        if (null == appDb) {
            return;
        }
        DownloadEntry entry;
        entry = appDb.downloadDao().getByBongoId(bongoId);
        if (entry == null) {
            return;
        }
        String url = entry.getUrl();
        getPlayerHelper().removeDownload(url);
        appDb.downloadDao().delete(entry);
        DownloadHelper.removeDownloadFiles(getPlayerHelper().getDownloaded(url));
    }
}
