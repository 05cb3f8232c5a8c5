/*
 * Wraps one ExoPlayer in a StyledPlayerView and runs everything around it: controls, error and Up
 * next views, ads, analytics, gestures, preview thumbnails and downloads. The constructor's steps
 * depend on each other. It resolves the context and Activity, then builds the HTTP factory, track
 * selector and bandwidth meter. It binds the optional views and their taps, creates the IMA loader
 * and the player, and last adds the gesture overlays that need that player. load turns a
 * PlayListItem into a MediaItem, using a stored download when offline, resets per-item state, and
 * restarts the one-second progress timer and the preview check. onDestroy releases ads, analytics
 * and the player and leaves player null, so later transport calls do nothing.
 */
package com.mirevio.bongoplayerlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OfflineDownloadListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.OptionsListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;
import com.mirevio.bongoplayerlib.BplayerEventListener.VideoQualityChangeListener;
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController;
import com.mirevio.bongoplayerlib.custom_overlay.overlays.DoubleTapOverlay;
import com.mirevio.bongoplayerlib.custom_overlay.overlays.VolBrightCtrlOverlay;
import com.mirevio.bongoplayerlib.custom_overlay.views.CustomPlayerView;
import com.mirevio.bongoplayerlib.helper.MediaItemUtill;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalytics;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;
import com.mirevio.bongoplayerlib.media_analytics.BplayerMediaAnalyticsImpl;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.github.rubensousa.previewseekbar.PreviewBar;
import com.npaw.youbora.lib6.plugin.Plugin;

import app.bottomsheet.QualityBottomSheetFragment;
import app.player.internal.AmpAdsEventListener;
import app.player.internal.BottomSheetCallback;
import app.player.internal.DialogDismissResumer;
import app.player.internal.DownloadStateForwarder;
import app.player.internal.ErrorOverlayClickListener;
import app.player.internal.ForwardClickListener;
import app.player.internal.FullScreenClickListener;
import app.player.internal.ImaEventListener;
import app.player.internal.NextContentClickListener;
import app.player.internal.NonLinearAdsListener;
import app.player.internal.PipClickListener;
import app.player.internal.PlayNextCountdown;
import app.player.internal.PreviewCheckCallback;
import app.player.internal.PreviewThumbnailLoader;
import app.player.internal.ProgressTicker;
import app.player.internal.RewindClickListener;
import app.player.internal.ScrubPlaybackController;
import settings.PlayerSettingsStore;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The player core: one ExoPlayer shown in a StyledPlayerView, with the library's controls,
 * listeners, analytics, ads, gestures and downloads around it. Built by BongoPlayerBuilder.
 */
public class BongoPlayer {
    /** Seconds into playback at which the play-next view appears; -1 when it never does. */
    public static long targetNextPosition = -1;

    /**
     * Falls back to the player view's context when the caller passes null, so it is non-null once
     * the constructor has run.
     */
    public final Context context;
    /**
     * Found by unwrapping the context; when it is null, the window flags, the settings dialog and
     * the quality sheet are all skipped.
     */
    @Nullable public final Activity activity;
    public final StyledPlayerView playerView;
    public final BongoPlayerBuilder builder;
    public final boolean autoPlay;
    public final DefaultTrackSelector trackSelector;
    public final DefaultBandwidthMeter bandwidthMeter;
    public final PlayerSettingsStore settingsStore;
    public final HttpDataSource.Factory httpDataSourceFactory;
    /**
     * Collects every header set so far; the whole map goes to the HTTP factory on each change, so
     * a name set again replaces its old value and nothing is ever removed.
     */
    public final Map<String, String> customHeaders = new HashMap<>();
    /**
     * Assigned in initializePlayer and nulled in onDestroy; the public transport methods check it,
     * so calls made after destroy do nothing.
     */
    @Nullable public ExoPlayer player;
    @Nullable public ImaAdsLoader imaAdsLoader;
    @Nullable public BongoAmpAdsController ampAdsController;
    @Nullable public BPlayerMediaAnalytics mediaAnalytics;
    @Nullable public Plugin youboraPlugin;
    @Nullable public PlayListItem currentItem;
    @Nullable public String userId;

    // listeners
    @Nullable public StateListener stateListener;
    @Nullable public ErrorListener errorListener;
    @Nullable public OptionsListener optionsListener;
    @Nullable public OfflineDownloadListener offlineDownloadListener;
    @Nullable public VideoQualityChangeListener videoQualityChangeListener;

    // views inside the player view (null when its layout lacks them)
    @Nullable public View errorLayout;
    /**
     * The same view as errorLayout; it gets the error-overlay click listener, while its visibility
     * is handled through errorLayout.
     */
    @Nullable public View errorOverlay;
    @Nullable public TextView errorTextView;
    @Nullable public View retryButton;
    @Nullable public View controlsView;
    @Nullable public View extraControlsView;
    @Nullable public View nextContentView;
    @Nullable public TextView playNextText;
    @Nullable public TextView titleView;
    @Nullable public View settingsButton;
    @Nullable public View pipButton;
    @Nullable public View samsungCastButton;
    @Nullable public ImageView previewThumb;
    @Nullable public PreviewBar previewTimeBar;
    /**
     * A new dialog is built on each showSettingsDialog call; onDestroy dismisses only the latest
     * one.
     */
    @Nullable public Dialog settingsDialog;
    @Nullable public QualityBottomSheetFragment qualityDialog;
    @Nullable public DoubleTapOverlay doubleTapOverlay;
    @Nullable public VolBrightCtrlOverlay volBrightCtrlOverlay;

    // state
    public final long seekForwardMs;
    public final long seekBackMs;
    public final boolean closeCaptionEnabled;
    /**
     * Read when the settings dialog opens, to enable or grey out its subtitle switch and label.
     */
    public boolean subtitleAvailable;
    /**
     * When true, the next load looks up a stored download for the item's URI and plays from it.
     */
    public boolean offlineMode;
    public boolean dataSaverMode;
    public boolean previewThumbEnabled;
    public boolean controlsLocked;
    /** The screen plays something on Up next for the current item (an episode's next). */
    public boolean playNextEnabled;
    /** The fullscreen flag toggled by the fullscreen button. */
    public boolean fullScreen;
    /** 1 while the player is in fullscreen (landscape), else 0. */
    public int fullScreenState;
    /** The player's own height, kept while it fills the screen in full screen. */
    @Nullable public Integer portraitHeight;
    /** Playback was running when scrubbing started. */
    public boolean playingBeforeScrub;
    /**
     * Taken from each loaded item; a live item never gets a play-next target, and the flag is
     * passed to the AMP ads controller.
     */
    public boolean isLive;
    @Nullable public Tracks currentTracks;
    /**
     * The smallest video height as text, such as "360p"; null before tracks are known or when no
     * video track reports a height.
     */
    @Nullable public String lowestTrackResolution;
    @Nullable public String cacheZone;
    /** Retries spent by PlaybackErrorMessageProvider since the player was last ready. */
    public int errorRetryCount;
    /** Which byte counter the analytics reads: 1 PlaybackClock, 2 PlaybackGlobals. */
    public int totalBytesMetre;

    // progress timer
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final Runnable progressRunnable = new ProgressTicker(this);
    /**
     * Reset to zero by each load just before the timer restarts.
     */
    public long progressTick;
    public int byteReportTicks;
    /**
     * Cleared each time restartProgressTimer runs.
     */
    public boolean progressPending;
    /**
     * Exists only while the Up next view is shown; updateNextContentVisibility creates, cancels
     * and drops it.
     */
    @Nullable public PlayNextCountdown playNextCountdown;

    public BongoPlayer(@Nullable Context context, StyledPlayerView playerView, boolean autoPlay, @Nullable String userAgent,
                       @Nullable BPlayerMediaAnalyticsConfig analyticsConfig, @Nullable Plugin youboraPlugin,
                       BongoPlayerBuilder builder) {
        this.context = context != null ? context : playerView.getContext();
        this.activity = findActivity(this.context);
        this.playerView = playerView;
        this.autoPlay = autoPlay;
        this.builder = builder;
        this.youboraPlugin = youboraPlugin;
        this.seekForwardMs = builder.getSeekForwardIncrementMs();
        this.seekBackMs = builder.getSeekBackIncrementMs();
        this.closeCaptionEnabled = builder.isCloseCaptionEnabled();
        this.offlineMode = builder.isOfflineModeEnabled();
        this.settingsStore = new PlayerSettingsStore(this.context);
        new PlayerHelper(this.context, userAgent, null);
        this.httpDataSourceFactory = PlayerHelper.getHttpDataSourceFactory(this.context);
        this.trackSelector = new DefaultTrackSelector(this.context);
        this.bandwidthMeter = new DefaultBandwidthMeter.Builder(this.context).build();
        // Without an analytics config there is no analytics object, and totalBytesMetre stays 0.
        if (analyticsConfig != null) {
            totalBytesMetre = analyticsConfig.getTotalBytesMetre();
            mediaAnalytics = new BplayerMediaAnalyticsImpl(this.context, analyticsConfig, youboraPlugin);
        }
        // Views are bound before the player exists because initializePlayer hands the player view
        // to the ads source. setupGestures runs last, since the double-tap overlay is attached to
        // the built player.
        bindViews();
        initializePlayer();
        setupGestures();
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Walks the base contexts outward, so an Activity inside theme or other wrappers is still
        // found; an application context ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Each lookup may return null when the layout lacks that id; setClick and the null checks
     * elsewhere let a reduced layout work.
     */
    private void bindViews() {
        errorLayout = playerView.findViewById(R.id.bplayer_error_layout);
        errorOverlay = errorLayout;
        errorTextView = playerView.findViewById(R.id.bplayer_error_text);
        retryButton = playerView.findViewById(R.id.bplayer_retry_button);
        controlsView = playerView.findViewById(R.id.bplayer_controls);
        extraControlsView = playerView.findViewById(R.id.bplayer_extra_controls);
        nextContentView = playerView.findViewById(R.id.bplayer_next_content);
        playNextText = playerView.findViewById(R.id.bplayer_play_next_text);
        // Up next shows over the picture while its countdown runs, not only with the controller (which hides while the
        // video plays): it is moved from the controller's layout to the top of the player view.
        if (nextContentView != null && nextContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nextContentView.getParent()).removeView(nextContentView);
            playerView.addView(nextContentView);
        }
        titleView = playerView.findViewById(R.id.bplayer_title);
        // Settings, skip back/forward and full screen are the controller's own buttons (ExoPlayer's settings and
        // rewind/fast-forward, the app's full-screen button), which take the library's taps.
        settingsButton = playerView.findViewById(R.id.exo_settings);
        pipButton = playerView.findViewById(R.id.bplayer_pip);
        samsungCastButton = playerView.findViewById(R.id.btSamsungCast);
        previewThumb = playerView.findViewById(R.id.bplayer_preview_thumb);
        // Preview thumbnails and scrub handling attach only when the layout's time bar is a
        // PreviewBar; otherwise previewTimeBar stays null and checkPreview returns at once.
        View timeBar = playerView.findViewById(R.id.exo_progress);
        if (timeBar instanceof PreviewBar) {
            previewTimeBar = (PreviewBar) timeBar;
            previewTimeBar.setPreviewLoader(new PreviewThumbnailLoader(this));
            previewTimeBar.addOnScrubListener(new ScrubPlaybackController(this));
        }
        setClick(retryButton, v -> retry());
        setClick(errorOverlay, new ErrorOverlayClickListener(this));
        setClick(playerView.findViewById(R.id.exo_ffwd_with_amount), new ForwardClickListener(this));
        setClick(playerView.findViewById(R.id.exo_rew_with_amount), new RewindClickListener(this));
        setClick(playerView.findViewById(R.id.exo_full_screen), new FullScreenClickListener(this));
        setClick(pipButton, new PipClickListener(this));
        setClick(nextContentView, new NextContentClickListener(this));
        setClick(settingsButton, v -> showSettingsDialog());
    }

    /**
     * Skips missing views, so any of these buttons can be left out of the layout.
     */
    private static void setClick(@Nullable View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    private void initializePlayer() {
        // The ads loader is built first because the media source factory's ad-insertion provider
        // hands back this same loader for every ad configuration.
        imaAdsLoader = new ImaAdsLoader.Builder(context)
                .setAdEventListener(new ImaEventListener(this))
                .setMediaLoadTimeoutMs(builder.getAdsMediaLoadTimeoutMs())
                .build();
        // Media requests go through the shared HTTP data source factory that setCustomHeader also
        // updates.
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(PlayerHelper.getDataSourceFactory(context, httpDataSourceFactory, null))
                        .setLocalAdInsertionComponents(adsConfiguration -> imaAdsLoader, playerView);
        player = new ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(bandwidthMeter)
                .setMediaSourceFactory(mediaSourceFactory)
                .setSeekForwardIncrementMs(seekForwardMs)
                .setSeekBackIncrementMs(seekBackMs)
                .build();
        // Two listeners take events from the player: a Player.Listener of this package and an
        // analytics listener, both given this object so they can reach its views and state.
        player.addListener(new PlayerEventListener(this));
        player.addAnalyticsListener(new app.player.internal.PlayerEventListener(this));
        // Applied here and again on each load, so every item starts with the same autoPlay choice.
        player.setPlayWhenReady(autoPlay);
        // The loader gets the player before any item with an ad tag is prepared in load.
        imaAdsLoader.setPlayer(player);
        playerView.setPlayer(player);
        playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider(this));
        playerView.setShowSubtitleButton(closeCaptionEnabled);
    }

    private void setupGestures() {
        // Only a CustomPlayerView takes these overlays; with a plain StyledPlayerView both overlay
        // fields stay null.
        if (!(playerView instanceof CustomPlayerView)) return;
        CustomPlayerView customPlayerView = (CustomPlayerView) playerView;
        FrameLayout overlayFrame = playerView.getOverlayFrameLayout();
        // Without an overlay frame no overlay is added, even when the builder enables it.
        if (builder.isDoubleTapSeekEnable() && overlayFrame != null) {
            doubleTapOverlay = new DoubleTapOverlay(context, null);
            doubleTapOverlay.setSeekStepMs(seekForwardMs);
            overlayFrame.addView(doubleTapOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            doubleTapOverlay.attach(customPlayerView, player);
        }
        if ((builder.isVolumeCtrlEnable() || builder.isBrightnessCtrlEnable()) && overlayFrame != null) {
            volBrightCtrlOverlay = new VolBrightCtrlOverlay(context);
            volBrightCtrlOverlay.setPlayerView(playerView);
            overlayFrame.addView(volBrightCtrlOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            updateVolBrightCtrl();
        }
    }

    /**
     * Reads both flags from the builder each time, so the setters below change the builder first
     * and then call this. With both flags off the scroll listener is set to null and swipes do
     * nothing.
     */
    private void updateVolBrightCtrl() {
        if (volBrightCtrlOverlay == null || !(playerView instanceof CustomPlayerView)) return;
        boolean brightness = builder.isBrightnessCtrlEnable();
        boolean volume = builder.isVolumeCtrlEnable();
        volBrightCtrlOverlay.initVolBrightProgressValues(context, brightness, volume);
        ((CustomPlayerView) playerView).setPlayerScrollListener(brightness || volume ? volBrightCtrlOverlay : null);
    }

    // ---- loading and transport -------------------------------------------------------------

    public void load(String streamUrl) {
        // Wraps a bare URL as a VOD item with no ad tag.
        load(new PlayListItemBuilder().setPlayableSourceType(PlayListItemType.VOD).setStreamUrl(streamUrl).build());
    }

    public void load(PlayListItem playListItem) {
        load(playListItem, null);
    }

    /** Plays the item, with the given ad tag (a VAST/IMA tag) when it is not null. */
    public void load(PlayListItem playList, @Nullable String adsTag) {
        // A destroyed player or a null item is ignored, and the current item and state stay as
        // they were.
        if (player == null || playList == null) return;
        // An item whose pre-roll the rotation skips (skipPreRoll) plays without the ad tag.
        if (adsTag != null && !playList.isSkipPreRoll()) {
            playList.setAdsTag(adsTag);
        }
        // Per-item state is reset before preparing: retry count, cached tracks, and the play-next
        // target, which stays at -1 until setTargetPositionForPlaynextButtonToShow runs for this
        // item.
        currentItem = playList;
        isLive = playList.isLive();
        errorRetryCount = 0;
        currentTracks = null;
        targetNextPosition = -1;
        if (errorLayout != null) errorLayout.setVisibility(View.GONE);
        // Hiding Up next also cancels a countdown left over from the previous item.
        updateNextContentVisibility(View.GONE);
        MediaItem mediaItem = MediaItemUtill.createMediaItem(playList);
        // Offline, a download plays only the renditions it holds (its stream keys), from the cache, and a protected one
        // with the licence stored with it (its keySetId).
        DownloadRequest download = offlineMode ? PlayerHelper.getDownloadTracker(context).getDownloadRequest(mediaItem.localConfiguration.uri) : null;
        if (download != null) {
            MediaItem.DrmConfiguration drm = mediaItem.localConfiguration.drmConfiguration;
            MediaItem.Builder offline = mediaItem.buildUpon().setStreamKeys(download.streamKeys).setCustomCacheKey(download.customCacheKey);
            // The item's DRM configuration is kept and only gets the stored keySetId, so the
            // scheme and licence settings stay as the item set them.
            if (drm != null) offline.setDrmConfiguration(drm.buildUpon().setKeySetId(download.keySetId).build());
            mediaItem = offline.build();
        }
        player.setMediaItem(mediaItem);
        // Applied per item, so a pause on the previous item does not carry over when autoPlay is
        // true.
        player.setPlayWhenReady(autoPlay);
        player.prepare();
        if (ampAdsController != null) {
            ampAdsController.setLive(isLive);
        }
        if (mediaAnalytics != null) {
            mediaAnalytics.trackBplayerMediaAnalyticsOptions(this, playList.getBPlayerMediaAnalyticsOptions());
        }
        // The tick count resets and the timer restarts after prepare, so the first tick, one
        // second later, counts for the new item.
        progressTick = 0;
        restartProgressTimer();
        // Thumbnails are checked again because buildPreviewUrl derives them from the new stream
        // URL.
        checkPreview();
    }

    /**
     * Hides the error and prepares the same media item again; errorRetryCount is left as it is.
     */
    public void retry() {
        if (errorLayout != null) errorLayout.setVisibility(View.GONE);
        if (player != null) {
            player.prepare();
            player.play();
        }
    }

    public void play() {
        if (player != null) player.play();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void seek(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        // 0 without a player; getDuration gives C.TIME_UNSET instead, which
        // setTargetPositionForPlaynextButtonToShow checks for.
        return player != null ? player.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : C.TIME_UNSET;
    }

    @Nullable
    public ExoPlayer getPlayer() {
        return player;
    }

    @Nullable
    public BongoAmpAdsController getBongoAmpAdsController() {
        return ampAdsController;
    }

    @Nullable
    public String getLowestTrackResolution() {
        return lowestTrackResolution;
    }

    // ---- lifecycle -------------------------------------------------------------------------

    public void onResume() {
        // Only an idle player with an item is prepared again, which undoes onStop; a paused player
        // keeps its state and stays paused.
        if (player != null && player.getPlaybackState() == Player.STATE_IDLE && currentItem != null) {
            player.prepare();
        }
        // The timer restarts even when there is no player.
        restartProgressTimer();
    }

    public void onPause() {
        pause();
        progressHandler.removeCallbacks(progressRunnable);
    }

    /** Stops local playback (e.g. while casting); onResume prepares it again. */
    public void onStop() {
        // player.stop leaves the player idle but keeps its media item, which is what lets onResume
        // prepare it again.
        progressHandler.removeCallbacks(progressRunnable);
        if (player != null) player.stop();
    }

    /**
     * The timer and countdown stop first so their callbacks cannot reach a released player. The
     * ads loader is detached from the player before either is released, and the view drops its
     * player afterwards.
     */
    public void onDestroy() {
        progressHandler.removeCallbacks(progressRunnable);
        if (playNextCountdown != null) playNextCountdown.cancel();
        if (mediaAnalytics != null) mediaAnalytics.onReleasePlayer();
        if (ampAdsController != null) ampAdsController.resetAmpAds();
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(null);
            imaAdsLoader.release();
        }
        if (player != null) {
            player.release();
            // Null here turns later public calls into no-ops; only the constructor builds a
            // player, so a destroyed instance cannot load again.
            player = null;
        }
        playerView.setPlayer(null);
        dismissQualityDialog();
        if (settingsDialog != null) settingsDialog.dismiss();
    }

    public void onOrientationChange(Configuration configuration) {
        // Landscape gives 1; portrait and undefined orientations give 0.
        fullScreenState = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
        setFullScreenMode(fullScreenState == 1);
        // In full screen the player fills the screen; back in portrait it takes its own height again.
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        // A height that is already MATCH_PARENT is not saved, so a second landscape change keeps
        // the first saved value. Example: a 220 px player becomes MATCH_PARENT with portraitHeight
        // 220, and goes back to 220 in portrait.
        if (params != null && fullScreenState == 1 && params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            portraitHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
        } else if (params != null && fullScreenState == 0 && portraitHeight != null) {
            params.height = portraitHeight;
            portraitHeight = null;
            playerView.setLayoutParams(params);
        }
        if (ampAdsController != null) {
            // The ads controller gets the new layout height, which is -1 (MATCH_PARENT) in full
            // screen and 0 when the view has no layout params.
            ampAdsController.onOrientationChanged(playerView.getLayoutParams() != null ? playerView.getLayoutParams().height : 0);
        }
    }

    /** 1 in fullscreen, else 0. */
    public int isFullScreen() {
        return fullScreenState;
    }

    /**
     * Sets or clears the window's fullscreen flag when there is an Activity. FIT keeps the whole
     * picture inside the screen, and FIXED_WIDTH lets the inline player's height follow the
     * video's aspect.
     */
    public void setFullScreenMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (activity != null) {
            if (fullScreen) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        playerView.setResizeMode(fullScreen ? AspectRatioFrameLayout.RESIZE_MODE_FIT : AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
    }

    // ---- progress and play next -----------------------------------------------------------

    public void restartProgressTimer() {
        progressPending = false;
        // Removing before posting keeps at most one pending tick, so repeated loads or resumes
        // never stack timers.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.postDelayed(progressRunnable, 1000);
    }

    /** Shows the play-next view this many seconds before the end, if auto play next is on. */
    public void setTargetPositionForPlaynextButtonToShow(int secondsBeforeEnd) {
        // Example: a 1,500,000 ms video with 20 seconds gives 1500 - 20 = 1480 s, and a 15 s clip
        // with 20 gives max(0, -5) = 0. A live item, an unknown or non-positive duration, no
        // options listener, Up next off or auto play next off in settings all give -1.
        long duration = getDuration();
        if (isLive || duration == C.TIME_UNSET || duration <= 0 || optionsListener == null || !playNextEnabled || !settingsStore.isAutoPlayNext()) {
            targetNextPosition = -1;
        } else {
            targetNextPosition = Math.max(0, duration / 1000 - secondsBeforeEnd);
        }
    }

    /** VISIBLE starts the play-next countdown; GONE cancels it. */
    public void updateNextContentVisibility(int visibility) {
        if (nextContentView == null) return;
        // A countdown starts only on a hidden-to-visible change, so repeated VISIBLE calls do not
        // restart it.
        boolean wasVisible = nextContentView.getVisibility() == View.VISIBLE;
        nextContentView.setVisibility(visibility);
        if (visibility == View.VISIBLE && !wasVisible) {
            if (playNextCountdown != null) playNextCountdown.cancel();
            playNextCountdown = new PlayNextCountdown(this);
            playNextCountdown.start();
        } else if (visibility != View.VISIBLE && playNextCountdown != null) {
            playNextCountdown.cancel();
            playNextCountdown = null;
        }
    }

    // ---- tracks and quality ---------------------------------------------------------------

    /** Finds the lowest video resolution of the current tracks and, in data saver mode, plays it. */
    public void applyLowestQualityTrack() {
        Tracks tracks = currentTracks;
        if (tracks == null) return;
        // Scans every video group and skips tracks with no known height (0 or less). Example:
        // heights 720, 360 and 1080 give "360p".
        int lowest = Integer.MAX_VALUE;
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) continue;
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                if (format.height > 0 && format.height < lowest) lowest = format.height;
            }
        }
        lowestTrackResolution = lowest == Integer.MAX_VALUE ? null : lowest + "p";
        // Forcing the lowest bitrate follows dataSaverMode here, so this also clears a forced
        // setting when data saver is off.
        trackSelector.setParameters(trackSelector.buildUponParameters().setForceLowestBitrate(dataSaverMode));
    }

    public void setDataSaverMode(boolean dataSaverMode) {
        this.dataSaverMode = dataSaverMode;
        // Takes effect through the track selector at once, without waiting for new tracks.
        trackSelector.setParameters(trackSelector.buildUponParameters().setForceLowestBitrate(dataSaverMode));
    }

    public void showQualityDialog() {
        // The sheet needs a fragment manager, so nothing opens when the host is not a
        // FragmentActivity.
        if (!(activity instanceof FragmentActivity)) return;
        qualityDialog = new QualityBottomSheetFragment();
        qualityDialog.qualityCallback = new BottomSheetCallback(this);
        qualityDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "QualityBottomSheetFragment");
    }

    public void dismissQualityDialog() {
        if (qualityDialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws after the activity has saved its state, as it may have by onDestroy.
            qualityDialog.dismissAllowingStateLoss();
            qualityDialog = null;
        }
    }

    /** Opens the settings (subtitles, quality) when the options listener allows it. */
    public void showSettingsDialog() {
        if (activity == null) return;
        // The options listener can veto: when it returns false no dialog is built.
        if (optionsListener != null && !optionsListener.onClickSettingsOption()) return;
        settingsDialog = new Dialog(activity);
        settingsDialog.setContentView(R.layout.bplayer_settings_dialog);
        CompoundButton subtitleSwitch = settingsDialog.findViewById(R.id.switchSubtitle);
        TextView subtitleLabel = settingsDialog.findViewById(R.id.tvSettingsSub);
        // The switch is greyed out when subtitleAvailable is false, but it still shows the saved
        // preference.
        subtitleSwitch.setEnabled(subtitleAvailable);
        subtitleLabel.setEnabled(subtitleAvailable);
        subtitleSwitch.setChecked(settingsStore.isSubtitleEnabled());
        subtitleSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Stores the choice under "set_subtitle_enabled" with a synchronous commit and shows
            // or hides the subtitle view at once.
            if (settingsStore.editor != null) settingsStore.editor.putBoolean("set_subtitle_enabled", checked).commit();
            if (playerView.getSubtitleView() != null) playerView.getSubtitleView().setVisibility(checked ? View.VISIBLE : View.GONE);
        });
        // The settings dialog closes before the quality sheet opens, so only one is on screen.
        setClick(settingsDialog.findViewById(R.id.tvSettingsQuality), v -> {
            settingsDialog.dismiss();
            showQualityDialog();
        });
        // Its dismiss listener gets this player through DialogDismissResumer.
        settingsDialog.setOnDismissListener(new DialogDismissResumer(this));
        settingsDialog.show();
    }

    // ---- preview thumbnails ---------------------------------------------------------------

    public void setPreviewThumFeatureEnable(boolean enabled) {
        previewThumbEnabled = enabled;
        // Enabling runs the thumbnail probe right away for the current item; disabling switches
        // the preview off.
        checkPreview();
    }

    /** Turns the time bar preview on only when the current item's first thumbnail answers. */
    private void checkPreview() {
        if (previewTimeBar == null) return;
        // With the feature off, no current item, or a URL OkHttp cannot parse, the preview is
        // switched off without a network call.
        String previewUrl = previewThumbEnabled ? buildPreviewUrl(0) : null;
        HttpUrl previewHttpUrl = previewUrl != null ? HttpUrl.parse(previewUrl) : null;
        if (previewHttpUrl == null) {
            previewTimeBar.setPreviewEnabled(false);
            return;
        }
        // An asynchronous HEAD request for thumbnail 0; PreviewCheckCallback gets the response
        // along with the URL it probed. Each check builds a new OkHttpClient.
        new OkHttpClient().newCall(new Request.Builder().url(previewHttpUrl).head().build())
                .enqueue(new PreviewCheckCallback(this, previewUrl));
    }

    /** The thumbnail for a position: one image per ten seconds beside the stream. */
    @Nullable
    public String buildPreviewUrl(long positionMs) {
        // Keeps everything up to the last slash of the stream URL and floors the position to
        // ten-second steps. Example: ".../dir/master.m3u8" at 125,000 ms gives
        // ".../dir/thumbnails/12.jpg". A URL with no slash gives null.
        if (currentItem == null || currentItem.getStreamUrl() == null) return null;
        String streamUrl = currentItem.getStreamUrl();
        int slash = streamUrl.lastIndexOf('/');
        if (slash < 0) return null;
        return streamUrl.substring(0, slash) + "/thumbnails/" + (positionMs / 10000) + ".jpg";
    }

    // ---- options and listeners ------------------------------------------------------------

    public void setContentTitle(@Nullable String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setCustomHeader(String name, String value) {
        // Each call sends the whole map, so headers from earlier calls stay set.
        customHeaders.put(name, value);
        httpDataSourceFactory.setDefaultRequestProperties(customHeaders);
    }

    public void showSettings(boolean show) {
        if (settingsButton != null) settingsButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCloseCaptionButton(boolean show) {
        // Passed straight to the player view; closeCaptionEnabled keeps the value set at
        // construction.
        playerView.setShowSubtitleButton(show);
    }

    /** Whether Up next is shown for the items loaded from now on: only where a tap plays something. */
    public void setPlayNextEnabled(boolean enabled) {
        playNextEnabled = enabled;
    }

    public void setPipFeatureEnable(boolean enabled) {
        if (pipButton != null) pipButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setSamsungCastListener(View.OnClickListener listener) {
        if (samsungCastButton != null) {
            // Passing a listener also makes the button visible.
            samsungCastButton.setVisibility(View.VISIBLE);
            samsungCastButton.setOnClickListener(listener);
        }
    }

    public void setOfflineMode(boolean offlineMode) {
        // Takes effect on the next load, where the download lookup happens.
        this.offlineMode = offlineMode;
    }

    public void setBrightnessCtrlEnable(boolean enabled) {
        // The builder holds the flag that updateVolBrightCtrl reads.
        builder.brightnessCtrlEnable(enabled);
        updateVolBrightCtrl();
    }

    public void setVolumeCtrlEnable(boolean enabled) {
        builder.volumeCtrlEnable(enabled);
        updateVolBrightCtrl();
    }

    public void enableAmpAds(boolean enabled) {
        // A controller is created only once and only for a BongoPlayerView, so enabling again does
        // nothing. Disabling resets it, and a later enable builds a new one.
        if (enabled && ampAdsController == null && playerView instanceof BongoPlayerView) {
            ampAdsController = new BongoAmpAdsController((BongoPlayerView) playerView);
            ampAdsController.setPortraitPlayer(builder.isPortraitPlayer());
            ampAdsController.setBongoAmpAdsEventListener(new AmpAdsEventListener());
            ampAdsController.setNonLinearAdsShowListener(new NonLinearAdsListener());
            // Gets the current item's live flag; load updates it for each new item.
            ampAdsController.setLive(isLive);
        } else if (!enabled && ampAdsController != null) {
            ampAdsController.resetAmpAds();
            ampAdsController = null;
        }
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setOptionsListener(OptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    public void setVideoQualityChangeListener(VideoQualityChangeListener listener) {
        this.videoQualityChangeListener = listener;
    }

    // ---- downloads ------------------------------------------------------------------------

    public void setOfflineDownloadListener(OfflineDownloadListener listener) {
        this.offlineDownloadListener = listener;
        // Also routes the download tracker's status changes through a DownloadStateForwarder for
        // this player.
        PlayerHelper.getDownloadTracker(context).setDownloadStatusListener(new DownloadStateForwarder(this));
    }

    /** Starts (or, for an existing download, removes) the download of the item. */
    public void onStartDownloadAction(PlayListItem item, AppCompatActivity activity, @Nullable String userProfileId) {
        MediaItem mediaItem = MediaItemUtill.createMediaItem(item);
        // An item that yields no MediaItem is dropped without notice.
        if (mediaItem == null) return;
        DownloadTracker tracker = PlayerHelper.getDownloadTracker(context);
        // The tracker gets the builder's resolution order before the download action starts.
        tracker.setIsVideoResolutionDescendingOrder(builder.isVideoResolutionDescendingOrder());
        tracker.startDownloadAction(activity.getSupportFragmentManager(), mediaItem, new DefaultRenderersFactory(context), userProfileId);
    }
}
