/*
 * Feeds a large-grid list of content cells with the same item handling and click routing as
 * ContentAdapter. The difference is the cell layout, which comes from the orientation alone.
 * setItems or appendItems fill the list and redraw everything, and clicks on non-placeholder items
 * reach the content click listener with the widget name. The click listener has to be set before
 * holders are created, because it is attached only there.
 */
package com.veltevia.ottandroidbuildvariant.home.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.base.view.OnHolderClickListener
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.ContentCellUtils
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.ContentViewHolder
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.HomeHolderFactory

class GridAdapter(
    orientationType: String?,
    sizeType: String?,
    layoutName: String?
) : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * Attached in onCreateViewHolder only, so it must be set before the grid creates its holders.
     */
    private var clickListener: HomeContract.OnContentClickListener? = null
    private var widgetName: String? = null
    private val tag = "GridAdapter"
    /**
     * The backing list for getItemCount and getItem. Its null entries are counted as rows but
     * never bound.
     */
    private val items = mutableListOf<ContentItem?>()
    private val orientationType: String?
    private val sizeType: String?
    private val layoutName: String?
    fun setItems(items: List<ContentItem?>?) {
        if (items != null) {
            this.items.clear()
            appendItems(items)
        }
    }

    fun appendItems(items: List<ContentItem?>?) {
        if (items != null) {
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): ContentItem? {
        // Positions past the end return null. Example: with 2 items, position 5 gives null.
        return if (items.isEmpty() || position > items.size - 1) null else items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item: ContentItem? = getItem(position)
        if (item != null) {
            holder.bindContent(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        // Only orientationType picks the grid cell. sizeType still goes to the holder but not to
        // the layout choice.
        val view: View =
            HomeHolderFactory.inflateView(getLayout(orientationType), parent)
        val holder = ContentViewHolder(view, orientationType, sizeType, layoutName)
        attachClickListener(holder)
        return holder
    }

    fun getLayout(orientationType: String?): Int {
        return ContentCellUtils.getLargeGridContentCell(orientationType)
    }

    fun attachClickListener(contentViewHolder: ContentViewHolder?) {
        if (contentViewHolder == null) return
        if (clickListener == null) return
        contentViewHolder.setClickListener(object : OnHolderClickListener{
            public override fun onHolderClick(position: Int) {
                val value: ContentItem? = getItem(position)
                // A null value is not a placeholder, so it is forwarded and the listener decides
                // what to do with it.
                if(value?.isPlaceHolder==true)return
                if (clickListener != null) {
                    clickListener!!.onContentClick(value, widgetName)
                }
            }
        })
    }

    fun setClickListener(clickListener: HomeContract.OnContentClickListener?) {
        this.clickListener = clickListener
    }

    fun setWidgetName(widgetName: String?) {
        this.widgetName = widgetName
    }

    /**
     * Copies the constructor values into the read-only fields that every created holder shares.
     */
    init {
        this.orientationType = orientationType
        this.sizeType = sizeType
        this.layoutName = layoutName
    }
}
