/*
 * Declares the callback interfaces an app implements to hear from the player: playback state and
 * progress, errors, option-button clicks, offline download changes and quality picks. Each concern
 * is a separate type, so an app can implement only the ones it cares about.
 */
package com.mirevio.bongoplayerlib;

import com.google.ads.interactivemedia.v3.api.AdEvent;

/**
 * The listener types through which BongoPlayer reports to the app.
 */
public interface BplayerEventListener {

    /** Playback state, progress and ad events. */
    interface StateListener {
        void onReady();

        void onBuffering();

        void onPause();

        void onResume();

        void onStart();

        void onEnded();

        void onIdle();

        void onFastForward();

        void onRewind();

        /**
         * Hands over the IMA AdEvent itself, so the listener can read its type and ad directly.
         */
        void onAdEvent(AdEvent adEvent);

        /**
         * The position is the only progress data passed; no duration comes with it.
         */
        void onProgress(long currentPosition);
    }

    /** A StateListener whose callbacks do nothing, for apps that need only a few of them. */
    abstract class BplayerStateListener implements StateListener {
        @Override
        public void onReady() {
        }

        @Override
        public void onBuffering() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onEnded() {
        }

        @Override
        public void onIdle() {
        }

        @Override
        public void onFastForward() {
        }

        @Override
        public void onRewind() {
        }

        @Override
        public void onAdEvent(AdEvent adEvent) {
        }

        @Override
        public void onProgress(long currentPosition) {
        }
    }

    /**
     * Playback errors arrive as a single string, while ad errors also carry a user id and an
     * analytics type alongside their error info.
     */
    interface ErrorListener {
        void onBplayerError(String error);

        void onBplayerAdsError(String errorInfo, String userId, String analyticsType);
    }

    /** Clicks on the player's option buttons. */
    interface OptionsListener {
        /** Returns true to let the player open its settings. */
        boolean onClickSettingsOption();

        void onClickExpandOption(boolean isFullScreenEnable);

        void onClickPlayNext();

        void onClickPip();
    }

    /** Offline download state changes, keyed by the download request id. */
    interface OfflineDownloadListener {
        /**
         * Every download callback gets the same single string, named url, to tell which download
         * changed.
         */
        void onDownloadQueued(String url);

        void onStartDownloading(String url);

        void onDownloadRemoved(String url);

        void onDownloadStopped(String url);

        void onDownloadComplete(String url);

        void onDownloadFailed(String url);
    }

    /** The quality picked by the user, e.g. "720p" or "auto". */
    interface VideoQualityChangeListener {
        void onSelectedQuality(String videoQuality);
    }
}
