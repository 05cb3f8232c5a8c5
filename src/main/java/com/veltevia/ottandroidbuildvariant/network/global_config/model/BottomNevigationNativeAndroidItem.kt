/*
 * Gson model for one bottom navigation entry, whose displayName picks Bengali or English text from
 * its Name by app language.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.google.gson.annotations.SerializedName

data class BottomNevigationNativeAndroidItem (
    @SerializedName("pageSlug") val pageSlug: String?,
    @SerializedName("iconType") val iconType: String?,
    @SerializedName("name") val name: Name?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("platformId") val platformId: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("pageId") val pageId: String?,
    @SerializedName("type") val type: String?
) {
    /**
     * Declared in the body, so the data class's equals, hashCode and toString ignore it.
     */
    var tag: Any? = null

    // Localized name for the current app language
    val displayName: String?
        get() = if (CommonUtilsOld.isBengaliLanguage()) {
            // Null when name or its bn value is absent, with no fallback to English.
            name?.bn
        } else {
            name?.en
        }
}
