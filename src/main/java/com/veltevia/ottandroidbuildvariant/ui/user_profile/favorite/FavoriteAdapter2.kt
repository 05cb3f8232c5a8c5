/*
 * Binds a list of ContentItem rows for the favourites screen and passes row, favourite-icon and
 * share-icon taps to one OnItemClickListener. Rows are only appended, by addItems, or removed one
 * at a time by content id; getItem reads the same dataset the click handlers use. Each ViewHolder
 * sets its click handlers once when created and looks up its current adapter position at tap time,
 * so recycled holders report the item they now show. Binding sets title, thumbnail and badges,
 * resetting both badges first so a recycled row keeps no stale tag.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.RowFavoriteBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.FavoriteAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class FavoriteAdapter2 : RecyclerView.Adapter<FavoriteAdapter2.ViewHolder>() {
    /**
     * The only source of rows; getItemCount, getItem and binding all index into it.
     */
    private val dataset = ArrayList<ContentItem>()

    /**
     * Null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private var listener: OnItemClickListener? = null

    companion object {}

    interface OnItemClickListener {
        fun onShareIconClick(item: ContentItem, position: Int)
        fun onItemClick(item: ContentItem)
        fun onFavoriteIconClick(item: ContentItem, position: Int)
    }

    /**
     * Removes the row of this content; none when it is no longer listed.
     */
    fun removeItem(contentId: String) {
        // The first row with the same id is removed; if the id is listed twice, later copies stay.
        val position = dataset.indexOfFirst { it.id == contentId }
        if (position < 0) return
        dataset.removeAt(position)
        notifyItemRemoved(position)
    }


    inner class ViewHolder(val binding: RowFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while a removal is pending, and
                // getItem(-1) would throw, so a tap in that window is ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(getItem(position))
            }

            binding.favoriteImage.setOnClickListener {
                val position = adapterPosition
                // Same guard as the row tap, so a tap on a row being removed cannot index past the
                // dataset.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onFavoriteIconClick(
                    getItem(position),
                    position
                )
            }

            binding.shareImage.setOnClickListener {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onShareIconClick(
                    getItem(position),
                    position
                )
            }
        }

        /**
         * Runs on every rebind of a recycled holder, so every view state it changes must be set
         * here or in updateBadges.
         */
        fun bind(item: ContentItem): Unit = with(binding) {
            titleText.text = item.title

            updateBadges(item)

            if (item.isTvod)
                // The text is only set for TVOD items; whether the tag shows at all is decided in
                // updateBadges.
                tvodTag.titleText.text = item.getTvodTag()

            val imageUrl: String? = getImageUrl(item)
            Glide.with(thumbImage.context)
                .load(imageUrl).placeholder(R.drawable.ph_content_landscape)
                .into(thumbImage)

        }

        fun getImageUrl(item: ContentItem): String? {
            val shouldCropImage = false
            // Always asks for the uncropped thumbnail; a null URL leaves Glide showing the
            // placeholder.
            return ImageUtils.getThumbnailUrl(item.images, shouldCropImage)
        }

        fun updateBadges(item: ContentItem) {
            // Both badges are hidden first because the holder may carry tags from a previous item.
            hideView(binding.primeTag.viewPrimeTag)
            hideView(binding.tvodTag.tagLayout)

            // A TVOD item with dynamic config off falls through to the premium branch, so it can
            // get the prime tag.
            if (item.isTvod && SubsUtils.isDynamicConfigEnabled()) {

                // Only an explicit true hides the TVOD tag; false or null shows it.
                if (ContentUtils.isListed(item.id) == true) {
                    return
                }
                showView(binding.tvodTag.tagLayout)
            } else if (item.isPremium) {

                // During first launch no prime tag is shown for premium items.
                if (BaseSingleton.firstLaunch)
                    return

                showView(binding.primeTag.viewPrimeTag)

            }

        }

        fun hideView(view: View?) {
            if (view == null) return
            view.visibility = View.GONE
        }

        fun showView(view: View?) {
            if (view == null) return
            view.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowFavoriteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        //Setting dynamic theme
        FavoriteAdapterThemeGenerator(binding).applyTheme()

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun addItems(data: List<ContentItem>) {
        dataset.addAll(data)
        // Rebinds every row rather than only the appended range.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun getItem(position: Int): ContentItem {
        // Throws IndexOutOfBoundsException for a position outside the dataset; the holders guard
        // against NO_POSITION before calling.
        return dataset[position]
    }


}
