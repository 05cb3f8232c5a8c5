/*
 * Paging counters read by Gson from the response metadata, each null when its key is absent.
 */
package com.veltevia.mirevio.view.model.program_group

import com.google.gson.annotations.SerializedName

/**
 * previousOffset is typed Any?, so it holds whatever JSON value Gson finds there, with no number
 * type fixed.
 */
data class Pagination(

    @field:SerializedName("pageCount")
    val pageCount: Int? = null,

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("offset")
    val offset: Int? = null,

    @field:SerializedName("previousOffset")
    val previousOffset: Any? = null,

    @field:SerializedName("limit")
    val limit: Int? = null,

    @field:SerializedName("nextOffset")
    val nextOffset: Int? = null,

    @field:SerializedName("currentPage")
    val currentPage: Int? = null
)
