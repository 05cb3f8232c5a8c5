/*
 * Feeds a list of content details into a RecyclerView and inflates item_shorts_player for every
 * row. Each row is bound into a ShortsVideoHolder, and all holders share one action listener. The
 * list is kept by reference, so changes made to it show only after the adapter is notified.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ContentDetailsResponse

class ShortsVideoAdapter(
    private var listContentDetails: ArrayList<ContentDetailsResponse>,
    private var shortsItemActionListener: ShortsItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shorts_player, parent, false)
        return ShortsVideoHolder(view, shortsItemActionListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds ShortsVideoHolder.
        this.listContentDetails?.get(position)?.let {
            (holder as ShortsVideoHolder).bind(it)
        }
    }

    /**
     * The row count is the list size, with zero if there is no list.
     */
    override fun getItemCount(): Int = listContentDetails?.size ?: 0

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }


    companion object {}
}
