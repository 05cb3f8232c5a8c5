/*
 * Groups a stream URL with its DRM data and media analytics options as one value.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.mirevio.bongoplayerlib.drm.model.DrmData
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions

/**
 * The generated equals, hashCode and copy use all three properties.
 */
data class DrmProtectedContent(
    val url: String,
    val drmData: DrmData,
    val analyticsOptions: BPlayerMediaAnalyticsOptions
)
