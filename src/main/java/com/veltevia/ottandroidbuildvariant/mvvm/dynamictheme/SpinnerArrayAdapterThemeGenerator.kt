/*
 * Colors one spinner list item when theming is enabled. Its text view gets the surface color as
 * background and the text color as foreground. Both are hex strings from ThemeColorModel, parsed
 * with toColorInt.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.SpinnerListItemBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class SpinnerArrayAdapterThemeGenerator(private val binding: SpinnerListItemBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.apply {
            text.setBackgroundColor(ThemeColorModel.surfaceColor.toColorInt())
            text.setTextColor(ThemeColorModel.textColor.toColorInt())
        }
    }
}
