/*
 * Connects a screen to a Chromecast session: the constructor fetches the shared CastContext, wires
 * the route button and a CastPlayer, and starts a five-second poll of the cast state. loadItem
 * builds a single-item HLS playlist for live or on-demand content, carrying channel, server, user
 * and optional DRM values as extras, starts it on the CastPlayer and points the view's player view
 * at it. Cast state and session changes are forwarded to the view while it is set. clear drops the
 * view and context, releases the player and stops polling.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast.CastPresenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.veltevia.ottandroidbuildvariant.chrome_cast.CastContract;
import com.veltevia.ottandroidbuildvariant.chrome_cast.model.CustomMediaRouteDialogFactory;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;
import com.mirevio.bongoplayerlib.cast.CastPlayer;
import com.mirevio.bongoplayerlib.cast.SessionAvailabilityListener;
import com.mirevio.bongoplayerlib.helper.MediaItemUtill;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemType;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

import java.util.ArrayList;
import java.util.List;

public class CastPresenterImpl implements CastContract.CastPresenter, CastStateListener,
    SessionAvailabilityListener {
    /**
     * Created with no looper argument, so it uses the constructing thread's looper and the poller
     * runs there.
     */
    public final Handler handler = new Handler();
    public CastContext castContext;
    public CastContract.CastView view;
    public CastPlayer castPlayer;
    /**
     * Current polling runnable; replaced by startStatusPolling and removed by clear.
     */
    public Runnable statusPoller;

    public CastPresenterImpl(CastContract.CastView mView) {
        this.view = mView;
        setUpCast();
    }

    @Override
    public boolean isCastConnected() {
        // Only CONNECTED counts; connecting or not-connected states return false.
        return castContext != null && castContext.getCastState() ==
            CastState.CONNECTED;
    }

    @Override
    public void loadItem(PlayListItem item) {
        if (view == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // Live is chosen by comparing enum names ignoring case; a null source type falls through
        // to the on-demand path.
        if (item.getPlayableSourceType() != null && PlayListItemType.LIVE.name().equalsIgnoreCase(item.getPlayableSourceType().name())) {
            loadLiveItem(item);
        } else {
            loadVodItem(item);
        }
    }

    @Override
    public void clear() {
        castContext = null;
        view = null;
        if (castPlayer != null) {
            castPlayer.release();
        }
        // removeCallbacks runs before statusPoller is nulled, so the pending post is still found
        // and cancelled.
        handler.removeCallbacks(statusPoller);
        statusPoller = null;
    }

    public final void setUpCast() {
        if (view != null) {
            try {
                // getSharedInstance can throw when Cast services are unavailable; castContext is
                // then left null and no state listener is added.
                castContext = CastContext.getSharedInstance(
                    view.getContext().getApplicationContext());
            } catch (Exception exception) {
                castContext = null;
            }

            if (castContext != null) {
                castContext.addCastStateListener(this);
            }

            try {
                // Any exception from here on is printed and skips the session listener and polling
                // setup.
                castPlayer = new CastPlayer(castContext);
                CastButtonFactory.setUpMediaRouteButton(view.getContext().getApplicationContext(),
                    view.getMediaRouteButton());

                // SaaS builds swap in the themed chooser and controller dialogs.
                if (BuildUtils.isSaasBuild()) {
                    view.getMediaRouteButton()
                        .setDialogFactory(new CustomMediaRouteDialogFactory());
                }

                // listen for cast session availability and poll the cast state
                castPlayer.setSessionAvailabilityListener(this);
                startStatusPolling();
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    public final void loadLiveItem(PlayListItem item) {
        if (view == null) {
            return;
        }
        if (view.getCastItem() == null) {
            return;
        }

        if (castPlayer != null) {
            Bundle metaBundle = new Bundle();
            // Live metadata travels in MediaMetadata extras; the user id falls back to "anonymous"
            // when null or empty, so "" is sent as "anonymous".
            metaBundle.putBoolean("live", true);
            metaBundle.putString("channel", view.getCastItem().getSlug());
            metaBundle.putString("server", view.getCastItem().getUrl());
            String userId = view.getCastItem().getUserId();
            metaBundle.putString("user_id",
                (userId == null || userId.isEmpty()) ? "anonymous" : userId);

            MediaMetadata mediaMetadata = new MediaMetadata.Builder()
                .setExtras(metaBundle)
                .setTitle(item.getTitle())
                .build();

            MediaItem mediaItem = MediaItemUtill.createMediaItem(item)
                .buildUpon()
                .setMediaMetadata(mediaMetadata)
                .setMimeType("application/x-mpegURL")
                .build();

            List<MediaItem> mediaItemList = new ArrayList<>();
            mediaItemList.add(mediaItem);

            // One item at index 0 from position 0; playWhenReady is set before prepare so playback
            // starts as soon as the item is ready.
            castPlayer.setMediaItems(mediaItemList, 0, 0L);
            castPlayer.setPlayWhenReady(true);
            castPlayer.prepare();
            attachPlayerToView();
        }
    }

    public final void loadVodItem(PlayListItem item) {
        if (item == null) {
            return;
        }

        if (castPlayer != null) {
            Bundle metaBundle = new Bundle();
            // On-demand extras go into request metadata, with the stream URL as the media URI,
            // rather than into MediaMetadata as on the live path.
            metaBundle.putBoolean("live", false);
            metaBundle.putString("channel", view.getCastItem().getSlug());
            metaBundle.putString("server", view.getCastItem().getUrl());

            // The license URL and token are added only when the view reports DRM enabled.
            if (view.isDrmEnabled()) {
                metaBundle.putString("licenseUrl", view.getLicenseUrl());
                metaBundle.putString("token", view.getDrmToken());
            }

            String userId = view.getCastItem().getUserId();
            metaBundle.putString("user_id",
                (userId == null || userId.isEmpty()) ? "anonymous" : userId);

            MediaItem.RequestMetadata requestMetadata =
                new MediaItem.RequestMetadata.Builder()
                    .setExtras(metaBundle)
                    .setMediaUri(Uri.parse(item.getStreamUrl()))
                    .build();

            MediaItem mediaItem = MediaItemUtill.createMediaItem(item)
                .buildUpon()
                .setRequestMetadata(requestMetadata)
                .setMimeType("application/x-mpegURL")
                .build();

            List<MediaItem> mediaItemList = new ArrayList<>();
            mediaItemList.add(mediaItem);

            castPlayer.setMediaItems(mediaItemList, 0, 0L);
            castPlayer.setPlayWhenReady(true);
            castPlayer.prepare();
            attachPlayerToView();
        }
    }

    public final void startStatusPolling() {
        // Removing the previous runnable first keeps a single polling chain alive when this is
        // called again.
        handler.removeCallbacks(statusPoller);

        statusPoller = new Runnable() {
            @Override
            public void run() {
                if (castContext != null) {
                    onCastStateChanged(castContext.getCastState());
                }

                // The runnable re-posts itself, so polling repeats every 5000 ms until clear
                // removes it; while castContext is null it reports nothing but keeps rescheduling.
                handler.postDelayed(this, 5000L);
            }
        };

        handler.postDelayed(statusPoller, 5000L);
    }

    public final void attachPlayerToView() {
        if (view != null) {
            if (view.getPlayer() != null) {
                // The local player is labelled and stopped, then the player view is bound to
                // castPlayer so its controls drive the cast device.
                view.getPlayer().setContentTitle("Casting .......");
                view.getPlayer().onStop();
            }

            if (view.getPlayerView2() != null) {
                view.getPlayerView2().setPlayer(castPlayer);
            }
        }
    }

    @Override
    public void onCastSessionAvailable() {
        if (view != null) {
            view.onCastSessionAvailable();
        }
    }

    @Override
    public void onCastSessionUnavailable() {
        if (view != null) {
            view.onCastSessionUnavailable();
        }
    }

    @Override
    public void onCastStateChanged(int state) {
        // Every state except NO_DEVICES_AVAILABLE, including connecting and connected, is reported
        // as devices available; the poller also calls this, so the view is told again every five
        // seconds.
        if (state == CastState.NO_DEVICES_AVAILABLE) {
            if (view != null) {
                view.onNoCastDevices();
            }
        } else {
            if (view != null) {
                view.onCastDevicesAvailable();
            }
        }
    }
}
