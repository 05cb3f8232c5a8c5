/*
 * Shows one full-screen shorts video page in a RecyclerView. Each holder looks up its overlay
 * views and builds one BongoPlayer when it is created. bind then ties that player and those views
 * to a ContentDetailsResponse each time the row is reused: it installs a player state listener,
 * installs the AMP ad listener through initBongoAmpAdsDependency, builds the PlayListItem for the
 * item's HLS stream and hands the holder to ShortsItemActionListener.onItemVisible. Autoplay is
 * off, so playback is not started here. Vote and My List clicks go through the companion handlers,
 * which check login with isVoteEnabled, adjust the checkboxes and report the choice to the same
 * listener, while ad callbacks feed EventsTracker with ContentData built from the bound item.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.bongo_amp.BongoAmpAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.AdInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraMapper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraUtils
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener
import com.mirevio.bongoplayerlib.ads.AmpAdsTagRes
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController
import com.mirevio.bongoplayerlib.ads.CreativesItem
import com.mirevio.bongoplayerlib.model.PlayListItem
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * A holder serves many items as pages are recycled, so its player and views outlive any single
 * item, and everything that belongs to one item must be reset or reassigned in bind.
 */
class ShortsVideoHolder(
    itemView: View,
    shortsItemActionListener: ShortsItemActionListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The read-only listener lets code that receives this holder reach it, and every click handler
     * and the end-of-video advance go through it.
     */
    var actionListener: ShortsItemActionListener = shortsItemActionListener
        private set
    /**
     * Null until the first bind, then replaced on every bind with the current item's stream.
     */
    var playListItem: PlayListItem? = null
        private set
    var titleView: TextView? = null
        private set
    var descView: TextView? = null
        private set
    private var likeButton: CheckBox? = null
    private var dislikeButton: CheckBox? = null
    private var shareButton: Button? = null
    var myListButton: CheckBox? = null
        private set
    private var playButton: Button? = null
    /**
     * Hidden together with the title and description during IMA ad breaks (see bind).
     */
    var controllerWrapper: LinearLayout? = null
        private set

    /**
     * The player field is private, and the listeners created in bind and initBongoAmpAdsDependency
     * reach it through this accessor.
     */
    fun getPlayer(): BongoPlayer? {
        return player
    }

    var playerView: StyledPlayerView? = null
        private set
    private var player: BongoPlayer? = null

    /**
     * Runs once per holder, so the view lookups and the player are reused by every later bind. The
     * player is built with autoplay off and a portrait layout, so a bound item does not start by
     * itself.
     */
    init {
        titleView = itemView.findViewById(R.id.tv_title_shorts)
        descView = itemView.findViewById(R.id.tv_desc_shorts)
        likeButton = itemView.findViewById(R.id.btnLike)
        dislikeButton = itemView.findViewById(R.id.btnDislike)
        shareButton = itemView.findViewById(R.id.btnShare)
        myListButton = itemView.findViewById(R.id.btnMyList)
        playButton = itemView.findViewById(R.id.btnPlay)
        controllerWrapper = itemView.findViewById(R.id.lLShortsControllerWrapper)
        playerView = itemView.findViewById(R.id.playerView)
        // The player controller hides one second after it is shown and does not appear on its own
        // when playback starts or ends.
        playerView?.controllerShowTimeoutMs = 1000
        playerView?.controllerAutoShow = false
        // Create a player instance


        player = BongoPlayerBuilder(playerView)
            .setYouboraPlugin(YouboraHelper.getPlugin())
            .setBPlayerMediaAnalyticsConfig(YouboraUtils.getBplayerAnalyticsConfig(false))
            .setAutoPlay(false)
            .setUserAgent("B Player")
            .setPortraitPlayer(true)
            .build()


    }

    /**
     * Turns AMP ads on or off according to CommonUtilsOld.isAdsEnabled(). If the player has an AMP
     * controller, its event listener is replaced with one that captures videoDetailsRes, and
     * because bind calls this each time, ad events are attributed to the item last bound to this
     * holder.
     */
    fun initBongoAmpAdsDependency(videoDetailsRes: ContentDetailsResponse) {

        player?.enableAmpAds(CommonUtilsOld.isAdsEnabled())

        player?.getBongoAmpAdsController()?.let {
            it.bongoAmpAdsEventListener = (object : BongoAmpAdsController.BongoAmpAdsEventListener {
                // An AMP impression sends the same ContentData and AdInfo to two sinks:
                // EventsTracker.trackAdComplete, and a BongoAmpAnalyticsHelper built on the
                // player's AMP controller and tagged with the stored user UUID.
                override fun onAmpAdsImpression(ampAdsTagRes: AmpAdsTagRes?, creative: CreativesItem?) {
                    val contentData = ContentData()
                    contentData.id = videoDetailsRes?.id
                    contentData.title = videoDetailsRes?.analytics?.title
                    contentData.type = "vod"
                    // AdInfo takes the creative type and the tag's adId, and every later field is
                    // copied from the creative, so a null creative leaves them all null.
                    val adInfo = AdInfo(
                        creative?.creativeType,
                        ampAdsTagRes?.adId
                    )
                    adInfo.linear = creative?.creativeIsLinear
                    adInfo.advertiser = creative?.advertiser
                    adInfo.advertiser_id = creative?.advertiserUuid
                    adInfo.campaign_name = creative?.campaignName
                    adInfo.campaign_id = creative?.campaignUuid
                    adInfo.creative_name = creative?.creativeTitle
                    adInfo.creative_id = creative?.creativeUuid
                    adInfo.link = creative?.creativeTargetUrl
                    adInfo.ad_height = creative?.creativeHeight
                    adInfo.ad_width = creative?.creativeWidth
                    EventsTracker.trackAdComplete(
                        null,
                        null,
                        contentData,
                        adInfo
                    )
                    // A new helper is created for each impression from getPlayer(), so it uses
                    // whatever AMP controller the player holds at that moment.
                    val BongoAmpAnalyticsHelper = BongoAmpAnalyticsHelper(getPlayer()?.bongoAmpAdsController)
                    BongoAmpAnalyticsHelper.sendBongoAmpAdImpression(
                        null,
                        null,
                        contentData,
                        adInfo,
                        BaseSingleton.getPreferencesHelper().getUserUuid()
                    )
                }

                // Builds ContentData and AdInfo exactly as onAmpAdsImpression does.
                override fun onAmpAdsClick(ampAdsTagRes: AmpAdsTagRes?, creative: CreativesItem?) {
                    val contentData = ContentData()
                    contentData.id = videoDetailsRes?.id
                    contentData.title = videoDetailsRes?.analytics?.title
                    contentData.type = "vod"
                    val adInfo = AdInfo(
                        creative?.creativeType,
                        ampAdsTagRes?.adId
                    )
                    adInfo.linear = creative?.creativeIsLinear
                    adInfo.advertiser = creative?.advertiser
                    adInfo.advertiser_id = creative?.advertiserUuid
                    adInfo.campaign_name = creative?.campaignName
                    adInfo.campaign_id = creative?.campaignUuid
                    adInfo.creative_name = creative?.creativeTitle
                    adInfo.creative_id = creative?.creativeUuid
                    adInfo.link = creative?.creativeTargetUrl
                    adInfo.ad_height = creative?.creativeHeight
                    adInfo.ad_width = creative?.creativeWidth
                    // trackAdView sends the AMP ad click event (and trackAdComplete the impression),
                    // as on the live screen.
                    EventsTracker.trackAdView(
                        null,
                        null,
                        contentData,
                        adInfo
                    )

                }

                // AMP failures are ignored, so playback and the overlay stay as they are.
                override fun onAmpAdsFailed(error: String?) {
                }
            })
        }
    }


    /**
     * Must run on every reuse of the holder. It replaces the state and AMP listeners so their
     * callbacks refer to contentDetailsResponse, and it rebuilds playListItem before notifying the
     * listener, so onItemVisible receives a holder that already carries this item's stream.
     */
    fun bind(contentDetailsResponse: ContentDetailsResponse) {

        this.player?.setStateListener(object : BplayerStateListener() {
            // While IMA pauses the content for an ad, the title, description and controller
            // wrapper are hidden, and they are shown again on resume. Other event types leave
            // visibility alone.
            override fun onAdEvent(adEvent: AdEvent?) {
                super.onAdEvent(adEvent)

                if (adEvent?.type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED) {
                    controllerWrapper?.visibility = View.INVISIBLE
                    titleView?.visibility        = View.INVISIBLE
                    descView?.visibility         = View.INVISIBLE
                }
                if (adEvent?.type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED) {
                    controllerWrapper?.visibility = View.VISIBLE
                    titleView?.visibility        = View.VISIBLE
                    descView?.visibility         = View.VISIBLE
                }

                // An IMA ad start is logged as an impression with type "video" and the ad unit
                // derived from the item's campaignTag, apart from the AMP impression path.
                if (adEvent?.type == AdEvent.AdEventType.STARTED) {
                    val contentData = ContentData()
                    contentData.id = contentDetailsResponse?.id
                    contentData.title = contentDetailsResponse?.analytics?.title
                    contentData.type = "vod"
                    val adInfo = AdInfo(
                        "video",
                        AnalyticsUtils.getAdUnit(contentDetailsResponse?.campaignTag)
                    )
                    EventsTracker.trackAdImpression(null, null, contentData, adInfo)
                }
            }

            // On completion the video is rewound and the listener is asked to select the next
            // page, so a holder at adapter position 3 requests page 4. The position is read at end
            // time, so if the holder is no longer bound it is NO_POSITION (-1) and page 0 is
            // requested.
            override fun onEnded() {
                getPlayer()?.seek(0)
                actionListener?.onPageSelected(absoluteAdapterPosition + 1)
                super.onEnded()

            }
        })

        initBongoAmpAdsDependency(contentDetailsResponse)


        val bplayerMediaAnalyticsOptions =
            YouboraMapper.buildVodOptions(contentDetailsResponse, true)

        // Any null link in shorts.activeEncode.urls.hls.url passes a null stream URL to the
        // builder.
        playListItem = PlayListItemBuilder()
            .setTitle(contentDetailsResponse.title)
            .setStreamUrl(contentDetailsResponse.shorts?.activeEncode?.urls?.hls?.url)
            .setBPlayerMediaAnalyticsOptions(bplayerMediaAnalyticsOptions)
            .build()

        // Notify the listener with this holder's position
        actionListener?.onItemVisible(absoluteAdapterPosition, this, contentDetailsResponse)

        // Set click listeners
        likeButton?.setOnClickListener { onLikeClicked(this, contentDetailsResponse, it) }
        dislikeButton?.setOnClickListener { onDislikeClicked(this, contentDetailsResponse, it) }
        myListButton?.setOnClickListener { onMyListClicked(this, contentDetailsResponse, it) }
        shareButton?.setOnClickListener { onShareClicked(this, contentDetailsResponse, it) }
        playButton?.setOnClickListener { onPlayClicked(this, contentDetailsResponse, it) }
        // Play is enabled only when published_content is non-null and non-empty.
        playButton?.isEnabled = !contentDetailsResponse.published_content.isNullOrEmpty()
        titleView?.text = contentDetailsResponse.title
        val myList = itemView?.context?.getString(R.string.str_my_list)
        myListButton?.text = myList
        descView?.text = contentDetailsResponse.shorts?.synopsis


        // Vote and My List states start unset for this item, so a recycled view keeps nothing of
        // the previous one, and are applied when present.
        likeButton?.isChecked = false
        dislikeButton?.isChecked = false
        // Because both boxes were just cleared, a missing response or an unrecognised
        // contentVoteStatus leaves them unchecked.
        contentDetailsResponse.currentVoteStatusResponse?.let { applyVoteStatus(it) }


        // Only an explicit true checks My List, and null or false leaves it unchecked.
        // onMyListClicked writes this field, so a rebind shows the last choice accepted while
        // logged in.
        myListButton?.isChecked = contentDetailsResponse.currentMyListStatus == true

    }

    /**
     * Maps the server vote string to the two checkboxes, with at most one checked. Any value other
     * than LIKE, DISLIKE or NEUTRAL changes nothing. The method is public, so callers that hold
     * this holder can apply a status after bind.
     */
    fun applyVoteStatus(currentVoteStatusResponse: ContentInitialVoteStatusResponse) {
        when (currentVoteStatusResponse.contentVoteStatus) {
            "LIKE" -> {
                likeButton?.isChecked = true
                dislikeButton?.isChecked = false
            }
            "DISLIKE" -> {
                likeButton?.isChecked = false
                dislikeButton?.isChecked = true
            }
            "NEUTRAL" -> {
                likeButton?.isChecked = false
                dislikeButton?.isChecked = false
            }
        }
    }

    /**
     * Login gate for votes and My List: true only when the listener reports a logged-in user.
     */
    fun isVoteEnabled(): Boolean {
        return actionListener?.isUserLoggedIn() == true
    }

    companion object {

        /**
         * The CheckBox has already toggled when its click listener runs, so isLiked is the new
         * state. When logged out, the toggle is undone and the box shows its old state; when
         * logged in, a new like clears dislike. Either way the listener gets LIKE if the box was
         * toggled on and NEUTRAL otherwise, so unchecking a like sends NEUTRAL.
         */
        private fun onLikeClicked(
            holder: ShortsVideoHolder,
            contentDetailsResponse: ContentDetailsResponse,
            view: View
        ) {
            val isLiked = holder.likeButton?.isChecked == true
            if (!holder.isVoteEnabled()) {
                holder.likeButton?.isChecked = !isLiked
            } else if (isLiked) {
                holder.dislikeButton?.isChecked = false
            }
            holder.actionListener.updateVoteStatus(
                if (isLiked) UserVoteTypes.LIKE else UserVoteTypes.NEUTRAL,
                contentDetailsResponse
            )
        }

        /**
         * Works like onLikeClicked for dislike. isDisliked is the state after the toggle, a
         * logged-out click is undone, a logged-in dislike clears like, and DISLIKE or NEUTRAL goes
         * to actionListener.voteContent.
         */
        private fun onDislikeClicked(
            holder: ShortsVideoHolder,
            contentDetailsResponse: ContentDetailsResponse,
            view: View
        ) {
            val isDisliked = holder.dislikeButton?.isChecked == true
            if (!holder.isVoteEnabled()) {
                holder.dislikeButton?.isChecked = !isDisliked
            } else if (isDisliked) {
                holder.likeButton?.isChecked = false
            }
            holder.actionListener.voteContent(
                if (isDisliked) UserVoteTypes.DISLIKE else UserVoteTypes.NEUTRAL,
                contentDetailsResponse
            )
        }

        /**
         * When logged in, the new checked state is stored on contentDetailsResponse so the next
         * bind of this item shows it; when logged out, the toggle is undone. In both cases
         * addToMyList then receives the value after the toggle.
         */
        private fun onMyListClicked(
            holder: ShortsVideoHolder,
            contentDetailsResponse: ContentDetailsResponse,
            view: View
        ) {
            val isMyList = holder.myListButton?.isChecked == true
            if (holder.isVoteEnabled()) {
                contentDetailsResponse.currentMyListStatus = isMyList
            } else {
                holder.myListButton?.isChecked = !isMyList
            }
            holder.actionListener.addToMyList(isMyList, contentDetailsResponse)
        }

        private fun onShareClicked(
            holder: ShortsVideoHolder,
            contentDetailsResponse: ContentDetailsResponse,
            view: View
        ) {
            // Handle share button click
            holder.actionListener.onClickComment(contentDetailsResponse)
        }

        private fun onPlayClicked(
            holder: ShortsVideoHolder,
            contentDetailsResponse: ContentDetailsResponse,
            view: View
        ) {
            // Handle play button click
            holder.actionListener.onClickShare(contentDetailsResponse)
        }
    }
}
