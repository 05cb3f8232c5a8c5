package com.veltevia.ottandroidbuildvariant.utils

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.Urls
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton

object ContentUtils {

    /**
     * Order of preference is HLS, then MP4, then MPD; null when none has a stream.
     */
    fun getPlaybackUrl(urls: Urls?): String? {
        if (urls == null) return null

        // A present hls entry whose url is null falls through to the next format.
        urls.hls?.url.let {
            if (it != null) {
                return it
            }
        }

        // An mp4 entry whose url is null falls through to mpd.
        if (urls.mp4?.url != null) {
            return urls.mp4?.url
        }

        if (urls.mpd != null) {
            return urls.mpd?.url
        }

        return null
    }

    /**
     * Returns true when a non-empty genre list exists, false otherwise.
     */
    fun hasGenres(data: ContentDetailsResponse?): Boolean {
        if (data == null) return false
        if (data.genre.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Null when the recent-items list itself is null, but false for a null id.
     */
    fun isListed(contentId: String?): Boolean? {
        if (contentId == null) return false
        return BaseSingleton.recentItems?.contains(contentId)
    }


}
