/*
 * Holds the per-feature section of the global config JSON as Gson parses it. Each property binds
 * to the JSON key named in its SerializedName annotation and holds that feature's own type. Every
 * property is nullable, so a key missing from the response leaves that property null and callers
 * must null-check it.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 * The comingSoon property reads the hyphenated key coming-soon, so its Kotlin name and JSON key
 * differ. Renaming any property leaves parsing unchanged as long as its SerializedName value
 * stays.
 */
data class Features(
    @SerializedName("removeAds")
    val removeAds: RemoveAds?,
    @SerializedName("playerSettings")
    val playerSettings: PlayerSettings?,
    @SerializedName("languageSwitcher")
    val languageSwitcher: LanguageSwitcher?,
    @SerializedName("hdVideo")
    val hdVideo: HdVideo?,
    @SerializedName("playerPreviewThumbnail")
    val playerPreviewThumbnail: PlayerPreviewThumbnail?,
    @SerializedName("autoplayContent")
    val autoplayContent: AutoplayContent?,
    @SerializedName("subscription")
    val subscription: Subscription?,
    @SerializedName("login")
    val login: Login?,
    @SerializedName("dataSaver")
    val dataSaver: DataSaver?,
    @SerializedName("search")
    val search: Search?,
    @SerializedName("chromecast")
    val chromecast: Chromecast?,
    @SerializedName("videoAds")
    val videoAds: VideoAds?,
    @SerializedName("downloads")
    val downloads: Downloads?,
    @SerializedName("coming-soon")
    val comingSoon: ComingSoon?,
    @SerializedName("pictureInPicture")
    val pictureInPicture: PictureInPicture?,
    @SerializedName("share")
    val share: Share?,
    @SerializedName("addToFavourite")
    val addToFavourite: AddToFavourite?,
    @SerializedName("liveChat")
    val liveChat: LiveChat?,
    @SerializedName("comment")
    val comment: Comment?,
    @SerializedName("checkInternet")
    val checkInternet: CheckInternet?,
    @SerializedName("connectTV")
    val connectTV: ConnectTV?
)
