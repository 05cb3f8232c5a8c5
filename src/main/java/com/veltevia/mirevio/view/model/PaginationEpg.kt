/*
 * Holds the paging counters for EPG responses, with the same keys and types as Pagination.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * The Any? offsets and currentPage come back as Double, String or null, so callers must check the
 * type before casting.
 */
data class PaginationEpg(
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
    val totalCount: Int? =  null
)
