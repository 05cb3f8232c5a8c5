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
            context.startActivity(it)
        }
    }

    companion object
}
