/*
 * Holds a keyword title and its suggestions; a missing list stays null, not empty.
 */
package com.veltevia.mirevio.view.model2.search

import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("suggestions")
    var suggestions: List<String>? = null
)
