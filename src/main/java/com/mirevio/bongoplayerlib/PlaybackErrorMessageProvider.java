/*
 * Turns an ExoPlayer playback failure into a message and, while doing so, drives the BongoPlayer's
 * retry logic and error UI. getErrorMessage first picks a text from the error's cause. It then
 * either re-prepares the player and returns early, or updates the player's error layout, retry
 * button and text and reports the text to its error listener. The player's errorRetryCount is
 * shared by both retry paths and with PlayerEventListener. Every returned pair carries 0 as its
 * first value.
 */
package com.mirevio.bongoplayerlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;
import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ext.cronet.CronetDataSource;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

@SuppressWarnings("unchecked")
public final class PlaybackErrorMessageProvider implements ErrorMessageProvider {
    public final BongoPlayer player;

    public PlaybackErrorMessageProvider(BongoPlayer player) {
        this.player = player;
    }

    @Override
    public final Pair<Integer, String> getErrorMessage(Throwable e) {
        // The cast assumes every throwable passed in is a PlaybackException; any other type throws
        // ClassCastException here, before the try below.
        PlaybackException error = (PlaybackException) e;
        // With no context none of the steps run, and the method falls through to "Playback
        // Failed".
        if (player.context != null) {
            String errorString = player.context.getString(R.string.error_generic);
            Throwable cause = error.getCause();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                // A null codecInfo means no decoder was chosen, so the message depends on the
                // reason: the decoder query failed, a secure decoder was needed for the mime type,
                // or none exists for it. Otherwise the named codec was found but could not be
                // created.
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.getCause()
                            instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = player.context.getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = player.context.getString(R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType);
                    } else {
                        errorString = player.context.getString(R.string.error_no_decoder,
                                decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = player.context.getString(R.string.error_instantiating_decoder,
                            decoderInitializationException.codecInfo.name);
                }
            } else if (cause != null && cause.getMessage() != null) {
                // A failed load tells its own reason, e.g. an HTTP answer's "Response code: 404".
                errorString = cause.getMessage();
            }
            // Each pass here re-prepares and increments errorRetryCount while it is 5 or less.
            // Starting from 0, that gives six retries, each returning an empty message; the
            // seventh pass gives up. PlayerEventListener resets the count to 0 on STATE_READY.
            if (cause instanceof CronetDataSource.OpenException &&
                    ((CronetDataSource.OpenException) cause).cronetConnectionStatus == -1) {
                if (player.errorRetryCount <= 5) {
                    if (player.player != null) {
                        player.player.prepare();
                    }
                    ++player.errorRetryCount;
                    return Pair.create(0, "");
                }
                // Once the count passes 5, this returns before the error view and listener steps,
                // so neither is touched on this path.
                return Pair.create(0, "No internet connection");
            }
            // Show the error on the player's error view and notify the error listener
            try {
                // errorString is the cause's own message where it has one, else one of the string
                // resources above; these substring checks pick the message from it.
                if (errorString != null) {
                    // With a connected active network and a count still at 5 or less, the player
                    // is re-prepared and the method returns early, again skipping the view and
                    // listener. This is the same counter the Cronet branch raises, so retries from
                    // both count toward one limit. For example, at count 6 with a connected
                    // network the message becomes the server-not-responding text.
                    if (errorString.contains("Unable to connect to")) {
                        String message = "No internet connection";
                        if (player.context != null) {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) player.context
                                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                                    .getActiveNetworkInfo();
                            // An active network that is missing or not connected keeps the "No
                            // internet connection" text.
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                if (player.errorRetryCount <= 5) {
                                    // Network is up, so retry before showing an error
                                    if (player.player != null) {
                                        player.player.prepare();
                                    }
                                    ++player.errorRetryCount;
                                    return Pair.create(0, "Playback Failed");
                                }
                                message = "Unable to connect with the server due to network error or server not responding.";
                            }
                        }
                        player.errorTextView.setText(message);
                        player.errorLayout.setVisibility(View.VISIBLE);
                        player.retryButton.setVisibility(View.VISIBLE);
                        player.errorLayout.setEnabled(true);
                        player.retryButton.setEnabled(true);
                        player.errorTextView.setEnabled(true);
                    } else if (errorString.contains("Response code: 404")) {
                        player.errorTextView.setText("Content not found");
                        player.errorLayout.setVisibility(View.VISIBLE);
                        player.retryButton.setVisibility(View.VISIBLE);
                        player.errorLayout.setEnabled(true);
                        player.retryButton.setEnabled(true);
                        player.errorTextView.setEnabled(true);
                    } else if (errorString.contains("Response code: 409")) {
                        // Session limit reached: show the message without a retry option
                        player.errorTextView.setText(player.context != null
                                ? player.context.getString(R.string.device_limit_error_msg)
                                : "Session limit exceed");
                        player.errorLayout.setVisibility(View.VISIBLE);
                        player.retryButton.setVisibility(View.GONE);
                        // The three views are disabled here, while the two branches above enable
                        // them.
                        player.errorLayout.setEnabled(false);
                        player.retryButton.setEnabled(false);
                        player.errorTextView.setEnabled(false);
                    }
                }
                // The listener gets the raw errorString, not the text shown on screen. It is
                // called for every string, including those that match none of the checks above and
                // so leave the views unchanged.
                if (player.errorListener != null) {
                    player.errorListener.onBplayerError(errorString);
                }
            } catch (Exception exception) {
                // An exception in any step of the try, including a view field that is null, skips
                // the listener call; the method still returns "Playback Failed".
                exception.printStackTrace();
            }
        }
        return Pair.create(0, "Playback Failed");
    }
}
