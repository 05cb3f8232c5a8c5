/*
 * Holds one text per language key; hi stays untyped, so it takes whatever JSON value arrives.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Title(

    @SerializedName("hi")
    val hi: Any? = null,

    @SerializedName("en")
    val en: String? = null,

    @SerializedName("bn")
    val bn: String? = null
)
