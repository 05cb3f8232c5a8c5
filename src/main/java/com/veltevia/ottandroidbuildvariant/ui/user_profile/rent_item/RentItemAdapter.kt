/*
 * Shows content items as grid cells with a title, an expiry text, a thumbnail and at most one tag,
 * and passes a tapped cell's item to a single registered listener. Items enter only through
 * addItems, which appends to the backing list, so pages loaded one after another stack up in
 * request order. Each holder binds its texts, loads the thumbnail through Glide, then chooses a
 * tag: both tags are hidden first and at most one is shown again.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.ImageType
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.CellRentItemBinding
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class RentItemAdapter : RecyclerView.Adapter<RentItemAdapter.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Only grows. Nothing here removes or clears items, so a position read at tap time still
     * indexes the item that was bound.
     */
    private val dataset: ArrayList<ContentItem> = ArrayList()
    /**
     * Rebinds every visible cell rather than only the appended range, so each new page of 40 also
     * redraws the earlier cells.
     */
    fun addItems(items: List<ContentItem>) {
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ContentItem = dataset[position]

    interface OnItemClickListener {
        fun onItemClick(item: ContentItem)
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellRentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Inner, so the click handler can reach the adapter's listener and dataset.
     */
    inner class ViewHolder(val binding: CellRentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION when the holder no longer maps to an item, for
                // example while a layout is pending, and such a tap is dropped.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClickListener?.onItemClick(getItem(position))
            }
        }

        fun bind(item: ContentItem) {
            binding.tvTitle.text = item.title
            binding.tvExpire.text = item.expiry
            setPrimeTagVisibility(item.isPremium, item)

            if (item.isTvod) {
                binding.viewTvodTag.titleText.text = item.getTvodTag()
            }

            Glide.with(binding.ivThumb.context)
                .load(getThumbnailUrl(item))
                .placeholder(R.drawable.ph_content_square)
                .into(binding.ivThumb)
        }

        /**
         * The Bioscope SaaS build asks for square thumbnails and other builds ask for landscape
         * ones, both taken from the item's image list.
         */
        fun getThumbnailUrl(item: ContentItem): String? {
            val isBioscope = BuildUtils.isBioscopeSaas()
            return ImageUtils.getContentImageUrlByType(
                item.images,
                if (isBioscope) ImageType.THUMB_SQUARE else ImageType.THUMB_LANDSCAPE
            )
        }

        fun setPrimeTagVisibility(isPrime: Boolean, item: ContentItem) {
            Log.d(
                TAG,
                "setPrimeTagVisibility() called with: isPremium = $isPrime, isTvod = ${item.isTvod}"
            )

            // Holders are recycled, so a tag shown for an earlier item must be cleared before
            // deciding anew.
            hide(binding.viewPrimeTag.viewPrimeTag)
            hide(binding.viewTvodTag.tagLayout)

            // TVOD wins only while dynamic config is enabled. A TVOD item with it disabled falls
            // through to the premium check, and an item matching neither case keeps both tags
            // hidden.
            val tagView: RelativeLayout = when {
                item.isTvod && SubsUtils.isDynamicConfigEnabled() -> {
                    // TVOD items already in the user's list show no tag
                    val shouldHide = ContentUtils.isListed(item.id)
                    // Only a true result hides the tag; false or null keeps the TVOD tag.
                    if (shouldHide == true) return
                    binding.viewTvodTag.tagLayout
                }

                isPrime -> {
                    // On the first launch premium items show no tag at all.
                    if (BaseSingleton.firstLaunch) return
                    binding.viewPrimeTag.viewPrimeTag
                }

                else -> return
            }

            show(tagView)
        }

        /**
         * Both helpers ignore a null view.
         */
        fun hide(view: View?) {
            if (view == null) return
            view.visibility = View.GONE
        }

        fun show(view: View?) {
            if (view == null) return
            view.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TAG = "RentItemAdapter"
    }
}
