package com.veltevia.ottandroidbuildvariant.analytics

import android.app.Activity
import com.veltevia.ottandroidbuildvariant.analytics.adjust.AdjustAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.AdInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.VideoPlayInfo
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper

/**
 * Each method forwards to Firebase and, for some events, Adjust; the method names here do not
 * always match the helper event names they call, so check the helper before renaming.
 */
object EventsTracker : EventsInterface {


    fun trackUserInfo(
        userInfo: UserInfo?,
        pageTitle: String?,
    ) {
        // Sent to both Firebase and Adjust; each receives the same user and page title.
        FirebaseAnalyticsHelper.trackBuyPremiumNowButton3(userInfo, pageTitle)
        AdjustAnalyticsHelper.trackBuyPremiumNowButton2(userInfo, pageTitle)
    }

    fun trackPageView(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        pageTitle: String?,
        url: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventBeginPurchase2(pageInfo, userInfo, pageTitle, url)
    }

    fun trackAdView(
        pageInfo: PageInfo?,
        userInfo: UserInfo?,
        contentData: ContentData?,
        adInfo: AdInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventBongoAmpAdClick2(
            pageInfo,
            userInfo,
            contentData,
            adInfo
        )
    }

    fun trackAdComplete(
        pageInfo: PageInfo?,
        userInfo: UserInfo?,
        contentData: ContentData?,
        adInfo: AdInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventBongoAmpAdImpression2(
            pageInfo, userInfo, contentData, adInfo
        )
    }

    fun trackPayment(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventCancelSubscription2(userInfo, paymentInfo)
    }

    fun trackSubscriptionStatus(
        userInfo: UserInfo?,
        chromeExist: Boolean,
        showDownload: Boolean,
    ) {
        FirebaseAnalyticsHelper.trackEventChromeCast2(userInfo, chromeExist, showDownload)
    }

    fun trackContentEvent(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        contentData: ContentData?,
        pageName: String?,
        videoState: String?,
        url: String?,
        extraInfo: ExtraInfo?,
    ) {
        FirebaseAnalyticsHelper.trackEventDownloadStart2(
            pageInfo, userInfo, contentData, pageName, videoState, url, extraInfo
        )
    }

    /**
     * Despite the name, this sends the first-open event to Firebase and Adjust rather than
     * clearing anything.
     */
    fun clearTracking() {
        FirebaseAnalyticsHelper.trackEventOurFirstOpen()
        AdjustAnalyticsHelper.trackEventOurFirstOpen()
    }

    fun trackPageState(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        online: Boolean,
        extraInfo: ExtraInfo?,
    ) {
        FirebaseAnalyticsHelper.trackEventInitiateConnectTv2(
            pageInfo,
            userInfo,
            online,
            extraInfo,

            )
    }

    /**
     * Despite the name, this sends the login event with the page title to both backends.
     */
    fun trackPushToken(pageTitle: String?) {
        FirebaseAnalyticsHelper.trackEventLogin(pageTitle)
        AdjustAnalyticsHelper.trackEventLogin(pageTitle)
    }

    fun trackLogin(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        pageTitle: String?,
        loginType: String,
    ) {
        FirebaseAnalyticsHelper.trackEventLoginInitiated2(
            pageInfo, userInfo, pageTitle, loginType
        )
    }

    fun trackLogout() {
        FirebaseAnalyticsHelper.trackEventLogout()
        AdjustAnalyticsHelper.trackEventLogout()
    }

    fun trackEvent(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        screenName: String?,
        extraInfo: ExtraInfo?,
        url: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventOurScreenClick2(
            pageInfo,
            userInfo,
            screenName,
            extraInfo,
            url
        )

    }

    fun trackScreen(
        screenName: String,
        className: String?,
        userInfo: UserInfo?,
        extraInfo: ExtraInfo? = null,
    ) {
        FirebaseAnalyticsHelper.trackEventOurScreenView3(
            screenName,
            className,

            userInfo, extraInfo
        )
        // Adjust receives the screen name and class only; user and extra info are passed as null.
        AdjustAnalyticsHelper.trackEventOurScreenView2(
            screenName,
            className,
            null, null

        )
    }

    fun trackPurchase(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
        pageTitle: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventPaymentInitiated3(
            userInfo, paymentInfo, pageTitle
        )
        AdjustAnalyticsHelper.trackEventPaymentInitiated2(userInfo, paymentInfo, pageTitle)
    }


    fun trackContentAction(
        contentData: ContentData,
        url: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventContentAction(contentData, url)
    }

    fun trackContentView(contentData: ContentData) {
        FirebaseAnalyticsHelper.trackEventSelectContent(contentData)
        AdjustAnalyticsHelper.trackEventSelectContent(contentData)

    }


    fun trackContentDetail(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        contentData: ContentData,
    ) {
        FirebaseAnalyticsHelper.trackEventSelectRecommendation2(
            pageInfo, userInfo, contentData
        )

    }


    /**
     * Sends the subscribe event to both backends, not a refund event.
     */
    fun trackRefund(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
        pageTitle: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventSubscribe3(
            userInfo, paymentInfo, pageTitle
        )

        AdjustAnalyticsHelper.trackEventSubscribe2(userInfo, paymentInfo, pageTitle)
    }

    fun trackUserUpdate(userInfo: UserInfo?) {
        FirebaseAnalyticsHelper.trackEventSubscriptionOption3(userInfo)
        AdjustAnalyticsHelper.trackEventSubscriptionOption2(userInfo)
    }


    fun trackAdImpression(
        pageInfo: PageInfo?,
        userInfo: UserInfo?,
        contentData: ContentData?,
        adInfo: AdInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventVideoAdImpression2(
            pageInfo, userInfo, contentData, adInfo
        )
    }

    fun trackVideoPlay(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        contentData: ContentData?,
        videoPlayInfo: VideoPlayInfo,
        extraInfo: ExtraInfo? = null,
    ) {
        FirebaseAnalyticsHelper.trackEventVideoPlayback3(
            pageInfo,
            userInfo,
            contentData,
            videoPlayInfo = videoPlayInfo,
            extraInfo
        )

    }


    fun trackActivityScreen(
        activity: Activity,
        screenName: String,
        className: String,
        userInfo: UserInfo?,
        extraInfo: ExtraInfo? = null,
    ) {

        FirebaseAnalyticsHelper.trackScreen2(
            activity, screenName, className, userInfo, extraInfo
        )

        // Calling trackScreen here also sends the screen view to Firebase and Adjust, in addition
        // to trackScreen2.
        trackScreen(
            screenName, className, userInfo = userInfo, extraInfo
        )

        // Youbora content is updated with the screen name after the analytics events are sent.
        YouboraHelper.updateContent(screenName)


    }

}
