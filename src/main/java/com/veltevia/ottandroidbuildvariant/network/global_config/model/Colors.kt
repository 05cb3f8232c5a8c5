/*
 * Gson model for the app's theme colour settings, read from the global configuration JSON. Most
 * entries are plain strings; the rest are nested objects such as button, login, slider and player
 * backgrounds, each decoded by its own class. Every property is a nullable var defaulting to null,
 * so a key that is missing from the payload stays null and callers must supply their own fallback
 * colour.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property names mostly match their JSON keys, except themeButtonCollection, which reads
 * the "buttons" key.
 */
data class Colors(
    @SerializedName("buttons")
    var themeButtonCollection: ThemeButtonCollection? = null,
    @SerializedName("bgSecondaryColor")
    var bgSecondaryColor: String? = null,
    @SerializedName("navigationBarColorWeb")
    var navigationBarColorWeb: NavigationBarColorWeb? = null,
    @SerializedName("ternaryColor")
    var ternaryColor: String? = null,
    @SerializedName("trailerComponentBackground")
    var trailerComponentBackground: TrailerComponentBackground? = null,
    @SerializedName("primaryColor")
    var primaryColor: String? = null,
    @SerializedName("loginBackground")
    var loginBackground: LoginBackground? = null,
    @SerializedName("primeBadgeColor")
    var primeBadgeColor: String? = null,
    @SerializedName("navigationBarColor")
    var navigationBarColor: String? = null,
    @SerializedName("bottomTabBgColor")
    var bottomTabBgColor: String? = null,
    @SerializedName("bottomTabItemColor")
    var bottomTabItemColor: String? = null,
    @SerializedName("homeFeedShadowColor")
    var homeFeedShadowColor: String? = null,
    @SerializedName("playerGradBackground")
    var playerGradBackground: PlayerGradBackground? = null,
    @SerializedName("statusBarColor")
    var statusBarColor: String? = null,
    @SerializedName("tagBgColor")
    var tagBgColor: String? = null,
    @SerializedName("bgPrimaryColor")
    var bgPrimaryColor: String? = null,
    @SerializedName("sliderBackground")
    var sliderBackground: SliderBackground? = null,
    @SerializedName("tagTextColor")
    var tagTextColor: String? = null,
    @SerializedName("textPrimaryColor")
    var textPrimaryColor: String? = null,
    @SerializedName("textSecondaryColor")
    var textSecondaryColor: String? = null,
    @SerializedName("secondaryColor")
    var secondaryColor: String? = null,
    @SerializedName("ternaryLightColor")
    var ternaryLightColor: String? = null
)
