/*
 * Playback kinds; name() returns the lowercase text "vod" or "live".
 */
package com.veltevia.ottandroidbuildvariant.analytics

enum class PlaybackType {
    vod, live;
}
