/*
 * Shows a list of ContentItem cells as portrait or landscape cards, picking one view type from the
 * type string for every position. getItemViewType stores that choice in viewType, and
 * onCreateViewHolder inflates the matching holder and hands it callback. onBindViewHolder reads
 * the stored viewType back to set margins and pixel size through the shared widget utilities
 * before binding.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.databinding.CellContentLandscapeGridBinding
import com.veltevia.ottandroidbuildvariant.databinding.CellContentPortraitGridBinding
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.viewholders.LandscapeWidgetViewHolder
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.viewholders.PortraitWidgetViewHolder
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils.WidgetType
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils.applyItemSize
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils.setViewMargins
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld

class ChildRailWidgetAdapter(
    val items: List<Any>,
    val type: String,
    val callback: (ContentItem) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    // View types: 2 = portrait, 3 = landscape (sizes in applyItemSize)
    var viewType: Int = 2
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {

        // A non-ContentItem element fails this cast with ClassCastException; a null one passes it
        // and is rejected by requireNotNull below.
        val content = items[position] as ContentItem?

        requireNotNull(content) { "Invalid binding" }

        // RAIL_LAND.ordinal is 3, so only portrait cells (view type 2) get 4-unit side margins
        // here. setViewMargins replaces the layout params with WRAP_CONTENT ones, so it comes
        // before applyItemSize, which sizes the params it finds.
        if (viewType != WidgetType.RAIL_LAND.ordinal) {
            holder.itemView.setViewMargins(
                CommonUtilsOld.dpToPx(4f, holder.itemView.context), 0,
                CommonUtilsOld.dpToPx(4f, holder.itemView.context), 0
            )
        }

        // Uses the stored viewType, not holder.itemViewType; they match because getItemViewType
        // sets the same value for every position.
        applyItemSize(viewType, holder)

        holder.bind(content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {

        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            // Any view type other than 2 or 3 ends in the IllegalArgumentException below, so
            // getItemViewType must only return these two.
            2 -> PortraitWidgetViewHolder(
                CellContentPortraitGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                , callback
            )
            3 -> LandscapeWidgetViewHolder(
                CellContentLandscapeGridBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), callback
            )
            else -> throw IllegalArgumentException("Invalid view type")
        } as BaseViewHolder<Any>
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {

        // Yields 3 only when type equals WidgetType.EMPTY.value or RAIL_LAND.value, and 2 for any
        // other string; e.g. RAIL_SELECTOR_PORTRAIT and GRID_WIDGET both give 2.
        viewType =
            if (type != WidgetType.EMPTY.value && (type == WidgetType.RAIL_PORT.value || type != WidgetType.RAIL_LAND.value)) 2
            else 3

        return viewType
    }

    companion object
}
