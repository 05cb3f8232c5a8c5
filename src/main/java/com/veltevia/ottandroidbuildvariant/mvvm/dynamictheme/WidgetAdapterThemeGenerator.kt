/*
 * Styles the tag overlay on portrait and landscape grid cells when theming is enabled. Either
 * binding may be null, and each non-null one is handled on its own, so passing neither does
 * nothing. When BuildUtils.isBioscopeSaas() is true, only the tag title is recolored, to the
 * background color, and the tag keeps its existing background. Otherwise the tag background
 * becomes a drawable built from brandColor and the title uses the text color.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.CellContentLandscapeGridBinding
import com.veltevia.ottandroidbuildvariant.databinding.CellContentPortraitGridBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createGradientDrawableWithRadius

class WidgetAdapterThemeGenerator(
    private val portraitBinding: CellContentPortraitGridBinding? = null,
    private val landscapeBinding: CellContentLandscapeGridBinding? = null
) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return

        portraitBinding?.apply {
            if (BuildUtils.isBioscopeSaas()) {
                viewPrimeTag.tvTagTitle.setTextColor(ThemeColorModel.backgroundColor.toColorInt())
            } else {
                // Both color arguments are brandColor, so the fill is one flat color whatever the
                // first argument sets.
                viewPrimeTag.viewPrimeTag.background = createGradientDrawableWithRadius(
                    270,
                    ThemeColorModel.brandColor, ThemeColorModel.brandColor, 0
                )
                viewPrimeTag.tvTagTitle.setTextColor(ThemeColorModel.textColor.toColorInt())
            }
        }

        // Mirrors the portrait branch through the landscape cell's primetag view; keep both
        // branches in step.
        landscapeBinding?.apply {
            if (BuildUtils.isBioscopeSaas()) {
                primetag.tvTagTitle.setTextColor(ThemeColorModel.backgroundColor.toColorInt())
            } else {
                primetag.viewPrimeTag.background = createGradientDrawableWithRadius(
                    270,
                    ThemeColorModel.brandColor, ThemeColorModel.brandColor, 0
                )
                primetag.tvTagTitle.setTextColor(ThemeColorModel.textColor.toColorInt())
            }
        }
    }
}
