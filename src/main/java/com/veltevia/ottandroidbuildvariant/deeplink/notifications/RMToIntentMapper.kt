package com.veltevia.ottandroidbuildvariant.deeplink.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper

// Converts bundle to intent
class RMToIntentMapper(private val context: Context, private val intentHelper: IntentHelper) {

    /**
     * A null bundle does nothing and starts no activity.
     */
    fun dispatchBundle(bundle: Bundle?) {

        if (bundle == null) {
            return
        }

        // Extract data from bundle
        val bongoId = bundle.getString(IntentHelper.contentIdKey)
        val channelSlug = bundle.getString(IntentHelper.channelSlugKey)

        // Create intent ans start activity
        val intent: Intent? = intentHelper.createHomeIntent(context, null)
        intent?.let {
            // Home opens the title, or the channel when only its slug is given, from the extras of
            // its content deep links (LandingActivity.handleReminderDeepLink).
            it.putExtra("isContentStartReminderDeepLink", bongoId != null || channelSlug != null)
            it.putExtra("bongoId", bongoId)
            it.putExtra("channelSlug", channelSlug)
            if (bongoId == null) it.putExtra("contentType", "live_tv")
            context.startActivity(it)
        }
    }

    companion object
}
