/*
 * Feeds a horizontal row of content cells for one widget, where the constructor's orientation and
 * size pick a single cell layout for every view type. setItems replaces the list and appendItems
 * extends it, and both redraw everything with notifyDataSetChanged. Clicks go from the holder's
 * position back through getItem to the content click listener, together with the widget name. The
 * click listener is attached only when holders are created, so it must be set before the list
 * first lays out.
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

class ContentAdapter(
    orientationType: String?,
    sizeType: String?,
    layoutName: String?
) : RecyclerView.Adapter<ContentViewHolder>() {
    /**
     * Holders created while this is null get no click handling. Setting it later doesn't reach
     * them.
     */
    private var clickListener: HomeContract.OnContentClickListener? = null
    /**
     * Read when a click happens, so a later setWidgetName also applies to existing holders.
     */
    private var widgetName: String? = null
    private val tag = "ContentAdapter"
    /**
     * Entries may be null, and onBindViewHolder skips binding them.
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
        // Example: with 3 items, position 3 gives null instead of throwing.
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
        // viewType is ignored, and the layout comes from the orientation and size given to the
        // constructor.
        val view: View = HomeHolderFactory.inflateView(getLayout(orientationType, sizeType), parent)
        val holder = ContentViewHolder(view, orientationType, sizeType, layoutName)
        attachClickListener(holder)
        return holder
    }

    fun getLayout(orientationType: String?, sizeType: String?): Int {
        return ContentCellUtils.getContentCellForSelector(orientationType, sizeType)
    }

    fun attachClickListener(contentViewHolder: ContentViewHolder?) {
        if (contentViewHolder == null) return
        if (clickListener == null) return
        contentViewHolder.setClickListener(object : OnHolderClickListener{
            public override fun onHolderClick(position: Int) {
                val value: ContentItem? = getItem(position)
                // Placeholder items swallow the click. A null item (a position past the end) still
                // reaches the listener as null.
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

    init {
        this.orientationType = orientationType
        this.sizeType = sizeType
        this.layoutName = layoutName
    }
}
