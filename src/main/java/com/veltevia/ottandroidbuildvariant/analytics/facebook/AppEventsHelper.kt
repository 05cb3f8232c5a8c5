/*
 * Builds Facebook app events. Each public method fills a new Bundle and passes it through the
 * private dispatchEvent to AppEventsController.logEvent, which drops the event only when its
 * logger is null. Unlike the Firebase helper, this path has no analytics-enabled check. Several
 * events carry user_id_dimension, taken from the caller's userId or, for content events, from
 * userInfo.userUuid when the user is logged in. Login and registration events are skipped when the
 * method is null or anonymous.
 */
package com.veltevia.ottandroidbuildvariant.analytics.facebook

import android.os.Bundle
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.VideoPlayInfo
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import com.veltevia.ottandroidbuildvariant.utils.MyUtils

object AppEventsHelper {

    /**
     * This is the single route to AppEventsController, and every public method here sends through
     * it, so any change to delivery belongs here.
     */
    private fun dispatchEvent(eventName: String, bundle: Bundle) {
        AppEventsController.logEvent(eventName, bundle)
    }

    fun trackEventInitiateCheckout(userId: String?) {
        val bundle = Bundle()
        // userId may be null, and putString then stores the key with a null value.
        bundle.putString("user_id_dimension", userId)
        dispatchEvent(AppEvents.eventNameInitiatedCheckout, bundle)
    }

    fun trackEventLogin(
        loginMethod: String?,
        userId: String?
    ) {
        if (loginMethod == null) {
            return
        }
        // Anonymous detection is delegated to LoginUtils, so login and registration share one
        // definition of anonymous.
        if (LoginUtils.isLoginTypeAnonymous(loginMethod)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("user_id_dimension", userId)
        dispatchEvent("login", bundle)
    }

    fun trackEventPlatformRegistration(
        loginMethod: String?,
        userId: String?
    ) {
        // Same rule as trackEventLogin: null or anonymous methods send no event.
        if (loginMethod != null) {
            if (LoginUtils.isLoginTypeAnonymous(loginMethod)) {
                return
            }
            var bundle = Bundle()
            bundle.putString("user_id_dimension", userId)
            dispatchEvent("platform_registration",bundle)
        }
    }

    fun trackTestEvent() {
        val eventName = "test_event_custom_x"
        val bundle = Bundle()
        // The value is read from MyUtils.getTestEventValue each time the event is sent.
        bundle.putString("test_key_x", MyUtils.getTestEventValue())
        dispatchEvent(eventName, bundle)
    }

    fun trackEventAddToWishlist() {
        val bundle = Bundle()
        // The currency is fixed to "USD", and no amount or content id is attached.
        bundle.putString(AppEvents.paramNameCurrency, "USD")

        dispatchEvent(AppEvents.eventNameAddToWishList, bundle)
    }

    fun trackEventVideoPlayback(
        userInfo: UserInfo?,
        contentData: ContentData,
        videoPlayInfo: VideoPlayInfo,
        extraInfo: ExtraInfo?
    ) {
        val bundle = Bundle()
        // Only a logged-in user gets user_id_dimension, so an anonymous or null userInfo yields an
        // event that carries only content and playback fields.
        if (userInfo != null && userInfo.isLoggedIn) {
            bundle.putString("user_id_dimension", userInfo.userUuid)
        }
        bundle.putString("fb_content_id", contentData.id)
        bundle.putString("content_title", contentData.title)
        bundle.putString("video_type", contentData.videoType)
        bundle.putString("vod_type", contentData.vodType)
        bundle.putString("fb_content_type", contentData.category)
        bundle.putString("video_event", videoPlayInfo.videoEvent)
        bundle.putString("playback_type", videoPlayInfo.playbackType)
        dispatchEvent("video_playback", bundle)
    }

    fun trackEventViewContent(
        userInfo: UserInfo?,
        contentData: ContentData
    ) {
        val bundle = Bundle()
        if (userInfo != null && userInfo.isLoggedIn) {
            bundle.putString("user_id_dimension", userInfo.userUuid)
        }
        bundle.putString("fb_content_id", contentData.id)
        bundle.putString("content_title", contentData.title)
        bundle.putString("video_type", contentData.videoType)
        bundle.putString("vod_type", contentData.vodType)
        bundle.putString("fb_content_type", contentData.category)
        dispatchEvent(AppEvents.eventNameContentView, bundle)
    }
}
