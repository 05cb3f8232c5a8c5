/*
 * Turns the app's EventsInterface analytics calls into Adjust events. Each override fills a map of
 * parameter names to values and passes it, with a fixed event name, through dispatchEvent to
 * AdjustController.logEvent, which decides whether the event reaches the Adjust SDK. No state is
 * kept between calls, so the methods can be called in any order. Event names must match keys in
 * AdjustUtils' token table, or the event is dropped.
 */
package com.veltevia.ottandroidbuildvariant.analytics.adjust

import com.veltevia.ottandroidbuildvariant.analytics.EventsInterface
import com.veltevia.ottandroidbuildvariant.analytics.firebase.getLoginStatus
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils

object AdjustAnalyticsHelper : EventsInterface {

    /**
     * Every override ends here, so the controller is the one place that filters and sends events.
     */
    private fun dispatchEvent(
        eventName: String,
        bundle: @JvmSuppressWildcards Map<String?, Any?>?
    ) {
        AdjustController.logEvent(eventName, bundle)
    }

    override fun trackBuyPremiumNowButton(userInfo: UserInfo?, medium: String?) {
        val bundle = HashMap<String?, Any?>()
        userInfo?.let {
            bundle["cfa_user_id"] = it.userId
            // Both user keys are left out when userInfo is null, while b_medium is put every time,
            // possibly as null.
            bundle["user_status"] = getLoginStatus(it.isLoggedIn)
        }
        bundle["b_medium"] = medium
        dispatchEvent(
            "buy_premium_now_modal",
            bundle
        )
    }

    override fun trackEventOurFirstOpen() {
        // Passing null takes AdjustController's path that tracks the event with no parameters.
        dispatchEvent(
            "our_first_open", null
        )
    }

    override fun trackEventLogin(loginMethod: String?) {
        // Null and anonymous login methods send nothing.
        if (loginMethod == null) {
            return
        }
        if (LoginUtils.isLoginTypeAnonymous(loginMethod)) {
            return
        }

        val bundle = HashMap<String?, Any?>()
        // Lowercased so "Google" and "GOOGLE" both report as "google".
        bundle["login_method"] = loginMethod.lowercase()

        dispatchEvent(
            "login",
            bundle
        )
    }

    override fun trackEventLogout() {
        dispatchEvent(
            "logout", HashMap()
        )
    }

    override fun trackEventOurScreenView(
        screenName: String, className: String?, userInfo: UserInfo?, extraInfo: ExtraInfo?
    ) {
        val bundle = HashMap<String?, Any?>()
        bundle["screen_name"] = screenName
        // class_name may be put as null, while screen_name cannot be, by its type.
        bundle["class_name"] = className

        dispatchEvent(
            "our_screen_view",
            bundle
        )
    }

    override fun trackEventPaymentInitiated(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
        medium: String?
    ) {
        val bundle = HashMap<String?, Any?>()
        userInfo?.let {
            bundle["cfa_user_id"] = it.userId
        }

        bundle["package_id"] = paymentInfo.packId
        bundle["package_title"] = paymentInfo.packTitle
        bundle["package_keyword"] = paymentInfo.packKeyword
        // Uppercased through a safe call, so "card" becomes "CARD" and a null gateway is put as
        // null.
        bundle["payment_gateway"] = paymentInfo.gateway?.uppercase()
        bundle["b_medium"] = medium

        dispatchEvent(
            "payment_initiated",
            bundle
        )
    }

    override fun trackEventSelectContent(contentData: ContentData) {
        val bundle = HashMap<String?, Any?>()
        bundle["content_id"] = contentData.id
        bundle["content_title"] = contentData.title
        bundle["content_type"] = contentData.type
        bundle["content_owner"] = contentData.owner
        dispatchEvent(
            "select_content",
            bundle
        )
    }

    override fun trackEventSubscribe(
        userInfo: UserInfo?,
        paymentInfo: PaymentInfo,
        medium: String?
    ) {
        val bundle = HashMap<String?, Any?>()
        // Unlike payment_initiated, this event carries no user id or package title.
        bundle["package_id"] = paymentInfo.packId
        bundle["package_keyword"] = paymentInfo.packKeyword
        bundle["payment_gateway"] = paymentInfo.gateway?.uppercase()
        bundle["b_medium"] = medium
        dispatchEvent(
            "subscribe",
            bundle
        )
    }

    override fun trackEventSubscriptionOption(userInfo: UserInfo?) {
        val bundle = HashMap<String?, Any?>()
        userInfo?.let {
            bundle["cfa_user_id"] = it.userId
            bundle["user_status"] = getLoginStatus(it.isLoggedIn)
        }
        // platform is the fixed value "android" on every click_on_subscription event.
        bundle["platform"] = "android"
        dispatchEvent(
            "click_on_subscription",
            bundle
        )
    }
}
