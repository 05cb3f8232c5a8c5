/*
 * Themes the description bottom sheet from ThemeColorModel when isEnabled is true. It puts
 * backgroundColor behind the sheet and a surfaceColor drawable on the header. It uses textColor
 * for the title, the description, the starring, director and genres labels, and the genres text.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetDescriptionBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createSolidCornerRadiiDrawable

class DescriptionBottomSheetThemeGenerator(
    private val binding: BottomSheetDescriptionBinding
) :
    AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled) return

        with(binding) {
            llBottomSheet.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))

            // Uses the same surfaceColor drawable and 30, 30, 0, 0 arguments as the comments sheet
            // header, so the two sheet headers match.
            inHeaderBottom.rootLayoutCopy.background = createSolidCornerRadiiDrawable(
                ThemeColorModel.surfaceColor, 30, 30, 0, 0
            )
            inHeaderBottom.tvSheetTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))

            // Every text view here uses textColor; unlike the comments sheet, this sheet uses no
            // hintColor.
            tvVideoDescription.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            tvStarringLabel.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            tvDirectorLabel.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            tvGenresLabel.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            tvGenres.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        }
    }
}
