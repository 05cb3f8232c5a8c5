/*
 * Binds one promo widget to a list row. It loads the promo's images, title line, tags and
 * synopsis, then shows either a watch-now button or a day countdown with a reminder bell, and
 * wires the row's click handlers. Offline taps on the bell or the add button store the items in
 * BaseSingleton, post a login event and set a flag. A later bind of a holder that finds the
 * network up then replays that action. The watch-list label is fetched from the user repository
 * after each bind, and the label text also serves as the add/remove state.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.EventPromoClickLogin
import com.veltevia.mirevio.view.model.common.EventPromoWidgetReminderSet
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.mirevio.view.mvp_api.repo.UserRepoImplFree
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.PromoViewHolderVodNoBindingThemeGenerator
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.veltevia.ottandroidbuildvariant.utils.showLongToast
import com.mirevio.bongoplayerlib.BongoPlayerView
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * The context passed in is used for the thumbnail play and volume handlers; other handlers use
 * itemView.context.
 */
class PromoViewHolderVod(
    itemView: View, private val compact: Boolean,
    private val context: Context
) : CategoryHolder(itemView) {


    private val portraitImage: ImageView = itemView.findViewById(R.id.ivThumb)
    private val landscapeImage: ImageView = itemView.findViewById(R.id.ivContentThumb)

    private val description: TextView = itemView.findViewById(R.id.tvDescription)
    private val countdown: TextView = itemView.findViewById(R.id.tvCountdown)
    private val watchNowButton: Button = itemView.findViewById(R.id.btWatchNow)
    private val addToListButton: Button = itemView.findViewById(R.id.btAddToList)

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val subtitleView: TextView = itemView.findViewById(R.id.tvSubtitle)


    //Bell Reminder
    private var reminderSet = false
    private var reminderButton: ImageButton = itemView.findViewById(R.id.ivReminder)
    private var reminderCard: CardView = itemView.findViewById(R.id.cardReminder)

    private var tagContainer: RelativeLayout = itemView.findViewById(R.id.rlTagContainer)
    private var tvodTag: RelativeLayout = itemView.findViewById(R.id.viewTvodTag)
    private var primeTag: RelativeLayout = itemView.findViewById(R.id.viewPrimeTag)
    private val tagTitle: TextView = itemView.findViewById(R.id.tvTagTitle)
    /**
     * Declared nullable, so the TVOD tag text is only set when the layout has this view.
     */
    private val tvodTagTitle: TextView? = itemView.findViewById(R.id.tvTagTitleTvod)
    private var videoThumbPlayButton: ImageButton = itemView.findViewById(R.id.ibVideoThumbPlay)
    /**
     * Exposed read-only so they can be handed to LandingActivity.playVideo together with the title
     * and analytics fields below.
     */
    var playerView: BongoPlayerView = itemView.findViewById(R.id.playerView)
        private set
    var videoThumbLayout: RelativeLayout = itemView.findViewById(R.id.rlVideoThumb)
        private set
    private var playerLayout: RelativeLayout = itemView.findViewById(R.id.rlPlayer)
    var volumeButton: ImageButton = itemView.findViewById(R.id.ibVolume)
        private set
    var videoUrl: String? = null
    var widgetName: String? = null
        private set
    var title: String? = null
        private set
    var analyticsTitle: String? = null
        private set
    var widget: Widget? = null
        private set
    /**
     * Per-holder flag for a reminder tapped while offline. The items it refers to live in
     * BaseSingleton.previousContentItem and nextContentItem.
     */
    private var pendingReminder = false

    private val userRepo = UserRepoImplFree()

    init {
        // Runs once per holder, not on every bind.
        PromoViewHolderVodNoBindingThemeGenerator.applyButtonTheme(watchNowButton)
    }

    /**
     * The label written here is read back by the add button handler to decide between adding and
     * removing.
     */
    private fun updateWatchListButton(added: Boolean) {
        addToListButton.apply {
            text = itemView.context.resources.getString(if (added) R.string.added else R.string.add_to_list)
        }
    }

    /**
     * The label only changes after a successful call. A failed call leaves the old label, and a
     * null item or id makes no call.
     */
    private fun updateWatchListStatus(content: ContentItem?, status: Boolean) {
        val item = content ?: return
        val id = item.id ?: return
        userRepo.updateFavoriteStatus(id, status, object : NRCallback<Any> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                // failures are ignored
            }

            override fun onSuccess(data: Any?, callInfo: CallInfo?) {
                updateWatchListButton(status)
            }
        })
    }

    /**
     * Called on each bind. widget and widgetName are stored before the null checks, so a widget
     * without promo or content returns early and leaves the previous item's views on screen.
     */
    override fun setCategory(widget: Widget?) {
        this.widget = widget
        val src = widget?.source
        val item = src?.promo
        val content = src?.content
        widgetName = widget?.analytics?.name

        if (item == null) return
        if (content == null) return

        // Also recomputed when the thumbnail play button is tapped, so playback does not depend on
        // this public field.
        videoUrl = resolveVideoUrl(item)
        title = item.title
        analyticsTitle = item.analytics?.title

        titleView.text = title
        subtitleView.text = getSubtitle(item)

        // image
        Glide
            .with(portraitImage.context)
            .load(ImageUtils.getThumbnailUrl(item.images, true))
            .placeholder(R.drawable.ph_content_portrait)
            .into(portraitImage)

        Glide
            .with(landscapeImage.context)
            .load(ImageUtils.getThumbnailUrl(item.images, false))
            .placeholder(R.drawable.ph_content_landscape)
            .into(landscapeImage)

        // A TVOD content that is already listed for the user shows no tag. Each branch sets the
        // tags it does not show to GONE, as a reused holder may still show them.
        if (content.isTvod) {
            primeTag.visibility = View.GONE
            if (ContentUtils.isListed(content.id) == true) {
                tagContainer.visibility = View.GONE
                tvodTag.visibility = View.GONE
            } else {
                tagContainer.visibility = View.VISIBLE
                tvodTag.visibility = View.VISIBLE
            }
        } else if (content.isPremium && BaseSingleton.firstLaunch.not()) {
            tagContainer.visibility = View.VISIBLE
            tvodTag.visibility = View.GONE
            primeTag.visibility = View.VISIBLE
        } else {
            tagContainer.visibility = View.GONE
        }

        if (content.isTvod) {
            tvodTagTitle?.text = content.getTvodTag()
        }
        // The VOD synopsis wins over the teaser synopsis; null from both hides the view.
        val description = item.vod?.synopsis ?: item.teaser?.synopsis

        // A missing description hides the view; one that is there shows it again.
        when (description) {
            null -> {
                this.description.visibility = View.GONE
            }
            else -> {
                this.description.visibility = View.VISIBLE
                this.description.text = description
            }
        }

        // either the reminder with countdown or the watch now button is shown
        val visibilityLayout: View
        // Builds other than Bioscope SaaS always show the watch-now button and never the countdown
        // or bell.
        if (!BuildUtils.isBioscopeSaas()) {
            countdown.visibility = View.GONE
            reminderCard.visibility = View.GONE
            visibilityLayout = watchNowButton
        } else {
            val daysRemaining =
                DateTimeUtils.getRemainingDays(item.teaser?.publishedContentDate)
            // A value of 0 or more shows the countdown, e.g. 3 fills days_to_go with 3. A negative
            // value falls back to the watch-now button.
            if (daysRemaining >= 0) {
                val countdownTxt = itemView.context.resources.getString(
                    R.string.days_to_go,
                    daysRemaining
                )
                countdown.text = countdownTxt
                // On other screens the bell always starts unset for this bind.
                if (itemView.context is LandingActivity) {
                    reminderSet = (itemView.context as LandingActivity).isReminderSet(
                        content.bongoId
                    )
                } else {
                    reminderSet = false
                }

                reminderButton.setBackgroundResource(
                    if (reminderSet) R.drawable.ic_reminder_promo_set
                    else R.drawable.ic_reminder_promo
                )
                watchNowButton.visibility = View.GONE
                reminderCard.visibility = View.VISIBLE
                visibilityLayout = countdown
            } else {
                reminderCard.visibility = View.GONE
                countdown.visibility = View.GONE
                visibilityLayout = watchNowButton
            }
        }
        // Only the chosen view is shown here; each branch above hides the other views first.
        visibilityLayout.visibility = View.VISIBLE

        // Once reminderSet is true the button does nothing, so a reminder cannot be cleared from
        // here. reminderSet is refreshed when the countdown branch runs: from LandingActivity on the
        // home, off on any other screen.
        reminderButton.setOnClickListener {
            if (!reminderSet) {
                // Both the content and the promo item are stashed globally so the reminder can be
                // replayed after login, even by a later bind.
                if (!CommonUtilsOld.isNetworkAvailable(itemView.context)) {
                    pendingReminder = true
                    BaseSingleton.previousContentItem = content
                    BaseSingleton.nextContentItem = item
                    requestLogin()
                    return@setOnClickListener
                }
                scheduleReminder(content, item)
            }
        }

        // Runs on any later bind once the network is up, using the globally stashed items rather
        // than this bind's items.
        if (pendingReminder && CommonUtilsOld.isNetworkAvailable(itemView.context)) {
            pendingReminder = false
            scheduleReminder(BaseSingleton.previousContentItem, BaseSingleton.nextContentItem)
        }

        // Opens details for the content object, while the watch-list calls below use the promo
        // item's id.
        watchNowButton.setOnClickListener {
            redirectToContent(content)
        }
        addToListButton.setOnClickListener {
            // playerPaused acts as a global flag for an add pending until login. Because it is
            // global, whichever holder binds next with the network up performs the add.
            if (!CommonUtilsOld.isNetworkAvailable(itemView.context)) {
                BaseSingleton.playerPaused = true
                BaseSingleton.currentContentItem = item
                requestLogin()
                return@setOnClickListener
            }
            // The action is chosen from the button label: the add_to_list string starts with "+"
            // and the added string does not.
            if (addToListButton.text.startsWith("+")) {
                updateWatchListStatus(item, true);
            } else {
                updateWatchListStatus(item, false)
            }
        }
        videoThumbPlayButton.setOnClickListener {
            // Without a LandingActivity context a tap does nothing; offline it shows a toast
            // instead.
            if (NetworkUtils.isNetworkAvailable(context)) {
                val videoUrl = resolveVideoUrl(item)

                if (context is LandingActivity) {
                    (context as LandingActivity).playVideo(
                        videoUrl,
                        playerView,
                        videoThumbLayout,
                        volumeButton,
                        widgetName,
                        title, analyticsTitle,
                        widget
                    )
                }

            } else {
                showLongToast(itemView.context, itemView.context.resources.getString(R.string.msg_no_internet))
            }
        }
        volumeButton.setOnClickListener {
            // Not selected calls unmute, selected calls mute. The selected state itself is not
            // changed here.
            if (context is LandingActivity) {
                if (!volumeButton.isSelected) {
                    (context as LandingActivity).unmuteVideo()
                } else {
                    (context as LandingActivity).muteVideo()
                }
            }
        }

        // Replays the pending add from the offline branch above; it always adds and never removes.
        if (BaseSingleton.playerPaused && CommonUtilsOld.isNetworkAvailable(itemView.context)) {
            BaseSingleton.playerPaused = false
            updateWatchListStatus(BaseSingleton.currentContentItem, true);
        }

        // watch list status
        refreshWatchListStatus(item)
    }

    /**
     * Joins the release year and genres, e.g. "2021-05-14" and genres "Drama" give "2021 | Drama".
     * A missing or blank date, or a blank year, gives the genres alone; blank genres give the year
     * alone.
     */
    private fun getSubtitle(item: ContentItem): String {
        val genres = CommonUtils.joinGenreNames(item.genres, context)
        val date = item.releaseDate ?: return genres
        if (date.isBlank()) return genres
        // The date is parsed as yyyy-MM-dd in Locale.US, then formatted to the year using the
        // default locale.
        val releaseYear = SimpleDateFormat("yyyy").format(
            DateTimeUtils.parseDate(date, SimpleDateFormat("yyyy-MM-dd", Locale.US))
        )
        return when {
            releaseYear?.isBlank() != false -> {
                genres
            }
            genres.isBlank() -> {
                releaseYear
            }
            else -> {
                "$releaseYear | $genres"
            }
        }
    }

    /**
     * The VOD encode is preferred over the teaser encode, and no encode gives a null URL. The
     * download URLs come only from the VOD.
     */
    private fun resolveVideoUrl(item: ContentItem): String? {
        val downloadUrls = item.vod?.downloadOption?.urls
        val activeEncode = item.vod?.activeEncode ?: item.teaser?.activeEncode
        return when (activeEncode) {
            null -> {
                null
            }
            else -> {
                CommonUtils.getPlaybackUrl(activeEncode, downloadUrls)
            }
        }
    }

    private fun redirectToContent(content: ContentItem?) {
        if (content == null) return
        val data = ContentMapper.toContentItemData(content)
        // The selected title and the mapped content are written before the details screen is
        // opened.
        RMemory.setSelectedTitle(widgetName)
        RMemory.setSelectedContent(data)
        VideoDetailsActivity2.openWithSearchFlag(itemView.context, content.bongoId, false)
    }

    //Login Handling
    private fun requestLogin() {
        // Posts BaseSingleton.currentContentItem. The reminder path does not set it, so that event
        // carries whatever item was stored last.
        EventBus.getDefault()
            .post(EventPromoClickLogin(BaseSingleton.currentContentItem, null))
    }

    private fun refreshWatchListStatus(content: ContentItem?) {
        val item = content ?: return
        val id = item.id ?: return
        // Skipped when offline, which leaves the current label as it is; a null result counts as
        // not added.
        if (!CommonUtilsOld.isNetworkAvailable(itemView.context)) return
        userRepo.isContentAddedToFavorite(id, object : NRCallback<Boolean> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                // failures are ignored
            }

            override fun onSuccess(data: Boolean?, callInfo: CallInfo?) {
                updateWatchListButton(data.orFalse())
            }
        })
    }

    /**
     * Marks the bell as set and posts the event without waiting for any result. From then on the
     * click handler ignores taps until a rebind refreshes reminderSet.
     */
    private fun scheduleReminder(previousContent: ContentItem?, nextContent: ContentItem?) {
        if (itemView.context != null) {
            showLongToast(itemView.context, itemView.context.resources.getString(R.string.vod_content_reminder_toast_message))
        }
        reminderButton.setBackgroundResource(R.drawable.ic_reminder_promo_set)
        EventBus.getDefault()
            .post(EventPromoWidgetReminderSet(previousContent, nextContent, null))
        reminderSet = true
    }


    companion object

}
