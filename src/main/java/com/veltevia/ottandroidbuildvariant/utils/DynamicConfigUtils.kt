/*
 * Holds process-wide feature switches driven by the remote configuration's Features object. Flags
 * start with built-in defaults. updateFeatures stores the whole object and overwrites each flag
 * whose config entry is present. getFeatureItem later reads the stored object by FeatureType, and
 * isFeatureEnabled combines that item with the subscription flag and the user's premium status.
 * All state is global and mutable, so anything read before updateFeatures runs sees the defaults.
 */
package com.veltevia.ottandroidbuildvariant.utils

import com.veltevia.ottandroidbuildvariant.network.global_config.model.FeatureItem
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Features
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils

object DynamicConfigUtils {

    /**
     * Null until updateFeatures runs; until then getFeatureItem returns null for every type.
     */
    var features: Features? = null

    @JvmField
    var subscriptionFlowEnabled = true
    /**
     * updateFeatures never assigns loginFlowEnabled or bannerAdsEnabled, so they keep their
     * initial true unless they are set directly.
     */
    @JvmField
    var loginFlowEnabled = true
    @JvmField
    var bannerAdsEnabled = true
    @JvmField
    var dataSaverEnabled = true
    @JvmField
    var playerSettingEnabled = true
    @JvmField
    var pipEnabled = true
    @JvmField
    var autoPlayEnabled = true
    @JvmField
    var playerPrevThumbEnabled = true
    @JvmField
    var downloadEnabled = true
    @JvmField
    var reservedEnabled = true
    @JvmField
    var searchEnabled = true
    @JvmField
    var langSwitchEnabled = true
    @JvmField
    var videoAdsEnabled = true
    /**
     * chromeCastEnabled and checkInternetEnabled default to false; all other flags default to
     * true.
     */
    @JvmField
    var chromeCastEnabled = false
    @JvmField
    var liveChatEnabled = true
    @JvmField
    var commentEnabled = true
    @JvmField
    var checkInternetEnabled = false
    @JvmField
    var connectTvEnabled = true

    /**
     * A missing entry keeps the flag's current value, but an entry whose enabled is null or false
     * turns the flag off, because only enabled == true yields true. For example, a downloads entry
     * with enabled null sets downloadEnabled to false, while having no downloads entry at all
     * leaves it unchanged.
     */
    @JvmStatic
    fun updateFeatures(features: Features) {
        this.features = features
        if (features.subscription != null) {
            subscriptionFlowEnabled = features.subscription.enabled == true
        }
        if (features.downloads != null) {
            downloadEnabled = features.downloads.enabled == true
        }
        if (features.search != null) {
            searchEnabled = features.search.enabled == true
        }
        if (features.languageSwitcher != null) {
            langSwitchEnabled = features.languageSwitcher.enabled == true
        }
        if (features.autoplayContent != null) {
            autoPlayEnabled = features.autoplayContent.enabled == true
        }
        if (features.playerSettings != null) {
            playerSettingEnabled = features.playerSettings.enabled == true
        }
        if (features.pictureInPicture != null) {
            pipEnabled = features.pictureInPicture.enabled == true
        }
        // This check also requires enabled to be non-null, so a preview-thumbnail entry with
        // enabled null keeps the previous value, unlike the other features.
        if (features.playerPreviewThumbnail?.enabled != null) {
            playerPrevThumbEnabled = features.playerPreviewThumbnail.enabled == true
        }
        if (features.dataSaver != null) {
            dataSaverEnabled = features.dataSaver.enabled == true
        }
        if (features.videoAds != null) {
            videoAdsEnabled = features.videoAds.enabled == true
        }
        if (features.chromecast != null) {
            chromeCastEnabled = features.chromecast.enabled == true
        }
        if (features.liveChat != null) {
            liveChatEnabled = features.liveChat.enabled == true
        }
        if (features.comment != null) {
            commentEnabled = features.comment.enabled == true
        }
        if (features.checkInternet != null) {
            checkInternetEnabled = features.checkInternet.enabled == true
        }
        if (features.connectTV != null) {
            connectTvEnabled = features.connectTV.enabled == true
        }

    }

    /**
     * Returns true only when the subscription flow is on, the feature's config item is marked
     * premium, and SubsUtils.isPremiumUser() is false. A missing item or features object gives
     * false, and so does a premium item seen by a premium user.
     */
    @JvmStatic
    fun isFeatureEnabled(featureType: FeatureType): Boolean {
        val item = getFeatureItem(featureType)
        return subscriptionFlowEnabled && item?.premium == true && !SubsUtils.isPremiumUser()
    }

    /**
     * The when covers every FeatureType, so each new constant needs a branch here; note that
     * BANNER_ADS reads the removeAds entry.
     */
    @JvmStatic
    fun getFeatureItem(featureType: FeatureType): FeatureItem? {
        features.let {
            if (it == null) return null
            return when (featureType) {
                FeatureType.SUBSCRIPTION_FLOW -> it.subscription
                FeatureType.LOGIN_FLOW -> it.login
                FeatureType.DATA_SAVER -> it.dataSaver
                FeatureType.PLAYER_SETTING -> it.playerSettings
                FeatureType.PIP -> it.pictureInPicture
                FeatureType.AUTO_PLAY -> it.autoplayContent
                FeatureType.PLAYER_PREV_THUMB -> it.playerPreviewThumbnail
                FeatureType.DOWNLOAD -> it.downloads
                FeatureType.BANNER_ADS -> it.removeAds
                FeatureType.SEARCH -> it.search
                FeatureType.LANG_SWITCH -> it.languageSwitcher
                FeatureType.VIDEO_ADS -> it.videoAds
                FeatureType.CHROM_CAST -> it.chromecast
                FeatureType.LIVE_CHAT -> it.liveChat
                FeatureType.COMMENT -> it.comment
                FeatureType.CHECK_INTERNET -> it.checkInternet
                FeatureType.CONNECT_TV -> it.connectTV
            }
        }
    }

    enum class FeatureType {
        SUBSCRIPTION_FLOW,
        LOGIN_FLOW,
        DATA_SAVER,
        PLAYER_SETTING,
        PIP,
        AUTO_PLAY,
        PLAYER_PREV_THUMB,
        DOWNLOAD,
        BANNER_ADS,
        SEARCH,
        LANG_SWITCH,
        VIDEO_ADS,
        CHROM_CAST,
        LIVE_CHAT,
        COMMENT,
        CHECK_INTERNET,
        CONNECT_TV
    }
}
