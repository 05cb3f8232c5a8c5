/*
 * A pre-roll counter decides whether the next pre-roll plays, and callers report each pre-roll as
 * shown or skipped. Ad units come from the global configuration, which may give none, so every
 * getter can return null.
 */
package com.veltevia.ottandroidbuildvariant.ui.ads

import com.veltevia.ottandroidbuildvariant.base.BaseSingleton

/**
 * Ad settings from the global configuration and the pre-roll rotation: with an interval of n,
 * one pre-roll is shown and the next n - 1 are skipped (an interval of 0 or 1 shows every one).
 */
object AdsUtils {

    private var adsInterval: Int = 0
    /**
     * -1 means nothing has been counted yet, which makes the next pre-roll due. Setting the
     * interval restores -1.
     */
    private var preRollsSinceShown: Int = -1

    @JvmStatic
    fun setAdsInterval(interval: Int) {
        adsInterval = interval
        preRollsSinceShown = -1
    }

    /** The interstitial ad unit: the AdMob id of the global configuration, if any. */
    @JvmStatic
    fun getAdUnit(): String? = BaseSingleton.globalConfig?.advertising?.admobId

    @JvmStatic
    fun getInterstitialAdId(): String? = getAdUnit()

    /** The ad tag (ad unit) of an ad widget: its own where the server gives one, else the configuration's. */
    @JvmStatic
    fun getAdTag(widgetTag: String?): String? = if (isAdsTagValid(widgetTag)) widgetTag else getAdUnit()

    @JvmStatic
    fun isAdsTagValid(tag: String?): Boolean = !tag.isNullOrBlank()

    /**
     * With an interval of 3, a shown pre-roll sets the count to 0. At counts 0 and 1 nothing is
     * due and the pre-rolls are skipped; at 2 one is due again.
     */
    @JvmStatic
    fun isPreRollDue(): Boolean =
        preRollsSinceShown < 0 || adsInterval <= 1 || preRollsSinceShown >= adsInterval - 1

    @JvmStatic
    fun onPreRollShown() {
        preRollsSinceShown = 0
    }

    @JvmStatic
    fun onPreRollSkipped() {
        preRollsSinceShown++
    }
}
