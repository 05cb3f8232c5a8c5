/*
 * Colors the "see all" button of a VOD widget when theming is enabled, choosing the accent color
 * when BuildUtils.isBioscopeSaas() is true and the regular text color otherwise.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVodWidgetBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class VodWidgetFragmentThemeGenerator(private val binding: FragmentVodWidgetBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.apply {
            // The branch only picks a hex string; one toColorInt call then parses whichever string
            // was chosen.
            val seeAllTextColor = if (BuildUtils.isBioscopeSaas()) {
                ThemeColorModel.accentColor
            } else {
                ThemeColorModel.textColor
            }
            btnSeeAllWidget.setTextColor(seeAllTextColor.toColorInt())
        }
    }
}
