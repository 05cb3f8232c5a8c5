/*
 * Forwards app events to FirebaseAnalyticsHelper, and for some events also to
 * AdjustAnalyticsHelper and YouboraHelper, in that order within each method. Most wrapper names
 * differ from the event they send, and arguments often land in parameters with other names. The
 * comments below record each mapping so a change does not reroute the wrong event.
 * EventsInterface's methods are not overridden here, so callers must use these wrappers.
 */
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

object EventsTracker : EventsInterface {


    /**
     * Sends the buy-premium-now button event to Firebase and Adjust, with pageTitle as the medium.
     */
    fun trackUserInfo(
        userInfo: UserInfo?,
        pageTitle: String?,
    ) {
        FirebaseAnalyticsHelper.trackBuyPremiumNowButton(userInfo, pageTitle)
        AdjustAnalyticsHelper.trackBuyPremiumNowButton(userInfo, pageTitle)
    }

    /**
     * Sends begin-purchase to Firebase only; pageTitle goes in as bMedium and url as buttonText.
     */
    fun trackPageView(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        pageTitle: String?,
        url: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventBeginPurchase(pageInfo, userInfo, pageTitle, url)
    }

    /**
     * Sends the ad click event trackEventBongoAmpAdClick, not an impression.
     */
    fun trackAdView(
        pageInfo: PageInfo?,
        userInfo: UserInfo?,
        contentData: ContentData?,
        adInfo: AdInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventBongoAmpAdClick(
            pageInfo,
            userInfo,
            contentData,
            adInfo
        )
    }

    /**
     * Sends the ad impression event trackEventBongoAmpAdImpression.
     */
    fun trackAdComplete(
        pageInfo: PageInfo?,
        userInfo: UserInfo?,
        contentData: ContentData?,
        adInfo: AdInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventBongoAmpAdImpression(
            pageInfo, userInfo, contentData, adInfo
        )
    }

    /**
     * Sends the cancel-subscription event to Firebase.
     */
    fun trackPayment(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventCancelSubscription(userInfo, paymentInfo)
    }

    /**
     * Sends the Chromecast event; chromeExist fills isLiveTv and showDownload fills isVOD.
     */
    fun trackSubscriptionStatus(
        userInfo: UserInfo?,
        chromeExist: Boolean,
        showDownload: Boolean,
    ) {
        FirebaseAnalyticsHelper.trackEventChromeCast(userInfo, chromeExist, showDownload)
    }

    /**
     * Sends download-start; pageName fills quality, videoState fills network and url fills
     * downloadMode.
     */
    fun trackContentEvent(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        contentData: ContentData?,
        pageName: String?,
        videoState: String?,
        url: String?,
        extraInfo: ExtraInfo?,
    ) {
        FirebaseAnalyticsHelper.trackEventDownloadStart(
            pageInfo, userInfo, contentData, pageName, videoState, url, extraInfo
        )
    }

    /**
     * Sends the first-open event to Firebase and Adjust; no stored state is cleared here.
     */
    fun clearTracking() {
        FirebaseAnalyticsHelper.trackEventOurFirstOpen()
        AdjustAnalyticsHelper.trackEventOurFirstOpen()
    }

    /**
     * Sends the connect-TV initiation event, with online passed as its action flag.
     */
    fun trackPageState(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        online: Boolean,
        extraInfo: ExtraInfo?,
    ) {
        FirebaseAnalyticsHelper.trackEventInitiateConnectTv(
            pageInfo,
            userInfo,
            online,
            extraInfo,

            )
    }

    /**
     * Sends the login event to both services, with pageTitle as the login method.
     */
    fun trackPushToken(pageTitle: String?) {
        FirebaseAnalyticsHelper.trackEventLogin(pageTitle)
        AdjustAnalyticsHelper.trackEventLogin(pageTitle)
    }

    /**
     * Sends login-initiated to Firebase only; pageTitle becomes buttonText.
     */
    fun trackLogin(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        pageTitle: String?,
        loginType: String,
    ) {
        FirebaseAnalyticsHelper.trackEventLoginInitiated(
            pageInfo, userInfo, pageTitle, loginType
        )
    }

    /**
     * Sends logout to Firebase and Adjust.
     */
    fun trackLogout() {
        FirebaseAnalyticsHelper.trackEventLogout()
        AdjustAnalyticsHelper.trackEventLogout()
    }

    /**
     * Sends a screen click; screenName fills action and url fills buttonText.
     */
    fun trackEvent(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        screenName: String?,
        extraInfo: ExtraInfo?,
        url: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventOurScreenClick(
            pageInfo,
            userInfo,
            screenName,
            extraInfo,
            url
        )

    }

    /**
     * Overloads, not overrides, EventsInterface.trackScreen because the parameters differ. Sends
     * the screen view to Firebase with user and extra info, and to Adjust with both set to null.
     */
    fun trackScreen(
        screenName: String,
        className: String?,
        userInfo: UserInfo?,
        extraInfo: ExtraInfo? = null,
    ) {
        FirebaseAnalyticsHelper.trackEventOurScreenView(
            screenName,
            className,

            userInfo, extraInfo
        )
        AdjustAnalyticsHelper.trackEventOurScreenView(
            screenName,
            className,
            null, null

        )
    }

    /**
     * Sends payment-initiated to both services, with pageTitle as the medium.
     */
    fun trackPurchase(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
        pageTitle: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventPaymentInitiated(
            userInfo, paymentInfo, pageTitle
        )
        AdjustAnalyticsHelper.trackEventPaymentInitiated(userInfo, paymentInfo, pageTitle)
    }


    /**
     * Sends the search-select-content event, with url as page.
     */
    fun trackContentAction(
        contentData: ContentData,
        url: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventSearchSelectContent(contentData, url)
    }

    /**
     * Sends select-content to Firebase and Adjust.
     */
    fun trackContentView(contentData: ContentData) {
        FirebaseAnalyticsHelper.trackEventSelectContent(contentData)
        AdjustAnalyticsHelper.trackEventSelectContent(contentData)

    }


    /**
     * Sends the select-recommendation event to Firebase only.
     */
    fun trackContentDetail(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        contentData: ContentData,
    ) {
        FirebaseAnalyticsHelper.trackEventSelectRecommendation(
            pageInfo, userInfo, contentData
        )

    }


    /**
     * Sends the subscribe event to both services, with pageTitle as the medium.
     */
    fun trackRefund(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
        pageTitle: String?,
    ) {
        FirebaseAnalyticsHelper.trackEventSubscribe(
            userInfo, paymentInfo, pageTitle
        )

        AdjustAnalyticsHelper.trackEventSubscribe(userInfo, paymentInfo, pageTitle)
    }

    /**
     * Sends the subscription-option event to both services.
     */
    fun trackUserUpdate(userInfo: UserInfo?) {
        FirebaseAnalyticsHelper.trackEventSubscriptionOption(userInfo)
        AdjustAnalyticsHelper.trackEventSubscriptionOption(userInfo)
    }


    /**
     * Sends the video ad impression event, which is separate from the ad impression event sent by
     * trackAdComplete.
     */
    fun trackAdImpression(
        pageInfo: PageInfo?,
        userInfo: UserInfo?,
        contentData: ContentData?,
        adInfo: AdInfo,
    ) {
        FirebaseAnalyticsHelper.trackEventVideoAdImpression(
            pageInfo, userInfo, contentData, adInfo
        )
    }

    /**
     * Sends video playback to Firebase only.
     */
    fun trackVideoPlay(
        pageInfo: PageInfo,
        userInfo: UserInfo?,
        contentData: ContentData?,
        videoPlayInfo: VideoPlayInfo,
        extraInfo: ExtraInfo? = null,
    ) {
        FirebaseAnalyticsHelper.trackEventVideoPlayback(
            pageInfo,
            userInfo,
            contentData,
            videoPlayInfo = videoPlayInfo,
            extraInfo
        )

    }


    /**
     * Order: the Firebase activity screen call first, then screen views to Firebase and Adjust,
     * then Youbora gets the screen name.
     */
    fun trackActivityScreen(
        activity: Activity,
        screenName: String,
        className: String,
        userInfo: UserInfo?,
        extraInfo: ExtraInfo? = null,
    ) {

        FirebaseAnalyticsHelper.trackScreen(
            activity, screenName, className, userInfo, extraInfo
        )

        // Calling trackScreen here also sends the screen view to Firebase and Adjust, in addition
        // to FirebaseAnalyticsHelper.trackScreen.
        trackScreen(
            screenName, className, userInfo = userInfo, extraInfo
        )

        YouboraHelper.updateContent(screenName)


    }

}
