/*
 * Themes one child row: the title gets a brandColor drawable and textColor text, and the card
 * background is set to textColor.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ItemChildRowLayoutBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createGradientDrawableWithRadius

class ChannelDetailsItemAdapterThemeGenerator() :
    AbstractThemeGenerator() {
    /**
     * Must be assigned before applyTheme runs with isEnabled true, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemChildRowLayoutBinding

    override fun applyTheme() {
        if (!isEnabled) return

        binding.titleText.background = createGradientDrawableWithRadius(
            270,
            ThemeColorModel.brandColor,
            ThemeColorModel.brandColor,
            5
        )
        binding.titleText.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        binding.cardView.setBackgroundColor(Color.parseColor(ThemeColorModel.textColor))
    }
}
