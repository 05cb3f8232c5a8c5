/*
 * Player event kinds; name() returns lowercase text such as "fastforward".
 */
package com.veltevia.ottandroidbuildvariant.analytics

enum class VideoEvents {
    start, pause, resume, rewind, fastforward, stop, skip, progress;
}
