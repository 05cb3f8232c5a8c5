/*
 * Holds the paging fields of a list response, each bound by Gson to its @SerializedName key. All
 * seven are mutable Int values: offsets, limit, page numbers and the total count.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("currentPage")
    var currentPage: Int,
    @SerializedName("limit")
    var limit: Int,
    @SerializedName("nextOffset")
    var nextOffset: Int,
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("pageCount")
    var pageCount: Int,
    @SerializedName("previousOffset")
    var previousOffset: Int,
    @SerializedName("totalCount")
    var totalCount: Int
)
