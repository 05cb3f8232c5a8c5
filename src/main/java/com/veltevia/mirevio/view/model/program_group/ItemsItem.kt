/*
 * Holds one entry of a program group listing as Gson reads it from JSON; every field is a nullable
 * String, so absent keys stay null and timestamps such as createdAt and watchedAt are kept as
 * unparsed text.
 */
package com.veltevia.mirevio.view.model.program_group

import com.google.gson.annotations.SerializedName

data class ItemsItem(

    @field:SerializedName("createdAt")
    val createdAt: String? = null,

    @field:SerializedName("contentId")
    val contentId: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("platformId")
    val platformId: String? = null,

    @field:SerializedName("watchedAt")
    val watchedAt: String? = null,

    @field:SerializedName("userId")
    val userId: String? = null,

    @field:SerializedName("contentType")
    val contentType: String? = null,

    @field:SerializedName("programId")
    val programId: String? = null,

    @field:SerializedName("updatedAt")
    val updatedAt: String? = null
)
