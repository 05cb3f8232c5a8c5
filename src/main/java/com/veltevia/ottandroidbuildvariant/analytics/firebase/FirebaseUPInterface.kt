/*
 * Declares six setters for identity and subscription properties; FirebaseAnalyticsHelper
 * implements all of them, each routing through its property or user-id calls.
 */
package com.veltevia.ottandroidbuildvariant.analytics.firebase

import android.content.Context
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp

/**
 * The Firebase user properties that FirebaseAnalyticsHelper sets.
 */
interface FirebaseUPInterface {
    fun setDefaultSubscriptionProperties()
    fun setUserPropertiesWhenLogin(msisdn: String?, userName: String?)
    fun updateUPRegradingSubscriptionWhenLoggedIn(body: SubsInfoRsp?)
    fun setDeviceId(deviceId: String?)
    fun setUserId(userId: String?)
    fun setDeviceAdId(context: Context)
}
