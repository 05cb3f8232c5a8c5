/*
 * Colors one feature row when TG.isEnabled is true: accent title, subtitle-colored subtitle and a
 * tinted icon. FeatureFragmentThemeGenerator sets this row's subtitle and icon to its own colors,
 * so whichever generator runs last decides them.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ViewFeatureItemBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyImageTint
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor

class FeatureRowThemeGenerator(val binding: ViewFeatureItemBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.tvTitle.applyAccentTextColor()
        binding.tvSubtitle.applySubtitleTextColor()
        binding.ivIcon.applyImageTint()
    }

}
