/*
 * Binds a promo widget: title, genre subtitle, synopsis, a portrait thumbnail from the promo item
 * and a landscape logo from the widget's content. Only the `isBioscopeSaas` build with a
 * non-negative time until the publish date shows a countdown and a reminder card instead of Watch
 * Now. A reminder tap while logged out stores both items in `BaseSingleton`, raises `pendingLogin`
 * and posts a login event. A later `setCategory` call made once the user is logged in completes
 * that reminder. Watch Now stores the selection in `RMemory` and opens `LiveVideoActivity`;
 * reminder and login requests go out over the default EventBus.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.common.EventPromoClickLogin
import com.veltevia.mirevio.view.model.common.EventPromoWidgetReminderSet
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.ImageType
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.PromoViewHolderTvNoBindingThemeGenerator
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.showLongToast
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

class PromoViewHolderTv(itemView: View, val tvMode: Boolean, context: Context) :
    CategoryHolder(itemView) {

    private val context: Context = context
    /**
     * Comes from the LandingActivity lookup at bind time, or becomes true after
     * `showReminderToast`; while it is true, reminder taps do nothing.
     */
    private var reminderSet: Boolean = false
    /**
     * Lasts across binds of this holder and is cleared only by a bind that finds the user logged
     * in.
     */
    private var pendingLogin: Boolean = false
    private var logoImage: ImageView = itemView.findViewById(R.id.ivLogo)
    private var thumbImage: ImageView = itemView.findViewById(R.id.ivThumb)
    private var countdownText: TextView = itemView.findViewById(R.id.tvCountdown)
    private var watchNowButton: Button = itemView.findViewById(R.id.btWatchNow)
    private var descriptionText: TextView = itemView.findViewById(R.id.tvDescription)
    private var titleText: TextView = itemView.findViewById(R.id.tvTitle)
    private var subtitleText: TextView = itemView.findViewById(R.id.tvSubtitle)
    private var reminderButton: ImageButton = itemView.findViewById(R.id.ivReminder)
    private var reminderCard: CardView = itemView.findViewById(R.id.cardReminder)
    private var widgetName: String? = null

    init {
        PromoViewHolderTvNoBindingThemeGenerator.applyButtonTheme(watchNowButton)
    }

    override fun setCategory(widget: Widget?) {

        val item = widget?.source?.promo
        val content = widget?.source?.content
        widgetName = widget?.analytics?.name

        // With no promo item nothing is updated, including the click listeners.
        item ?: return

        titleText.text = item.title
        subtitleText.text = getSubtitle(item)
        descriptionText.text = item.teaser?.synopsis

        Glide.with(thumbImage.context)
            .load(ImageUtils.getContentImageUrlByType(item.images, ImageType.THUMB_PORTRAIT))
            .placeholder(R.drawable.ph_content_portrait)
            .into(thumbImage)
        Glide.with(logoImage.context)
            .load(ImageUtils.getContentImageUrlByType(content?.images, ImageType.LOGO_LANDSCAPE))
            .placeholder(R.drawable.ph_content_landscape)
            .into(logoImage)

        if (!BuildUtils.isBioscopeSaas()) {
            countdownText.visibility = View.GONE
            reminderCard.visibility = View.GONE
            watchNowButton.visibility = View.VISIBLE
        } else {
            // A non-negative distance takes the countdown and reminder branch; a negative one
            // shows Watch Now.
            val startDateMillisDistance =
                DateTimeUtils.getMillisUntil(item.teaser?.publishedContentDate)

            if (startDateMillisDistance >= 0) {
                countdownText.text =
                    DateTimeUtils.getCountdownText(item.teaser?.publishedContentDate)

                // Only the home (LandingActivity) holds the reminders to look up, as in the VOD promo.
                if (context is LandingActivity) {
                    // The reminder is looked up by the widget content's bongoId, not by the promo
                    // item's.
                    this.reminderSet = (context as LandingActivity).isReminderSet(content?.bongoId)
                } else {
                    this.reminderSet = false
                }

                reminderButton.setBackgroundResource(
                    if (this.reminderSet) R.drawable.ic_reminder_promo_set else R.drawable.ic_reminder_promo
                )

                watchNowButton.visibility = View.GONE
                reminderCard.visibility = View.VISIBLE
                countdownText.visibility = View.VISIBLE
            } else {
                reminderCard.visibility = View.GONE
                countdownText.visibility = View.GONE
                watchNowButton.visibility = View.VISIBLE
            }

        }

        // The listener is reassigned on each bind, so it captures that bind's content and promo
        // item.
        reminderButton.setOnClickListener { view ->
            if (!this.reminderSet) {
                if (!CommonUtilsOld.isLoggedIn(itemView.context)) {
                    pendingLogin = true
                    // These globals are read back when the held reminder is completed after login;
                    // the content is stored as previous and the promo as next.
                    BaseSingleton.previousContentItem = content
                    BaseSingleton.nextContentItem = item
                    // The event carries `BaseSingleton.currentContentItem`, not the two items just
                    // stored.
                    postLoginEvent()
                } else {
                    showReminderToast(content, item)
                }
            }
        }

        // Finish a reminder request that was put on hold until the user logged in
        if (pendingLogin && CommonUtilsOld.isLoggedIn(itemView.context)) {
            // The flag is cleared before the replay, so each held request produces only one toast
            // and event.
            pendingLogin = false
            showReminderToast(BaseSingleton.previousContentItem, BaseSingleton.nextContentItem)
        }

        watchNowButton.setOnClickListener { view ->
            if (content != null) {
                redirectToContent(content)
            }
        }

    }

    private fun getSubtitle(item: ContentItem): String {
        return CommonUtils.joinGenreNames(item.genres, context)
    }

    private fun redirectToContent(item: ContentItem?) {
        item ?: return
        // The selection is stored in RMemory before the activity starts, so it is already set when
        // the activity opens.
        val content = ContentMapper.toContentItemData(item)
        RMemory.setSelectedTitle(widgetName)
        RMemory.setSelectedContent(content)
        LiveVideoActivity.start(itemView.context, item.slug, item.bongoId)
    }

    private fun postLoginEvent() {
        EventBus.getDefault().post(EventPromoClickLogin(BaseSingleton.currentContentItem, null))
    }

    /**
     * The toast, set icon, event and flag apply the same way whether this runs from a tap or from
     * the replay after login.
     */
    private fun showReminderToast(currentContent: ContentItem?, nextContent: ContentItem?) {
        if (itemView.context != null) {
            showLongToast(
                itemView.context, itemView.context.resources.getString(R.string.live_tv_program_reminder_toast_message)
            )
        }
        reminderButton.setBackgroundResource(R.drawable.ic_reminder_promo_set)
        EventBus.getDefault().post(EventPromoWidgetReminderSet(currentContent, nextContent, null))
        this.reminderSet = true
    }

    companion object

}
