/*
 * Shows one live channel full screen. onCreate reads the slug and content id from the intent,
 * builds an autoplaying BongoPlayer and asks ExternalLiveVideoPresenterImpl for the channel, and
 * showContentDetails loads the feed url it gets back. The player follows the activity: it pauses
 * in onPause, plays in onResume and is released in onDestroy. The companion's open and start write
 * the same two extras that onCreate reads, and onRetry repeats the lookup.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.mirevio.bongoplayerlib.model.PlayListItemType
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.RabbitHoleLoginRes
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.livevideo.LiveVideoContact
import com.veltevia.ottandroidbuildvariant.livevideo.presenter.ExternalLiveVideoPresenterImpl
import com.veltevia.ottandroidbuildvariant.network.NetworkCall
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Plays an external live event (a channel opened by its slug) full screen; unlike the other screens it may rotate.
 */
@AndroidEntryPoint
class ExtLiveVodActivity : Hilt_ExtLiveVodActivity(), LiveVideoContact.ExtLiveVideoView {

    @Inject
    lateinit var networkCall: NetworkCall

    @Inject
    lateinit var contentRepo: ContentRepo

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Null until onCreate; every use goes through ?., so a call made before then does nothing.
     */
    private var presenter: LiveVideoContact.ExtLiveVideoPresenter? = null
    private var bongoPlayer: BongoPlayer? = null
    private var channelSlug: String? = null
    private var bongoId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ext_live_vod)
        channelSlug = intent.getStringExtra("key_channel_slug")
        bongoId = intent.getStringExtra("key_bongo_id")
        val playerView = findViewById<BongoPlayerView>(R.id.playerView)
        // Built before the presenter and the first lookup, so an answer never finds bongoPlayer
        // still null and silently skipped.
        bongoPlayer = BongoPlayerBuilder(playerView)
            .setUserId(preferencesHelper.bongoUserId)
            .setUserAgent("B Player")
            .setAutoPlay(java.lang.Boolean.TRUE)
            .build()
        // The back icon lives inside the player view's layout and closes the screen.
        playerView?.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener { finish() }
        presenter = ExternalLiveVideoPresenterImpl(this, contentRepo, userRepo, preferencesHelper, networkCall)
        loadChannel()
    }

    private fun loadChannel() {
        // The slug wins and the content id is the fallback; null is passed when both extras are
        // missing.
        presenter?.getLiveChannelInfo(channelSlug ?: bongoId)
    }

    override fun onRetry() {
        super.onRetry()
        // Repeats the same lookup after the inherited retry handling.
        loadChannel()
    }

    /**
     * Plays the channel's feed; without a feed source nothing plays.
     */
    override fun showContentDetails(data: ContentDetailsResponse?) {
        // The first null among data, feed, source and url ends the call and leaves whatever the
        // player already held.
        val sourceUrl = data?.feed?.source?.url ?: return
        val item = PlayListItemBuilder().setTitle(data.title)
            .setPlayableSourceType(PlayListItemType.LIVE_WITH_REWIND)
            .build()
        item.streamUrl = sourceUrl
        bongoPlayer?.load(item)
    }

    override fun onRabbitHoleLogin(data: RabbitHoleLoginRes?) {
        // The login answer is only logged.
        Log.d(TAG, "onRabbitHoleLogin() called with: data = $data")
    }

    override fun onPause() {
        // Pausing before the base onPause and playing after the base onResume limits playback to
        // the time the activity is in the foreground.
        bongoPlayer?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bongoPlayer?.play()
    }

    override fun onDestroy() {
        // Frees the player before the base teardown.
        bongoPlayer?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ExtLiveVodActivity"

        @JvmStatic
        fun open(context: Context?, screenName: String?, itemModel: ContentItem?) {
            Log.d(TAG, "open() called with: context = [$context], parent = [$screenName], contentItem = [$itemModel]")
            val intent = Intent(context, ExtLiveVodActivity::class.java)
            intent.putExtra("key_bongo_id", itemModel?.bongoId)
            intent.putExtra("key_channel_slug", itemModel?.slug)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, extraChannel: String?, bongoId: String?) {
            val intent = Intent(context, ExtLiveVodActivity::class.java)
            intent.putExtra("key_bongo_id", bongoId)
            intent.putExtra("key_channel_slug", extraChannel)
            // Launching from a non-activity context needs a new task.
            if (context !is AppCompatActivity) intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            // A plain Activity that is not an AppCompatActivity also gets these flags, and they
            // replace any flags set before.
            context.startActivity(intent)
        }
    }
}
