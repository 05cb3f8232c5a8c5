/*
 * Holds the selector's content items and binds each one to a cell with a thumbnail and at most one
 * tag, either the TVOD tag or the premium tag. Items arrive through addItems, which appends a
 * page, or through setItems, which replaces the list; both refresh the whole list. The cell layout
 * and the image chosen both depend on the orientation given at construction. A tap maps the
 * holder's current position back to an item and passes it to the listener the activity sets.
 */
package com.veltevia.ottandroidbuildvariant.ui.content_selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.CellContentPortraitCsBinding
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.ContentCellUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class ContentSelectorAdapter(val orientation: String?) :
    RecyclerView.Adapter<ContentSelectorAdapter.ViewHolder>() {
    /**
     * This list is the only source for getItem, binding and getItemCount, and only addItems and
     * setItems change it.
     */
    private val dataset = ArrayList<ContentItem>()
    private var listener: OnItemClickListener? = null
    interface OnItemClickListener { fun onItemClick(item: ContentItem) }

    /**
     * Set click listener for dataset items
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Add items to previous dataset
     */
    fun addItems(items: List<ContentItem>) {
        dataset.addAll(items)
        // Refreshes the whole list, so every visible cell rebinds after each appended page.
        notifyDataSetChanged()
    }

    /**
     * Set new dataset
     */
    fun setItems(items: List<ContentItem>) {
        // Clearing first means a reload from offset 0 leaves no items from earlier pages.
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Get item of particular position
     */
    fun getItem(position: Int): ContentItem {
        return dataset[position]
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val thumbnail: ImageView = v.findViewById(R.id.ivThumb)
        private val primeTag: View
        private val tvodTag: View
        private val tvodTitle: TextView

        init {
            primeTag = v.findViewById(R.id.viewPrimeTag)
            tvodTag = v.findViewById(R.id.viewTvodTag)
            tvodTitle = v.findViewById(R.id.tvTagTitleTvod)
            v.setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or its data is
                // changing, and taps at that time are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) listener?.onItemClick(getItem(position))
            }
        }

        fun bind(item: ContentItem) {
            updateTags(item)
            if (item.isTvod) tvodTitle.text = item.getTvodTag()
            // Glide shows the portrait placeholder until the image for this item loads.
            Glide.with(thumbnail.context)
                .load(getImageUrl(item))
                .placeholder(R.drawable.ph_content_portrait)
                .into(thumbnail)
        }

        private fun getImageUrl(item: ContentItem): String? {
            // Picks the image from the item's images that matches the adapter's orientation.
            return ImageUtils.getContentImageUrlByOrientation(item.images, orientation, null)
        }

        private fun updateTags(item: ContentItem) {
            // Both tags are hidden first because holders are recycled and may still show a tag
            // from an earlier item.
            hideView(primeTag)
            hideView(tvodTag)
            // When dynamic config is on, a TVOD item shows only the TVOD tag, and no tag when
            // isListed returns true (a null result still shows it). It never reaches the premium
            // check.
            if (item.isTvod && SubsUtils.isDynamicConfigEnabled()) {
                if (ContentUtils.isListed(item.id) == true) return
                showView(tvodTag)
                return
            }
            // A premium item shows the premium tag, but not while BaseSingleton.firstLaunch is
            // true.
            if (!item.isPremium) return
            if (BaseSingleton.firstLaunch) return
            showView(primeTag)
        }

        private fun hideView(view: View?) {
            if (view == null) return
            view.visibility = View.GONE
        }

        private fun showView(view: View?) {
            if (view == null) return
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Implemented methods
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellContentPortraitCsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The cell is inflated from layoutRes, which changes with orientation.
        val v = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Provide layout resource id
     */
    val layoutRes: Int
        get() = ContentCellUtils.getSmallContentCell(orientation)
}
