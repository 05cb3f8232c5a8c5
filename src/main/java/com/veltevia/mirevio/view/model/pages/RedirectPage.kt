/*
 * Gson model naming a target page by its id and slug.
 */
package com.veltevia.mirevio.view.model.pages

import com.google.gson.annotations.SerializedName

data class RedirectPage(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("slug")
    var slug: String? = null,
)
