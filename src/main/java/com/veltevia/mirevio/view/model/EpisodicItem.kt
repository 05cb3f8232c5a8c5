/*
 * Holds one episode's display, access and download data, and every field defaults to null or
 * false, so an instance can be built with only the known values.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.AnalyticsContentItem
import com.veltevia.mirevio.view.model.pages.ImageItem

/**
 * Only the var fields, such as downloadProgress and analytics, can change after construction.
 */
data class EpisodicItem(
    val id: String? = null,
    val systemId: String? = null,
    val title: String? = null,
    val defaultTitle: String? = null,
    val language: String? = null,
    var isPremium: Boolean=false,
    var isTvod: Boolean = false,
    val synopsis: String? = null,
    val episodeNo: Int? = null,
    val season:Int?=null,
    val assets: List<ImageItem>? = null,
    val duration: Double? = null,
    val downloadOption: DownloadOption? = null,
    var downloadProgress: Float? = null,
    var contentType:String? = null,
    var analytics: AnalyticsContentItem? = null
)
