/*
 * Paging counters for a list of items; every field is nullable except totalCount, which stays 0
 * when the key is missing.
 */
package com.veltevia.mirevio.view.model.widget_details

import com.google.gson.annotations.SerializedName

/**
 * Because previousOffset is typed Any, Gson turns a numeric value into a Double rather than an
 * Int.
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
    val nextOffset: Int? = null,
    @SerializedName("currentPage")
    val currentPage: Int? = null,
    @SerializedName("totalCount")
    val totalCount: Int = 0
)
