/*
 * Holds a watch record that Gson fills from JSON by @SerializedName keys; every field defaults to
 * null, so an absent key leaves it null.
 */
package com.veltevia.mirevio.view.model.program_group

import com.google.gson.annotations.SerializedName

data class ProgramWatchUpdateRes(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("deletedAt")
    val deletedAt: Any? = null,
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("platformId")
    val platformId: String? = null,
    @SerializedName("watchedAt")
    val watchedAt: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("programId")
    val programId: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
