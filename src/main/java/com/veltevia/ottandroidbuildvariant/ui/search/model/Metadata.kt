/*
 * Groups the optional widget and keyword blocks found under the "metadata" key of a SearchRsp.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.model

import com.google.gson.annotations.SerializedName

data class Metadata(
        @field:SerializedName("widget")
        val widget: Widget? = null,
        @field:SerializedName("keyword")
        val keyword: Keyword? = null
)
