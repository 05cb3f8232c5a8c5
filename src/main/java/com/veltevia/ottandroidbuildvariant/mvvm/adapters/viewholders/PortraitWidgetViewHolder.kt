/*
 * Binds a content item to a portrait grid cell. The theme is applied once in init. Each bind
 * resets the click callback, shows at most one lock tag and loads the thumbnail with a portrait
 * placeholder. Unlike the landscape holder, it sets no TVOD title text.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.viewholders

import android.view.View

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.OrientationType
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.CellContentPortraitGridBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.WidgetAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.BaseViewHolder
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class PortraitWidgetViewHolder(

    private val binding: CellContentPortraitGridBinding,
    private val callback: (ContentItem) -> Unit

) : BaseViewHolder<ContentItem>(binding) {

    /**
     * Applied once per holder, so recycled cells keep the theme without reapplying it.
     */
    init {
        createThemeGenerator().applyTheme()
    }

    override fun bind(item: ContentItem) {
        populateView(item, binding, callback)
    }

    override fun createThemeGenerator(): WidgetAdapterThemeGenerator {
        return WidgetAdapterThemeGenerator(portraitBinding = binding)
    }

    private fun populateView(
        item: ContentItem,
        binding: CellContentPortraitGridBinding,
        callback: (ContentItem) -> Unit
    ) {
        // Replaced on every bind so a recycled cell passes its current item to the callback.
        binding.root.setOnClickListener { view: View -> onItemClick(callback, item, view) }
        // lock visibility
        updateLockVisibility(item)

        val thumbUrl = ImageUtils.getThumbnailUrl(item.images, false)
        val placeholder = ImageUtils.getPlaceholderResId(OrientationType.PORTRAIT.name, null)

        // Glide loads into the reused ImageView and replaces any earlier request for it, so a
        // stale image from a previous item does not land in this cell.
        Glide.with(binding.ivThumbGridWidget.context)
            .load(thumbUrl)
            .placeholder(placeholder)
            .into(binding.ivThumbGridWidget)
    }


    /**
     * Hiding both tags first stops a recycled cell from showing a stale tag. When dynamic config
     * is enabled, a TVOD item is judged only by isListed, so a TVOD item that is also premium
     * never shows the prime tag. A premium-only item shows the prime tag unless firstLaunch is
     * true.
     */
    private fun updateLockVisibility(item: ContentItem) {
        binding.viewPrimeTag.viewPrimeTag.hide()
        binding.viewTvodTag.tagLayout.hide()
        when {
            // if not in list show tvod lock
            item.isTvod && SubsUtils.isDynamicConfigEnabled() -> {
                // A null from isListed counts as not listed, so the TVOD tag shows.
                if (ContentUtils.isListed(item.id) == true) return
                binding.viewTvodTag.tagLayout.show()
            }
            item.isPremium -> {
                if(BaseSingleton.firstLaunch) return
                binding.viewPrimeTag.viewPrimeTag.show()
            }
            else -> Unit
        }
    }

    /**
     * Null views are skipped, so calling these on an absent tag view does nothing.
     */
    private fun View?.hide() {
        if (this == null) return
        visibility = View.GONE
    }

    private fun View?.show() {
        if (this == null) return
        visibility = View.VISIBLE
    }

    companion object {
        private fun onItemClick(callback: (ContentItem) -> Unit, item: ContentItem, view: View) {
            callback.invoke(item)
        }
    }
}
