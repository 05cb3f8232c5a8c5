/*
 * Models one page widget parsed by Gson, with nullable fields defaulting to null, plus checks for
 * ad type and redirect availability.
 */
package com.veltevia.mirevio.view.model.pages

import com.veltevia.mirevio.view.utils.orFalse
import com.google.gson.annotations.SerializedName

data class Widget(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("widgetType")
    var widgetType: String? = null,
    @SerializedName("orientationType")
    var orientationType: String? = null,
    @SerializedName("sizeType")
    var sizeType:String? = null,
    @SerializedName("source")
    var source : Source? = null,
    @SerializedName("sourceType")
    var sourceType: String? = null,
    @SerializedName("platformId")
    var platformId: String? = null,
    @SerializedName("redirectPage")
    var redirectPage: RedirectPage? = null,
    @SerializedName("analytics")
    var analytics: AnalyticsWidget? = null
) {
    /**
     * The match ignores case, so "ad" also counts; a null sourceType gives false, because Kotlin's
     * String?.equals accepts a null receiver.
     */
    fun isAdWidget() = sourceType.equals("AD", true)
    fun isCategoryRedirectAvailable(): Boolean {
        // A null redirectPage or slug yields a null Boolean passed to orFalse; an empty slug gives
        // false.
        return redirectPage?.slug?.isNotEmpty().orFalse()
    }
}
