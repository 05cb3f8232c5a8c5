/*
 * Shows a rail of header cells, each displaying the title of an Embedded item. Every holder gets
 * the same theme applied when its binding is inflated, and binding only sets the title text.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.model.Embedded
import com.veltevia.ottandroidbuildvariant.databinding.CellRailWidgetBaseBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.RailWidgetAdapterThemeGenerator

class RailWidgetAdapter : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    /**
     * Must be assigned before the RecyclerView asks for getItemCount, or reading it throws
     * UninitializedPropertyAccessException; every element must be an Embedded.
     */
    lateinit var items: ArrayList<Any>

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {

        val item = items[position]

        (item).let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        val binding = CellRailWidgetBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The theme is applied once per created holder, not on each bind, so recycled cells keep
        // it.
        RailWidgetAdapterThemeGenerator(
            binding
        ).applyTheme()
        return RailWidgetViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class RailWidgetViewHolder(val binding: CellRailWidgetBaseBinding) :
        BaseViewHolder<Any>(binding) {

        override fun bind(item: Any) {
            bindTitle(item as Embedded)

        }

        fun bindTitle(item: Embedded) {
            binding.tvHeaderTitle.text = item.title
        }

    }
}
