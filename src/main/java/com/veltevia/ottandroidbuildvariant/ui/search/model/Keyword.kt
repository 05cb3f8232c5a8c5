/*
 * Holds a keyword title and its list of suggestion strings. Both the list and each entry in it may
 * be null.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.model

import com.google.gson.annotations.SerializedName

data class Keyword(
        @field:SerializedName("title")
        val title: String? = null,
        @field:SerializedName("suggestions")
        val suggestions: List<String?>? = null
)
