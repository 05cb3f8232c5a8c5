/*
 * Lists every analytics event as one interface, each event carrying the shared models: PageInfo,
 * UserInfo, ContentData, ExtraInfo, PaymentInfo, AdInfo and VideoPlayInfo. Every method has a
 * default empty body. Calling an event on an implementation that does not override it does nothing
 * and raises no error. EventsTracker implements the interface but overrides none of these methods;
 * it only adds its own wrapper methods. So calling an event directly on EventsTracker sends
 * nothing.
 */
package com.veltevia.ottandroidbuildvariant.analytics

import android.app.Activity
import com.veltevia.ottandroidbuildvariant.analytics.model.AdInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.VideoPlayInfo

/**
 * The analytics events the trackers send. Each body is empty, so a tracker overrides only the
 * events its service takes (FirebaseAnalyticsHelper all of them, AdjustAnalyticsHelper a few).
 */
interface EventsInterface {
    /**
     * pageInfo is required, while user, extra info and vote type may be null.
     */
    fun trackEventUserVote(pageInfo: PageInfo, userInfo: UserInfo?, extraInfo: ExtraInfo?, voteType: String?) {}
    fun trackEventNavDrawer(option: String?, position: Int) {}
    fun trackEventNavDrawerOpenClose(userInfo: UserInfo?, isToOpen: Boolean) {}
    /**
     * screenName is non-null and className may be null; EventsTracker.trackScreen passes null user
     * and extra info to the Adjust helper here.
     */
    fun trackEventOurScreenView(screenName: String, className: String?, userInfo: UserInfo?, extraInfo: ExtraInfo?) {}
    fun trackEventOurScreenClick(pageInfo: PageInfo, userInfo: UserInfo?, action: String?, extraInfo: ExtraInfo?, buttonText: String?) {}
    /**
     * videoPlayInfo is required, while contentData may be null.
     */
    fun trackEventVideoPlayback(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, videoPlayInfo: VideoPlayInfo, extraInfo: ExtraInfo?) {}
    /**
     * pageInfo may be null for ad events, unlike most page-based events.
     */
    fun trackEventVideoAdImpression(pageInfo: PageInfo?, userInfo: UserInfo?, contentData: ContentData?, adInfo: AdInfo) {}
    fun trackEventFloatingCard(userInfo: UserInfo?, action: String?, cardText: String?, screenName: String?) {}
    /**
     * AnalyticsUtils.checkAndTrack calls this with the stored user id and the current date text.
     */
    fun trackEventLoggedInActiveUser(id: String?, dateTime: String?) {}
    fun trackEventBeginPurchase(pageInfo: PageInfo, userInfo: UserInfo?, bMedium: String?, buttonText: String?) {}
    /**
     * medium is the text that EventsTracker passes in as pageTitle.
     */
    fun trackEventSubscribe(userInfo: UserInfo?, paymentInfo: PaymentInfo, medium: String?) {}
    fun trackEventUnsubscribe() {}
    fun trackEventCancelSubscription(userInfo: UserInfo?, paymentInfo: PaymentInfo) {}
    fun trackEventSubscriptionOption(userInfo: UserInfo?) {}
    fun trackEventPaymentInitiated(userInfo: UserInfo?, paymentInfo: PaymentInfo, medium: String?) {}
    fun trackEventLogin(loginMethod: String?) {}
    /**
     * loginType is the only non-null text parameter here.
     */
    fun trackEventLoginInitiated(pageInfo: PageInfo, userInfo: UserInfo?, buttonText: String?, loginType: String) {}
    fun trackEventLogout() {}
    fun trackEventSelectContent(contentData: ContentData) {}
    fun trackEventSearch(text: String?) {}
    fun trackEventSelectLanguage(language: String?) {}
    fun trackEventChromeCast(userInfo: UserInfo?, isLiveTv: Boolean, isVOD: Boolean) {}
    fun trackEventDiscoverProfile(userInfo: UserInfo?, type: String?, sourceName: String?) {}
    fun trackEventDiscoverType(userInfo: UserInfo?, type: String?) {}
    fun trackEventDiscoverShowAll(userInfo: UserInfo?, type: String?) {}
    fun trackEventDiscoverMenu(userInfo: UserInfo?) {}
    fun trackEventNoOp() {}
    fun trackEventSendChat(roomName: String?, message: String?) {}
    /**
     * contentData is required, along with the paid and select flags.
     */
    fun trackEventSelectPreference(pageInfo: PageInfo, userInfo: UserInfo?, isPaid: Boolean, isSelect: Boolean, contentData: ContentData) {}
    fun trackEventVodSeeMore(className: String?, extraInfo: ExtraInfo?) {}
    fun trackEventBottomNavigation(category: String?, position: Int) {}
    fun trackEventSelectRecommendation(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData) {}
    fun trackEventFavorite(contentData: ContentData) {}
    fun trackEventSelectTheme(theme: String?) {}
    fun trackEventOurFirstOpen() {}
    fun trackEventPageHome() {}
    fun trackEventInitiateConnectTv(pageInfo: PageInfo, userInfo: UserInfo?, action: Boolean, extraInfo: ExtraInfo?) {}
    /**
     * downloadedPercentage is a plain Int with no range check in this interface.
     */
    fun trackEventDownloadCancel(contentTitle: String?, fileSize: String?, downloadedPercentage: Int) {}
    fun trackEventDownloadDelete(userInfo: UserInfo?, contentTitle: String?) {}
    fun trackEventDownloadEnd(contentTitle: String?, fileSize: String?) {}
    fun trackEventDownloadSelect(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, extraInfo: ExtraInfo?) {}
    /**
     * Several text parameters here are filled by EventsTracker.trackContentEvent with values that
     * have other names; see that method.
     */
    fun trackEventDownloadStart(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, quality: String?, network: String?, downloadMode: String?, extraInfo: ExtraInfo?) {}
    fun trackEventVodShare(title: String?, contentId: String?, userStatus: String?) {}
    fun trackEventLiveTvShare(programTitle: String?, userStatus: String?) {}
    fun trackEventSendComment(pageInfo: PageInfo, userInfo: UserInfo?, extraInfo: ExtraInfo?, commentText: String?) {}
    fun trackEventSearchBarClicked(userInfo: UserInfo?, page: String?) {}
    /**
     * page is the url passed to EventsTracker.trackContentAction.
     */
    fun trackEventSearchSelectContent(contentData: ContentData, page: String?) {}
    fun trackEventChatLoginClicked(roomName: String?) {}
    fun trackBackOrNotNowButton(userInfo: UserInfo?) {}
    fun trackBuyPremiumNowButton(userInfo: UserInfo?, medium: String?) {}
    /**
     * This ad impression event and the ad click event below take the same four parameters, so a
     * swapped call still compiles.
     */
    fun trackEventBongoAmpAdImpression(pageInfo: PageInfo?, userInfo: UserInfo?, contentData: ContentData?, adInfo: AdInfo) {}
    fun trackEventBongoAmpAdClick(pageInfo: PageInfo?, userInfo: UserInfo?, contentData: ContentData?, adInfo: AdInfo) {}
    /**
     * Unlike trackEventOurScreenView, this needs an Activity and a non-null className.
     */
    fun trackScreen(activity: Activity, screenName: String, className: String, userInfo: UserInfo?, extraInfo: ExtraInfo?) {}
}
