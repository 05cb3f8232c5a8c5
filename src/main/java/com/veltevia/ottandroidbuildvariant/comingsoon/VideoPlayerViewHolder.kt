/*
 * Holds the views of one coming-soon feed item and fills them from a ComingSoonSourceItem. bind
 * stores the holder in the root view's tag. VideoPlayerRecyclerView reads that tag to reach
 * playerContainer, thumbnail, progressBar and requestManager for the item it plays.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ComingSoonSourceItem
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.RequestManager

class VideoPlayerViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val playerContainer: FrameLayout = rootView.findViewById(R.id.flPlayerContainer)
    val thumbnail: ImageView = rootView.findViewById(R.id.thumbnail)
    private val titleView: TextView = rootView.findViewById(R.id.tvTitle)
    private val vodInfoView: TextView = rootView.findViewById(R.id.tvVodInfo)
    private val descriptionView: TextView = rootView.findViewById(R.id.tvDescription)
    private val infoButton: TextView = rootView.findViewById(R.id.btnInfo)
    private val remindMeButton: TextView = rootView.findViewById(R.id.btnRemindMe)

    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)

    /**
     * Null until the first bind; only bind sets it.
     */
    var requestManager: RequestManager? = null
        private set

    @SuppressLint("SetTextI18n")
    fun bind(
        comingSoonItem: ComingSoonSourceItem,
        requestManager: RequestManager,
        onInfoClicked: (ComingSoonSourceItem) -> Unit,
        onRemindMeClicked: (ComingSoonSourceItem) -> Unit,
    ) {
        this.requestManager = requestManager
        rootView.tag = this
        titleView.text = comingSoonItem.title
        // An empty genre list gives "", a null list gives null, and otherwise the first genre's
        // name is used.
        val genre =
            if (comingSoonItem.genre?.isEmpty() == true) "" else comingSoonItem.genre?.get(0)?.name
        // Keeps the text before the first hyphen, such as the leading field of a hyphen-separated
        // date. A string without a hyphen is kept whole.
        val date = comingSoonItem.releaseDate?.substringBefore("-")
        val category = comingSoonItem.teaser?.category?.name
        vodInfoView.text =
            CommonUtils.joinBulletStrings(listOf(date, category, genre), vodInfoView.context)
        descriptionView.text = comingSoonItem.teaser?.synopsis
        // The second argument is the top drawable; 0 leaves the other sides empty.
        remindMeButton.setCompoundDrawablesWithIntrinsicBounds(
            0, if (comingSoonItem.isRemindMeOn == true) R.drawable.ic_remind_me_done
            else R.drawable.ic_remind_me, 0, 0
        )
        // Listeners are reassigned on every bind, so a recycled holder reports the item it now
        // shows.
        infoButton.setOnClickListener {
            onInfoClicked.invoke(comingSoonItem)
        }

        remindMeButton.setOnClickListener {
            onRemindMeClicked.invoke(comingSoonItem)
        }

        //load thumbnail
        val imgUrl: String? = ImageUtils.getThumbnailUrl(comingSoonItem.images, false)
        // Goes through the RequestManager stored just above, so the thumbnail loads with the
        // adapter's Glide instance.
        this.requestManager?.load(imgUrl)?.into(thumbnail)
    }
}
