/*
 * Hands a launch intent's extras to RMToIntentMapper and then finishes, with no layout of its own.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper

// Activity that receives the intent and converts it to Intent
class NotDispatcherActivity : AppCompatActivity() {

    private val mapper: RMToIntentMapper = RMToIntentMapper(this, IntentHelper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onResume dispatch the newest extras when the activity
        // is reused.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val intent = intent
        val bundle = intent.extras
        Log.d(TAG, "onResume: bundle: $bundle")
        // Dispatch runs on every resume, not only on creation.
        dispatchIntent(bundle)
    }

    private fun dispatchIntent(bundle: Bundle?) {
        Log.d(TAG, "dispatchIntent: bundle: $bundle")
        try {
            mapper.dispatchBundle(bundle)
        } catch (ex: Exception) {
            Log.e(TAG, "dispatchIntent: failed", ex)
        } finally {
            // Because finish() sits in finally, the activity closes even when mapping throws.
            finish()
        }
    }

    companion object {
        private val TAG = NotDispatcherActivity::class.java.simpleName
    }
}
