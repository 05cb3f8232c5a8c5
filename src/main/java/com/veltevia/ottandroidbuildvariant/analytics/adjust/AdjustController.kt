/*
 * Sends a named event to the Adjust SDK. logEvent checks the Adjust switch, looks up the event's
 * token through AdjustUtils, builds an AdjustEvent, attaches the map entries as callback
 * parameters and tracks it. Events with no token are dropped without notice.
 */
package com.veltevia.ottandroidbuildvariant.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld

object AdjustController {
    private fun getAdjustEventToken(event: String): String? {
        return AdjustUtils.getEventToken(event)
    }

    /**
     * True when CommonUtilsOld.isAdjustEnabled() is false, so logEvent sends only when that call
     * returns true.
     */
    private val isEnabled: Boolean
        get() {
            return !CommonUtilsOld.isAdjustEnabled()
        }

    fun logEvent(
        eventName: String,
        bundle: @JvmSuppressWildcards Map<String?, Any?>?
    ) {
        if (isEnabled) {
            return
        }
        val adjustEventToken: String? = getAdjustEventToken(eventName)
        adjustEventToken ?: return

        val adID: AdjustEvent = AdjustEvent(adjustEventToken)
        if (bundle == null) {
            Adjust.trackEvent(adID)
            return
        }
        for ((key, value1) in bundle) {
            if (key.isNullOrEmpty()) {
                continue
            }
            // Values must be String or null, since each one is cast to String?.
            adID.addCallbackParameter(key, value1 as String?)
        }
        sendEvent(eventName, adjustEventToken, adID)
    }

    private fun sendEvent(event: String, eventCode: String?, adjustEvent: AdjustEvent?) {
        adjustEvent ?: return
        Adjust.trackEvent(adjustEvent)

    }


}
