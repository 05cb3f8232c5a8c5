/*
 * Synopsis text under the keys hi, en and bn; hi is typed Any?, so Gson stores whatever JSON type
 * arrives there.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Synopsis(

    @field:SerializedName("hi")
    val hi: Any? = null,

    @field:SerializedName("en")
    val en: String? = null,

    @field:SerializedName("bn")
    val bn: String? = null
)
