/*
 * Wraps the optional pagination block of a program group response.
 */
package com.veltevia.mirevio.view.model.program_group

import com.google.gson.annotations.SerializedName

data class Metadata(

    @field:SerializedName("pagination")
    val pagination: Pagination? = null
)
