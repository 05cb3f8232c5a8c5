/*
 * Tests how the error message provider turns playback exceptions into user text, retries and
 * listener reports. Each test builds a player with an error listener that collects every reported
 * message. The provider works on that player, so its retry count and error overlay views can be
 * checked after each call. The second value of getErrorMessage's result is the text to show.
 */
package com.mirevio.bongoplayerlib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ext.cronet.CronetDataSource;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.mirevio.bongoplayerlib.BplayerEventListener.ErrorListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackErrorMessageProviderTest {
    private final List<String> errors = new ArrayList<>();
    private BongoPlayer player;
    private PlaybackErrorMessageProvider provider;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new BongoPlayerBuilder(activity, new BongoPlayerView(activity, null))
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onBplayerError(String error) {
                        errors.add(error);
                    }

                    @Override
                    public void onBplayerAdsError(String errorInfo, String userId, String analyticsType) {
                    }
                })
                .build();
        provider = new PlaybackErrorMessageProvider(player);
    }

    @After
    public void tearDown() {
        player.onDestroy();
    }

    @Test
    public void missingDecoderIsReportedWithItsMimeType() {
        Format format = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H265).build();
        // The decoder init error names the format, so the format's sample MIME type can appear in
        // the report.
        Throwable cause = new MediaCodecRenderer.DecoderInitializationException(format, null, false, 0);

        String message = provider.getErrorMessage(new PlaybackException("init", cause, PlaybackException.ERROR_CODE_DECODER_INIT_FAILED)).second;

        // The user sees a generic text while the listener gets the detail, for example video/hevc
        // for the H.265 format.
        assertEquals("Playback Failed", message);
        assertEquals(List.of("This device does not provide a decoder for video/hevc"), errors);
    }

    @Test
    public void lostConnectionIsRetriedSixTimesThenReported() {
        PlaybackException error = new PlaybackException("open", new CronetDataSource.OpenException(new IOException(), new DataSpec.Builder().setUri("https://cdn/x.m3u8").build(), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, -1), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);

        // Calls one to six each return an empty message and raise errorRetryCount to the call
        // number, meaning a retry rather than a shown error.
        for (int retry = 1; retry <= 6; retry++) {
            assertEquals("", provider.getErrorMessage(error).second);
            assertEquals(retry, player.errorRetryCount);
        }

        // The seventh call gives up and returns the connection text; in none of the seven calls
        // does anything reach the error listener.
        assertEquals("No internet connection", provider.getErrorMessage(error).second);
        assertEquals(List.of(), errors);
    }

    /** The stream host's session-limit answer (409) shows the device limit on the player's error overlay, with no retry. */
    @Test
    public void sessionLimitAnswerShowsTheDeviceLimitWithoutRetry() {
        DataSpec dataSpec = new DataSpec.Builder().setUri("https://cdn/x.m3u8").build();
        Throwable cause = new HttpDataSource.InvalidResponseCodeException(409, "Conflict", null, Collections.emptyMap(), dataSpec, new byte[0]);

        // The returned text is not checked; the effect shows on the player's overlay.
        provider.getErrorMessage(new PlaybackException("open", cause, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS));

        assertEquals(View.VISIBLE, player.errorLayout.getVisibility());
        assertEquals(player.context.getString(R.string.device_limit_error_msg), player.errorTextView.getText().toString());
        // The retry button stays hidden, and the listener gets only the status code.
        assertEquals(View.GONE, player.retryButton.getVisibility());
        assertEquals(List.of("Response code: 409"), errors);
    }
}
