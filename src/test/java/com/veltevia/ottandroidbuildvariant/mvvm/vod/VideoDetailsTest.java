/*
 * Robolectric tests that drive the title details screen the way a user would, checking what it
 * shows and what reaches the test server held in the inherited `server` field. Each test first
 * sets up a session, either anonymous through started() or as a user through SignedInUser.login.
 * open() then launches VideoDetailsActivity2 from a home item, and details() digs out the
 * VideoDetailsFragment holding the player and tabs. Every wait goes through await, which advances
 * the main looper until a condition holds. serverSays and savedSeconds read server state back over
 * HTTP with the current access token. TvOnTheNetwork resets the cast singletons around each
 * application lifetime so the cast tests start and end clean.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.mirevio.view.model.BaseErrorRes;
import com.veltevia.mirevio.view.model.pages.ContentItem;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.TestMainApplication;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonViewModel;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragment;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel;
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel;
import com.veltevia.ottandroidbuildvariant.offline.OfflineDownloadsTest;
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastMediaLauncherSingleton;
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastStateMachineSingleton;
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastStates;
import com.veltevia.ottandroidbuildvariant.samsungcast.SamsungCastTVSearch;
import com.veltevia.ottandroidbuildvariant.shorts.ShortsActivity;
import com.veltevia.ottandroidbuildvariant.shorts.ShortsVideoHolder;
import com.veltevia.ottandroidbuildvariant.ui.content_selector.ContentSelectorActivity;
import com.veltevia.ottandroidbuildvariant.ui.discover.AvatarActivity;
import com.veltevia.ottandroidbuildvariant.ui.search.SearchActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.samsung.multiscreen.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Opening a title as the app does (VideoDetailsActivity2 from a home item), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest extends BackendTest {

    /** Runs the main looper, letting its clock move on (frames, delayed posts), until the condition holds. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // The result is only a boolean, so callers wrap it in assertTrue; a timed-out condition
        // fails as a bare assertion, without saying which condition it was.
        return AppTestSupport.waitUntil(condition, AppTestSupport.WAIT_MS);
    }

    /** The app started from its launcher: the splash leaves the country and the anonymous token; the home it went on to. */
    static Intent started() throws InterruptedException {
        // startApp gives null when no screen followed the splash; the message here fails the test
        // at its real cause rather than at a later null dereference.
        Intent home = AppTestSupport.startApp(AppTestSupport.WAIT_MS);
        assertNotNull("the start reached no screen", home);
        return home;
    }

    /** A home item click (VideoDetailsActivity2.openFromContentItem), then the started screen once its details show. */
    public static ActivityController<VideoDetailsActivity2> open(String id, String bongoId, String type) throws InterruptedException {
        // Only id, bongoId and type are filled in, so the tests differ only by these three, e.g.
        // "c101", "bx101", "VOD_SINGLE". The bongoId is what the stream URL is built from.
        ContentItem item = new ContentItem();
        item.setId(id);
        item.setBongoId(bongoId);
        item.setType(type);
        // Robolectric records the started intent without launching anything, so
        // waitForNextActivity picks it up (waiting up to 1000 ms) and the test builds the activity
        // from it itself.
        VideoDetailsActivity2.openFromContentItem(RuntimeEnvironment.getApplication(), item);
        Intent intent = AppTestSupport.waitForNextActivity(VideoDetailsActivity2.class, 1000);
        // setup() takes the activity through create, start and resume, so the fragments are
        // attached and the details request is under way.
        ActivityController<VideoDetailsActivity2> controller = Robolectric.buildActivity(VideoDetailsActivity2.class, intent).setup();
        // A non-empty title is the sign that the details reply has been bound. Returning the
        // controller lets callers drive pause, stop and destroy.
        TextView title = controller.get().findViewById(R.id.tvTitle);
        assertTrue(await(() -> title.getText().length() > 0));
        return controller;
    }

    /**
     * The details fragment is not added directly: it is the current destination inside the
     * navigation host at appNagivationVideoDetails, so the primary navigation fragment of the
     * host's child manager is taken. If another destination were primary, the cast throws
     * ClassCastException.
     */
    public static VideoDetailsFragment details(VideoDetailsActivity2 activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.appNagivationVideoDetails);
        return (VideoDetailsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** What the stand-in holds for the logged-in user at this path. */
    static String serverSays(String path) throws Exception {
        // The token is read at call time, so the request speaks for whichever user logged in last,
        // or for the anonymous session.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + Config.INSTANCE.getAccessToken()).build();
        // The body is returned whatever the status code, so callers test its text rather than
        // relying on an exception for a missing record.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void homeItemOpensItsDetailsAndPlays() throws Exception {
        // No login is needed, since the anonymous token from the start is enough to load and play
        // a free title.
        started();
        VideoDetailsActivity2 activity = open("c101", "bx101", "VOD_SINGLE").get();
        assertEquals("The Lantern Keeper", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("An old lighthouse keeper takes in a runaway girl during the storm season.",
                ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
        VideoDetailsFragment fragment = details(activity);
        // The stream URL is the server base plus "cdn/vod/", the bongoId and "/master.m3u8"; for
        // bx101 that gives .../cdn/vod/bx101/master.m3u8.
        assertEquals(server.baseUrl() + "cdn/vod/bx101/master.m3u8",
                fragment.bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void savedWatchPositionIsWhereReopeningResumes() throws Exception {
        // Watch positions are stored per user, so this test logs in rather than using the
        // anonymous start.
        SignedInUser.login(server, "8801711000001");
        ActivityController<VideoDetailsActivity2> first = open("c102", "bx102", "VOD_SINGLE");
        VideoDetailsFragment playing = details(first.get());
        // A positive duration shows the media is prepared, so the seek lands inside a loaded item.
        assertTrue(await(() -> playing.bongoPlayer.getDuration() > 0));
        playing.bongoPlayer.seek(3000);
        // Pausing the activity is what triggers the save that the server poll below waits for.
        first.pause();
        assertTrue(await(() -> {
            try {
                // The server keeps whole seconds as a string: the seek to 3000 ms shows up as
                // "duration":"3". Network errors count as not yet saved, so the poll keeps trying.
                return serverSays("watchtime/api/v2/contents/c102").contains("\"duration\":\"3\"");
            } catch (Exception e) {
                return false;
            }
        }));
        // The first screen is torn down fully, so the reopened one holds the only player.
        first.stop().destroy();

        VideoDetailsFragment reopened = details(open("c102", "bx102", "VOD_SINGLE").get());
        // The reopened view model must publish the saved 3 seconds as 3L; the position check after
        // it shows the player actually resumed from there (3000 ms or later).
        assertTrue(await(() -> Long.valueOf(3L).equals(reopened.getVideoDetailsViewModel().getContentWatchTimeLive().getValue())));
        assertTrue(reopened.bongoPlayer.getCurrentPosition() >= 3000L);
    }

    @Test
    public void comingSoonTitleOffersRemindMeInsteadOfPlaying() throws Exception {
        started();
        VideoDetailsActivity2 activity = open("c130", "bx130", "VOD_SINGLE").get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRemindMe).getVisibility());
        // A null current media item means nothing was given to the player for this coming-soon
        // title.
        assertNull(details(activity).bongoPlayer.getPlayer().getCurrentMediaItem());
    }

    /** Signed in: the flags list no reminder of the coming-soon title, so its remind-me sets one on the server; reopened,
     *  the title shows it set. */
    @Test
    public void remindMeSetsAReminderWhichTheReopenedTitleShows() throws Exception {
        SignedInUser.login(server, "8801711000006");
        ActivityController<VideoDetailsActivity2> controller = open("c130", "bx130", "VOD_SINGLE");
        // ViewModelProvider on the details fragment returns the ComingSoonViewModel held in that
        // fragment's store, creating one if none exists; the tap below is made only after its
        // flags reply has been published.
        ComingSoonViewModel flags = new ViewModelProvider(details(controller.get())).get(ComingSoonViewModel.class);
        assertTrue(await(() -> flags.getRemindMeFlagsResultLiveData().getValue() != null));
        TextView remindMe = controller.get().findViewById(R.id.tvRemindMe);
        tap(remindMe);
        // Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom), and the
        // shadow records which resource it came from; both the server record and the icon must
        // change before the screen is closed.
        assertTrue(await(() -> server.remindMe("8801711000006").contains("c130")
                && shadowOf(remindMe.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.ic_remind_me_done));
        controller.pause().stop().destroy();

        // The reopened screen has no local state left, so the done icon can only come from the
        // reminder flags fetched again from the server.
        TextView reopened = open("c130", "bx130", "VOD_SINGLE").get().findViewById(R.id.tvRemindMe);
        assertTrue(await(() -> shadowOf(reopened.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.ic_remind_me_done));
    }

    @Test
    public void episodicTitleListsItsSeasonsAndEpisodes() throws Exception {
        started();
        VideoDetailsFragment fragment = details(open("c110", "bx110", "VOD_MULTIPART").get());
        // A one-element array lets the polling lambda hand back the fragment it finds, since
        // captured locals must be effectively final.
        EpisodeListFragment[] episodes = {null};
        assertTrue(await(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof EpisodeListFragment && f.getView() != null) episodes[0] = (EpisodeListFragment) f;
            }
            // Three rows are the first season's episodes in the test catalogue; the spinner's two
            // entries checked next are its seasons.
            return episodes[0] != null && ((RecyclerView) episodes[0].requireView().findViewById(R.id.rvEpisodeList)).getAdapter().getItemCount() == 3;
        }));
        assertEquals(2, ((Spinner) episodes[0].requireView().findViewById(R.id.seasons_spinner)).getAdapter().getCount());
    }

    /** The Episodes tab's list on the details screen (another than the one given), once its first row is this episode. */
    public static RecyclerView episodeList(VideoDetailsFragment fragment, String firstTitle, RecyclerView besides) throws InterruptedException {
        // Rows are looked up in every attached EpisodeListFragment whose view exists. Only lists
        // whose first bound row has this exact title count, and `besides` is skipped so that after
        // a navigation the old list still attached is not returned.
        RecyclerView[] list = {null};
        assertTrue(await(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                RecyclerView rows = f instanceof EpisodeListFragment && f.getView() != null ? f.requireView().findViewById(R.id.rvEpisodeList) : null;
                RecyclerView.ViewHolder first = rows == null ? null : rows.findViewHolderForAdapterPosition(0);
                // contentEquals compares the TextView's CharSequence without converting it first.
                // If several lists match, the last one found wins.
                if (first != null && rows != besides && firstTitle.contentEquals(((TextView) first.itemView.findViewById(R.id.tvEpisodeName)).getText())) list[0] = rows;
            }
            return list[0] != null;
        }));
        return list[0];
    }

    /** Season 2, episode 2 of a series, picked from the series' Episodes tab, plays; its own screen's Episodes tab lists
     *  its season, where the next episode (a premium one; the user subscribes, then opens the app again) opens. */
    @Test
    public void anEpisodePickedFromItsSeriesListsItsSeasonWhereTheNextOneOpens() throws Exception {
        SignedInUser.login(server, "8801711000006");
        // The subscription lets the premium episode reached at the end play rather than be
        // refused.
        server.grantSubscription("8801711000006", "pk-monthly");
        started();
        VideoDetailsActivity2 activity = open("c110", "bx110", "VOD_MULTIPART").get();
        RecyclerView seasonOne = episodeList(details(activity), "Tea Garden Diaries S1 E1", null);
        Spinner seasons = ((View) seasonOne.getParent()).findViewById(R.id.seasons_spinner);
        AppTestSupport.assertShown(seasons);
        // Selection is zero-based, so position 1 is the second season; the list then reloads and
        // is waited for by its new first title.
        seasons.setSelection(1);  // season 2, as picked from the spinner's list
        // Row 1 of season 2 is its second episode; the thumbnail is the tappable part of the row.
        tap(episodeList(details(activity), "Tea Garden Diaries S2 E1", null).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPreviewThumb));
        TextView title = activity.findViewById(R.id.tvTitle);
        assertTrue(await(() -> "Tea Garden Diaries S2 E2".contentEquals(title.getText())));
        // Episodes have their own bongo ids, here bx110-202 for season 2 episode 2, which go into
        // the stream URL like a single title's.
        assertEquals(server.baseUrl() + "cdn/vod/bx110-202/master.m3u8",
                details(activity).bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        // The episode's own tabs, Episodes first, in place of the series'.
        RecyclerView seasonTwo = episodeList(details(activity), "Tea Garden Diaries S2 E1", seasonOne);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(activity.getString(R.string.episodes), tabs.getTabAt(0).getText().toString());
        // The episode's list opens on its own season, so the spinner stays at position 1.
        assertEquals(1, ((Spinner) ((View) seasonTwo.getParent()).findViewById(R.id.seasons_spinner)).getSelectedItemPosition());
        // findViewHolderForAdapterPosition gives null for rows not laid out, so row 2 is scrolled
        // into view and waited for before the tap.
        seasonTwo.scrollToPosition(2);
        assertTrue(await(() -> seasonTwo.findViewHolderForAdapterPosition(2) != null));
        tap(seasonTwo.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivPreviewThumb));
        assertTrue(await(() -> "Tea Garden Diaries S2 E3".contentEquals(title.getText())));
        assertEquals(server.baseUrl() + "cdn/vod/bx110-203/master.m3u8",
                details(activity).bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void descriptionListsTheCastAndOpensAnArtist() throws Exception {
        started();
        VideoDetailsActivity2 activity = open("c101", "bx101", "VOD_SINGLE").get();
        VideoDetailsFragment fragment = details(activity);
        // Tapping the description opens the sheet tagged "DescriptionBottomSheet" in the details
        // fragment's child manager; the poll waits until its starring list has a bound first row.
        tap(activity.findViewById(R.id.tvDescription));
        RecyclerView[] starring = {null};
        assertTrue(await(() -> {
            Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag("DescriptionBottomSheet");
            if (sheet != null && sheet.getView() != null) starring[0] = sheet.requireView().findViewById(R.id.rvStarring);
            return starring[0] != null && starring[0].findViewHolderForAdapterPosition(0) != null;
        }));
        View sheet = fragment.getChildFragmentManager().findFragmentByTag("DescriptionBottomSheet").requireView();
        // A positive height shows the sheet was given an explicit size rather than left to wrap
        // its content.
        assertTrue(sheet.findViewById(R.id.llBottomSheet).getLayoutParams().height > 0);  // the room below the player
        View star = starring[0].findViewHolderForAdapterPosition(0).itemView;
        // Two cast entries come from the catalogue: the lead actor and actress.
        assertEquals(2, starring[0].getAdapter().getItemCount());  // the catalogue's lead actor and actress
        assertEquals("Rafi Hasan", ((TextView) star.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView directors = sheet.findViewById(R.id.rvDirectors);
        assertTrue(await(() -> directors.findViewHolderForAdapterPosition(0) != null));
        // the catalogue's director has no last name
        assertEquals("Bonna", ((TextView) directors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        tap(star);
        // getNextStartedActivity returns the intent captured when the cast row was tapped; its
        // key_bongo_id extra carries the artist's id.
        Intent avatar = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals("a-rafi-hasan", avatar.getStringExtra("key_bongo_id"));
    }

    @Test
    public void likeAndFavouriteChangeOnTheServerAndShow() throws Exception {
        SignedInUser.login(server, "8801711000002");
        VideoDetailsActivity2 activity = open("c104", "bx104", "VOD_SINGLE").get();
        VideoDetailsFragment fragment = details(activity);
        View vote = activity.findViewById(R.id.tvVote);
        // The first tap on an unvoted title opens the vote dialog rather than voting straight
        // away.
        tap(vote);
        assertTrue(await(() -> fragment.getChildFragmentManager().findFragmentByTag("UserVoteDialogFragment") != null));
        tap(fragment.getChildFragmentManager().findFragmentByTag("UserVoteDialogFragment").requireView()
                .findViewById(R.id.layoutIbUpvote));
        // The selected state of the vote view mirrors the like; the server check after it reads
        // the stored preference as "LIKE".
        assertTrue(await(vote::isSelected));
        assertTrue(serverSays("user-pref/api/v1/likes/c104").contains("\"LIKE\""));
        // A tap on an already selected vote withdraws it at once, with no dialog: the server moves
        // to "NEUTRAL" and no dialog fragment is found.
        tap(vote);  // the like taken back
        assertTrue(await(() -> !vote.isSelected()));
        assertTrue(serverSays("user-pref/api/v1/likes/c104").contains("\"NEUTRAL\""));
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("UserVoteDialogFragment"));
        tap(vote);  // a new vote is asked for
        assertTrue(await(() -> fragment.getChildFragmentManager().findFragmentByTag("UserVoteDialogFragment") != null));

        TextView myList = activity.findViewById(R.id.tvMyList);
        tap(myList);
        // The list icon is read from the top compound drawable; the server's watch list must then
        // contain the title's id.
        assertTrue(await(() -> shadowOf(myList.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.ic_added_to_list));
        assertTrue(serverSays("user-pref/api/v1/watchList").contains("\"c104\""));
    }

    /** The details screen's comment button opens the sheet of the title's comments; its list, once the chat login is done. */
    static RecyclerView openComments(ActivityController<VideoDetailsActivity2> controller, String typedWhileLoading) throws Exception {
        // The comment button opens the sheet tagged "CommentsBottomSheet" in the details
        // fragment's child manager.
        tap(controller.get().findViewById(R.id.tvComment));
        // Committing the transaction now makes the sheet's view exist before the chat login
        // replies, so text can be typed while it still loads.
        details(controller.get()).getChildFragmentManager().executePendingTransactions();  // the sheet, before any reply
        View sheet = details(controller.get()).getChildFragmentManager().findFragmentByTag("CommentsBottomSheet").requireView();
        ((EditText) sheet.findViewById(R.id.etTypedMessage)).setText(typedWhileLoading);
        RecyclerView list = sheet.findViewById(R.id.rvCommentMessages);
        // The expected count is what the server holds for room "content-bx101", plus one when text
        // was typed during loading, since that text is sent once the login comes; e.g. 4 held and
        // "First!" typed gives 5. The room is fixed, so this helper fits only the bx101 title.
        int held = server.chatMessages("content-bx101").size() + (typedWhileLoading.isEmpty() ? 0 : 1);
        // Waiting for the last row to be bound as well as counted makes sure the list has finished
        // drawing the reply.
        assertTrue(await(() -> list.getAdapter().getItemCount() == held && list.findViewHolderForAdapterPosition(held - 1) != null));
        for (int i = 0; i < held; i++) {
            int position = i;
            // Each row is scrolled to and waited for in turn, since only the rows in view are
            // bound.
            list.scrollToPosition(position);  // the sheet shows as many rows as its room below the player holds
            assertTrue(await(() -> list.findViewHolderForAdapterPosition(position) != null));
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvMessage);
            // Rows must match the server's list position for position, so the order on screen is
            // the server's order.
            assertEquals(server.chatMessages("content-bx101").get(i), row.getText().toString());  // oldest first
        }
        return list;
    }

    @Test
    public void commentsSheetListsTheTitlesCommentsAndSendsOne() throws Exception {
        SignedInUser.login(server, "8801711000004");
        ActivityController<VideoDetailsActivity2> controller = open("c101", "bx101", "VOD_SINGLE");
        // Nothing is typed, so only the comments already held are expected.
        RecyclerView list = openComments(controller, "");
        assertTrue(server.chatMessages("content-bx101").contains("The storm scenes are beautiful."));
        controller.pause().resume();  // to the background and back: the sheet closed its chat socket
        // The sheet's view is the list's parent; its input and send button are found from there.
        View sheet = (View) list.getParent();
        EditText input = sheet.findViewById(R.id.etTypedMessage);
        input.setText("Who plays the keeper?");
        tap(sheet.findViewById(R.id.ibSendMessage));
        // The count is read just after the tap and expects one more than the server holds at that
        // moment; the check below confirms the new last server entry is the sent text.
        int held = server.chatMessages("content-bx101").size() + 1;
        assertTrue(await(() -> list.getAdapter().getItemCount() == held && list.findViewHolderForAdapterPosition(held - 1) != null
                && input.getText().length() == 0));  // the sent comment came back
        assertEquals("Who plays the keeper?", server.chatMessages("content-bx101").get(held - 1));
        TextView row = list.findViewHolderForAdapterPosition(held - 1).itemView.findViewById(R.id.tvMessage);
        assertEquals("Who plays the keeper?", row.getText().toString());
    }

    @Test
    public void commentTypedWhileTheSheetLoadsIsSentOnceTheChatLoginComes() throws Exception {
        SignedInUser.login(server, "8801711000005");
        ActivityController<VideoDetailsActivity2> controller = open("c101", "bx101", "VOD_SINGLE");
        // "First!" is typed while the sheet is still loading, so openComments counts it among the
        // expected rows.
        openComments(controller, "First!");
        // The server must hold the early comment, proving it was sent after the login and not
        // dropped.
        assertTrue(server.chatMessages("content-bx101").contains("First!"));
    }

    /** Failed replies the stand-in does not give, as the view models publish them: an episode page the server refuses
     *  (asked for a program it does not know) leaves the season shown before unlisted; a failed lookup of the chat room
     *  ends the comments sheet's loading on the error. */
    @Test
    public void aFailedEpisodePageOrRoomLookupEndsWhatWasLoading() throws Exception {
        SignedInUser.login(server, "8801711000007");
        ActivityController<VideoDetailsActivity2> controller = open("c110", "bx110", "VOD_MULTIPART");
        VideoDetailsFragment fragment = details(controller.get());
        EpisodeListFragment[] episodes = {null};
        // The first season's three rows are waited for first, so the drop to zero below comes from
        // the failed request and not from a list still empty.
        assertTrue(await(() -> {
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof EpisodeListFragment && f.getView() != null) episodes[0] = (EpisodeListFragment) f;
            }
            return episodes[0] != null && ((RecyclerView) episodes[0].requireView().findViewById(R.id.rvEpisodeList)).getAdapter().getItemCount() == 3;
        }));
        RecyclerView rows = episodes[0].requireView().findViewById(R.id.rvEpisodeList);
        // The view model is taken from the episode fragment's own store, the one its list
        // observes; the program id is one the server does not know, so it refuses the request.
        new ViewModelProvider(episodes[0]).get(VideoDetailsViewModel.class).callEpisodicContents(2, "no-such-program", 10, 0);
        // A refused page empties the list rather than keeping the earlier season's rows.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 0));

        tap(controller.get().findViewById(R.id.tvComment));
        // Committing now gives the sheet a view and view model before any chat reply can arrive.
        fragment.getChildFragmentManager().executePendingTransactions();  // the sheet, before any reply
        Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag("CommentsBottomSheet");
        // The error is published straight into the sheet's response state, on the main thread as
        // setValue needs; the IOException stands for a dropped connection.
        new ViewModelProvider(sheet).get(CommentsSheetViewModel.class).getResponseState()
                .setValue(new BaseErrorRes.Builder().setResponse(new IOException("connection reset")).build());
        // Any such failure ends the loading with the generic some_error text in the progress
        // message.
        assertEquals(controller.get().getString(R.string.some_error),
                ((TextView) sheet.requireView().findViewById(R.id.tvProgressMessage)).getText().toString());
    }

    @Test
    public void shortsLinkOpensTheFeedAndLikesOne() throws Exception {
        SignedInUser.login(server, "8801711000003");
        AppTestSupport.openLink("https://www.streambox.example/shorts/bx201");
        // The link is routed through the app's link handling; null here means no shorts screen was
        // started.
        Intent shortsLink = AppTestSupport.waitForNextActivity(ShortsActivity.class, AppTestSupport.WAIT_MS);
        assertNotNull("the link opened no shorts", shortsLink);
        ShortsActivity feed = Robolectric.buildActivity(ShortsActivity.class, shortsLink).setup().get();
        RecyclerView shorts = feed.findViewById(R.id.rv_shorts_player);
        assertTrue(await(() -> shorts.findViewHolderForAdapterPosition(0) != null));
        View first = shorts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lantern Keeper: the storm scene", ((TextView) first.findViewById(R.id.tv_title_shorts)).getText().toString());
        // The feed holds the linked short plus further shorts, three in all.
        assertTrue(await(() -> shorts.getAdapter().getItemCount() == 3));  // the next shorts to swipe to
        tap(first.findViewById(R.id.btnLike));
        assertTrue(await(() -> {
            try {
                // Shorts are liked under their bongo id (bx201), not a content id like c104.
                return serverSays("user-pref/api/v1/likes/bx201").contains("\"LIKE\"");
            } catch (Exception e) {
                return false;
            }
        }));
        // The liked short's row bound to the next short, as the list does when it reuses a row, shows that one's state.
        CheckBox like = first.findViewById(R.id.btnLike);
        assertTrue(like.isChecked());
        // Binding the same holder to position 1 imitates the list reusing a row; the checkbox must
        // then show the next short's state, unliked, and not keep the checked state it had.
        shorts.getAdapter().onBindViewHolder(shorts.findViewHolderForAdapterPosition(0), 1);
        assertFalse(like.isChecked());
    }

    /** The grid of the details screen's tab page on show, once it lists its items. */
    public static RecyclerView shownTab(VideoDetailsActivity2 activity) throws InterruptedException {
        // Pages are found by the tag "f" plus the current item, the tag ViewPager2's
        // FragmentStateAdapter gives a page under default item ids, which equal positions.
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        RecyclerView[] grid = {null};
        assertTrue(await(() -> {
            Fragment page = details(activity).getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            // A page may not exist or have a view yet while the pager builds it, so both are
            // checked before the grid lookup.
            grid[0] = page == null || page.getView() == null ? null : page.requireView().findViewById(R.id.rvGridWidget);
            return grid[0] != null && grid[0].findViewHolderForAdapterPosition(0) != null;
        }));
        return grid[0];
    }

    /** The first tab (more like this) and the page's widget tabs after it, as the server's page names them. */
    @Test
    public void moreLikeThisOpensThePickedTitle() throws Exception {
        started();
        ActivityController<VideoDetailsActivity2> controller = open("c101", "bx101", "VOD_SINGLE");
        VideoDetailsActivity2 activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Three tabs: more like this first, then the page's widget tabs, named by the server.
        assertTrue(await(() -> tabs.getTabCount() == 3));
        assertEquals("Trending Now", tabs.getTabAt(1).getText().toString());
        // The first cell of the first tab is "Monsoon Express", whose stream is bx102.
        tap(shownTab(activity).findViewHolderForAdapterPosition(0).itemView);
        TextView title = activity.findViewById(R.id.tvTitle);
        assertTrue(await(() -> "Monsoon Express".contentEquals(title.getText())));
        assertEquals(server.baseUrl() + "cdn/vod/bx102/master.m3u8",
                details(activity).bongoPlayer.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void moreLikeThisSeriesStopsThePlayingTitle() throws Exception {
        started();
        VideoDetailsActivity2 activity = open("c101", "bx101", "VOD_SINGLE").get();
        RecyclerView grid = shownTab(activity);
        // Position 5 is off screen at first, so it is scrolled to and waited for before the tap.
        grid.scrollToPosition(5);
        assertTrue(await(() -> grid.findViewHolderForAdapterPosition(5) != null));
        tap(grid.findViewHolderForAdapterPosition(5).itemView);  // Tea Garden Diaries, a series
        TextView title = activity.findViewById(R.id.tvTitle);
        assertTrue(await(() -> "Tea Garden Diaries".contentEquals(title.getText())));
        // Opening a series brings no episode to play, so the player is left with no current item.
        assertNull(details(activity).bongoPlayer.getPlayer().getCurrentMediaItem());
    }

    /** The details screen's Shorts tab, its See All and a short there: the feed plays it, and the next one once swiped to. */
    @Test
    public void shortsTabLeadsToTheFeedWhichPlaysAndSwipes() throws Exception {
        started();
        VideoDetailsActivity2 activity = open("c101", "bx101", "VOD_SINGLE").get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertTrue(await(() -> tabs.getTabCount() == 3));
        // Tab 2 is the Shorts tab; tapping its view switches the pager to that page.
        tap(tabs.getTabAt(2).view);
        // See All sits in the same parent as the tab's grid, so it is found from the grid's
        // parent.
        tap(((View) shownTab(activity).getParent()).findViewById(R.id.btnSeeAllWidget));
        // waitForNextActivity here takes no class and just returns the next started intent, which
        // is the content selector.
        ContentSelectorActivity selector = Robolectric.buildActivity(ContentSelectorActivity.class, AppTestSupport.waitForNextActivity(1000)).setup().get();
        RecyclerView items = selector.findViewById(R.id.recyclerView);
        assertTrue(await(() -> items.findViewHolderForAdapterPosition(0) != null));
        tap(items.findViewHolderForAdapterPosition(0).itemView);
        ShortsActivity feed = Robolectric.buildActivity(ShortsActivity.class, AppTestSupport.waitForNextActivity(1000)).setup().get();
        RecyclerView shorts = feed.findViewById(R.id.rv_shorts_player);
        for (int i = 0; i < 2; i++) {
            int at = i;
            // At 0 the feed is asked to play the first short without a swipe; at 1 it is scrolled
            // to, as a swipe would.
            if (at > 0) shorts.smoothScrollToPosition(at);  // swiped up
            assertTrue(await(() -> shorts.findViewHolderForAdapterPosition(at) instanceof ShortsVideoHolder
                    && ((ShortsVideoHolder) shorts.findViewHolderForAdapterPosition(at)).getPlayer().getDuration() > 0));
            // The short at position n plays bx20(n+1): bx201 first, then bx202 after the swipe.
            assertEquals(server.baseUrl() + "cdn/vod/bx20" + (at + 1) + "/master.m3u8", ((ShortsVideoHolder) shorts
                    .findViewHolderForAdapterPosition(at)).getPlayer().getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }

    /** The Shorts tab is a portrait rail: its cells keep the portrait size it gives them, a third of the screen's width
     *  less 40 px, and over half as tall again, beside their margins. */
    @Test
    public void portraitTabCellsKeepTheirPortraitSize() throws Exception {
        started();
        VideoDetailsActivity2 activity = open("c101", "bx101", "VOD_SINGLE").get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertTrue(await(() -> tabs.getTabCount() == 3));
        tap(tabs.getTabAt(2).view);
        View cell = shownTab(activity).findViewHolderForAdapterPosition(0).itemView;
        // Integer division comes first: a 1080 px wide screen gives 360 − 40 = 320 px, and the
        // height checked next is round(320 × 1.55) = 496.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 3 - 40;
        assertTrue(await(() -> cell.getWidth() == width));
        assertEquals(Math.round(width * 1.55), cell.getHeight());
    }

    @Test
    public void dataSaverIsOfferedOnceAndYesKeepsPlayingAtTheLowestBitrate() throws Exception {
        started();
        ActivityController<VideoDetailsActivity2> controller = open("c101", "bx101", "VOD_SINGLE");
        // The data saver sheet is shown while the first title opens, so it is the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.btnYes));
        assertFalse(sheet.isShowing());
        // Yes sets forceLowestBitrate in the player's track selection parameters, which keeps the
        // lowest-bitrate track.
        assertTrue(details(controller.get()).bongoPlayer.getPlayer().getTrackSelectionParameters().forceLowestBitrate);
        controller.pause().stop().destroy();

        // The next title is not asked about again and plays with the choice made.
        controller = open("c102", "bx102", "VOD_SINGLE");
        // assertSame shows no newer dialog appeared for the second title, while the choice still
        // carries over to its player.
        assertSame(sheet, ShadowDialog.getLatestDialog());
        assertTrue(details(controller.get()).bongoPlayer.getPlayer().getTrackSelectionParameters().forceLowestBitrate);
    }

    @Test
    public void pipButtonEntersPictureInPictureAndLeavingHomeClosesIt() throws Exception {
        // The device is made to report picture-in-picture support before the screens start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // A home screen is built from the started intent, so there is one to destroy later.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, started()).setup();
        ActivityController<VideoDetailsActivity2> controller = open("c101", "bx101", "VOD_SINGLE");
        VideoDetailsActivity2 activity = controller.get();
        AppTestSupport.tapPlayerControl(activity.findViewById(R.id.bplayer_pip));
        assertTrue(activity.isInPictureInPictureMode());
        // The system reports the mode change; the player drops its own controls.
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(View.GONE, activity.findViewById(R.id.ivBack).getVisibility());
        // The home screen goes while the PiP window is up (LandingActivity.onDestroy tells the player screens).
        home.pause().stop().destroy();
        // Destroying home must finish the details screen still in picture-in-picture, which the
        // poll waits for.
        assertTrue(await(activity::isFinishing));
    }

    @Test
    public void playingSavesTheWatchPositionOnceAMinute() throws Exception {
        SignedInUser.login(server, "8801711000004");
        ActivityController<VideoDetailsActivity2> controller = open("c106", "bx106", "VOD_SINGLE");
        VideoDetailsFragment fragment = details(controller.get());
        // Playback must have started and a first save exist (any value of 0 or more) before the
        // interval is timed.
        assertTrue(await(() -> fragment.bongoPlayer.isPlaying() && savedSeconds("c106") >= 0));
        long first = savedSeconds("c106");
        // The next save comes with the 60th second of playing, not before.
        for (int s = 0; s < 90 && savedSeconds("c106") == first; s++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fragment.bongoPlayer.isPlaying());
        // With the first save at 0, the next must read 59 or more, so a save within the first
        // minute fails the check.
        assertTrue(savedSeconds("c106") >= first + 59);
    }

    /** The position the stand-in holds for the logged-in user's title, -1 if none. */
    static long savedSeconds(String contentId) {
        try {
            // Only the first "duration":"N" pair in the reply is read.
            Matcher m = Pattern.compile("\"duration\":\"(\\d+)\"").matcher(serverSays("watchtime/api/v2/contents/" + contentId));
            // A reply without that pair gives -1.
            return m.find() ? Long.parseLong(m.group(1)) : -1;
        } catch (Exception e) {
            // Any failure, a request error or a number too long for a long, also gives -1, so the
            // polls treat it as nothing saved yet.
            return -1;
        }
    }

    /** The app as started with a Samsung TV on the network: its start-up search finds the TV. The cast singletons (the
     *  TV search's list, the launcher, the cast state) are as a new process has them, and left so. */
    public static class TvOnTheNetwork extends TestMainApplication {
        /**
         * A single static service shared by the app and the tests; its lastPlayer field exposes
         * what was last launched on it.
         */
        static final Service TV = new Service("Living Room TV");

        @Override
        public void onCreate() {
            // The reset comes before the TV is added and before the app starts, so the start-up
            // search sees exactly this one TV.
            newProcess();
            Service.known.add(TV);
            super.onCreate();
        }

        @Override
        public void onTerminate() {
            // The TV is removed only after the app has shut down, then the singletons are reset
            // again so the next test sees them as a new process would.
            super.onTerminate();
            Service.known.remove(TV);
            newProcess();
        }

        private void newProcess() {
            // The three singletons outlive a single test, so each is put back: the found-TV list
            // emptied, the launcher dropped and the state set to IDLE.
            SamsungCastTVSearch.getInstance(this).getTvListAdapter().clear();
            SamsungCastMediaLauncherSingleton.instance = null;
            SamsungCastStateMachineSingleton.getInstance().setState(SamsungCastStates.IDLE);
        }
    }

    @Test
    @org.robolectric.annotation.Config(application = TvOnTheNetwork.class)
    public void playersCastButtonListsTheTvFoundAndCastsTheTitleToIt() throws Exception {
        castToTheTv();
        // The TV's last player must have received the title's HLS URL and title text.
        assertEquals(server.baseUrl() + "cdn/vod/bx101/master.m3u8", TvOnTheNetwork.TV.lastPlayer.contentUri.toString());
        assertEquals("The Lantern Keeper", TvOnTheNetwork.TV.lastPlayer.title);
    }

    /** While casting, the TV is switched to another of its apps: the app's prompt shows, and its button closes it. */
    @Test
    @org.robolectric.annotation.Config(application = TvOnTheNetwork.class)
    public void theTvSwitchingToAnotherAppShowsAPromptWhoseButtonClosesIt() throws Exception {
        castToTheTv();
        // Suspending the TV's app is what the phone app sees as the TV switching to another of its
        // apps.
        TvOnTheNetwork.TV.lastPlayer.suspendApplication();
        // The prompt is recognised by its bring-to-foreground button, since other dialogs may be
        // the latest before it appears.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnBringAppToForeground) != null));
        Dialog prompt = ShadowDialog.getLatestDialog();
        tap(prompt.findViewById(R.id.btnBringAppToForeground));
        assertFalse(prompt.isShowing());
    }

    /** The Lantern Keeper cast from its player to the TV the start-up search found, as a user casts it. */
    private static void castToTheTv() throws Exception {
        started();
        VideoDetailsActivity2 activity = open("c101", "bx101", "VOD_SINGLE").get();
        View cast = activity.findViewById(R.id.btSamsungCast);
        // The cast button is waited for because it shows only after the start-up search has found
        // the TV.
        assertTrue(await(() -> cast.getVisibility() == View.VISIBLE));
        AppTestSupport.tapPlayerControl(cast);
        ListView tvs = ShadowDialog.getLatestDialog().findViewById(R.id.tvList);
        // Both counts are checked: the adapter holds the TV, and the list has laid out its row for
        // the tap.
        assertTrue(await(() -> tvs.getAdapter().getCount() == 1 && tvs.getChildCount() == 1));
        View row = tvs.getChildAt(0);
        assertEquals("Living Room TV", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        AppTestSupport.assertShown(row);  // the list takes the tap on its row
        // performItemClick passes the row, its position and adapter id, as the list does on a tap.
        tvs.performItemClick(row, 0, tvs.getAdapter().getItemId(0));
        // Casting is done once the TV's player exists and reports playing.
        assertTrue(await(() -> TvOnTheNetwork.TV.lastPlayer != null && TvOnTheNetwork.TV.lastPlayer.playing));
    }

    /** A DRM title found by search: the player gets its DASH manifest and asks the licence server on the stand-in, which
     *  refuses: the licence message. The device's Widevine module (OfflineDownloadsTest's) and its H.264 decoder are
     *  what the host lacks. */
    @Test
    @org.robolectric.annotation.Config(shadows = OfflineDownloadsTest.ShadowWidevine.class)
    public void drmTitleFoundBySearchAsksTheLicenceServerAndShowsTheRefusal() throws Exception {
        // A main-profile, level 3.1 AVC decoder at 1920×1080 is registered so the player finds a
        // video decoder for the DASH stream.
        MediaCodecInfo.CodecProfileLevel main = new MediaCodecInfo.CodecProfileLevel();
        main.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
        main.level = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {main}).setColorFormats(new int[0]).build()).build());
        MediaCodecUtil.clearDecoderInfoCache();  // the player library reads the codec list once a process
        started();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // Setting the text starts the search for "heist", whose first result is the DRM title.
        search.binding.actionbar.etSearch.setText("heist");
        RecyclerView results = search.binding.rvSearchResults;
        assertTrue(await(() -> results.findViewHolderForAdapterPosition(0) != null));
        tap(results.findViewHolderForAdapterPosition(0).itemView);
        VideoDetailsActivity2 activity = Robolectric.buildActivity(VideoDetailsActivity2.class,
                AppTestSupport.waitForNextActivity(VideoDetailsActivity2.class, 5000)).setup().get();
        TextView message = activity.findViewById(R.id.tvSessionRestrictionErrMsg);
        ExoPlayer player = details(activity).bongoPlayer.getPlayer();
        // The licence request is retried after growing delays before the player gives up.
        assertTrue(AppTestSupport.waitUntil(() -> player.getPlayerError() != null, 30000));
        assertEquals(server.baseUrl() + "cdn/vod/bx140/manifest.mpd", player.getCurrentMediaItem().localConfiguration.uri.toString());
        Throwable cause = player.getPlayerError();
        while (cause != null && !(cause instanceof HttpDataSource.InvalidResponseCodeException)) cause = cause.getCause();
        // The licence server on the test server answers 403.
        assertEquals(403, ((HttpDataSource.InvalidResponseCodeException) cause).responseCode);
        // The failing request's URL shows it was the licence request, sent to AcquireLicense on
        // the test server.
        assertTrue(((HttpDataSource.InvalidResponseCodeException) cause).dataSpec.uri.toString().startsWith(server.baseUrl() + "AcquireLicense?"));
        // The refusal is shown to the user as the drm_license_error_msg text in the session
        // restriction message view.
        assertTrue(await(() -> activity.getString(R.string.drm_license_error_msg).contentEquals(message.getText())));
    }
}
