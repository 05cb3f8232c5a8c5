/*
 * Shows discover sources as a RecyclerView list with single selection, where the final dataset
 * position is drawn as a "see all" cell instead of a source. setItems replaces the backing list as
 * a whole. A click on a regular cell goes through setCheckedPosition, which toggles the isChecked
 * flags on the ContentSrc items themselves and redraws every cell before the listener is told.
 * Because the selection is stored in the items, bind reads it back from each item whenever a cell
 * is redrawn.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.SourceListAdapterNoBindingThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide
import timber.log.Timber

class SourceListAdapter(private val context: Context) :
    RecyclerView.Adapter<SourceListAdapter.ViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Holds the last clicked position and starts at -1. It is set even when that click unchecks
     * the item.
     */
    private var checkedPosition = -1
    /**
     * The last element of this list sits under the "see all" cell, so bind never draws it as a
     * source.
     */
    val dataset: MutableList<ContentSrc> =
        ArrayList<ContentSrc>()
    private val layoutId: Int

    init {
        this.layoutId = R.layout.cell_source_item
    }

    /**
     * Copies the items into the existing list instead of keeping the caller's list, then redraws
     * every cell.
     */
    fun setItems(items: MutableList<ContentSrc>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ContentSrc {
        return dataset.get(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: ContentSrc = dataset.get(position)
        // The last cell is the "see all" item
        if (position == getItemCount() - 1) {
            holder.bindSeeAll()
        } else {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(this.layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Toggles the selection at position while keeping at most one item checked; the item's old
     * state is read before all flags are cleared. Example with five items where item 2 is checked:
     * clicking 2 clears all flags and sets item 2 to false, so nothing is checked. Clicking 3 then
     * clears all flags and sets item 3 to true. Negative positions are ignored, and a position
     * past the end throws from getItem.
     */
    fun setCheckedPosition(position: Int) {
        if (position < 0) return
        val isSelected: Boolean = getItem(position).isChecked
        checkedPosition = position
        Timber.d("setChecked: checkedPositionA: " + checkedPosition)
        for (item: ContentSrc in dataset) {
            item.isChecked = false
        }
        dataset.get(position).isChecked = !isSelected
        notifyDataSetChanged()
        Timber.d("setChecked: checkedPositionB: " + checkedPosition)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        listener = onItemClickListener
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivThumb: ImageView
        private val viewSelected: View
        private val tvTitle: TextView
        private val tvSeeAll: TextView
        private val viewHalfCircleOverlay: View

        init {
            ivThumb = view.findViewById(R.id.ivThumb)
            viewSelected = view.findViewById(R.id.viewSelected)
            tvTitle = view.findViewById(R.id.tvTitle)
            tvSeeAll = view.findViewById(R.id.tvSeeAll)
            viewHalfCircleOverlay = view.findViewById(R.id.viewHalfCircleOverlay)

            // Clicks are ignored while the holder has no adapter position. A click on the last
            // position only reports onSeeAllClick and leaves the selection as it is.
            view.setOnClickListener { view: View? ->
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return@setOnClickListener
                if (getAdapterPosition() == getItemCount() - 1) {
                    if (listener != null) {
                        listener!!.onSeeAllClick()
                    }
                    return@setOnClickListener
                }
                // The selection changes before the listener runs, so the listener gets the item
                // with its new isChecked value and checkedPosition equals the clicked position.
                setCheckedPosition(getAdapterPosition())
                if (listener != null) {
                    listener!!.onItemClick(getItem(checkedPosition), checkedPosition)
                }
            }

            // These theme colours are applied once for each holder; bind later sets tvTitle's
            // colour again on every bind.
            SourceListAdapterNoBindingThemeGenerator
                .applyTextColor(tvTitle)
            SourceListAdapterNoBindingThemeGenerator
                .applyModeTextColor(tvSeeAll)
            SourceListAdapterNoBindingThemeGenerator
                .applyBackground(viewHalfCircleOverlay)
        }

        /**
         * Restores every view that bindSeeAll may have hidden, because holders are recycled
         * between the two kinds of cell. The title gets the accent colour, and a checked item
         * switches it to the hint colour and shows the selection marker.
         */
        fun bind(item: ContentSrc) {
            tvTitle.setText(item.name)
            tvTitle.setVisibility(View.VISIBLE)
            tvSeeAll.setVisibility(View.GONE)
            ivThumb.setVisibility(View.VISIBLE)
            Glide.with(ivThumb.getContext()).load(getImageUrl(item))
                .placeholder(R.drawable.ph_source_square)
                .into(ivThumb)
            viewSelected.setVisibility(View.GONE)

            SourceListAdapterNoBindingThemeGenerator
                .applyAccentTextColor(tvTitle)

            if (item.isChecked) {
                viewSelected.setVisibility(View.VISIBLE)
                SourceListAdapterNoBindingThemeGenerator
                    .applyHintTextColor(tvTitle)
            }
        }

        /**
         * Hides the title, thumbnail and marker and shows only the see-all text. The thumbnail is
         * only hidden, so it keeps the image it last loaded.
         */
        fun bindSeeAll() {
            tvTitle.setVisibility(View.GONE)
            tvSeeAll.setVisibility(View.VISIBLE)
            ivThumb.setVisibility(View.GONE)
            viewSelected.setVisibility(View.GONE)
        }

        private fun getImageUrl(item: ContentSrc?): String? {
            return ImageUtils.getContentSrcAvatarUrl(item)
        }
    }

    /**
     * onItemClick receives the item and its position after the selection has changed;
     * onSeeAllClick takes no arguments.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ContentSrc, pos: Int)

        fun onSeeAllClick()
    }
}
