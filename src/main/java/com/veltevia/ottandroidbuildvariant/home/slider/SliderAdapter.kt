/*
 * Feeds a card slider with ContentItems. setItems replaces the list, and bindVH loads each item's
 * hero smartphone image into the cell thumbnail with Glide. Tapping a thumbnail passes the item at
 * the holder's current position to the registered OnItemClickListener. No click reaches anyone
 * until setOnItemClickListener is called.
 */
package com.veltevia.ottandroidbuildvariant.home.slider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.ImageType
import com.veltevia.ottandroidbuildvariant.databinding.CellSliderBinding
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide
import com.github.islamkhsh.CardSliderAdapter

class SliderAdapter(activityContext: Context) : CardSliderAdapter<BannerViewHolder>() {
    private val context: Context = activityContext
    private val dataset: MutableList<ContentItem> = arrayListOf()
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(item: ContentItem)
    }

    fun setItems(items: List<ContentItem>) {

        // Clearing first makes this a replace rather than an append. The elements are copied into
        // the adapter's own list, so later edits to the caller's list aren't seen until setItems
        // runs again.
        dataset.clear()
        dataset.addAll(items)

        notifyDataSetChanged()
    }

    /**
     * Looks up dataset[position], so the position must be within 0 until getItemCount().
     */
    override fun bindVH(holder: BannerViewHolder, position: Int) {
        val item = dataset[position]

        val sliderImageUrl = ImageUtils.getContentImageUrlByType(item.images, ImageType.HERO_SMARTPHONE)

        val context = holder.itemView.context
        // Skip loading into a view whose activity is already gone
        if (context == null || (context !is Application && context is Activity && (context.isDestroyed || context.isFinishing))) return

        Glide.with(context)
            .load(sliderImageUrl)
            .placeholder(R.drawable.ph_banner_portrait)
            .into(holder.getThumbnail())

        // Set click listener
        holder.getThumbnail().setOnClickListener {
            // Ignored if the holder has been detached, since bindingAdapterPosition is then
            // NO_POSITION (-1).
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClickListener?.onItemClicked(getItem(clickedPosition))
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current dataset.
     */
    fun getItem(position: Int): ContentItem {
        return dataset[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        // Passing false leaves attaching the inflated cell to the RecyclerView.
        val binding = CellSliderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    companion object
}
