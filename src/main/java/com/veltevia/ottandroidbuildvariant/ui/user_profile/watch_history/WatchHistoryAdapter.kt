/*
 * Shows the watch history rows and owns their list. WatchHistoryFragment appends each fetched page
 * through addItems, and onBindViewHolder draws a row from the same list. A tap is turned back into
 * its ContentItem by adapter position and passed to the one registered listener.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.RowWatchHistoryBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.WatchHistoryAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils

/**
 * Rows of the watch history tab: thumbnail, title and the premium or rental tag. Pages are
 * appended as they arrive.
 */
class WatchHistoryAdapter : RecyclerView.Adapter<WatchHistoryAdapter.ViewHolder>() {
    /**
     * The list only grows: no method removes or replaces rows, so pages stay in the order they
     * were added.
     */
    private val dataset: ArrayList<ContentItem> = ArrayList()
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ContentItem)
    }

    fun addItems(items: List<ContentItem>) {
        val start = dataset.size
        dataset.addAll(items)
        // Only the new range is announced: with 10 rows and a page of 10, positions 10 to 19 are
        // inserted; an empty page inserts nothing.
        notifyItemRangeInserted(start, items.size)
    }

    fun getItem(position: Int): ContentItem = dataset[position]

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowWatchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The theme is applied once, when the holder is created, not on every bind.
        WatchHistoryAdapterThemeGenerator(binding).applyTheme()
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowWatchHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // The position is NO_POSITION while the row is being removed or laid out again;
                // taps in that state are ignored.
                if (position != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(getItem(position))
            }
        }

        fun bind(item: ContentItem) {
            binding.title.text = item.title
            // Both tags are hidden first because holders are recycled and would otherwise keep a
            // tag from an earlier row.
            binding.primeTag.viewPrimeTag.visibility = View.GONE
            binding.tvodTag.tagLayout.visibility = View.GONE
            // The rental tag wins over the premium tag. It shows only with the dynamic config on
            // and when ContentUtils.isListed does not return true, a null result included. The
            // premium tag is held back while BaseSingleton.firstLaunch is set.
            if (item.isTvod && SubsUtils.isDynamicConfigEnabled()) {
                binding.tvodTag.titleText.text = item.getTvodTag()
                if (ContentUtils.isListed(item.id) != true) binding.tvodTag.tagLayout.visibility = View.VISIBLE
            } else if (item.isPremium && !BaseSingleton.firstLaunch) {
                binding.primeTag.viewPrimeTag.visibility = View.VISIBLE
            }
            Glide.with(binding.thumbnail.context)
                .load(ImageUtils.getThumbnailUrl(item.images, false))
                .placeholder(R.drawable.ph_content_landscape)
                .into(binding.thumbnail)
        }
    }
}
