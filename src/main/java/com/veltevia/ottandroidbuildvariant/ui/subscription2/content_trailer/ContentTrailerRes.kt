/*
 * Top-level response that wraps a trailer, the is_trailer_view flag and the Content the trailer
 * belongs to.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

data class ContentTrailerRes(
    @SerializedName("trailer")
    val trailer: Trailer?,
    @SerializedName("is_trailer_view")
    val isTrailerView: Boolean?,
    @SerializedName("content")
    val content: Content?
)
