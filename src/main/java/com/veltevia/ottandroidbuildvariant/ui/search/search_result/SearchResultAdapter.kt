/*
 * Shows search results as rows with a title, a thumbnail and at most one tag, and reports which
 * item was tapped. setItems replaces the whole list. onCreateViewHolder inflates and themes a row
 * once, and onBindViewHolder fills it through ViewHolder.bind. Each row's click handler looks up
 * the item at its current position and passes it to the listener set by setOnItemClickListener. No
 * listener is required: taps made before one is set are dropped.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.search_result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.RowWatchHistoryBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.SearchResultAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class SearchResultAdapter : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    /**
     * Holds the adapter's own list, so later changes to the list passed to setItems do not alter
     * what is shown.
     */
    private val dataset: ArrayList<ContentItem> = ArrayList()
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ContentItem)
    }

    /**
     * An empty list clears every row. notifyDataSetChanged redraws all rows rather than animating
     * single changes.
     */
    fun setItems(items: List<ContentItem>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Throws for an index outside the list, which is why the click handler checks for NO_POSITION
     * first.
     */
    fun getItem(position: Int): ContentItem {
        return dataset[position]
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    inner class ViewHolder(val binding: RowWatchHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while a row is being removed or not yet laid
                // out, and the click is then ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClick(getItem(position))
                }
            }
        }

        private fun hideView(view: View?) {
            view?.visibility = View.GONE
        }

        private fun showView(view: View?) {
            view?.visibility = View.VISIBLE
        }

        /**
         * Both tags are hidden first because holders are reused, and a tag left from an earlier
         * item would otherwise stay visible. The TVOD check wins, so an item that is both TVOD and
         * premium shows only the TVOD tag. With the dynamic config off, a TVOD item falls through
         * to the premium branch: isTvod true, config disabled, isPremium true and firstLaunch
         * false shows the prime tag.
         */
        private fun updateTagVisibility(item: ContentItem) {
            hideView(binding.primeTag.viewPrimeTag)
            hideView(binding.tvodTag.tagLayout)
            if (item.isTvod && SubsUtils.isDynamicConfigEnabled()) {
                // The result is nullable, and only true hides the tag; false or null shows it.
                if (ContentUtils.isListed(item.id) == true) {
                    return
                }
                showView(binding.tvodTag.tagLayout)
            } else if (item.isPremium) {
                if (BaseSingleton.firstLaunch) {
                    return
                }
                showView(binding.primeTag.viewPrimeTag)
            }
        }

        fun bind(item: ContentItem) {
            binding.title.text = item.title
            updateTagVisibility(item)
            if (item.isTvod) {
                // The text is set whenever the item is TVOD, even when the tag stays hidden.
                binding.tvodTag.titleText.text = item.getTvodTag()
            }
            // Loading into the same ImageView replaces the earlier request of a reused row. The
            // placeholder shows while the image loads.
            Glide.with(binding.thumbnail.context)
                .load(thumbnailUrl(item))
                .placeholder(R.drawable.ph_content_landscape)
                .into(binding.thumbnail)
        }

        private fun thumbnailUrl(item: ContentItem): String? {
            return ImageUtils.getThumbnailUrl(item.images, false)
        }

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(dataset[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowWatchHistoryBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // The theme is applied once per holder when it is created, not on every bind.
        val theme = SearchResultAdapterThemeGenerator(binding)
        theme.applyTheme()
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    companion object
}
