/*
 * Gson model of a version-check reply that maps snake_case JSON keys to the reported app version,
 * two update flags and a nested app configuration.
 */
package com.veltevia.ottandroidbuildvariant.splash.model

import com.google.gson.annotations.SerializedName

/**
 * Both update flags default to false when absent.
 */
data class VersionCheckResponseModel(

    @SerializedName("app_version")
    var appVersion: String? = null,

    @SerializedName("force_update")
    var forceUpdate: Boolean = false,

    @SerializedName("normal_update")
    var normalUpdate: Boolean = false,

    @SerializedName("app_configuration")
    var appConfiguration: AppConfiguration? = null

)
