/*
 * Shows ContentItem cells as portrait or landscape grid cards, with one view type chosen from the
 * type string for all positions. onCreateViewHolder inflates the portrait or landscape holder with
 * callback. onBindViewHolder checks that the item is a ContentItem and binds it; unlike
 * ChildRailWidgetAdapter, it applies no margins or sizes.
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

class WidgetAdapter(
    val items: List<Any>,
    val type: String,
    val callback: (ContentItem) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    // View types: 0 = portrait, 1 = landscape
    var viewType: Int = 1
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {

        val content = items[position]

        // A null or non-ContentItem element throws IllegalArgumentException with this message.
        require(content is ContentItem) { "Invalid binding" }

        holder.bind(content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {

        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            // Only view types 0 and 1 are handled; any other value throws.
            0 -> PortraitWidgetViewHolder(
                CellContentPortraitGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                , callback
            )
            1 -> LandscapeWidgetViewHolder(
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

        // Yields 1 only for WidgetType.EMPTY.value or GRID_LAND.value, and 0 for any other string;
        // e.g. GRID_WIDGET or RAIL_SELECTOR_PORTRAIT give 0.
        viewType =
            if (type != WidgetType.EMPTY.value && (type == WidgetType.GRID.value || type != WidgetType.GRID_LAND.value)) 0
            else 1

        return viewType
    }

    companion object
}
