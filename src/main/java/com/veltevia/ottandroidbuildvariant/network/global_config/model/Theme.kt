/*
 * Maps one theme object from the global config JSON onto Kotlin properties, each bound to its JSON
 * key by @SerializedName, so a property name can differ from its key. Color values stay as plain
 * strings, while the player and slider gradients, the login and trailer backgrounds, the web
 * navigation bar color and the button set nest into their own model classes.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must handle null for any key that is absent or null in
 * the JSON. The key "buttons" fills themeButtonCollection: the property can be renamed freely, but
 * changing the annotation string stops that key from being read. navigationBarColor is a plain
 * string, whereas navigationBarColorWeb is a nested object.
 */
data class Theme(
    @SerializedName("title") val title: String?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("isPrimary") val isPrimary: Boolean?,
    @SerializedName("position") val position: Int?,
    @SerializedName("buttons") val  themeButtonCollection: ThemeButtonCollection?,
    @SerializedName("bgSecondaryColor") val bgSecondaryColor: String?,
    @SerializedName("navigationBarColorWeb") val navigationBarColorWeb: NavigationBarColorWeb?,
    @SerializedName("ternaryColor") val ternaryColor: String?,
    @SerializedName("trailerComponentBackground") val trailerComponentBackground: TrailerComponentBackground?,
    @SerializedName("primaryColor") val primaryColor: String?,
    @SerializedName("loginBackground") val loginBackground: LoginBackground?,
    @SerializedName("primeBadgeColor") val primeBadgeColor: String?,
    @SerializedName("navigationBarColor") val navigationBarColor: String?,
    @SerializedName("bottomTabBgColor") val bottomTabBgColor: String?,
    @SerializedName("bottomTabItemColor") val bottomTabItemColor: String?,
    @SerializedName("homeFeedShadowColor") val homeFeedShadowColor: String?,
    @SerializedName("playerGradBackground") val playerGradBackground: PlayerGradBackground?,
    @SerializedName("statusBarColor") val statusBarColor: String?,
    @SerializedName("tagBgColor") val tagBgColor: String?,
    @SerializedName("bgPrimaryColor") val bgPrimaryColor: String?,
    @SerializedName("sliderBackground") val sliderBackground: SliderBackground?,
    @SerializedName("tagTextColor") val tagTextColor: String?,
    @SerializedName("textPrimaryColor") val textPrimaryColor: String?,
    @SerializedName("textSecondaryColor") val textSecondaryColor: String?,
    @SerializedName("secondaryColor") val secondaryColor: String?,
    @SerializedName("ternaryLightColor") val ternaryLightColor: String?
)
