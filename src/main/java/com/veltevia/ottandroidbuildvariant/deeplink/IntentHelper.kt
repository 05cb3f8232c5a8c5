/*
 * Builds launch intents for the home and splash screens carrying a deep-link URL, and holds the
 * extra-key names that other classes read and write. Both builders add FLAG_ACTIVITY_CLEAR_TOP, so
 * if the target activity already exists in the task, the activities above it are finished instead
 * of a new copy being stacked on top.
 */
package com.veltevia.ottandroidbuildvariant.deeplink

import android.content.Context
import android.content.Intent
import android.util.Log
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity

class IntentHelper {

    fun createHomeIntent(
            context: Context, url: String?
    ): Intent {
        Log.d(TAG, "newHomeActivityIntent() called with: context = [$context], url = [$url]")
        val intent = Intent(context, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A null url is still stored under deepLinkKey, so receivers can see the key present with
        // a null value.
        intent.putExtra(deepLinkKey, url)
        return intent
    }

    fun createSplashIntent(context: Context, url: String?): Intent {
        Log.d(TAG, "newSplashActivityIntent() called with: context = [$context], url = [$url]")
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(deepLinkKey, url)
        return intent
    }

    companion object {
        private val TAG = IntentHelper::class.java.simpleName

        @JvmField
        var deepLinkKey = "deep_link"
        var titleKey = "key_title"
        @JvmField
        var menusKey = "key_menus"
        var bongoIdKey = "key_bongo_id"
        var contentIdKey = "key_content_id"
        var channelSlugKey = "key_channel_slug"
        var contentSelectorKey = "KEY_CONTENT_SELECTOR"
        var categoriesIdKey = "KEY_CATEGORIES_ID"
        var packageIdKey = "key_package_id"
        var bundleIdKey = "bundle_id"
        @JvmField
        var parentKey = "parent"
        var contentTitleKey = "contentTitle"
        var programTitleKey = "programTitle"
        var profileInfoKey = "profile_info"
        var openFromContentKey = "open_from_clicking_content"
        var openFromChannelKey = "open_from_clicking_channel"
    }
}
