/*
 * Plays teasers in a feed with a single shared player whose view is moved into the container of
 * the first completely visible item. Scroll events update currentPosition and call updatePlayback.
 * updatePlayback detaches the view, finds the target item's holder through the child's tag and
 * loads that item's HLS teaser. The player's onReady callback then attaches the view through
 * showPlayer. lastPosition stops repeat loads for the same position, and suspended (set by
 * refreshPlayer) makes onItemDetached ignore detaches until updatePlayback runs again.
 * setMediaObjects should receive the adapter's list, because adapter positions index into it.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ComingSoonSourceItem
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

@SuppressLint("ViewConstructor")
class VideoPlayerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {

    private var thumbnail: ImageView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Root view of the item whose container currently holds the player; the detach listener
     * compares against it.
     */
    private var currentItemView: View? = null
    private var playerContainer: FrameLayout? = null
    private var playerView: BongoPlayerView? = null
    private var player: BongoPlayer? = null
    private lateinit var bongoPlayerBuilder: BongoPlayerBuilder

    private var mediaObjects: List<ComingSoonSourceItem> = ArrayList()
    private var appContext: Context? = null
    /**
     * A value of -1 means nothing is loaded, so the next updatePlayback always proceeds.
     */
    private var lastPosition = -1
    /**
     * Tracks whether playerView sits in an item container, so onReady attaches it only once per
     * load.
     */
    private var playerAttached = false
    private var requestManager: RequestManager? = null
    private var currentPosition = 0
    private var suspended = false

    /**
     * Reached only from onReady. It puts the shared view into the current item's container and
     * hides that item's thumbnail, so the video replaces it.
     */
    private fun showPlayer() {
        playerContainer?.addView(playerView)
        playerAttached = true
        playerView?.requestFocus()
        playerView?.visibility = View.VISIBLE
        playerView?.alpha = 1f
        player?.pause()
        player?.play()

        thumbnail?.visibility = View.GONE
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        appContext = context.applicationContext
        setupPlayer(context)

        // The first playback attempt is posted to the main looper after a delay instead of running
        // in the constructor. If no child exists yet, updatePlayback returns early.
        Handler(Looper.getMainLooper()).postDelayed({
            updatePlayback()
        }, 2000)
    }


    //initialize player
    @SuppressLint("ResourceType")
    private fun setupPlayer(context: Context) {
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent because it is later added to, and removed from,
        // different item containers.
        playerView = inflater.inflate(
            R.layout.player_view_inflated, null
        ) as BongoPlayerView?

        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView?.useController = true

        bongoPlayerBuilder = BongoPlayerBuilder(appContext, playerView!!)
            .setUserId("")
            .setAutoPlay(true)
            .setUserAgent("B Player")
            .doubleTapSeekEnable(true)
            .setAdsMediaLoadTimeoutMs(20000)
            .setSeekForwardIncrementMs(10000L)
            .setSeekBackIncrementMs(10000L)

        // Only the SaaS build asks for resolutions in descending order.
        if (BuildUtils.isBioscopeSaas())
            bongoPlayerBuilder.setIsVideoResolutionDescendingOrder(true)

        player = bongoPlayerBuilder.build()

        player?.showSettings(false)
        player?.setPreviewThumFeatureEnable(
            DynamicConfigUtils.playerPrevThumbEnabled
        )
        player?.setCustomHeader(
            "platform-uuid",
            "YOUR_PLATFORM_UUID"
        )
        player?.showCloseCaptionButton(false)



        // findFirstCompletelyVisibleItemPosition returns -1 while no item is fully on screen, and
        // then nothing changes. When the position does change, thumbnail still refers to the
        // outgoing item, so that item's thumbnail is restored. For example, moving from item 2 to
        // item 3 shows item 2's thumbnail again. updatePlayback then switches to item 3. Scroll
        // events that keep the same position return early inside updatePlayback.
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = layoutManager as LinearLayoutManager?

                val position = layoutManager!!.findFirstCompletelyVisibleItemPosition()

                if (position > -1) {
                    if (currentPosition != position) {
                        thumbnail?.visibility = View.VISIBLE
                        currentPosition = position
                    }
                    updatePlayback()
                }
            }
        })

        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // Fires when the item holding the player scrolls off or is recycled, so the player
            // leaves it.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (currentItemView != null && currentItemView == view) {
                    onItemDetached()
                }
            }
        })

        // The spinner referenced here belongs to whichever item updatePlayback selected last.
        player?.setStateListener(object : BplayerStateListener() {
            override fun onReady() {
                progressBar?.visibility = View.GONE
                if (!playerAttached) {
                    showPlayer()
                }
            }

            override fun onBuffering() {
                progressBar?.visibility = View.VISIBLE
            }

            override fun onIdle() {}
            override fun onEnded() {}

            override fun onProgress(milliseconds: Long) {}
        })
    }

    fun pausePlayer() {
        player?.pause()
    }

    /**
     * Any call clears suspended, even one that returns early because the position is unchanged.
     */
    fun updatePlayback() {
        suspended = false
        if (currentPosition == lastPosition) {
            return
        }
        lastPosition = currentPosition
        if (playerView == null) {
            return
        }
        playerView!!.visibility = INVISIBLE
        detachPlayerView(playerView)
        // getChildAt indexes only the attached children, so the adapter position is offset by the
        // first visible position. For example, currentPosition 5 with first visible 4 gives child
        // 1.
        val target = if (layoutManager != null)
            currentPosition - (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        else 0
        val child = getChildAt(target) ?: return
        // The tag is set in VideoPlayerViewHolder.bind. A null tag resets lastPosition so a later
        // call tries this position again.
        val holder = child.tag as VideoPlayerViewHolder?
        if (holder == null) {
            lastPosition = -1
            return
        }

        // Hides the previous item's spinner before the references below are switched to the new
        // item.
        progressBar?.visibility = View.GONE

        thumbnail = holder.thumbnail
        progressBar = holder.progressBar
        currentItemView = holder.itemView
        requestManager = holder.requestManager
        playerContainer = holder.playerContainer

        // An empty string stands in when any link in the teaser chain is null. In that case the
        // view stays detached and the thumbnail remains.
        val url =
            mediaObjects[currentPosition].teaser?.activeEncode?.urls?.hls?.url ?: ""
        if (url.isNotEmpty()) {
            val playListItemBuilder = PlayListItemBuilder()
                .setTitle(mediaObjects[currentPosition].title)
                .setStreamUrl(url)

            player?.load(playListItemBuilder.build())
        } else {
            player?.pause()
        }
    }

    /**
     * After this call, player is null and every player call becomes a no-op; nothing in this class
     * creates a new one.
     */
    fun releasePlayer() {
        player?.pause()
        player?.onDestroy()
        player = null
        currentItemView = null
    }

    /**
     * Removes the view from whatever parent holds it, and clears the click listener of the current
     * item view.
     */
    private fun detachPlayerView(playerView: BongoPlayerView?) {
        if (player != null && player!!.isPlaying) {
            player?.pause()
        }
        if (playerView != null) {
            val parent = playerView.parent
            if (parent != null) {
                val group = parent as ViewGroup
                val index = group.indexOfChild(playerView)
                if (index >= 0) {
                    group.removeViewAt(index)
                    playerAttached = false
                    currentItemView?.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Resetting lastPosition to -1 makes updatePlayback reload even when it returns to the same
     * position.
     */
    fun onItemDetached() {
        if (suspended) {
            return
        }
        if (playerAttached) {
            detachPlayerView(playerView)
            lastPosition = -1
            playerView?.visibility = View.INVISIBLE
            thumbnail?.visibility = View.VISIBLE
        }
    }

    /**
     * Only raises the flag; the next updatePlayback clears it.
     */
    fun refreshPlayer() {
        suspended = true
    }

    fun setMediaObjects(mediaObjects: List<ComingSoonSourceItem>) {
        this.mediaObjects = mediaObjects
    }
}
