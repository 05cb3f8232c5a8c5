package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.mirevio.bongoplayerlib.drm.model.DrmData

/**
 * Stream [url] paired with its [drmData]
 */
data class DrmContentData(
    val url: String,
    val drmData: DrmData
)
