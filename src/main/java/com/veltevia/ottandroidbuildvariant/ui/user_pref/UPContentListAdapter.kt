/*
 * Shows a list of content thumbnails where each tap flips that item's isChecked flag and reports
 * the tap to one registered listener. The adapter keeps its own list, filled by setItems. The
 * ViewHolder's click handler changes the item in that list, calls the listener, then redraws every
 * row so the selection overlay matches the flag. getCheckedItems reads the current selection from
 * those same flags, so no separate selection state is kept.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class UPContentListAdapter : RecyclerView.Adapter<UPContentListAdapter.ViewHolder>() {

    /**
     * Holds the same ContentItem objects passed to setItems, so toggling isChecked here also
     * changes them for any other holder of those objects.
     */
    private var dataset = ArrayList<ContentItem>()

    private var listener: OnItemClickListener? = null

    /**
     * Replaces the whole list and redraws every row; an empty list leaves the grid blank.
     */
    fun setItems(items: List<ContentItem>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ContentItem = dataset[position]

    /**
     * Returns a new list in display order, built from the isChecked flags at the moment of the
     * call.
     */
    fun getCheckedItems(): List<ContentItem> = dataset.filter { it.isChecked }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.bind(item)
    }

    override fun getItemCount() = dataset.size

    private val layoutResId = R.layout.cell_content_portrait_up

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ViewHolder(v)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var thumbnail: ImageView = v.findViewById(R.id.ivThumb)
        var selectionView: LinearLayout = v.findViewById(R.id.viewSelection)

        init {
            // Toggles the selection of the clicked item and notifies the listener
            v.setOnClickListener {
                // A holder being removed or not yet laid out has no position, and indexing with
                // NO_POSITION (-1) would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = dataset[adapterPosition]
                // The flag is flipped before the listener runs, so the listener and any
                // getCheckedItems call it makes already see the new state.
                item.isChecked = item.isChecked.not()
                listener?.onItemClick(getItem(adapterPosition), adapterPosition)
                notifyDataSetChanged()
            }
        }

        fun bind(item: ContentItem) {
            // The overlay is the only visual sign of selection, so each bind must set it both ways
            // for recycled views.
            selectionView.visibility = if (item.isChecked) View.VISIBLE else View.GONE
            Glide.with(thumbnail.context)
                .load(getImageUrl(item))
                .placeholder(R.drawable.ph_content_portrait)
                .into(thumbnail)
        }

        fun getImageUrl(item: ContentItem): String? =
            ImageUtils.getThumbnailUrl(item.images, true)
    }

    interface OnItemClickListener {
        fun onItemClick(item: ContentItem, position: Int)
    }

    companion object
}
