/*
 * Gson maps the JSON key program onto episodicProgram, and missing keys stay null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("program")
    val episodicProgram: EpisodicProgram? = null
)
