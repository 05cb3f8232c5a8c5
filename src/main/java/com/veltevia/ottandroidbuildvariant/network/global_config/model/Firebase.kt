/*
 * Binds the firebase settings of the global config. Gson maps snake_case keys such as project_id
 * onto camelCase properties, and each property is null when its key is absent.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class Firebase(
    @SerializedName("storage_bucket")
    val storageBucket: String?,
    @SerializedName("api_key")
    val apiKey: String?,
    @SerializedName("project_id")
    val projectId: String?,
    @SerializedName("firebase_url")
    val firebaseUrl: String?,
    @SerializedName("mobilesdk_app_id")
    val mobilesdkAppId: String?
)
