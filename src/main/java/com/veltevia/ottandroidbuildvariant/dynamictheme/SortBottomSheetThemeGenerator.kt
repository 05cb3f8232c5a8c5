/*
 * Themes the sort bottom sheet. The root gets the tertiary background, and the dialog title and
 * all three sort options get the subtitle text color.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetDialogSortBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class SortBottomSheetThemeGenerator(private val binding: BottomSheetDialogSortBinding) :
    AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled()) return

        with(binding) {
            root.applyTertiaryBackground()

            tvDialogTitle.applySubtitleTextColor()

            // Each sort option is listed on its own line, so a new option added to the layout
            // needs its own call here to be themed.
            rbNameAZ.applySubtitleTextColor()
            rbNameZA.applySubtitleTextColor()
            rbPopularity.applySubtitleTextColor()
        }
    }
}
