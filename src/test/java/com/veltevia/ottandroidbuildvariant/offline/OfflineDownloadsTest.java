package com.veltevia.ottandroidbuildvariant.offline;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.WAIT_MS;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaDrm;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.offline_download.BplayerDownloadService;
import com.mirevio.bongoplayerlib.offline_download.BplayerOfflineBroadcastReceiver;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.vod.VideoDetailsTest;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadFragment;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.discover.AvatarActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.OContent;
import com.veltevia.ottandroidbuildvariant.ui.offline.no_internet.NoInternetActivity;
import com.veltevia.ottandroidbuildvariant.ui.offline.offline_player.OfflinePlayerActivity;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;

import org.junit.After;
import org.junit.Before;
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
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Downloads from the details screen, my downloads, the offline player and the no-internet screen, from the start with the
 *  backend stand-in, on a full-HD phone: a download keeps renditions up to the screen's size, and up to the chosen quality. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class OfflineDownloadsTest extends BackendTest {
    private final List<ServiceController<BplayerDownloadService>> services = new ArrayList<>();
    private int startId;

    @Before
    public void restartServer() throws Exception {
        // The offline player test stops it.
        if (server == null) server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        if (server != null) server.holdMedia();
        for (ServiceController<BplayerDownloadService> service : services) service.destroy();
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

    /** The dialog the screen showed under this tag, once its view is up. */
    private static DialogFragment shownDialog(Fragment host, String tag) throws InterruptedException {
        DialogFragment[] dialog = {null};
        assertTrue(tag, waitUntil(() -> (dialog[0] = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getView() != null, WAIT_MS));
        return dialog[0];
    }

    /**
     * A title downloaded as a user downloads it, from the start: its details screen's download button, the download sheet
     * (which picks the HD, 720p, row of the title's download formats) and its Download now, then the wifi-only question,
     * kept as it is. The screen closes once the download is complete; returns the stream url, the download's key.
     */
    private String download(String id, String bongoId) throws Exception {
        assertNotNull("the start reached no screen", AppTestSupport.startApp(WAIT_MS));
        avcDecoder();
        ActivityController<VideoDetailsActivity2> controller = VideoDetailsTest.open(id, bongoId, "VOD_SINGLE");
        VideoDetailsFragment details = VideoDetailsTest.details(controller.get());
        tap(controller.get().findViewById(R.id.tvDownload));
        tap(shownDialog(details, "DownloadBottomSheet").requireView().findViewById(R.id.btnDownloadNow));
        tap(shownDialog(details, "BDialogSwitch").requireView().findViewById(R.id.btDialogPositiveButton));
        String url = server.baseUrl() + "cdn/vod/" + bongoId + "/master.m3u8";
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_COMPLETED, 20000));
        controller.pause().stop().destroy();
        return url;
    }

    private static int state(String url) {
        Download download = MainApplication.getInstance().getPlayerHelper().getDownloaded(url);
        return download == null ? -1 : download.state;
    }

    private static OContent row(String url) {
        return DbController.getInstance().getAppDb().contentDao().findByKey(url);
    }

    @Test
    public void aQualityChosenInTheDetailsScreensDownloadSheetIsDownloadedIntoTheIndexAndTheTableAndListedInMyDownloads() throws Exception {
        List<Integer> broadcastStates = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BplayerOfflineBroadcastReceiver() {
            @Override
            public void downloadProgress(int downloadState, String contentId, float progressPercent, long progressDownloaded) {
                broadcastStates.add(downloadState);
            }
        }, new IntentFilter(BplayerDownloadService.DOWNLOAD_PROGRESS_MESSAGE));

        String url = download("c104", "bx104");

        Download download = MainApplication.getInstance().getPlayerHelper().getDownloaded(url);
        assertEquals("Paper Kites", Util.fromUtf8Bytes(download.request.data));
        // Of the master playlist's 480p, 720p and 1080p variants (the title offers 1080p), only the 720p one was downloaded.
        assertEquals(List.of(new StreamKey(0, 0, 1)), download.request.streamKeys);
        assertEquals("Paper Kites", row(url).getTitle());
        assertEquals(100, row(url).getDownloadedPercentage());
        assertTrue(broadcastStates.contains(Download.STATE_COMPLETED));

        View item = listed(openMyDownloads());
        assertEquals("Paper Kites", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1 mb", ((TextView) item.findViewById(R.id.tvSize)).getText().toString());
    }

    /** An episode downloads from its row in its series' Episodes list: the wifi-only question, kept as it is, then the
     *  download of the episode's own stream; my downloads lists it. The series' screen and an episode's (both multipart)
     *  have no download button of their own. */
    @Test
    public void anEpisodeDownloadsFromItsRowInTheEpisodesList() throws Exception {
        assertNotNull("the start reached no screen", AppTestSupport.startApp(WAIT_MS));
        avcDecoder();
        ActivityController<VideoDetailsActivity2> controller = VideoDetailsTest.open("c110", "bx110", "VOD_MULTIPART");
        VideoDetailsFragment details = VideoDetailsTest.details(controller.get());
        RecyclerView episodes = VideoDetailsTest.episodeList(details, "Tea Garden Diaries S1 E1", null);
        assertEquals(View.GONE, controller.get().findViewById(R.id.tvDownload).getVisibility());
        tap(episodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownloadStatus));
        tap(shownDialog(details, "BDialogSwitch").requireView().findViewById(R.id.btDialogPositiveButton));
        String url = server.baseUrl() + "cdn/download/bx110-101/master.m3u8";
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_COMPLETED, 20000));
        controller.pause().stop().destroy();
        assertEquals("Tea Garden Diaries S1 E1", ((TextView) listed(openMyDownloads()).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Monsoon Express offers two download qualities: the sheet's second row (360p) picked, the download keeps the lowest
     *  of the master playlist's variants (none is as low), not the first row's 720p. */
    @Test
    public void theQualityRowPickedInTheDownloadSheetIsTheOneDownloaded() throws Exception {
        assertNotNull("the start reached no screen", AppTestSupport.startApp(WAIT_MS));
        avcDecoder();
        ActivityController<VideoDetailsActivity2> controller = VideoDetailsTest.open("c102", "bx102", "VOD_SINGLE");
        VideoDetailsFragment details = VideoDetailsTest.details(controller.get());
        tap(controller.get().findViewById(R.id.tvDownload));
        View sheet = shownDialog(details, "DownloadBottomSheet").requireView();
        RecyclerView rows = sheet.findViewById(R.id.rvDownloadOptions);
        assertTrue(waitUntil(() -> rows.getChildCount() == 2, WAIT_MS));
        tap(rows.getChildAt(1));
        assertTrue(waitUntil(() -> ((RadioButton) rows.getChildAt(1).findViewById(R.id.rbQuality)).isChecked()
                && !((RadioButton) rows.getChildAt(0).findViewById(R.id.rbQuality)).isChecked(), WAIT_MS));  // the picked row alone
        tap(sheet.findViewById(R.id.btnDownloadNow));
        tap(shownDialog(details, "BDialogSwitch").requireView().findViewById(R.id.btDialogPositiveButton));
        String url = server.baseUrl() + "cdn/vod/bx102/master.m3u8";
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_COMPLETED, 20000));
        assertEquals(List.of(new StreamKey(0, 0, 0)), MainApplication.getInstance().getPlayerHelper().getDownloaded(url).request.streamKeys);
    }

    /** Tea Garden Diaries' first episode downloading (queued: the network is not validated yet), then Campus Code opened
     *  and left: back on the first series, the episode row's menu pauses that episode's download. */
    @Test
    public void anEpisodesMenuPausesItsDownloadAfterAnotherSeriesWasOpened() throws Exception {
        SignedInUser.login(server, "8801711000150");
        server.grantSubscription("8801711000150", "pk-monthly");
        avcDecoder();
        ActivityController<VideoDetailsActivity2> first = VideoDetailsTest.open("c110", "bx110", "VOD_MULTIPART");
        tap(VideoDetailsTest.episodeList(VideoDetailsTest.details(first.get()), "Tea Garden Diaries S1 E1", null).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownloadStatus));
        View wifiOnly = shownDialog(VideoDetailsTest.details(first.get()), "BDialogSwitch").requireView();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), unvalidated);
        tap(wifiOnly.findViewById(R.id.btDialogPositiveButton));
        String url = server.baseUrl() + "cdn/download/bx110-101/master.m3u8";
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_QUEUED && row(url) != null, WAIT_MS));

        first.pause().stop();
        ActivityController<VideoDetailsActivity2> second = VideoDetailsTest.open("c120", "bx120", "VOD_MULTIPART");
        VideoDetailsTest.episodeList(VideoDetailsTest.details(second.get()), "Campus Code S1 E1", null);
        second.pause().stop().destroy();
        first.restart().resume();
        tap(VideoDetailsTest.episodeList(VideoDetailsTest.details(first.get()), "Tea Garden Diaries S1 E1", null).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownloadStatus));
        tapMenuItem("M pause");
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_STOPPED, WAIT_MS));
    }

    /** The item of the popup menu on show, tapped as a user does. */
    private static void tapMenuItem(String title) throws InterruptedException {
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View popup = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        ListView items = find(popup, ListView.class);
        assertTrue(waitUntil(() -> items.getChildCount() > 0, WAIT_MS));
        for (int i = 0; i < items.getChildCount(); i++) {
            if (title.contentEquals(find(items.getChildAt(i), TextView.class).getText())) {
                AppTestSupport.assertShown(items.getChildAt(i));
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** My downloads as the app opens it (the no-internet screen's and the drawer's entry start this activity). */
    private MyDownloadFragment openMyDownloads() throws Exception {
        return downloadsIn(Robolectric.buildActivity(MyDownloadActivity.class).setup().get());
    }

    /** The list my downloads shows, once it is up. */
    private static MyDownloadFragment downloadsIn(MyDownloadActivity activity) throws Exception {
        MyDownloadFragment[] fragment = {null};
        assertTrue(waitUntil(() -> (fragment[0] = (MyDownloadFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MyDownloadFragment")) != null && fragment[0].binding != null, WAIT_MS));
        return fragment[0];
    }

    /** The first row my downloads lists, once it shows. */
    private static View listed(MyDownloadFragment fragment) throws InterruptedException {
        assertTrue(waitUntil(() -> fragment.binding.recyclerView.getChildCount() > 0, WAIT_MS));
        return fragment.binding.recyclerView.getChildAt(0);
    }

    @Test
    public void myDownloadsListsTheDownloadWithItsSizeAndDeleteRemovesItFromTheIndexAndTheTable() throws Exception {
        String url = download("c101", "bx101");
        MyDownloadFragment fragment = openMyDownloads();
        View item = listed(fragment);
        assertEquals("The Lantern Keeper", ((TextView) item.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1 mb", ((TextView) item.findViewById(R.id.tvSize)).getText().toString());

        tap(item.findViewById(R.id.ivDelete));
        tap(shownDialog(fragment, "BDialog").requireView().findViewById(R.id.btDialogPositiveButton));
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == -1, 10000));

        assertNull(row(url));
        assertEquals(View.VISIBLE, fragment.binding.rlEmptyContentsUI.getVisibility());
    }

    /** The delete question, open when the phone turns: my downloads comes back with the question still asked. */
    @Test
    public void theDeleteQuestionIsAskedAgainAfterThePhoneTurns() throws Exception {
        download("c101", "bx101");
        ActivityController<MyDownloadActivity> controller = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        MyDownloadFragment fragment = downloadsIn(controller.get());
        tap(listed(fragment).findViewById(R.id.ivDelete));
        shownDialog(fragment, "BDialog");

        controller.recreate();
        View question = shownDialog(downloadsIn(controller.get()), "BDialog").requireView();
        assertEquals(question.getContext().getString(R.string.delete_download), ((TextView) question.findViewById(R.id.tvDialogTitle)).getText().toString());
        assertEquals(question.getContext().getString(R.string.delete), ((TextView) question.findViewById(R.id.btDialogPositiveButton)).getText().toString());
    }

    /** My downloads lists a kept row whose download the player no longer holds (here stored beside a finished download,
     *  as the app stores one): its own check box ticks it, and deleting the ticked rows deletes it alone. */
    @Test
    public void aRowWithoutItsDownloadIsTickedByItsOwnCheckBox() throws Exception {
        String first = download("c101", "bx101");
        String second = server.baseUrl() + "cdn/vod/bx104/master.m3u8";
        OContent kept = row(first);
        kept.setId("bx104");
        kept.setTitle("Paper Kites");
        kept.setUrl(second);
        DbController.getInstance().getAppDb().contentDao().insert(kept);
        MyDownloadFragment fragment = openMyDownloads();
        RecyclerView list = fragment.binding.recyclerView;
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, WAIT_MS));
        tap(fragment.binding.ivEditDownloadList);
        View row = null;
        for (int i = 0; i < 2; i++) {
            int at = i;
            assertTrue(waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null, WAIT_MS));
            View shown = list.findViewHolderForAdapterPosition(at).itemView;
            if ("Paper Kites".contentEquals(((TextView) shown.findViewById(R.id.tvTitle)).getText())) row = shown;
        }
        tap(row.findViewById(R.id.cbSelected));
        tap(fragment.binding.btnDeleteVideos);
        assertNull(row(second));
        assertNotNull(row(first));
    }

    /** Paper Kites' details, its cast's Mitu Sarkar (the description sheet), her page's Monsoon Express (a second details
     *  screen), Download there with the sheet's second quality; back on Paper Kites, Download. Returns the two stream urls,
     *  Paper Kites' first, once both downloads are stored. */
    private String[] downloadTwoTitles() throws Exception {
        assertNotNull("the start reached no screen", AppTestSupport.startApp(WAIT_MS));
        avcDecoder();
        ActivityController<VideoDetailsActivity2> first = VideoDetailsTest.open("c104", "bx104", "VOD_SINGLE");
        tap(first.get().findViewById(R.id.tvDescription));
        RecyclerView cast = shownDialog(VideoDetailsTest.details(first.get()), "DescriptionBottomSheet").requireView().findViewById(R.id.rvStarring);
        assertTrue(waitUntil(() -> cast.findViewHolderForAdapterPosition(0) != null, WAIT_MS));
        tap(cast.findViewHolderForAdapterPosition(0).itemView);  // Mitu Sarkar
        first.pause().stop();
        ActivityController<AvatarActivity> artist = Robolectric.buildActivity(AvatarActivity.class, AppTestSupport.nextActivity(AvatarActivity.class)).setup();
        RecyclerView titles = artist.get().getSupportFragmentManager().findFragmentByTag("SourceProfileFragment").requireView().findViewById(R.id.recyclerView);
        assertTrue(waitUntil(() -> titles.findViewHolderForAdapterPosition(0) != null, WAIT_MS));
        tap(titles.findViewHolderForAdapterPosition(0).itemView);  // Monsoon Express
        artist.pause().stop();
        ActivityController<VideoDetailsActivity2> second = Robolectric.buildActivity(VideoDetailsActivity2.class, AppTestSupport.nextActivity(VideoDetailsActivity2.class)).setup();
        VideoDetailsFragment details = VideoDetailsTest.details(second.get());
        assertTrue(waitUntil(() -> "Monsoon Express".contentEquals(((TextView) second.get().findViewById(R.id.tvTitle)).getText()), WAIT_MS));
        tap(second.get().findViewById(R.id.tvDownload));
        View sheet = shownDialog(details, "DownloadBottomSheet").requireView();
        RecyclerView qualities = sheet.findViewById(R.id.rvDownloadOptions);
        assertTrue(waitUntil(() -> qualities.getChildCount() == 2, WAIT_MS));
        tap(qualities.getChildAt(1));
        tap(sheet.findViewById(R.id.btnDownloadNow));
        tap(shownDialog(details, "BDialogSwitch").requireView().findViewById(R.id.btDialogPositiveButton));
        String[] urls = {server.baseUrl() + "cdn/vod/bx104/master.m3u8", server.baseUrl() + "cdn/vod/bx102/master.m3u8"};
        assertTrue(waitUntil(() -> runDownloadService() && row(urls[1]) != null, WAIT_MS));
        second.pause().stop().destroy();
        artist.destroy();
        first.restart().resume();
        tap(first.get().findViewById(R.id.tvDownload));
        tap(shownDialog(VideoDetailsTest.details(first.get()), "DownloadBottomSheet").requireView().findViewById(R.id.btnDownloadNow));
        assertTrue(waitUntil(() -> runDownloadService() && row(urls[0]) != null, WAIT_MS));
        return urls;
    }

    /** Two titles downloaded at once from two details screens: My downloads lists each under its own title and url. */
    @Test
    public void twoTitlesDownloadedFromTwoDetailsScreensAreEachStoredUnderTheirOwnTitle() throws Exception {
        String[] urls = downloadTwoTitles();
        assertTrue(waitUntil(() -> runDownloadService() && state(urls[0]) == Download.STATE_COMPLETED && state(urls[1]) == Download.STATE_COMPLETED, WAIT_MS));
        assertEquals("Paper Kites", row(urls[0]).getTitle());
        assertEquals("Monsoon Express", row(urls[1]).getTitle());
        assertEquals(Set.of("Paper Kites", "Monsoon Express"), rows(openMyDownloads(), 2).keySet());
    }

    /** The rows My downloads shows, by title, once it shows this many. */
    private static Map<String, View> rows(MyDownloadFragment fragment, int count) throws InterruptedException {
        RecyclerView list = fragment.binding.recyclerView;
        assertTrue(waitUntil(() -> list.getChildCount() == count, WAIT_MS));
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < count; i++) rows.put(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString(), list.getChildAt(i));
        return rows;
    }

    /** Paper Kites downloading (its segments held back), The Lantern Keeper opened from More Like This on that screen: its
     *  Download button shows no download, and its tap downloads The Lantern Keeper. */
    @Test
    public void aTitleOpenedFromMoreLikeThisDuringADownloadDownloadsItself() throws Exception {
        server.holdMedia("bx104");
        assertNotNull("the start reached no screen", AppTestSupport.startApp(WAIT_MS));
        avcDecoder();
        ActivityController<VideoDetailsActivity2> controller = VideoDetailsTest.open("c104", "bx104", "VOD_SINGLE");
        VideoDetailsFragment details = VideoDetailsTest.details(controller.get());
        TextView button = controller.get().findViewById(R.id.tvDownload);
        tap(button);
        tap(shownDialog(details, "DownloadBottomSheet").requireView().findViewById(R.id.btnDownloadNow));
        tap(shownDialog(details, "BDialogSwitch").requireView().findViewById(R.id.btDialogPositiveButton));
        assertTrue(waitUntil(() -> runDownloadService() && button.getText().toString().equals(details.getString(R.string.downloading)), WAIT_MS));
        tap(VideoDetailsTest.shownTab(controller.get()).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(waitUntil(() -> "The Lantern Keeper".contentEquals(((TextView) controller.get().findViewById(R.id.tvTitle)).getText()), WAIT_MS));
        assertEquals(details.getString(R.string.download), button.getText().toString());
        tap(button);
        tap(shownDialog(details, "DownloadBottomSheet").requireView().findViewById(R.id.btnDownloadNow));
        String url = server.baseUrl() + "cdn/vod/bx101/master.m3u8";
        server.holdMedia();
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == Download.STATE_COMPLETED && state(url.replace("bx101", "bx104")) == Download.STATE_COMPLETED, WAIT_MS));
        assertEquals("The Lantern Keeper", row(url).getTitle());
    }

    /** Both titles downloading from their details screens (their segments held back): the download notification names
     *  the one started last and offers to cancel it; once that one is paused in My downloads, it names the other, and its
     *  Cancel ends that one alone. */
    @Test
    public void theDownloadNotificationNamesAndCancelsTheDownloadInProgress() throws Exception {
        server.holdMedia("bx102", "bx104");
        String[] urls = downloadTwoTitles();
        assertTrue(waitUntil(() -> runDownloadService() && state(urls[0]) == Download.STATE_DOWNLOADING && state(urls[1]) == Download.STATE_DOWNLOADING, WAIT_MS));
        assertEquals("Paper Kites", named(notification()));
        assertEquals(urls[0], shadowOf(notification().actions[0].actionIntent).getSavedIntent().getStringExtra("content_id"));

        MyDownloadFragment downloads = openMyDownloads();
        tap(rows(downloads, 2).get("Paper Kites").findViewById(R.id.llParent));
        tap(shownDialog(downloads, "BDialog").requireView().findViewById(R.id.btDialogPositiveButton));  // Pause
        assertTrue(waitUntil(() -> runDownloadService() && state(urls[0]) == Download.STATE_STOPPED && "Monsoon Express".equals(named(notification())), WAIT_MS));
        notification().actions[0].actionIntent.send();
        assertTrue(waitUntil(() -> runDownloadService() && state(urls[1]) == -1, WAIT_MS));
        assertEquals(Download.STATE_STOPPED, state(urls[0]));
    }

    /** The download notification on show. */
    private static Notification notification() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static String named(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
    }

    /** My downloads made again (as after the system ended the screen in the background, or a change of configuration)
     *  shows one list, the one the fragment manager keeps. */
    @Test
    public void myDownloadsMadeAgainShowsOneList() throws Exception {
        assertNotNull("the start reached no screen", AppTestSupport.startApp(WAIT_MS));
        ActivityController<MyDownloadActivity> controller = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        long lists = controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyDownloadFragment).count();
        assertEquals(1, lists);
    }

    /** River of Songs may be kept offline for a day: my downloads lists it while its day lasts and drops it once the day
     *  is over (seen as a day later: its stored expiry moved back a day, since the app reads the host's own clock). */
    @Test
    public void anExpiredDownloadIsDroppedFromTheIndexAndTheTableWhenMyDownloadsOpens() throws Exception {
        String url = download("c106", "bx106");
        assertEquals("River of Songs", ((TextView) listed(openMyDownloads()).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Download.STATE_COMPLETED, state(url));

        OContent stored = row(url);
        Content content = CommonUtilsOld.parseContent(stored.getContentModel());
        content.getDownloadOption().setExpiryTimestamp(content.getDownloadOption().getExpiryTimestamp() - TimeUnit.DAYS.toSeconds(1));
        stored.setContentModel(CommonUtilsOld.toJson(content));
        DbController.getInstance().getAppDb().contentDao().update(stored);
        MyDownloadFragment fragment = openMyDownloads();
        assertTrue(waitUntil(() -> runDownloadService() && state(url) == -1, 10000));
        assertNull(row(url));
        assertEquals(View.VISIBLE, fragment.binding.rlEmptyContentsUI.getVisibility());
    }

    @Test
    public void aDownloadOpensInTheOfflinePlayerWhichPlaysItWithTheServerGone() throws Exception {
        String url = download("c101", "bx101");
        tap(listed(openMyDownloads()).findViewById(R.id.llParent));
        Intent player = AppTestSupport.waitForNextActivity(OfflinePlayerActivity.class, WAIT_MS);
        assertNotNull("no offline player", player);
        AppTestSupport.stopBackend(server);
        server = null;
        // The download kept its 720p rendition only; the stand-in's segments hold no pictures, so the player needs no decoder.
        ShadowMediaCodecList.reset();
        MediaCodecUtil.clearDecoderInfoCache();

        OfflinePlayerActivity activity = Robolectric.buildActivity(OfflinePlayerActivity.class, player).setup().get();
        ExoPlayer exo = activity.getBongoPlayer().getPlayer();
        assertTrue(waitUntil(() -> exo.getPlaybackState() == Player.STATE_READY || exo.getPlayerError() != null, WAIT_MS));
        assertEquals(Player.STATE_READY, exo.getPlaybackState());
        assertEquals(url, exo.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** The offline player finds the download's stored details (which its DRM and analytics options come from) by its id. */
    @Test
    public void theOfflinePlayerFindsTheDownloadsStoredDetails() throws Exception {
        download("c101", "bx101");
        tap(listed(openMyDownloads()).findViewById(R.id.llParent));
        Intent player = AppTestSupport.waitForNextActivity(OfflinePlayerActivity.class, WAIT_MS);
        OfflinePlayerActivity activity = Robolectric.buildActivity(OfflinePlayerActivity.class, player).setup().get();
        assertEquals("bx101", activity.getCurrentContent().getContent().getBongoId());
    }

    @Test
    public void anOfflineStartShowsTheNoInternetScreenWhichLeadsToMyDownloads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppTestSupport.waitForNextActivity(2000);
        assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());

        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
        tap(noInternet.findViewById(R.id.btGoToMyDownload));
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

    /** Harbour Lights' download is DRM protected: the app asks the licence server (with the DRM data the title's token
     *  call gives), which refuses; the download ends there, with no licence, nothing queued and nothing stored. */
    @Test
    @Config(shadows = ShadowWidevine.class)
    public void aDrmDownloadIsRefusedItsLicenceAndEndsWithNothingStored() throws Exception {
        // AsyncTask's serial executor is shared by every test in this JVM, where an earlier one may leave a task that never ends.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        assertNotNull("the start reached no screen", AppTestSupport.startApp(WAIT_MS));
        ActivityController<VideoDetailsActivity2> controller = VideoDetailsTest.open("c150", "bx150", "VOD_SINGLE");
        VideoDetailsFragment details = VideoDetailsTest.details(controller.get());
        tap(controller.get().findViewById(R.id.tvDownload));
        tap(shownDialog(details, "DownloadBottomSheet").requireView().findViewById(R.id.btnDownloadNow));
        tap(shownDialog(details, "BDialogSwitch").requireView().findViewById(R.id.btDialogPositiveButton));

        // The licence request is retried after growing delays before it fails.
        assertTrue(waitUntil(() -> PlayerHelper.downloadTracker != null && PlayerHelper.downloadTracker.activeDownloadAction != null
                && PlayerHelper.downloadTracker.activeDownloadAction.task != null
                && PlayerHelper.downloadTracker.activeDownloadAction.task.getStatus() == AsyncTask.Status.FINISHED, WAIT_MS));
        assertNull(PlayerHelper.downloadTracker.activeDownloadAction.keySetId);
        String url = PlayerHelper.downloadTracker.activeDownloadAction.mediaItem.localConfiguration.uri.toString();
        // A title without episodes downloads what its player holds: the DASH manifest, which names Widevine.
        assertEquals(server.baseUrl() + "cdn/vod/bx150/manifest.mpd", url);
        runDownloadService();
        // No command reached the download service, so nothing was downloaded or stored.
        assertTrue(services.isEmpty());
        assertEquals(-1, state(url));
        assertNull(row(url));
    }
}
