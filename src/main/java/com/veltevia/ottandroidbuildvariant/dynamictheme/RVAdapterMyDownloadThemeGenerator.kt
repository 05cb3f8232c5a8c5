/*
 * Colors one row of the offline downloads list: its container, checkbox, pause and delete icons,
 * four text labels, divider bar, right icon and progress bar. Each color comes from a hex string
 * in ThemeColorModel. Most go through Color.parseColor, which throws IllegalArgumentException on a
 * malformed string, so a bad value stops theming partway through the row.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.RowRvOfflineContentBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList
import com.veltevia.ottandroidbuildvariant.utils.createGradientDrawable

class RVAdapterMyDownloadThemeGenerator(private val binding: RowRvOfflineContentBinding) :
    AbstractThemeGenerator() {
    override fun applyTheme() {
        // When isEnabled() is false, the method returns before touching any view, and the row
        // keeps the colors its layout defines.
        if (!isEnabled()) return
        with(binding) {
            llParent.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
            // The checkbox tint is a color state list from createDisabledColorStateList, built
            // from the accent color string.
            cbSelected.backgroundTintList = createDisabledColorStateList(
                ThemeColorModel.accentColor
            )

            ivPause.setColorFilter(
                Color.parseColor(ThemeColorModel.accentColor)
            )
            ivDelete.setColorFilter(
                Color.parseColor(ThemeColorModel.backgroundColor)
            )
            titleText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            durationText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            sizeText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            expireText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            viewBar.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
            rightIcon.setColorFilter(
                Color.parseColor(ThemeColorModel.backgroundColor)
            )

            // Start and end both take highlightColor, so the gradient drawable runs between
            // identical colors.
            progressBar.progressDrawable = createGradientDrawable(
                startColorHexString = ThemeColorModel.highlightColor,
                endColorHexString = ThemeColorModel.highlightColor
            )
        }
    }
}
