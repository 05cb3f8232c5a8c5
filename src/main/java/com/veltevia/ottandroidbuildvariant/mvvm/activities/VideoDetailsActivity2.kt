/*
 * Shows video details inside a navigation host, taking its content identifiers from intent extras.
 * The companion's open methods pack those extras under fixed keys. onCreate reads them into the
 * start arguments of the navigation graph, while onNewIntent navigates to a new details
 * destination instead of rebuilding the graph. A broadcast receiver lets other screens close this
 * one by name; it is registered in onCreate and unregistered in onDestroy. Retrying after an error
 * rebuilds the graph from the launch intent.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity
import com.veltevia.ottandroidbuildvariant.base.view.ErrorFragment
import com.veltevia.ottandroidbuildvariant.databinding.ActivityVideoDetails2Binding
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.PlayerFragment
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.VideoDetailsFragmentDirections
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoDetailsActivity2 : Hilt_VideoDetailsActivity2(), ErrorFragment.OnRetryClickListener {

    private var binding: ActivityVideoDetails2Binding? = null
    private val requiredBinding get() = binding!!
    /**
     * Resolved lazily on first use, which is setupNavGraph after setContentView; reading it before
     * the layout is set would fail to find the host.
     */
    private val navController: NavController by lazy { findNavController(R.id.appNagivationVideoDetails) }

    companion object {
        private val TAG = "VideoDetailsActivity2"

        @JvmStatic
        fun openFromContentItem(context: Context, contentItem: ContentItem) {
            val starter = Intent(context, VideoDetailsActivity2::class.java)
            // These extra keys must match the ones read back in updateFromIntent and
            // setupNavGraph.
            starter.putExtra("key_bongo_id", contentItem.bongoId)
            starter.putExtra("key_content_id", contentItem.id)
            starter.putExtra("click_from_search", contentItem.isFromSearchResults)
            starter.putExtra(
                "key_program_first_episode_id",
                contentItem.firstEpisode
            )
            starter.putExtra(
                "key_content_type",
                contentItem.type
            )
            // Starting an activity from a non-activity context, such as an application or service,
            // requires FLAG_ACTIVITY_NEW_TASK; excluding it from recents keeps that new task out
            // of the overview list.
            if (context !is AppCompatActivity) {
                starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
            context.startActivity(starter)
        }

        @JvmStatic
        fun openWithBongoId(context: Context, bongoId: String?) {
            val starter = Intent(context, VideoDetailsActivity2::class.java)
            starter.putExtra("key_bongo_id", bongoId)
            context.startActivity(starter)
        }

        @JvmStatic
        fun openWithSearchFlag(context: Context, bongoId: String?, isFromSearchResults: Boolean) {
            val starter = Intent(context, VideoDetailsActivity2::class.java)
            starter.putExtra("key_bongo_id", bongoId)
            starter.putExtra("click_from_search", isFromSearchResults)
            if (context !is AppCompatActivity) {
                starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
            context.startActivity(starter)
        }
    }

    private val finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast naming "VOD" always finishes this activity, "PIP_WINDOW" finishes it
            // only while the player reports picture-in-picture, and any other name is ignored.
            if (intent.action == "finish_activity") {
                val bundle = intent.extras
                val activityName = bundle!!.getString("activity_name")
                if ("VOD" == activityName) {
                    finish()
                }
                if ("PIP_WINDOW" == activityName) {
                    if (PlayerFragment.isInPictureInPicture) finish()
                }
            }
        }
    }

    /**
     * Register the reciever
     */
    private fun registerFinishReceiver() {
        registerReceiver(finishReceiver, IntentFilter("finish_activity"))
    }

    /**
     * setupNavGraph reads the activity's intent property, which onNewIntent here does not replace,
     * so a retry rebuilds from the launch extras.
     */
    override fun onRetry() {
        setupNavGraph()
    }

    /**
     * Navigate to the video details described by the extras of the given intent.
     *
     * @param intent
     */
    private fun updateFromIntent(intent: Intent?) {
        val bongoId: String? = intent?.extras?.getString("key_bongo_id")
        val contentId: String? = intent?.extras?.getString("key_content_id")
        val isFromSearchResult = intent?.extras?.getBoolean("click_from_search")
        val contentType: String? = intent?.extras?.getString("key_content_type")
        val programFirstEpisodeId = intent?.extras?.getString("key_program_first_episode_id")
        val navController = findNavController(R.id.appNagivationVideoDetails)
        // A missing id defaults to an empty string and a missing search flag to false, because
        // those arguments are non-null; the other values pass through as null.
        navController.navigate(
            VideoDetailsFragmentDirections.actionVideoDetailsFragmentSelf(
                bongoId ?: "",
                isFromSearchResult ?: false,
                contentType,
                programFirstEpisodeId,
                contentId
            )
        )
    }

    /**
     * Set the NavHost graph dynamically with the start arguments taken from the intent
     */
    private fun setupNavGraph() {
        val bongoId: String? = intent?.extras?.getString("key_bongo_id")
        val contentId: String? = intent?.extras?.getString("key_content_id")
        val isFromSearchResult = intent?.extras?.getBoolean("click_from_search")
        val contentType = intent?.extras?.getString("key_content_type")
        val programFirstEpisodeId = intent?.extras?.getString("key_program_first_episode_id")
        // The start bundle uses "bongo_id" and "is_from_search_result" rather than the intent
        // keys. Values absent from the intent are stored as null. The search flag is null when the
        // intent has no extras at all, but false when the extras simply lack it.
        val startDestinationBundle: Bundle = bundleOf(
            "bongo_id" to bongoId,
            "is_from_search_result" to isFromSearchResult,
            "key_content_type" to contentType,
            "key_program_first_episode_id" to programFirstEpisodeId,
            "key_content_id" to contentId
        )
        navController.setGraph(R.navigation.app_navigation, startDestinationBundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoDetails2Binding.inflate(layoutInflater)
        val view = requiredBinding.root
        setContentView(view)
        setupNavGraph()
        registerFinishReceiver()
        // Sent after this activity's own receiver is registered; that receiver reacts only to
        // "VOD" and "PIP_WINDOW", so the "LIVE" name does not close this activity.
        broadcastFinishActivity("LIVE")
        // isInPictureInPictureMode exists only from API 24 (N). When the activity is created
        // already in picture-in-picture, the same intent is restarted through the application
        // context, which needs FLAG_ACTIVITY_NEW_TASK. REORDER_TO_FRONT brings an existing
        // instance forward instead of stacking a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode) {
                MainApplication.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerFinishReceiver in onCreate; the binding is cleared so requiredBinding
        // fails fast after destruction.
        unregisterReceiver(finishReceiver)
        binding = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        updateFromIntent(intent)
    }
}
