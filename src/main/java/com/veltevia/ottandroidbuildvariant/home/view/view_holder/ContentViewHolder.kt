/*
 * Binds one content item into a cell: a Glide thumbnail plus optional premium and TVOD tags.
 * ButterKnife binds the views in init, where theme colours and drawables are also applied.
 * bindContent then loads the image and sets the tags, and setClickListener forwards taps as
 * adapter positions. The orientation and size given to the constructor decide both the placeholder
 * and which of the item's images is loaded.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import com.veltevia.bioscope.R
import butterknife.ButterKnife
import butterknife.Unbinder

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.view.OnHolderClickListener
import com.veltevia.ottandroidbuildvariant.dynamictheme.ContentViewHolderDrawableGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList
import com.bumptech.glide.Glide

import kotlin.jvm.JvmField

class ContentViewHolder(
    itemView: View,
    private val orientation: String?,
    private val widgetType: String?,
    private val sizeType: String?
) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.viewPrimeTag)
    @JvmField
    var viewPrimeTag: View? = null

    @BindView(R.id.ivThumb)
    @JvmField
    var ivThumb: ImageView? = null

    @BindView(R.id.tvTagTitle)
    @JvmField
    var tvTagTitle: TextView? = null

    @BindView(R.id.tvTagTitleTvod)
    @JvmField
    var tvTagTitleTvod: TextView? = null

    @BindView(R.id.viewTvodTag)
    @JvmField
    var viewTvodTag: View? = null

    private val unbinder: Unbinder

    /**
     * This is a getter, so the placeholder is looked up again on each read; bindContent reads it
     * once into a local.
     */
    private val placeholderRes get() = ImageUtils.getPlaceholderResId(orientation, sizeType)

    init {
        unbinder = ButterKnife.bind(this, itemView)
        itemView.backgroundTintList = createDisabledColorStateList(ThemeColorModel.backgroundColor)
        // The non-null assertions require every layout used with this holder to contain
        // viewPrimeTag and tvTagTitle, or construction throws.
        ContentViewHolderDrawableGenerator.applyDrawableBackground(viewPrimeTag!!)
        ContentViewHolderDrawableGenerator.applyTextColor(tvTagTitle!!)
    }

    fun bindContent(content: ContentItem) {
        val placeholderRes = placeholderRes
        // Placeholder items only load the placeholder image and leave the tags as they are. Real
        // items get their tags and an image URL picked for the orientation and size.
        val requestBuilder = if (content.isPlaceHolder) {
            Glide.with(ivThumb!!.context)
                .load(placeholderRes)
        } else {
            updateTags(content.isPremium, content)
            if (content.isTvod)
                tvTagTitleTvod?.text = content.getTvodTag()

            Glide.with(ivThumb!!.context)
                .load(ImageUtils.getContentImageUrlByType(content.images, ImageUtils.getImageTypeForOrientation(orientation, sizeType)))
        }
        // The placeholder is also set on the request, so it shows while the real image is loading.
        requestBuilder.placeholder(placeholderRes).into(ivThumb!!)
    }

    fun setClickListener(holderClickListener: OnHolderClickListener?) {
        // A null listener leaves any earlier click listener on the item view in place.
        if (holderClickListener != null) {
            itemView.setOnClickListener { dispatchClick(this, holderClickListener, it) }
        }
    }

    private fun updateTags(isPremium: Boolean, content: ContentItem?) {
        // Both tags are hidden first, so a recycled cell does not keep a tag from its earlier
        // item.
        hideView(viewPrimeTag)
        hideView(viewTvodTag)

        when {
            // A TVOD item with the dynamic config on takes this branch even if it is also premium.
            // It shows the TVOD tag only when ContentUtils.isListed is not true. With the config
            // off, a TVOD item falls through to the premium check. Example: a TVOD, premium,
            // unlisted item with the config on shows only the TVOD tag.
            content?.isTvod == true && SubsUtils.isDynamicConfigEnabled() ->
                if (ContentUtils.isListed(content.id) == true) {
                    return
                } else {
                    showView(viewTvodTag)
                }
            isPremium -> {
                // On first launch, premium items show no tag.
                if (BaseSingleton.firstLaunch) {
                    return
                } else {
                    showView(viewPrimeTag)
                }
            }
        }
    }

    companion object {
        private fun dispatchClick(contentViewHolder: ContentViewHolder, holderClickListener: OnHolderClickListener, view: View) {
            // Only the adapter position is sent to the listener; the view argument is not used. It is
            // NO_POSITION (-1) while a layout is pending, and such taps are ignored.
            if (contentViewHolder.adapterPosition == RecyclerView.NO_POSITION) return
            holderClickListener.onHolderClick(contentViewHolder.adapterPosition)
        }
    }

    private fun hideView(view: View?) {
        view ?: return
        view.visibility = View.GONE
    }

    private fun showView(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
    }
}
