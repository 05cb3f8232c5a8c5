/*
 * Binds each ComingSoonSourceItem to a VideoPlayerViewHolder inflated from item_coming_soon_feeds.
 * The shared Glide RequestManager and the info and remind-me callbacks are passed through to the
 * holder's bind.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ComingSoonSourceItem
import com.bumptech.glide.RequestManager

class VideoPlayerRecyclerAdapter(
    private val mediaObjects: List<ComingSoonSourceItem>,
    private val requestManager: RequestManager,
    private val onInfoClicked: (ComingSoonSourceItem) -> Unit,
    private val onRemindMeClicked: (ComingSoonSourceItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = mediaObjects.size

    /**
     * The cast holds because onCreateViewHolder creates nothing but VideoPlayerViewHolder,
     * whatever the view type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as VideoPlayerViewHolder).bind(
            mediaObjects[position],
            requestManager,
            onInfoClicked,
            onRemindMeClicked
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The item is inflated with attachToRoot set to false because RecyclerView adds the item
        // view to itself.
        return VideoPlayerViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_coming_soon_feeds, viewGroup, false)
        )
    }
}
