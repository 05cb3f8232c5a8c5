/*
 * Gson model of version-check request data: app id, installed version and platform, all nullable
 * strings that default to null.
 */
package com.veltevia.ottandroidbuildvariant.splash.model

import com.google.gson.annotations.SerializedName

data class VersionCheckModel(

    @SerializedName("appId")
    var appId: String? = null,

    @SerializedName("installedVersion")
    var installedVersion: String? = null,

    @SerializedName("platform")
    var platform: String? = null
)
