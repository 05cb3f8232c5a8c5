/*
 * Serializable holder for one nullable name, embedded in PackageItem as its analytics field.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PackAnalytics(
    @SerializedName("name") val name: String?
) : Serializable
