/*
 * Shows content sources as grid cells, each with a name and an avatar thumbnail that Glide loads
 * over a placeholder. The adapter keeps its own ArrayList. replaceItems copies the given items
 * into it and redraws every cell, and both onBindViewHolder and the holders' click handler read
 * from it by position. Clicks are forwarded, with the item and its adapter position, to the
 * listener set through setOnItemClickListener.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

internal class SourceGridAdapter(private val context: Context) :
  RecyclerView.Adapter<SourceGridAdapter.ViewHolder>() {

  interface OnItemClickListener {
    fun onItemClick(src: ContentSrc, position: Int)
  }

  private var dataset: ArrayList<ContentSrc>
  private val layoutResId: Int
  private var itemClickListener: OnItemClickListener? = null

  /**
   * Each holder looks up its views once. Its click handler reads the position at click time, so a
   * recycled holder reports the item it currently shows.
   */
  inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val thumbnail: ImageView
    private val title: TextView

    init {
      thumbnail = v.findViewById(R.id.ivThumb)
      title = v.findViewById(R.id.tvTitle)
      // getAdapterPosition can be NO_POSITION (-1) while the layout is changing, so such clicks
      // are ignored.
      v.setOnClickListener { v ->
        val position = getAdapterPosition()
        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
          itemClickListener!!.onItemClick(
            getItem(position),
            position
          )
        }
      }
    }

    fun bind(item: ContentSrc) {
      title.text = item.name
      // Both views are made visible on every bind, so a recycled cell shows them whatever
      // visibility they had before.
      title.visibility = View.VISIBLE
      thumbnail.visibility = View.VISIBLE

      Glide.with(thumbnail.context)
        .load(getThumbnailUrl(item))
        .placeholder(R.drawable.ph_source_square)
        .into(thumbnail)
    }

    private fun getThumbnailUrl(src: ContentSrc): String? {
      return ImageUtils.getContentSrcAvatarUrl(src)
    }

  }

  init {
    dataset = ArrayList()
    layoutResId = R.layout.cell_source_item_grid
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val view =
      LayoutInflater.from(parent.context)
        .inflate(layoutResId, parent, false)
    return ViewHolder(view)
  }

  fun setOnItemClickListener(listener: OnItemClickListener) {
    itemClickListener = listener
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val item: ContentSrc = dataset[position]
    holder.bind(item)
  }

  /**
   * Copies the items rather than keeping the caller's list, so later changes to that list reach
   * the grid only through another replaceItems call.
   */
  fun replaceItems(items: List<ContentSrc>) {
    dataset.clear()
    dataset.addAll(items)
    notifyDataSetChanged()
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
   */
  fun getItem(position: Int): ContentSrc {
    return dataset[position]
  }

  override fun getItemCount(): Int {
    return dataset.size
  }

  companion object
}
