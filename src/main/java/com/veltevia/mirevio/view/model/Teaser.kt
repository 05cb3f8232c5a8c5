/*
 * Holds a teaser's JSON fields as Gson reads them, with the category and active encode nested as
 * their own objects.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
@Keep
data class Teaser(

    @SerializedName("synopsis")
    val synopsis: String? = null,

    @SerializedName("category")
    val category: Category? = null,

    @SerializedName("activeEncode")
    val activeEncode: ActiveEncode? = null,

    @SerializedName("videoDuration")
    val videoDuration: Double? = null,

    @SerializedName("publishedContentDate")
    val publishedContentDate: String? = null
)
