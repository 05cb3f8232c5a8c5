/*
 * Keeps an in-memory map from media URI to the latest Download, filled from the download index at
 * construction and kept current by a listener on the DownloadManager. The query methods read only
 * this map. startDownloadAction either sends a remove request to BplayerDownloadService or
 * prepares a DownloadHelper and hands it, with this tracker, to DownloadActionHandler or
 * PrepareCallback. Each change reported by the manager updates the map, then notifies the optional
 * status listener and every registered Listener.
 */
package com.mirevio.bongoplayerlib.offline_download;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import offlinedownload.DownloadActionHandler;
import offlinedownload.PrepareCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tracks media that has been downloaded. */
public class DownloadTracker {
    /**
     * True whenever the URI has a tracked Download whose state is not 4, however far it has
     * progressed.
     */
    public boolean isDownloaded(Uri uri) {
        Download download = this.downloads.get(uri);
        return download != null && download.state != 4;
    }
    /** Listens for changes in the tracked downloads. */
    public interface Listener {
        /** Called when the tracked downloads changed. */
        void onDownloadsChanged();
    }

    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified without a
     * ConcurrentModificationException; adding one twice keeps a single entry.
     */
    public final CopyOnWriteArraySet<Listener> listeners;
    /**
     * Keyed by each request's URI, so lookups need an equal Uri, such as Uri.parse of the same
     * string.
     */
    public final HashMap<Uri, Download> downloads;
    public final DownloadIndex downloadIndex;

    /**
     * Holds a single status listener; setting another replaces it and null turns it off.
     */
    @Nullable
    public DownloadStatusListener downloadStatusListener;
    public String downloadQuality = "auto";
    public String userProfileId;
    public final Context context;
    public final HttpDataSource.Factory httpDataSourceFactory;
    public final DefaultTrackSelector.Parameters trackSelectorParameters;
    public DownloadActionHandler activeDownloadAction;
    public boolean isVideoResolutionDescendingOrder;

    public DownloadTracker(
            Context context, HttpDataSource.Factory httpDataSourceFactory, DownloadManager downloadManager) {
        // Keeps the application context, which outlives the caller's Activity.
        this.context = context.getApplicationContext();
        this.httpDataSourceFactory = httpDataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context);
        // The listener is added before loadDownloads, so the map is filled from the index and then
        // updated by later events.
        downloadManager.addListener(new DownloadChangeListener());
        loadDownloads();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isDownloaded(MediaItem mediaItem) {
        // Throws NullPointerException when the item has no local configuration, that is no URI to
        // look up.
        Assertions.checkNotNull(mediaItem.localConfiguration);
        Download download = downloads.get(mediaItem.localConfiguration.uri);
        return download != null && download.state != 4;
    }

    @Nullable
    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);


        // A failed download yields null, so callers treat it like one that was never requested.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }

    @Nullable
    public Download getDownloaded(Uri uri) {
        Download download = downloads.get(uri);
        return download;
    }

    /**
     * Works as a toggle: a tracked download that has not failed is removed; otherwise any earlier
     * action is torn down and a new DownloadActionHandler is started for this item. Errors during
     * the teardown are printed and ignored so the new action still starts, and the profile id is
     * stored only on the start path.
     */
    public void startDownloadAction(FragmentManager fragmentManager, MediaItem mediaItem, RenderersFactory renderersFactory, String userProfileId) {
        Assertions.checkNotNull(mediaItem.localConfiguration);
        Download download = downloads.get(mediaItem.localConfiguration.uri);
        if (download != null && download.state != Download.STATE_FAILED) {
            DownloadService.sendRemoveDownload(
                    context, BplayerDownloadService.class, download.request.id, false);
        } else {
            this.userProfileId = userProfileId;
            if (activeDownloadAction != null) {
                try {
                    activeDownloadAction.helper.release();
                    if (activeDownloadAction.dialog != null) {
                        activeDownloadAction.dialog.dismissAllowingStateLoss();
                    }
                    if (activeDownloadAction.task != null) {
                        activeDownloadAction.task.cancel(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activeDownloadAction = new DownloadActionHandler(this,fragmentManager, DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, httpDataSourceFactory), mediaItem);
        }
    }

    public void startDownloadAction(String contentName, String url, RenderersFactory renderersFactory) {
        if (downloads != null) {
            // A null URL looks up a null key, which finds nothing in this map, and the method then
            // returns below.
            Download download = downloads.get(url == null ? null : Uri.parse(url));
            if (download != null && download.getPercentDownloaded() >= 100) {
                return;
            }
        }

        if (url == null) return;
        String src = url;

        // A URL with no dot yields the whole string before any query or fragment as its
        // extension, leaving type detection to the URI itself.
        String srcPath = src.split("[?#]", 2)[0];
        String extension = srcPath.substring(srcPath.lastIndexOf(".") + 1);
        Uri uri = Uri.parse(src);

        // The extension is passed as the type hint; a result outside the four cases below ends in
        // the IllegalStateException, which reaches the caller.
        int type = Util.inferContentType(uri, extension);

        DownloadHelper downloadHelper;
        switch (type) {
            case 0: // DASH
                downloadHelper = DownloadHelper.forMediaItem(
                        context, new MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_MPD).build(), renderersFactory, httpDataSourceFactory);
                break;
            case 1: // SmoothStreaming
                downloadHelper = DownloadHelper.forMediaItem(
                        context, new MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_SS).build(), renderersFactory, httpDataSourceFactory);
                break;
            case 2: // HLS
                downloadHelper = DownloadHelper.forMediaItem(
                        context, new MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build(), renderersFactory, httpDataSourceFactory);
                break;
            case 4: // progressive
                // Progressive media uses the two-argument form, so the renderers factory and data
                // source factory are not used here.
                downloadHelper = DownloadHelper.forMediaItem(context, MediaItem.fromUri(uri));
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        // Preparation runs asynchronously; PrepareCallback receives the tracker, the helper and
        // the content name to carry on once tracks are known.
        downloadHelper.prepare(new PrepareCallback(this,downloadHelper, contentName));
    }

    /**
     * Try-with-resources closes the cursor on every path; an IOException is logged and leaves
     * whatever was loaded before it in the map.
     */
    public final void loadDownloads() {
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.e("DownloadTracker", "Failed to query downloads", e);
        }
    }

    /**
     * Does nothing for a null or untracked URL; the map entry goes only when the manager later
     * reports the removal to the listener below.
     */
    public void removeDownload(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            Download download = downloads.get(uri);
            if(download != null) {

                DownloadService.sendRemoveDownload(
                        context, BplayerDownloadService.class, download.request.id, false);
            }
        }
    }

    public void setDownloadStatusListener(@Nullable DownloadStatusListener downloadStatusListener) {
        this.downloadStatusListener = downloadStatusListener;
    }

    public interface DownloadStatusListener {
        void onDownloadChanged(DownloadManager downloadManager, Download download);
    }

    public void setIsVideoResolutionDescendingOrder(boolean isVideoResolutionDescendingOrder) {
        this.isVideoResolutionDescendingOrder = isVideoResolutionDescendingOrder;
    }

    /**
     * Runs for every change the DownloadManager reports and keeps the map in step with it.
     */
    private class DownloadChangeListener implements DownloadManager.Listener {
        @Override
        public void onDownloadChanged(
                DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
            // Replaces the previous snapshot for the URI, so the map always holds the latest
            // state, including failures; the final exception is not used.
            downloads.put(download.request.uri, download);

            if (downloadStatusListener != null) {
                downloadStatusListener.onDownloadChanged(downloadManager, download);
            }
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            // Drops the entry, so isDownloaded and getDownloadRequest then report nothing for this
            // URI; the status listener is not called for removals.
            downloads.remove(download.request.uri);
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
