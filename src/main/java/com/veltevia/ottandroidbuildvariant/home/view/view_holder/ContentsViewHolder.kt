/*
 * Binds one horizontal row of a home page: a title, a see-all link and a nested RecyclerView of
 * content cells. setCategory builds a new ContentAdapter on each bind, fills it with the widget's
 * contents and forwards content clicks to the category listener, tagging each item with the widget
 * slug. The see-all link reports the holder's own adapter position to the holder listener. An
 * empty or missing list shows the empty view instead.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.mirevio.view.model.pages.getOrientation
import com.veltevia.ottandroidbuildvariant.databinding.ViewContentsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.ContentsViewHolderThemeGenerator
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import com.veltevia.ottandroidbuildvariant.home.view.ContentAdapter
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter

/**
 * The isPartial passed to the constructor is shadowed by the local value in setCategory, which is
 * read from the widget's API type.
 */
class ContentsViewHolder(itemView: View, private val isPartial: Boolean) :
    CategoryHolder(itemView) {
    private val binding: ViewContentsBinding = ViewContentsBinding.bind(itemView)
    private var adapter: ContentAdapter? = null

    init {
        ContentsViewHolderThemeGenerator(binding).applyTheme()
        // viewBelow is nullable in the binding, so the safe call covers layout versions without
        // it. INVISIBLE keeps its space in the layout.
        binding.viewBelow?.visibility = if (HomeHolderFactory.isAvailable()) View.VISIBLE else View.INVISIBLE
    }

    override fun setCategory(widget: Widget?) {
        val contents = widget?.source?.contents
        val widgetName = widget?.analytics?.name
        binding.tvTitle.text = widget?.name
        binding.tvTitle.visibility = View.VISIBLE

        // Only the exact string "PARTIAL" hides see-all. A null widget or source, or "partial" in
        // lower case, leaves it visible.
        val isPartial = widget?.source?.apiType == "PARTIAL"
        binding.tvSeeAll.visibility = if (isPartial) View.INVISIBLE else View.VISIBLE

        if (!contents.isNullOrEmpty()) {
            // Non-empty contents can only come from a non-null widget, so the assertion below
            // holds. The new adapter is also kept in the field.
            val adapter = ContentAdapter(
                widget!!.getOrientation(),
                widget.sizeType,
                widget.widgetType
            ).also { this.adapter = it }
            binding.rvContents.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            if (BuildUtils.isBioscopeSaas()) {
                binding.rvContents.adapter = adapter
            } else {
                // setFirstOnly(false) animates cells every time they are bound, not only the first
                // time. Each cell scales in over 1000 ms with an overshoot of tension 1.
                val animationAdapter = ScaleInAnimationAdapter(adapter).apply {
                    setFirstOnly(false)
                    setDuration(1000)
                    setInterpolator(OvershootInterpolator(1f))
                }
                binding.rvContents.adapter = animationAdapter
            }
            adapter.setWidgetName(widgetName)
            adapter.setItems(contents)
            // The listener is checked once per bind, and the lambda reads it again at click time.
            // A replacement listener is therefore used, but one set after a bind that had none is
            // not used until the next bind.
            if (getCategoryClickListener() != null) {
                adapter.setClickListener(object : HomeContract.OnContentClickListener {
                    override fun onContentClick(content: ContentItem?, widgetName: String?) {
                        // The item is changed in place, so the receiver can tell which widget it
                        // came from.
                        content?.parentWidgetSlug = widget?.slug
                        getCategoryClickListener()?.contentClickListener?.onContentClick(
                            content,
                            widgetName
                        )
                    }
                })
            }
            binding.tvSeeAll.setOnClickListener { onViewAllClick(this, it) }
            binding.emptyContentView.visibility = View.GONE
        } else binding.emptyContentView.visibility = View.VISIBLE
    }

    private fun onViewAllClick(contentsViewHolder: ContentsViewHolder, view: View?) {
        // adapterPosition is NO_POSITION (-1) while a layout is pending; such taps are ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        if (getHolderClickListener() != null) {
            getHolderClickListener()?.onHolderClick(adapterPosition)
        }
    }
}
