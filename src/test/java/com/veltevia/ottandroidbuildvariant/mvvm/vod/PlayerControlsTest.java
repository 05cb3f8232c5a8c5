/*
 * Robolectric tests tap the VOD player's own controls on VideoDetailsActivity2, opened through
 * VideoDetailsTest's helpers. They check the results on the ExoPlayer inside BongoPlayer and on
 * the player's views. await wraps waitUntil with the shared limit, because state changes from a
 * tap arrive later from the player. The server can mark a title's media missing, which drives the
 * error overlay, and its streams last four seconds, which the skip and Up next checks allow for.
 * pickQuality is public and static, so LiveTvTest reuses the same path through settings to the
 * quality sheet.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.vod;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tapPlayerControl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The VOD player's own controls, tapped as a user taps them on a title's details screen, from the start. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest extends BackendTest {

    /**
     * Returns false on timeout, so each call sits inside assertTrue.
     */
    private static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppTestSupport.waitUntil(condition, AppTestSupport.WAIT_MS);
    }

    /** A title whose stream the media host has lost shows the error overlay; once the host has it again, retry plays it.
     *  Then full screen and back, skip forward, and settings to the quality sheet, where 480p limits the video to 480 lines. */
    @Test
    public void theVodPlayersControlsWorkFromATap() throws Exception {
        VideoDetailsTest.started();
        // The media is marked missing before opening, so the very first load fails and shows the
        // overlay.
        server.setMediaMissing("bx101", true);
        VideoDetailsActivity2 activity = VideoDetailsTest.open("c101", "bx101", "VOD_SINGLE").get();
        ExoPlayer player = VideoDetailsTest.details(activity).bongoPlayer.getPlayer();
        View overlay = activity.findViewById(R.id.bplayer_error_layout);
        assertTrue(await(() -> overlay.getVisibility() == View.VISIBLE));
        assertEquals("Content not found", ((TextView) activity.findViewById(R.id.bplayer_error_text)).getText().toString());
        // Restores the media before retry. The overlay hides at once on the tap, while readiness
        // comes later.
        server.setMediaMissing("bx101", false);
        tapPlayerControl(activity.findViewById(R.id.bplayer_retry_button));
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(await(() -> player.getPlaybackState() == Player.STATE_READY));

        View fullScreen = activity.findViewById(R.id.exo_full_screen);
        tapPlayerControl(fullScreen);
        // Full screen switches between landscape and sensor portrait, one tap each way.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        tapPlayerControl(fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());

        // Ten seconds on, or the end of the stand-in's four-second stream.
        long before = player.getCurrentPosition();
        tapPlayerControl(activity.findViewById(R.id.exo_ffwd_with_amount));
        // The position cannot pass the end, so the target is capped at one millisecond before the
        // duration. For example, from 1000 ms on a 4000 ms stream it must reach min(11000, 3999) =
        // 3999. The message shows both positions if it fails.
        assertTrue(player.getCurrentPosition() + " after " + before, player.getCurrentPosition() >= Math.min(before + 10_000, player.getDuration() - 1));

        pickQuality(activity, 3, "480p");
        // Choosing 480p caps the track selection at 480 video lines.
        assertEquals(480, player.getTrackSelectionParameters().maxVideoHeight);
    }

    /** Settings, Video quality, then the quality sheet's row at this position, which shows this label: the sheet closes. */
    public static void pickQuality(FragmentActivity activity, int position, String label) throws InterruptedException {
        tapPlayerControl(activity.findViewById(R.id.exo_settings));
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        tap(settings.findViewById(R.id.tvSettingsQuality));
        // Tapping Video quality closes the settings dialog, and the sheet opens in its place.
        assertTrue(!settings.isShowing());
        // A one-element array, because a lambda can only capture effectively final locals. The
        // polled lookup stores the fragment here.
        DialogFragment[] sheet = {null};
        assertTrue(await(() -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("QualityBottomSheetFragment")) != null && sheet[0].getDialog() != null));
        RecyclerView qualities = sheet[0].getDialog().findViewById(R.id.rvBottomSheetOptions);
        // A holder exists only once that row has been laid out.
        assertTrue(await(() -> qualities.findViewHolderForAdapterPosition(position) != null));
        assertEquals(label, ((TextView) qualities.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString());
        tap(qualities.findViewHolderForAdapterPosition(position).itemView);
        // The sheet has closed when its fragment is no longer found by tag.
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentByTag("QualityBottomSheetFragment") == null));
    }

    /** An episode's Up next shows with its countdown near the end (at once on the stand-in's four-second stream), over
     *  the picture while the controller is hidden as it is while the video plays, untouched; a tap plays the program's
     *  next episode. */
    @Test
    public void upNextOnAnEpisodePlaysTheNextEpisode() throws Exception {
        VideoDetailsTest.started();
        VideoDetailsActivity2 activity = VideoDetailsTest.open("c110-101", "bx110-101", "VOD_SINGLE").get();
        View upNext = activity.findViewById(R.id.bplayer_next_content);
        TextView countdown = activity.findViewById(R.id.bplayer_play_next_text);
        View controller = activity.findViewById(R.id.exo_controller);
        // The controller hidden, Up next visible and a countdown showing must all hold at once, as
        // during untouched playback.
        assertTrue(await(() -> controller.getVisibility() == View.GONE && upNext.getVisibility() == View.VISIBLE && countdown.getText().length() > 0));
        // isShown needs every parent visible, so Up next cannot be inside the hidden controller.
        assertTrue("Up next is hidden with the controller", upNext.isShown());
        tap(upNext);
        assertEquals(View.GONE, upNext.getVisibility());
        TextView title = activity.findViewById(R.id.tvTitle);
        // The title comes back as a CharSequence, so contentEquals compares its text whatever its
        // type.
        assertTrue(await(() -> "Tea Garden Diaries S1 E2".contentEquals(title.getText())));
        // The player now holds the next episode's master playlist from the server.
        assertEquals(server.baseUrl() + "cdn/vod/bx110-102/master.m3u8", VideoDetailsTest.details(activity).bongoPlayer.getPlayer()
                .getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** A film shows no Up next, where a tap would play nothing (on the stand-in's four-second stream it would show a
     *  tick after playback is ready). */
    @Test
    public void aFilmShowsNoUpNext() throws Exception {
        VideoDetailsTest.started();
        VideoDetailsActivity2 activity = VideoDetailsTest.open("c101", "bx101", "VOD_SINGLE").get();
        ExoPlayer player = VideoDetailsTest.details(activity).bongoPlayer.getPlayer();
        // Two seconds into the four-second stream is past the point where Up next would show on an
        // episode, so its absence here means it was never shown.
        assertTrue(await(() -> player.isPlaying() && player.getCurrentPosition() >= 2000));
        assertEquals(View.GONE, activity.findViewById(R.id.bplayer_next_content).getVisibility());
    }

    /** A drag on the time bar shows the media host's thumbnail of the dragged position above it and pauses playback;
     *  playback goes on when the drag ends. */
    @Test
    public void aDragOnTheTimeBarShowsItsThumbnailAndPausesUntilItEnds() throws Exception {
        VideoDetailsTest.started();
        VideoDetailsActivity2 activity = VideoDetailsTest.open("c101", "bx101", "VOD_SINGLE").get();
        BongoPlayer bongoPlayer = VideoDetailsTest.details(activity).bongoPlayer;
        ExoPlayer player = bongoPlayer.getPlayer();
        // The preview must be enabled before the drag, or no thumbnail can appear.
        assertTrue(await(() -> player.getPlaybackState() == Player.STATE_READY
                && bongoPlayer.previewTimeBar != null && bongoPlayer.previewTimeBar.isPreviewEnabled()));
        View bar = activity.findViewById(R.id.exo_progress);
        ImageView thumb = activity.findViewById(R.id.bplayer_preview_thumb);
        assertNull(thumb.getDrawable());
        // The first tap brings back the hidden controls, so the bar is on screen and takes the
        // touches that follow.
        tapPlayerControl(bar);  // on screen under a finger (the hidden controls shown first)
        assertTrue(player.getPlayWhenReady());
        drag(bar, MotionEvent.ACTION_DOWN, 0.2f);
        drag(bar, MotionEvent.ACTION_MOVE, 0.1f);
        // Moving during the drag pauses playback, and the thumbnail for that position loads
        // asynchronously.
        assertFalse(player.getPlayWhenReady());
        assertTrue(await(() -> thumb.getDrawable() != null && thumb.isShown()));
        drag(bar, MotionEvent.ACTION_UP, 0.1f);
        // Lifting the finger ends the drag and playback resumes.
        assertTrue(player.getPlayWhenReady());
    }

    private static void drag(View bar, int action, float along) {
        // Builds a touch at the given fraction of the bar's width and half its height. The times
        // are zero and no meta keys are held.
        MotionEvent event = MotionEvent.obtain(0, 0, action, bar.getWidth() * along, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(event);
        // Hands the event back to the system's pool once it has been dispatched.
        event.recycle();
    }
}
