/*
 * Recolors the prime tag in whichever of two optional cell bindings, portrait or landscape, has
 * been set. Callers assign one or both properties before applyTheme, and a null binding is
 * skipped. The SaaS build check decides between only tinting the tag text and also replacing the
 * tag background with a brandColor drawable.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.CellContentLandscapeCsBinding
import com.veltevia.ottandroidbuildvariant.databinding.CellContentPortraitCsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createGradientDrawableWithRadius

class CellContentPortraitCsThemeGenerator() : AbstractThemeGenerator() {
    /**
     * Null means the portrait layout is not in use, and applyTheme's let block then skips it.
     */
    var portraitBinding: CellContentPortraitCsBinding? = null
    var landscapeBinding: CellContentLandscapeCsBinding? = null

    override fun applyTheme() {
        if (!isEnabled) return

        portraitBinding?.let {
            // SaaS builds only recolor the tag text to backgroundColor and leave the tag
            // background as the layout defines it.
            if (BuildUtils.isSaasBuild()) {
                it.viewPrimeTag.primeTag.setTextColor(Color.parseColor(ThemeColorModel.backgroundColor))
            } else {
                it.viewPrimeTag.background.background =
                    createGradientDrawableWithRadius(
                        270,
                        ThemeColorModel.brandColor,
                        ThemeColorModel.brandColor,
                        0
                    )

                // Color.parseColor throws IllegalArgumentException if textColor is not a color
                // string it accepts, and by then the background has already been replaced.
                it.viewPrimeTag.primeTag.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

        }
        // Handled apart from the portrait block, so setting both bindings themes both layouts in
        // one call.
        landscapeBinding?.let {
            if (BuildUtils.isSaasBuild()) {
                it.primeTag.primeTag.setTextColor(Color.parseColor(ThemeColorModel.backgroundColor))
            } else {
                it.primeTag.background.background =
                    createGradientDrawableWithRadius(
                        270,
                        ThemeColorModel.brandColor,
                        ThemeColorModel.brandColor,
                        0
                    )

                it.primeTag.primeTag.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }
    }
}
