/*
 * Turns app actions into Firebase Analytics events and user properties. Each track method fills an
 * Android Bundle with string, int, boolean or double parameters and hands it to dispatchEvent,
 * while property setters go through dispatchUserProperty. Both of these check
 * CommonUtilsOld.isAnalyticsEnabled before forwarding to FbaController, which applies its own
 * disabled and null checks. dispatchEvent also appends campaign engagement data for five event
 * names, reading and possibly clearing campaign values in the shared PreferencesHelper. Null
 * optional arguments usually just leave their keys out, but some methods return early and send
 * nothing.
 */
package com.veltevia.ottandroidbuildvariant.analytics.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.veltevia.mirevio.view.model.pages.VodType
import com.veltevia.ottandroidbuildvariant.analytics.EventsInterface
import com.veltevia.ottandroidbuildvariant.analytics.model.AdInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.VideoPlayInfo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.shouldShowOffer
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Maps a selection flag to the pref_type label: true gives "select" and false gives "unselect".
 * trackEventSelectPreference uses it.
 */
fun getSelectionStatus(isSelected: Boolean): String {
    return if (isSelected) "select" else "unselect"
}

/**
 * Maps a subscription flag to the subscription_status label; for example, isSubscribed = false
 * yields "not subscribed", with a space rather than an underscore.
 */
fun getSubscriptionStatus(isSubscribed: Boolean): String {
    return if (isSubscribed) "subscribed" else "not subscribed"
}

/**
 * Maps the connect-TV flag to the connection_method label: true yields "qr" and false yields
 * "usercode".
 */
fun getLoginCodeType(isQr: Boolean): String {
    return if (isQr) "qr" else "usercode"
}

/**
 * Maps a login flag to the user_status label, and a logged-out user is reported as "anonymous".
 */
fun getLoginStatus(isLoggedIn: Boolean): String {
    return if (isLoggedIn) "logged in" else "anonymous"
}

/**
 * A stateless singleton that implements both EventsInterface and FirebaseUPInterface, so callers
 * reach Firebase through those interfaces. Each dispatched event gets its own new Bundle or null,
 * so no parameters carry over between calls. The only shared state touched is the
 * PreferencesHelper reached through BaseSingleton.
 */
object FirebaseAnalyticsHelper : EventsInterface, FirebaseUPInterface {

    /**
     * Sends "vote". User and subscription status are added only when userInfo is non-null. When
     * extraInfo is present, paid_status and b_medium are always added, and the three content keys
     * are added only when extraInfo.contentData is non-null. vote_type is put even when it is
     * null, which stores the key with a null value.
     */
    override fun trackEventUserVote(pageInfo: PageInfo, userInfo: UserInfo?, extraInfo: ExtraInfo?, voteType: String?) {
        Timber.d("trackEventUserVote() called with: pageInfo = $pageInfo, userInfo = $userInfo, extraInfo = $extraInfo, voteType = $voteType")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }

            extraInfo?.let {
                putBoolean("paid_status", extraInfo.isPaid)
                extraInfo.contentData?.let {
                    putString("content_id", extraInfo.contentData?.id)
                    putString("content_title", extraInfo.contentData?.title)
                    putString("program_title", extraInfo.contentData?.programTitle)
                }
                putString("b_medium", extraInfo.medium)
            }

            putString("vote_type", voteType)
        }

        dispatchEvent(eventName = "vote", bundle = bundle)
    }

    /**
     * Sends "hamburger_menu_options_click". option_position is added only for positive positions,
     * so a position of 0 or below sends only option_name; for example, position 3 adds
     * option_position = 3.
     */
    override fun trackEventNavDrawer(option: String?, position: Int) {
        Timber.d("trackEventNavDrawer() called with: option = [$option], position = [$position]")
        val bundle = Bundle().apply {
            putString("option_name", option)
            if (position > 0) {
                putInt("option_position", position)
            }
        }
        dispatchEvent(eventName = "hamburger_menu_options_click", bundle = bundle)
    }

    /**
     * Sends "hamburger_menu_click" carrying only user and subscription status, and a null userInfo
     * sends the event with an empty bundle.
     */
    override fun trackEventNavDrawerOpenClose(userInfo: UserInfo?, isToOpen: Boolean) {
        Timber.d("trackEventNavDrawerOpenClose() called with: userInfo = [$userInfo], isToOpen = [$isToOpen]")
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
        }
        dispatchEvent(eventName = "hamburger_menu_click", bundle = bundle)
    }

    /**
     * Sends "our_screen_view", one of the five names that dispatchEvent enriches with engagement
     * campaign fields and a timestamp. It follows the same userInfo and extraInfo rules as
     * trackEventUserVote, except that no b_medium is added.
     */
    override fun trackEventOurScreenView(screenName: String, className: String?, userInfo: UserInfo?, extraInfo: ExtraInfo?) {
        Timber.d("trackEventOurScreenView() called with: screenName = [$screenName], className = [$className], userInfo = [$userInfo]")
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("class_name", className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
            extraInfo?.let {
                putBoolean("paid_status", extraInfo.isPaid)
                extraInfo.contentData?.let {
                    putString("content_id", extraInfo.contentData?.id)
                    putString("content_title", extraInfo.contentData?.title)
                    putString("program_title", extraInfo.contentData?.programTitle)
                }
            }
        }
        dispatchEvent(eventName = "our_screen_view", bundle = bundle)
    }

    /**
     * Sends "our_screen_click" with the same screen, user and content rules as the screen view.
     * The action is always put, even when null, but button_text is added only when non-empty, so
     * both "" and null leave that key out.
     */
    override fun trackEventOurScreenClick(pageInfo: PageInfo, userInfo: UserInfo?, action: String?, extraInfo: ExtraInfo?, buttonText: String?) {
        Timber.d("trackEventOurScreenClick() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], action = [$action], extraInfo = [$extraInfo]")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
            extraInfo?.let {
                putBoolean("paid_status", extraInfo.isPaid)
                extraInfo.contentData?.let {
                    putString("content_id", extraInfo.contentData?.id)
                    putString("content_title", extraInfo.contentData?.title)
                    putString("program_title", extraInfo.contentData?.programTitle)
                }
            }

            putString("our_screen_click_action", action)
            if (!buttonText.isNullOrEmpty()) {
                putString("button_text", buttonText)
            }
        }
        dispatchEvent(eventName = "our_screen_click", bundle = bundle)
    }

    /**
     * Sends "video_playback", an engagement event, so campaign fields are appended after this
     * bundle is built. Content keys are added only with a non-null contentData. video_event and
     * playback_type are always put because videoPlayInfo is required.
     */
    override fun trackEventVideoPlayback(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, videoPlayInfo: VideoPlayInfo, extraInfo: ExtraInfo?) {
        Timber.d("trackEventVideoPlayback() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, videoPlayInfo = $videoPlayInfo, extraInfo = $extraInfo")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
            contentData?.let {
                putString("content_id", contentData.id)
                putString("content_title", contentData.title)
                putString("program_title", contentData.programTitle)
                // trimEnd('_') strips trailing underscores from VodType.short_.name, so for the
                // name "short_" the target is "short". vod_type is then added only when
                // contentData.vodType equals that string exactly, with case counting, so "Short"
                // or any other type leaves it out.
                if (VodType.short_.name.trimEnd('_').equals(contentData.vodType)) {
                    putString("vod_type", contentData.vodType)
                }
                putString("media_type", contentData.contentType)
            }

            putString("video_event", videoPlayInfo.videoEvent)
            putString("playback_type", videoPlayInfo.playbackType)

            // A position of 0 is skipped, so an event at the very start of playback carries no
            // video_position.
            if (videoPlayInfo.videoPosition > 0) {
                putInt("video_position", videoPlayInfo.videoPosition)
            }

            // Duration and progress are attached only for VOD playback, with playbackType "vod" in
            // any case such as "VOD", and each only when it is positive. Any other playback type
            // never carries them.
            if (videoPlayInfo.playbackType.equals("vod", ignoreCase = true)) {
                if (videoPlayInfo.videoDuration > 0) {
                    putInt("video_duration", videoPlayInfo.videoDuration)
                }

                if (videoPlayInfo.videoProgress > 0) {
                    putDouble("video_progress", videoPlayInfo.videoProgress)
                }
            }

            // Inside apply, this refers to the Bundle, so the log shows the parameters as built so
            // far, before engagement fields are added.
            Timber.d("trackEventVideoPlayback() called with: shorts_event = $this")
        }
        dispatchEvent(eventName = "video_playback", bundle = bundle)
    }

    /**
     * Sends "bongo_ad_impression". Content fields use safe calls, so a null contentData still
     * sends the event with null values under the three content keys. pageInfo and userInfo appear
     * only in the debug log, and adInfo supplies the format and unit name.
     */
    override fun trackEventVideoAdImpression(pageInfo: PageInfo?, userInfo: UserInfo?, contentData: ContentData?, adInfo: AdInfo) {
        Timber.d("trackEventVideoAdImpression() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, adInfo = $adInfo")
        val bundle = Bundle().apply {
            putString("content_id", contentData?.id)
            putString("content_title", contentData?.title)
            putString("content_type", contentData?.type)
            putString("ad_format", adInfo.adFormat)
            putString("ad_unit_name", adInfo.adUnitName)
        }
        dispatchEvent(eventName = "bongo_ad_impression", bundle = bundle)
    }

    /**
     * Sends "floating_card_click". Only user_status is taken from userInfo, with no subscription
     * status, and the three string arguments are put even when null.
     */
    override fun trackEventFloatingCard(userInfo: UserInfo?, action: String?, cardText: String?, screenName: String?) {
        Timber.d("trackEventFloatingCard() called with: userInfo = [$userInfo], action = [$action], cardText = [$cardText], screenName = [$screenName]")
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
            }
            putString("floating_card_action", action)
            putString("floating_card_text", cardText)
            putString("screen_name", screenName)
        }

        dispatchEvent(eventName = "floating_card_click", bundle = bundle)
    }

    /**
     * Resets the three subscription-related user properties to the string "false", because
     * dispatchUserProperty takes string values. Each property is still subject to the
     * analytics-enabled check.
     */
    override fun setDefaultSubscriptionProperties() {
        dispatchUserProperty("has_subscribed_before", "false")
        dispatchUserProperty("is_subscribed", "false")
        dispatchUserProperty("has_tvod", "false")
    }

    /**
     * Writes only a debug log; msisdn and userName set no user property.
     */
    override fun setUserPropertiesWhenLogin(msisdn: String?, userName: String?) {
        Timber.d("setUserPropertiesWhenLogin() called with: msisdn = $msisdn, userName = $userName")
    }

    /**
     * Derives three properties from current state: has_subscribed_before comes from the
     * shouldShowOffer extension on the possibly null body, and is_subscribed and has_tvod come
     * from SubsUtils. Each is turned into "true" or "false" with toString().
     */
    override fun updateUPRegradingSubscriptionWhenLoggedIn(body: SubsInfoRsp?) {
        Timber.d("updateUPRegradingSubscriptionWhenLoggedIn() called with: body = $body")
        dispatchUserProperty("has_subscribed_before", body.shouldShowOffer.toString())
        dispatchUserProperty("is_subscribed", SubsUtils.isPremiumUser().toString())
        dispatchUserProperty("has_tvod", SubsUtils.isPayPerViewListEmpty().toString())
    }

    /**
     * Sends "logged_in_active_user". The id value is read from the user id stored in
     * PreferencesHelper, and dateTime is passed through unchanged.
     */
    override fun trackEventLoggedInActiveUser(id: String?, dateTime: String?) {
        Timber.d("trackEventLoggedInActiveUser() called with: id = [$id], dateTime = [$dateTime]")
        val bundle = Bundle().apply {
            putString("id", BaseSingleton.getPreferencesHelper().userId)
            putString("datetime", dateTime)
        }

        dispatchEvent(eventName = "logged_in_active_user", bundle = bundle)
    }

    /**
     * Sends "begin_purchase". b_medium and button_text are put unconditionally, so null arguments
     * still create those keys, unlike trackEventOurScreenClick, which drops empty button text.
     */
    override fun trackEventBeginPurchase(pageInfo: PageInfo, userInfo: UserInfo?, bMedium: String?, buttonText: String?) {
        Timber.d("trackEventBeginPurchase() called with: pageInfo = $pageInfo, userInfo = $userInfo, bMedium = $bMedium, buttonText = $buttonText")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
            putString("b_medium", bMedium)
            putString("button_text", buttonText)
        }

        dispatchEvent(eventName = "begin_purchase", bundle = bundle)
    }

    /**
     * Sends "subscribe", an engagement event. The gateway is upper-cased, so "card" becomes
     * "CARD", and a null gateway stays null through the safe call. userInfo is used only in the
     * debug log.
     */
    override fun trackEventSubscribe(userInfo: UserInfo?, paymentInfo: PaymentInfo, medium: String?) {
        Timber.d("trackEventSubscribe() called with: userInfo = [$userInfo], paymentInfo = [$paymentInfo], medium = [$medium]")
        val bundle = Bundle().apply {
            putString("package_id", paymentInfo.packId)
            putString("package_keyword", paymentInfo.packKeyword)
            putString("payment_gateway", paymentInfo.gateway?.uppercase())
            putString("b_medium", medium)
        }
        dispatchEvent(eventName = "subscribe", bundle = bundle)
    }

    /**
     * Sends "unsubscribe" with an empty bundle, which gets no engagement fields.
     */
    override fun trackEventUnsubscribe() {
        dispatchEvent(eventName = "unsubscribe", bundle = Bundle())
    }

    /**
     * Sends "cancel_subscription". package_price is taken straight from paymentInfo.price as a
     * string, and the gateway is upper-cased as in trackEventSubscribe.
     */
    override fun trackEventCancelSubscription(userInfo: UserInfo?, paymentInfo: PaymentInfo) {
        Timber.d("trackEventCancelSubscription() called with: userInfo = $userInfo, paymentInfo = $paymentInfo")
        val bundle = Bundle().apply {
            putString("package_id", paymentInfo.packId)
            putString("payment_gateway", paymentInfo.gateway?.uppercase())
            putString("package_price", paymentInfo.price)
        }
        dispatchEvent(eventName = "cancel_subscription", bundle = bundle)
    }

    /**
     * Sends "click_on_subscription". cfa_user_id carries userInfo.userId and is added only with a
     * non-null userInfo, while platform is always the literal "android".
     */
    override fun trackEventSubscriptionOption(userInfo: UserInfo?) {
        Timber.d("trackEventSubscriptionOption() called with: userInfo = [$userInfo]")
        val bundle = Bundle().apply {
            userInfo?.let { userInfo ->
                putString("cfa_user_id", userInfo.userId)
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
            }
            putString("platform", "android")
        }

        dispatchEvent(eventName = "click_on_subscription", bundle = bundle)
    }

    /**
     * Sends "payment_initiated" with the subscribe fields plus package_title. cfa_user_id is added
     * only when userInfo is non-null, and this event gets no engagement fields.
     */
    override fun trackEventPaymentInitiated(userInfo: UserInfo?, paymentInfo: PaymentInfo, medium: String?) {
        Timber.d("trackEventPaymentInitiated() called with: userInfo = [$userInfo], paymentInfo = [$paymentInfo], medium = [$medium]")
        val bundle = Bundle().apply {
            userInfo?.let { userInfo -> putString("cfa_user_id", userInfo.userId) }
            putString("package_id", paymentInfo.packId)
            putString("package_title", paymentInfo.packTitle)
            putString("package_keyword", paymentInfo.packKeyword)
            putString("payment_gateway", paymentInfo.gateway?.uppercase())
            putString("b_medium", medium)
        }
        dispatchEvent(eventName = "payment_initiated", bundle = bundle)
    }

    /**
     * Sends "login" only for a non-null, non-anonymous method, which it lower-cases, so "OTP" is
     * sent as "otp". Because "login" is an engagement event, dispatchEvent also attaches campaign
     * fields.
     */
    override fun trackEventLogin(loginMethod: String?) {
        Timber.d("trackEventLogin: loginMethod = [$loginMethod]")

        loginMethod ?: return

        if (LoginUtils.isLoginTypeAnonymous(loginMethod)) {
            return
        }

        val bundle = Bundle().apply {
            putString("login_method", loginMethod.lowercase())
        }

        dispatchEvent(eventName = "login", bundle = bundle)
    }

    /**
     * Sends "login_initiated". loginType is non-null and always put, while button_text may be
     * stored as null.
     */
    override fun trackEventLoginInitiated(pageInfo: PageInfo, userInfo: UserInfo?, buttonText: String?, loginType: String) {
        Timber.d("trackEventLoginInitiated() called with: pageInfo = $pageInfo, userInfo = $userInfo, text = $buttonText, loginType = $loginType")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
            putString("button_text", buttonText)
            putString("login_type", loginType)
        }

        dispatchEvent(eventName = "login_initiated", bundle = bundle)
    }

    /**
     * Sends "logout" with an empty bundle and no engagement fields.
     */
    override fun trackEventLogout() {
        dispatchEvent(eventName = "logout", bundle = Bundle())
    }

    /**
     * Sends "select_content" with id, title, type and owner from the required contentData; any of
     * these fields may still be null.
     */
    override fun trackEventSelectContent(contentData: ContentData) {
        Timber.d("trackEventSelectContent: contentData = [$contentData]")
        val bundle = Bundle().apply {
            putString("content_id", contentData.id)
            putString("content_title", contentData.title)
            putString("content_type", contentData.type)
            putString("content_owner", contentData.owner)
        }

        dispatchEvent(eventName = "select_content", bundle = bundle)
    }

    /**
     * Sends "search", and a null text still sends the event, with search_term stored as null.
     */
    override fun trackEventSearch(text: String?) {
        Timber.d("trackEventSearch: text = [$text]")
        dispatchEvent(eventName = "search", bundle = Bundle().apply { putString("search_term", text) })
    }

    /**
     * Sends "select_language" holding only the chosen language, which may be null.
     */
    override fun trackEventSelectLanguage(language: String?) {
        Timber.d("trackEventSelectLanguage() called with: language = [$language]")
        val bundle = Bundle().apply { putString("selected_language", language) }

        dispatchEvent(eventName = "select_language", bundle = bundle)
    }

    /**
     * Sends "click_chromecast". Both flags are always put, so true/true and false/false are both
     * possible, and user_device comes from userInfo.device only when userInfo is non-null.
     */
    override fun trackEventChromeCast(userInfo: UserInfo?, isLiveTv: Boolean, isVOD: Boolean) {
        Timber.d("trackEventChromeCast() called with: userInfo = [$userInfo], isLiveTv = [$isLiveTv], isVOD = [$isVOD]")
        val bundle = Bundle().apply {

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("user_device", userInfo.device)
            }

            putBoolean("is_live_tv", isLiveTv)
            putBoolean("is_vod", isVOD)
        }

        dispatchEvent(eventName = "click_chromecast", bundle = bundle)
    }

    /**
     * A null type sends nothing. The type, compared without regard to case, picks both the name
     * key and the event name, so "Artist" gives artist_name and "artist_profile". Any other type
     * reaches the bare return inside apply, and because apply is inline that return leaves
     * trackEventDiscoverProfile itself, so no event is sent.
     */
    override fun trackEventDiscoverProfile(userInfo: UserInfo?, type: String?, sourceName: String?) {
        Timber.d("trackEventDiscoverProfile() called with: userInfo = [$userInfo], type = [$type], sourceName = [$sourceName]")
        type ?: return

        // This is assigned inside the apply block below, and the empty value is never dispatched
        // because unknown types return first.
        var eventName = ""

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("user_device", userInfo.device)
            }

            if (type.equals("artist", ignoreCase = true)) {
                putString("artist_name", sourceName)
                eventName = "artist_profile"
            } else if (type.equals("label", ignoreCase = true)) {
                putString("label_name", sourceName)
                eventName = "label_profile"
            } else if (type.equals("channel", ignoreCase = true)) {
                putString("channel_name", sourceName)
                eventName = "channel_profile"
            } else return
        }
        dispatchEvent(eventName = eventName, bundle = bundle)
    }

    /**
     * Works like trackEventDiscoverProfile but adds no name parameter. Note the plural event
     * names: "label" gives "discover_labels" and "channel" gives "discover_channels", while an
     * unknown or null type sends nothing.
     */
    override fun trackEventDiscoverType(userInfo: UserInfo?, type: String?) {
        Timber.d("trackEventDiscoverType() called with: userInfo = [$userInfo], type = [$type]")
        type ?: return

        var eventName = ""

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("user_device", userInfo.device)
            }

            if (type.equals("artist", ignoreCase = true)) {
                eventName = "discover_artist"
            } else if (type.equals("label", ignoreCase = true)) {
                eventName = "discover_labels"
            } else if (type.equals("channel", ignoreCase = true)) {
                eventName = "discover_channels"
            } else return
        }
        dispatchEvent(eventName = eventName, bundle = bundle)
    }

    /**
     * All four flags are first set to false, and the one matching the type is then flipped to
     * true, so at most one flag is true. An unknown type such as "song" still sends the event with
     * all four false, unlike the two discover methods above.
     */
    override fun trackEventDiscoverShowAll(userInfo: UserInfo?, type: String?) {
        Timber.d("trackEventDiscoverShowAll() called with: userInfo = [$userInfo], type = [$type]")
        type ?: return

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("user_device", userInfo.device)
            }
            putBoolean("show_all_all", false)
            putBoolean("show_all_artist", false)
            putBoolean("show_all_labels", false)
            putBoolean("show_all_channels", false)

            if (type.equals("artist", ignoreCase = true)) {
                putBoolean("show_all_artist", true)
            } else if (type.equals("label", ignoreCase = true)) {
                putBoolean("show_all_labels", true)
            } else if (type.equals("channel", ignoreCase = true)) {
                putBoolean("show_all_channels", true)
            } else if (type.equals("all", ignoreCase = true)) {
                putBoolean("show_all_all", true)
            }
        }
        dispatchEvent(eventName = "discover_show_all", bundle = bundle)
    }

    /**
     * Sends "discover" with only the optional user status and device, so a null userInfo gives an
     * empty bundle.
     */
    override fun trackEventDiscoverMenu(userInfo: UserInfo?) {
        Timber.d("trackEventDiscoverMenu() called with: userInfo = [$userInfo]")
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("user_device", userInfo.device)
            }
        }

        dispatchEvent(eventName = "discover", bundle = bundle)
    }

    /**
     * Meets the EventsInterface contract with no effect, not even a log line.
     */
    override fun trackEventNoOp() {
        return
    }

    /**
     * Sends "send_chat" with the room name and the full message text, either of which may be null.
     */
    override fun trackEventSendChat(roomName: String?, message: String?) {
        Timber.d("trackEventSendChat() called with: roomName = [$roomName], message = [$message]")
        val bundle = Bundle().apply {
            putString("chatroom_name", roomName)
            putString("chat_message", message)
        }

        dispatchEvent(eventName = "send_chat", bundle = bundle)
    }

    /**
     * Sends nothing unless userInfo is non-null and logged in, so user_status in this event is
     * always "logged in". pref_type comes from getSelectionStatus, and paid_status uses the isPaid
     * argument rather than any extraInfo.
     */
    override fun trackEventSelectPreference(pageInfo: PageInfo, userInfo: UserInfo?, isPaid: Boolean, isSelect: Boolean, contentData: ContentData) {
        Timber.d("trackEventSelectPreference() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], isPaid = [$isPaid], isSelect = [$isSelect], contentData = [$contentData]")
        userInfo ?: return
        if (userInfo.isLoggedIn.not()) return
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
            putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            putString("pref_type", getSelectionStatus(isSelected = isSelect))

            putString("content_id", contentData.id)
            putString("content_title", contentData.title)
            putString("program_title", contentData.programTitle)
            putBoolean("paid_status", isPaid)
        }

        dispatchEvent(eventName = "select_preference", bundle = bundle)
    }

    /**
     * Sends "vod_details_seemore" with class_name. The content keys are added only when extraInfo
     * and its contentData are both non-null.
     */
    override fun trackEventVodSeeMore(className: String?, extraInfo: ExtraInfo?) {
        Timber.d("trackEventVodSeeMore() called with: className = $className, extraInfo = $extraInfo")
        val bundle = Bundle().apply {
            putString("class_name", className)

            extraInfo?.let {
                if (extraInfo.contentData != null) {
                    putString("content_id", extraInfo.contentData?.id)
                    putString("content_title", extraInfo.contentData?.title)
                    putString("program_title", extraInfo.contentData?.programTitle)
                }
            }
        }
        dispatchEvent(eventName = "vod_details_seemore", bundle = bundle)
    }

    /**
     * Sends "bottom_navigation_category_click". category_position is added only for positive
     * values, matching the drawer rule, so position 0 is omitted.
     */
    override fun trackEventBottomNavigation(category: String?, position: Int) {
        Timber.d("trackEventBottomNavigation() called with: category = [$category], position = [$position]")
        val bundle = Bundle().apply {
            putString("category_name", category)
            if (position > 0) putInt("category_position", position)
        }

        dispatchEvent(eventName = "bottom_navigation_category_click", bundle = bundle)
    }

    /**
     * Sends "recommendation_content_click" with screen, optional user status, and only the id and
     * title of the required contentData.
     */
    override fun trackEventSelectRecommendation(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData) {
        Timber.d("trackEventSelectRecommendation() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
            putString("content_id", contentData.id)
            putString("content_title", contentData.title)
        }

        dispatchEvent(eventName = "recommendation_content_click", bundle = bundle)
    }

    /**
     * Sends "favourite", with that spelling, carrying the same four content fields as
     * select_content.
     */
    override fun trackEventFavorite(contentData: ContentData) {
        Timber.d("trackEventFavorite: contentData = [$contentData]")
        val bundle = Bundle().apply {
            putString("content_id", contentData.id)
            putString("content_title", contentData.title)
            putString("content_type", contentData.type)
            putString("content_owner", contentData.owner)
        }

        dispatchEvent(eventName = "favourite", bundle = bundle)
    }

    /**
     * Sends "select_theme" holding only the theme string, which may be null.
     */
    override fun trackEventSelectTheme(theme: String?) {
        Timber.d("trackEventSelectTheme() called with: theme = [$theme]")
        val bundle = Bundle().apply { putString("selected_theme", theme) }

        dispatchEvent(eventName = "select_theme", bundle = bundle)
    }

    /**
     * Passes a null bundle rather than an empty one, and dispatchEvent forwards it as it is, since
     * "our_first_open" is not an engagement event.
     */
    override fun trackEventOurFirstOpen() {
        dispatchEvent(eventName = "our_first_open", bundle = null)
    }

    /**
     * The bundle starts empty, but "page_home" is an engagement event, so the logged event still
     * carries campaign fields and a timestamp.
     */
    override fun trackEventPageHome() {
        dispatchEvent(eventName = "page_home", bundle = Bundle())
    }

    /**
     * Sends "initiate_connect_tv". Of extraInfo, only paid_status is used.
     */
    override fun trackEventInitiateConnectTv(pageInfo: PageInfo, userInfo: UserInfo?, action: Boolean, extraInfo: ExtraInfo?) {
        Timber.d("trackEventInitiateConnectTv() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], action = [$action], extraInfo = [$extraInfo]")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }

            // The action flag is mapped to a connection-method label, with true meaning the
            // scanned-code (QR) path.
            putString("connection_method", getLoginCodeType(isQr = action))

            extraInfo?.let {
                putBoolean("paid_status", extraInfo.isPaid)
            }
        }

        dispatchEvent("initiate_connect_tv", bundle = bundle)
    }

    /**
     * Sends "download_cancel". downloaded_percentage is always put as an int, so 0 is sent, unlike
     * the positive-only position fields.
     */
    override fun trackEventDownloadCancel(contentTitle: String?, fileSize: String?, downloadedPercentage: Int) {
        Timber.d("trackEventDownloadCancel() called with: contentTitle = [$contentTitle], fileSize = [$fileSize], downloadedPercentage = [$downloadedPercentage]")
        val bundle = Bundle().apply {
            putString("content_title", contentTitle)
            putString("file_size", fileSize)
            putInt("downloaded_percentage", downloadedPercentage)
        }

        dispatchEvent("download_cancel", bundle = bundle)
    }

    /**
     * Sends "download_delete" with optional user status and the content title.
     */
    override fun trackEventDownloadDelete(userInfo: UserInfo?, contentTitle: String?) {
        Timber.d("trackEventDownloadDelete() called with: userInfo = [$userInfo], contentTitle = [$contentTitle]")
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }
            putString("content_title", contentTitle)
        }

        dispatchEvent("download_delete", bundle = bundle)
    }

    /**
     * Sends "download_end" with the title and file size, both passed through as strings.
     */
    override fun trackEventDownloadEnd(contentTitle: String?, fileSize: String?) {
        Timber.d("trackEventDownloadEnd() called with: contentTitle = [$contentTitle], fileSize = [$fileSize]")

        val bundle = Bundle().apply {
            putString("content_title", contentTitle)
            putString("file_size", fileSize)
        }

        dispatchEvent("download_end", bundle = bundle)
    }

    /**
     * Sends "download_select". The content keys need a non-null contentData, and paid_status and
     * b_medium need a non-null extraInfo.
     */
    override fun trackEventDownloadSelect(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, extraInfo: ExtraInfo?) {
        Timber.d("trackEventDownloadSelect() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, extraInfo = $extraInfo")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }

            contentData?.let {
                putString("content_id", contentData.id)
                putString("content_title", contentData.title)
                putString("program_title", contentData.programTitle)
            }

            extraInfo?.let {
                putBoolean("paid_status", extraInfo.isPaid)
                putString("b_medium", extraInfo.medium)
            }
        }

        dispatchEvent("download_select", bundle = bundle)
    }

    /**
     * Sends "download_start" with the same fields as download_select plus video_quality and
     * network, which are put even when null. downloadMode appears only in the debug log.
     */
    override fun trackEventDownloadStart(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, quality: String?, network: String?, downloadMode: String?, extraInfo: ExtraInfo?) {
        Timber.d("trackEventDownloadStart() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, quality = $quality, network = $network, downloadMode = $downloadMode")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }

            contentData?.let {
                putString("content_id", contentData.id)
                putString("content_title", contentData.title)
                putString("program_title", contentData.programTitle)
            }

            extraInfo?.let {
                putBoolean("paid_status", extraInfo.isPaid)
                putString("b_medium", extraInfo.medium)
            }

            putString("video_quality", quality)
            putString("network", network)
        }
        dispatchEvent("download_start", bundle = bundle)
    }

    /**
     * userStatus arrives as a ready-made string rather than being derived with getLoginStatus, and
     * platform is fixed to "android". No debug log is written.
     */
    override fun trackEventVodShare(title: String?, contentId: String?, userStatus: String?) {
        val bundle = Bundle().apply {
            putString("content_id", contentId)
            putString("content_title", title)
            putString("user_status", userStatus)
            putString("platform", "android")
        }

        dispatchEvent("vod_share", bundle = bundle)
    }

    /**
     * Sends "live_tv_share" with the program title, the caller-supplied status string and the
     * platform "android".
     */
    override fun trackEventLiveTvShare(programTitle: String?, userStatus: String?) {
        val bundle = Bundle().apply {
            putString("program_title", programTitle)
            putString("user_status", userStatus)
            putString("platform", "android")
        }

        dispatchEvent("live_tv_share", bundle = bundle)
    }

    /**
     * Sends "send_comment". comment_text is added only when non-empty, the same rule as
     * button_text in trackEventOurScreenClick.
     */
    override fun trackEventSendComment(pageInfo: PageInfo, userInfo: UserInfo?, extraInfo: ExtraInfo?, commentText: String?) {
        Timber.d("trackEventSendComment() called with: pageInfo = $pageInfo, userInfo = $userInfo, extraInfo = $extraInfo, commentText = $commentText")
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)

            userInfo?.let {
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
                putString("subscription_status", getSubscriptionStatus(isSubscribed = userInfo.isSubscribed))
            }

            extraInfo?.let {
                putBoolean("paid_status", extraInfo.isPaid)
                putString("b_medium", extraInfo.medium)
                extraInfo.contentData?.let {
                    putString("content_id", extraInfo.contentData?.id)
                    putString("content_title", extraInfo.contentData?.title)
                    putString("program_title", extraInfo.contentData?.programTitle)
                }
            }

            if (!commentText.isNullOrEmpty()) {
                putString("comment_text", commentText)
            }
        }

        dispatchEvent("send_comment", bundle = bundle)
    }

    /**
     * Sends "search_bar_clicked", reporting the page under the category_name key.
     */
    override fun trackEventSearchBarClicked(userInfo: UserInfo?, page: String?) {
        Timber.d("trackEventSearchBarClicked() called with: userInfo = [$userInfo], page = [$page]")
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", userInfo.userId)
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
            }
            putString("category_name", page)
        }

        dispatchEvent("search_bar_clicked", bundle)
    }

    /**
     * Sends "search_select_content" with the select_content fields, plus the page under
     * category_name.
     */
    override fun trackEventSearchSelectContent(contentData: ContentData, page: String?) {
        Timber.d("trackEventSearchSelectContent() called with: contentData = [$contentData], page = [$page]")
        val bundle = Bundle().apply {
            putString("content_id", contentData.id)
            putString("content_title", contentData.title)
            putString("content_type", contentData.type)
            putString("content_owner", contentData.owner)

            putString("category_name", page)
        }

        dispatchEvent("search_select_content", bundle)
    }

    /**
     * Sends "chat_login_clicked" holding only the room name.
     */
    override fun trackEventChatLoginClicked(roomName: String?) {
        Timber.d("trackEventChatLoginClicked() called with: roomName = [$roomName]")
        val bundle = Bundle().apply {
            putString("chatroom_name", roomName)
        }

        dispatchEvent("chat_login_clicked", bundle)
    }

    /**
     * Sends "not_now_modal". With a null userInfo the bundle is empty.
     */
    override fun trackBackOrNotNowButton(userInfo: UserInfo?) {
        Timber.d("trackBackOrNotNowButton() called with: userInfo = [$userInfo]")
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", userInfo.userId)
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
            }
        }

        dispatchEvent("not_now_modal", bundle)
    }

    /**
     * Sends "buy_premium_now_modal" with the optional user id and status, and b_medium, which is
     * always put.
     */
    override fun trackBuyPremiumNowButton(userInfo: UserInfo?, medium: String?) {
        Timber.d("trackBuyPremiumNowButton() called with: userInfo = [$userInfo], medium = [$medium]")

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", userInfo.userId)
                putString("user_status", getLoginStatus(isLoggedIn = userInfo.isLoggedIn))
            }
            putString("b_medium", medium)
        }

        dispatchEvent("buy_premium_now_modal", bundle)
    }

    /**
     * Shares the event name "bongo_ad_impression" with trackEventVideoAdImpression but adds the
     * creative and campaign fields. ad_height and ad_width are turned into strings when present,
     * so 250 becomes "250", and they stay null otherwise.
     */
    override fun trackEventBongoAmpAdImpression(pageInfo: PageInfo?, userInfo: UserInfo?, contentData: ContentData?, adInfo: AdInfo) {
        Timber.d("trackEventBongoAmpAdImpression() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, adInfo = $adInfo")
        val bundle = Bundle().apply {
            putString("content_id", contentData?.id)
            putString("content_title", contentData?.title)
            putString("content_type", contentData?.type)

            putString("ad_format", adInfo.adFormat)
            putString("ad_unit_name", adInfo.adUnitName)

            putString("linear", adInfo.linear)
            putString("advertiser", adInfo.advertiser)
            putString("advertiser_id", adInfo.advertiser_id)
            putString("campaign_name", adInfo.campaign_name)
            putString("campaign_id", adInfo.campaign_id)
            putString("creative_name", adInfo.creative_name)
            putString("link", adInfo.link)
            putString("ad_height", adInfo.ad_height?.toString())
            putString("ad_width", adInfo.ad_width?.toString())
        }

        dispatchEvent(eventName = "bongo_ad_impression", bundle = bundle)
    }

    /**
     * Carries the same fields as trackEventBongoAmpAdImpression under the event name
     * "bongo_ad_click".
     */
    override fun trackEventBongoAmpAdClick(pageInfo: PageInfo?, userInfo: UserInfo?, contentData: ContentData?, adInfo: AdInfo) {
        Timber.d("trackEventBongoAmpAdClick() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, adInfo = $adInfo")
        val bundle = Bundle().apply {
            putString("content_id", contentData?.id)
            putString("content_title", contentData?.title)
            putString("content_type", contentData?.type)

            putString("ad_format", adInfo.adFormat)
            putString("ad_unit_name", adInfo.adUnitName)

            putString("linear", adInfo.linear)
            putString("advertiser", adInfo.advertiser)
            putString("advertiser_id", adInfo.advertiser_id)
            putString("campaign_name", adInfo.campaign_name)
            putString("campaign_id", adInfo.campaign_id)
            putString("creative_name", adInfo.creative_name)
            putString("link", adInfo.link)
            putString("ad_height", adInfo.ad_height?.toString())
            putString("ad_width", adInfo.ad_width?.toString())
        }

        dispatchEvent(eventName = "bongo_ad_click", bundle = bundle)
    }

    /**
     * Internal visibility lets FirebaseAnalyticsHelperSetDeviceAdIdClosure call it from the same
     * module. When analytics is disabled it returns before logging anything; otherwise it forwards
     * to FbaController, which receives a null value unchanged.
     */
    internal fun dispatchUserProperty(key: String, value: String?) {
        if (!CommonUtilsOld.isAnalyticsEnabled()) {
            return
        }
        Timber.d("dispatchUserProperty() called with: key = [$key], value = [$value]")
        FbaController.setUserProperty(key = key, value = value)
    }

    /**
     * This is the public entry point for every event here. It checks
     * CommonUtilsOld.isAnalyticsEnabled, enriches the bundle for five names, then logs the event.
     * A null bundle with an engagement name stays null, because addEngagementParams writes with
     * safe calls.
     */
    fun dispatchEvent(eventName: String?, bundle: Bundle?) {
        if (!CommonUtilsOld.isAnalyticsEnabled()) {
            return
        }
        Timber.d("dispatchEvent() called with: eventName = [$eventName], bundle = [$bundle]")
        // For example, "login" matches and gains engagement_campaign, engagement_medium,
        // engagement_source and timestamp, while "logout" does not match. A null name matches
        // nothing.
        when (eventName) {
            "page_home", "our_screen_view", "video_playback", "subscribe", "login" -> {
                addEngagementParams(BaseSingleton.getPreferencesHelper(), bundle)
            }
        }

        // A null eventName returns here, so nothing reaches FbaController, and no enrichment has
        // taken place for it.
        FbaController.logEvent(eventName ?: return, bundle)
    }

    /**
     * A null deviceId is still dispatched as the device_id property.
     */
    override fun setDeviceId(deviceId: String?) {
        Timber.d("setDeviceId: deviceId = [$deviceId]")
        dispatchUserProperty("device_id", deviceId)
    }

    /**
     * A null id sets nothing. Otherwise the id is set both as the Firebase user id and as the
     * user_id_dimension property. The Firebase user id goes through FbaController without the
     * isAnalyticsEnabled check that dispatchUserProperty applies to the property.
     */
    override fun setUserId(userId: String?) {
        Timber.d("setUserId() called with: userId = [$userId]")
        if (userId == null) {
            return
        }
        FbaController.setUserId(userId)
        dispatchUserProperty("user_id_dimension", userId)
    }

    override fun setDeviceAdId(context: Context) {
        // Runs the blocking advertising-id lookup in a new IO-dispatcher scope. The call returns
        // at once and the property is set later, with no Job kept to wait on or cancel.
        CoroutineScope(Dispatchers.IO).launch(block = FirebaseAnalyticsHelperSetDeviceAdIdClosure(context))
    }

    /**
     * Records the screen through FbaController.logScreen only when analytics is enabled. userInfo
     * and extraInfo are not sent, and only userInfo appears in the debug log.
     */
    override fun trackScreen(activity: Activity, screenName: String, className: String, userInfo: UserInfo?, extraInfo: ExtraInfo?) {
        if (!CommonUtilsOld.isAnalyticsEnabled()) {
            return
        }
        Timber.d("trackScreen() called with: activity = [$activity], screenName = [$screenName], className = [$className], userInfo = [$userInfo]")
        FbaController.logScreen(activity, screenName, className)
    }

    /**
     * Copies the three acquisition values into user properties only when acquisitionCampDataSet
     * equals "set", skipping each null value, so a stored null leaves any earlier property value
     * in place.
     */
    fun setAcquisitionProperties(refData: PreferencesHelper) {
        // With the literal on the left, a null flag simply fails the check instead of throwing,
        // and the match is case-sensitive.
        if ("set" == refData.acquisitionCampDataSet) {
            if (refData.acquisitionCampaign != null) {
                dispatchUserProperty("acquisition_campaign", refData.acquisitionCampaign)
            }
            if (refData.acquisitionMedium != null) {
                dispatchUserProperty("acquisition_medium", refData.acquisitionMedium)
            }
            if (refData.acquisitionSource != null) {
                dispatchUserProperty("acquisition_source", refData.acquisitionSource)
            }
        }
    }

    /**
     * Called by dispatchEvent for engagement events, and it mutates preferences. The expiry check
     * runs before any value is read, so expired data is cleared first and the bundle receives
     * whatever the preferences return after clearing. With a null bundle the clearing still
     * happens, but nothing is written.
     */
    fun addEngagementParams(pref: PreferencesHelper, bundle: Bundle?) {
        // Stored campaign data is dropped once its lifetime has passed
        val campaignValLife = DateTimeUtils.isOlderThan(pref.campaignStartTime, System.currentTimeMillis(), BaseSingleton.maxVideoHeight)

        if (campaignValLife) {
            pref.clearCampaignData()
        }

        bundle?.putString("engagement_campaign", pref.campaignName)
        bundle?.putString("engagement_medium", pref.utmMedium)
        bundle?.putString("engagement_source", pref.campaignSource)
        // Epoch milliseconds as a decimal string, read separately from the expiry check's clock,
        // so the two times may differ slightly.
        bundle?.putString("timestamp", System.currentTimeMillis().toString())
    }
}
