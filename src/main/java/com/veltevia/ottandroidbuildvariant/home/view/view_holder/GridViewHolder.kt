/*
 * Binds one home-page widget as a titled grid of content cards. The constructor applies the theme
 * and sets the bottom view's visibility once per holder. Each `setCategory` call then shows the
 * title and see-all link. It either shows the empty placeholder or builds a new `GridAdapter` on a
 * 2- or 3-column `GridLayoutManager`. The companion functions route item taps and see-all taps to
 * the listeners returned by the inherited getters, and they read those listeners when the tap
 * happens.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.OrientationType
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.mirevio.view.model.pages.getOrientation
import com.veltevia.ottandroidbuildvariant.databinding.ViewContentsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.GridViewHolderThemeGenerator
import com.veltevia.ottandroidbuildvariant.home.view.GridAdapter
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter

class GridViewHolder(itemView: View) : CategoryHolder(itemView) {

    private val binding = ViewContentsBinding.bind(itemView)
    /**
     * Stays null until a bind with a non-empty content list; every such bind replaces it with a
     * new adapter.
     */
    private var adapter: GridAdapter? = null

    init {
        // Runs once per holder, not once per bind, so theming is never reapplied on recycling.
        GridViewHolderThemeGenerator(binding).applyTheme()
        // Decided at construction only; INVISIBLE keeps the view's space in the layout, unlike
        // GONE.
        binding.viewBelow.visibility =
            if (HomeHolderFactory.isAvailable()) View.VISIBLE else View.INVISIBLE
    }

    override fun setCategory(widget: Widget?) {
        val contentList = widget?.source?.contents
        val widgetName = widget?.analytics?.name
        binding.tvTitle.text = widget?.name
        binding.tvTitle.visibility = View.VISIBLE

        // An apiType of exactly "PARTIAL" hides the see-all link but keeps its space; any other
        // value, or null, shows it.
        if (widget?.source?.apiType == "PARTIAL") {
            binding.tvSeeAll.visibility = View.INVISIBLE
        } else {
            binding.tvSeeAll.visibility = View.VISIBLE
        }

        // A null or empty list shows the placeholder and builds no adapter.
        if (contentList.isNullOrEmpty()) {
            binding.emptyContentView.visibility = View.VISIBLE
        } else {
            // `widget!!` holds here because a non-empty contentList could only come from a
            // non-null widget.
            adapter = GridAdapter(
                orientationType = widget!!.getOrientation(),
                sizeType = widget.sizeType,
                layoutName = widget.widgetType
            )
            // If the orientation is null, `String?.equals` returns false, so the grid uses 3
            // columns; "landscape" becomes "LANDSCAPE", matches, and gives 2.
            val orientation = widget.getOrientation()?.uppercase()
            // Three columns unless the widget is laid out in landscape
            binding.rvContents.layoutManager =
                GridLayoutManager(
                    itemView.context,
                    if (!orientation.equals(OrientationType.LANDSCAPE.name)) 3 else 2
                )
            if (BuildUtils.isBioscopeSaas()) {
                binding.rvContents.adapter = adapter
            } else {
                // `setFirstOnly(false)` replays the 1000 ms scale-in, with overshoot tension 1,
                // every time an item is bound, not only on its first appearance.
                val alphaAdapter = ScaleInAnimationAdapter(adapter!!)
                alphaAdapter.apply {
                    setFirstOnly(false)
                    setDuration(1000)
                    setInterpolator(OvershootInterpolator(1f))
                }
                binding.rvContents.adapter = alphaAdapter

            }
            adapter?.setWidgetName(widgetName)
            adapter?.setItems(contentList)
            // The listener is checked at bind time, so a listener added after binding gets no item
            // clicks until the holder is bound again.
            if (getCategoryClickListener() != null) {
                adapter?.setClickListener { content: ContentItem?, widgetName: String? ->
                    onContentItemClick(
                        widget, this, content, widgetName
                    )
                }
            }
            binding.tvSeeAll.setOnClickListener { onHolderClick(this, it) }
            binding.emptyContentView.visibility = View.GONE
        }
    }

    companion object {
        private fun onContentItemClick(
            widget: Widget?,
            holder: GridViewHolder,
            content: ContentItem?,
            widgetName: String?
        ) {
            // This mutates the clicked item so the receiver can tell which widget it came from;
            // the widget is non-null on this path because only non-empty binds install this
            // callback.
            content?.parentWidgetSlug = widget!!.slug
            holder.getCategoryClickListener()?.contentClickListener?.onContentClick(content, widgetName)
        }

        private fun onHolderClick(holder: GridViewHolder, view: View) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (holder.getHolderClickListener() != null) {
                // Reports the holder's current binding position, not the position it had when it
                // was bound; taps while it is NO_POSITION (-1, a layout pending) are ignored.
                holder.getHolderClickListener()?.onHolderClick(holder.bindingAdapterPosition)
            }
        }
    }

}
