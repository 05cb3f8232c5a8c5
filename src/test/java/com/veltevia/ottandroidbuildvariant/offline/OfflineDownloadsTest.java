package com.veltevia.ottandroidbuildvariant.offline;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import android.content.IntentFilter;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaDrm;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.vod.VideoDetailsTest;
import com.veltevia.ottandroidbuildvariant.mvvm.vod.VodLogin;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadFragment;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.offline.no_internet.NoInternetActivity;
import com.veltevia.ottandroidbuildvariant.ui.offline.offline_player.OfflinePlayerActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.offline.StreamKey;
import com.mirevio.bongoplayerlib.drm.model.AxinomDrm;
import com.google.android.exoplayer2.util.Util;
import com.mirevio.bongoplayerlib.helper.MediaItemUtill;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver;
import com.mirevio.bongoplayerlib.offline_download.DownloadTracker;
import com.veltevia.mirevio.view.model.DownloadOption;
import com.veltevia.mirevio.view.model.DownloadUrls;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.List;

import backend.BackendServer;

/** Downloads, my downloads, the offline player and the no-internet screen, from the start with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadsTest {
    private static BackendServer server;
    private final List<ServiceController<BplayerDownloadService>> services = new ArrayList<>();
    private int startId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @Before
    public void restartServer() throws Exception {
        // The offline player test stops it.
        if (server == null) server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopServer() {
        AppTestSupport.stopBackend(server);
    }

    @Before
    public void setUp() {
        resetSingletons();
        online();
    }

    @After
    public void tearDown() {
        for (ServiceController<BplayerDownloadService> service : services) service.destroy();
        if (PlayerHelper.downloadManager != null) PlayerHelper.downloadManager.release();
        if (PlayerHelper.downloadCache != null) PlayerHelper.downloadCache.release();
        resetSingletons();
        MediaCodecUtil.clearDecoderInfoCache();
    }

    /** The player library, its download service and the Room controller keep process-wide singletons; each test has a new application. */
    private static void resetSingletons() {
        PlayerHelper.downloadManager = null;
        PlayerHelper.downloadTracker = null;
        PlayerHelper.downloadCache = null;
        PlayerHelper.databaseProvider = null;
        PlayerHelper.baseDirectory = null;
        PlayerHelper.httpDataSourceFactory = null;
        PlayerHelper.cacheDataSourceFactory = null;
        DbController.instance = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(DownloadService.class, "downloadManagerHelpers")).clear();
    }

    /** Online with a validated internet connection, which the download service's network requirement asks for. */
    private static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The device's H.264 decoder, which the host lacks; without it no rendition counts as playable and none is preferred. */
    private static void avcDecoder() {
        CodecProfileLevel main = new CodecProfileLevel(), high = new CodecProfileLevel();
        main.profile = CodecProfileLevel.AVCProfileMain;
        high.profile = CodecProfileLevel.AVCProfileHigh;
        main.level = high.level = CodecProfileLevel.AVCLevel42;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1920, 1080))
                        .setProfileLevels(new CodecProfileLevel[] {main, high}).setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        MediaCodecUtil.clearDecoderInfoCache();
    }

    /** Runs the download service for each command the app sent it, as the system would. */
    private boolean runDownloadService() {
        Intent command;
        while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (command.getComponent() == null || !BplayerDownloadService.class.getName().equals(command.getComponent().getClassName())) continue;
            // One service takes every command, as on a device.
            if (services.isEmpty()) services.add(Robolectric.buildService(BplayerDownloadService.class, command).create());
            services.get(0).withIntent(command).startCommand(0, ++startId);
        }
        return true;
    }

    /**
     * Downloads a catalogue title in 720p as the details screen does: its row stored as PlayerDownloadFragment stores
     * it when the download is queued, the player library's download action (BongoPlayer.onStartDownloadAction), then the
     * download service. Returns the stream url, the download's key.
     */
    private String download(String bongoId, String title, int expiryDays) throws Exception {
        String url = server.baseUrl() + "cdn/vod/" + bongoId + "/master.m3u8";
        Content content = new Content(bongoId, title, false, false);
        DownloadOption option = new DownloadOption(7, null, new DownloadUrls(url, null, null), "NONE", "m3u8", null);
        option.setExpiryTimestamp(CommonUtilsOld.getTimestampAfterDays(expiryDays));
        content.setDownloadOption(option);
        OContent row = new OContent();
        row.setId(bongoId);
        row.setTitle(title);
        row.setUrl(url);
        row.setContentModel(CommonUtilsOld.toJson(content));
        DbController.getInstance().getAppDb().contentDao().insert(row);

        PlayListItem item = new PlayListItem();
        item.setStreamUrl(url);
        item.setTitle(title);
        DownloadTracker tracker = PlayerHelper.getDownloadTracker(RuntimeEnvironment.getApplication());
        tracker.downloadQuality = "720p";
        tracker.startDownloadAction(null, MediaItemUtill.createMediaItem(item), new DefaultRenderersFactory(RuntimeEnvironment.getApplication()), null);
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_COMPLETED, 20000));
        return url;
    }

    /** Waits while the clock moves on (timed work of the player and the DRM session waits for it), up to 20 s of it. */
    private static boolean waitWithClock(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    private static int state(String url) {
        Download download = MainApplication.getInstance().getPlayerHelper().getDownloaded(url);
        return download == null ? -1 : download.state;
    }

    private static OContent row(String url) {
        return DbController.getInstance().getAppDb().contentDao().findByKey(url);
    }

    @Test
    public void aDownloadRunsThroughTheServiceIntoTheIndexAndItsRowIsMarkedComplete() throws Exception {
        List<Integer> broadcastStates = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BplayerOfflineBroadcastReceiver() {
            @Override
            public void downloadProgress(int downloadState, String contentId, float progressPercent, long progressDownloaded) {
                broadcastStates.add(downloadState);
            }
        }, new IntentFilter(BplayerDownloadService.DOWNLOAD_PROGRESS_MESSAGE));

        String url = download("bx101", "The Lantern Keeper", 7);

        Download download = MainApplication.getInstance().getPlayerHelper().getDownloaded(url);
        assertEquals("The Lantern Keeper", Util.fromUtf8Bytes(download.request.data));
        assertEquals(100, row(url).getDownloadedPercentage());
        assertTrue(broadcastStates.contains(Download.STATE_COMPLETED));
    }

    /** A full-HD phone: a download keeps renditions up to the screen's size, and up to the chosen quality. */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void aQualityChosenInTheDetailsScreensDownloadSheetIsDownloadedIntoTheIndexAndTheTableAndListedInMyDownloads() throws Exception {
        VodLogin.anonymous();
        avcDecoder();
        ActivityController<VideoDetailsActivity2> controller = VideoDetailsTest.open("c104", "bx104", "VOD_SINGLE");
        VideoDetailsFragment details = VideoDetailsTest.details(controller.get());
        controller.get().findViewById(R.id.tvDownload).performClick();
        waitUntil(() -> false, 200);
        // The sheet picks the HD (720p) row of the title's download formats; the user downloads it.
        DialogFragment sheet = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("DownloadBottomSheet");
        sheet.requireView().findViewById(R.id.btnDownloadNow).performClick();
        waitUntil(() -> false, 200);
        // The wifi-only question comes next; the user keeps the switch as it is and goes on.
        DialogFragment wifiOnly = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("BDialogSwitch");
        wifiOnly.requireView().findViewById(R.id.btDialogPositiveButton).performClick();
        String url = server.baseUrl() + "cdn/vod/bx104/master.m3u8";
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_COMPLETED, 20000));
        controller.pause().stop().destroy();
        assertEquals("Paper Kites", row(url).getTitle());
        // Of the master playlist's 480p, 720p and 1080p variants (the title offers 1080p), only the 720p one was downloaded.
        assertEquals(List.of(new StreamKey(0, 0, 1)), MainApplication.getInstance().getPlayerHelper().getDownloaded(url).request.streamKeys);

        View item = openMyDownloads().binding.recyclerView.getChildAt(0);
        assertEquals("Paper Kites", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1 mb", ((TextView) item.findViewById(R.id.tvSize)).getText().toString());
    }

    private MyDownloadFragment openMyDownloads() throws Exception {
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        waitUntil(() -> false, 300);
        return (MyDownloadFragment) activity.getSupportFragmentManager().findFragmentByTag("MyDownloadFragment");
    }

    @Test
    public void myDownloadsListsTheDownloadWithItsSizeAndDeleteRemovesItFromTheIndexAndTheTable() throws Exception {
        String url = download("bx101", "The Lantern Keeper", 7);
        MyDownloadFragment fragment = openMyDownloads();
        View item = fragment.binding.recyclerView.getChildAt(0);
        assertEquals("The Lantern Keeper", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1 mb", ((TextView) item.findViewById(R.id.tvSize)).getText().toString());

        item.findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> false, 200);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("BDialog");
        dialog.requireView().findViewById(R.id.btDialogPositiveButton).performClick();
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == -1, 10000));

        assertNull(row(url));
        assertEquals(View.VISIBLE, fragment.binding.rlEmptyContentsUI.getVisibility());
    }

    @Test
    public void anExpiredDownloadIsDroppedFromTheIndexAndTheTableWhenMyDownloadsOpens() throws Exception {
        String url = download("bx101", "The Lantern Keeper", 1);
        MyDownloadFragment fragment = openMyDownloads();
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == -1, 10000));
        assertNull(row(url));
        assertEquals(View.VISIBLE, fragment.binding.rlEmptyContentsUI.getVisibility());
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void aDownloadOpensInTheOfflinePlayerWhichPlaysItWithTheServerGone() throws Exception {
        avcDecoder();
        String url = download("bx101", "The Lantern Keeper", 7);
        MyDownloadFragment fragment = openMyDownloads();
        fragment.binding.recyclerView.getChildAt(0).findViewById(R.id.llParent).performClick();
        Intent player = AppTestSupport.waitForNextActivity(2000);
        assertEquals(OfflinePlayerActivity.class.getName(), player.getComponent().getClassName());
        AppTestSupport.stopBackend(server);
        server = null;
        // The download kept its 720p rendition only; the stand-in's segments hold no pictures, so the player needs no decoder.
        ShadowMediaCodecList.reset();
        MediaCodecUtil.clearDecoderInfoCache();

        OfflinePlayerActivity activity = Robolectric.buildActivity(OfflinePlayerActivity.class, player).setup().get();
        ExoPlayer exo = activity.getBongoPlayer().getPlayer();
        waitWithClock(() -> exo.getPlaybackState() == Player.STATE_READY || exo.getPlayerError() != null);
        assertEquals(Player.STATE_READY, exo.getPlaybackState());
        assertEquals(url, exo.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void anOfflineStartShowsTheNoInternetScreenWhichLeadsToMyDownloads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppTestSupport.waitForNextActivity(2000);
        assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());

        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
        View goToDownloads = noInternet.findViewById(R.id.btGoToMyDownload);
        assertTrue(goToDownloads.isShown());
        goToDownloads.performClick();
        assertEquals(MyDownloadActivity.class.getName(), AppTestSupport.waitForNextActivity(2000).getComponent().getClassName());
    }

    /** The device's Widevine module, which the host lacks: it opens a session (which MediaDrm then keeps for the player) and
     *  writes a key request for the licence server. */
    @Implements(MediaDrm.class)
    public static class ShadowWidevine {
        @Implementation
        protected byte[] openSessionNative(int level) {
            return new byte[] {1};
        }

        @Implementation
        protected MediaDrm.KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, int keyType, HashMap<String, String> parameters) {
            MediaDrm.KeyRequest request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest.class);
            ReflectionHelpers.setField(request, "mData", init);
            ReflectionHelpers.setField(request, "mDefaultUrl", "");
            return request;
        }
    }

    @Test
    @Config(shadows = ShadowWidevine.class)
    public void aDrmDownloadIsRefusedItsLicenceAndEndsOnTheLicenceErrorWithNothingStored() throws Exception {
        String url = server.baseUrl() + "cdn/download/bx150/manifest.mpd";
        PlayListItem item = new PlayListItem();
        item.setStreamUrl(url);
        // The DRM data as the download's token call gives it (VideoDetailsViewModelDrmDataForDownloadClosure1x2).
        item.setDrmData(new AxinomDrm("widevine", com.veltevia.mirevio.view.di.Config.INSTANCE.overrideBase("https://TENANT_ID-drm-widevine-licensing.axprod.net/AcquireLicense"), "token", "bx150"));
        // AsyncTask's serial executor is shared by every test in this JVM, where an earlier one may leave a task that never ends.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        PlayerHelper.getDownloadTracker(RuntimeEnvironment.getApplication())
                .startDownloadAction(null, MediaItemUtill.createMediaItem(item), new DefaultRenderersFactory(RuntimeEnvironment.getApplication()), null);

        // The licence request is retried after growing delays before it fails.
        assertTrue(waitWithClock(() -> !ShadowLog.getLogsForTag("DownloadTracker").isEmpty()));
        String error = ShadowLog.getLogsForTag("DownloadTracker").get(0).msg;
        assertTrue(error.startsWith("Failed to fetch offline DRM license"));
        // The licence server stand-in refused it.
        assertTrue(error.contains("InvalidResponseCodeException: Response code: 403"));
        waitUntil(() -> false, 300);
        runDownloadService();
        // No command reached the download service, so nothing was downloaded.
        assertTrue(services.isEmpty());
        assertEquals(-1, state(url));
    }
}
