/*
 * Holds the paging counters from a JSON list response, each read by Gson under the named key.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * previousOffset, nextOffset and currentPage are Any?, so Gson's default mapping applies: numbers
 * become Double and strings stay String.
 */
data class Pagination(
    @SerializedName("pageCount")
    val pageCount: Int? = null,
    @SerializedName("offset")
    val offset: Int? = null,
    @SerializedName("previousOffset")
    val previousOffset: Any? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("nextOffset")
    val nextOffset: Any? = null,
    @SerializedName("currentPage")
    val currentPage: Any? = null,
    @SerializedName("totalCount")
    val totalCount: Int? = null
)
