/*
 * Binds a content item to a landscape grid cell. The theme is applied once when the holder is
 * built. Each bind sets the click callback, chooses which lock tag to show, fills the TVOD tag
 * title and loads the thumbnail with a landscape placeholder. The private hide and show extensions
 * skip null views and switch between GONE and VISIBLE.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.viewholders

import android.view.View

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.OrientationType
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.CellContentLandscapeGridBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.WidgetAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.BaseViewHolder
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide
import timber.log.Timber

class LandscapeWidgetViewHolder(

    private val binding: CellContentLandscapeGridBinding,
    private val callback: (ContentItem) -> Unit

) : BaseViewHolder<ContentItem>(binding) {

    private val tag = "LandscapeWidgetViewHold"
    /**
     * This runs once per holder, so recycled cells keep their theme across rebinds.
     */
    init {
        createThemeGenerator().applyTheme()
    }


    override fun bind(item: ContentItem) {
        populateView(item, binding, callback)
    }

    override fun createThemeGenerator(): WidgetAdapterThemeGenerator {
        return WidgetAdapterThemeGenerator(landscapeBinding = binding)
    }

    private fun populateView(item: ContentItem, binding: CellContentLandscapeGridBinding, callback: (ContentItem) -> Unit) {
        Timber.d("populateView() called with: item = $item, binding = $binding, callback = $callback")

        // Reset on each bind so a recycled cell reports the item it now shows.
        binding.root.setOnClickListener { view: View -> onItemClick(callback, item, view) }
        // lock visibility
        updateLockVisibility(item)

        // The title matters only for TVOD items, because updateLockVisibility shows the TVOD tag
        // only in its TVOD branch.
        if (item.isTvod) {
            val tvodTagText = binding.tvodTag.titleText
            val title = item.getTvodTag()
            tvodTagText.text = title
        }

        val thumbUrl = ImageUtils.getThumbnailUrl(item.images, false)
        val placeholder = ImageUtils.getPlaceholderResId(OrientationType.LANDSCAPE.name, null)

        Glide.with(binding.thumb.context)
            .load(thumbUrl)
            .placeholder(placeholder)
            .into(binding.thumb)

    }

    /**
     * Both tags are hidden first, and then at most one is shown. TVOD takes priority: with dynamic
     * config enabled, a TVOD item never reaches the premium check. For example, a TVOD item that
     * is also premium and is listed shows no tag at all. A premium item shows the prime tag unless
     * BaseSingleton.firstLaunch is set.
     */
    private fun updateLockVisibility(item: ContentItem) {
        binding.primetag.viewPrimeTag.hide()
        binding.tvodTag.tagLayout.hide()
        when {
            // if not in list show tvod lock
            item.isTvod && SubsUtils.isDynamicConfigEnabled() -> {
                // Only an explicit true skips the tag; a false or null result shows it.
                if (ContentUtils.isListed(item.id) == true) return
                binding.tvodTag.tagLayout.show()
            }
            item.isPremium -> {
                if(BaseSingleton.firstLaunch) return
                binding.primetag.viewPrimeTag.show()
            }
            else -> Unit
        }
    }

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
