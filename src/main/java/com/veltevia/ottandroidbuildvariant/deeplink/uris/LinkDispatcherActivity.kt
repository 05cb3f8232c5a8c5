/*
 * Turns the launching intent's data URI into a string, null when absent, logs it, and forwards it
 * inside the splash intent.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.uris

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper

/**
 * Receives a link (the intent's data) and hands it to the app's start, which routes deep links;
 * without a link the app simply starts. It never stays on screen.
 */
class LinkDispatcherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent?.data?.toString()
        Log.d(TAG, "onCreate: link: $link")
        startActivity(IntentHelper().createSplashIntent(this, link))
        // Finishing straight after startActivity takes this activity off the back stack, so
        // pressing back never returns to it.
        finish()
    }

    companion object {
        private val TAG = LinkDispatcherActivity::class.java.simpleName
    }
}
