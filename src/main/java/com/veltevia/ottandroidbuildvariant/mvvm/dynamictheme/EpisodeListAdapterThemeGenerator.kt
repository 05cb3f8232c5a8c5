/*
 * Recolors one episode list row from the color strings held in ThemeColorModel, and only when
 * theming is enabled. The name uses the text color and the time uses the hint color. The download
 * button icon is tinted and the progress bar gets a highlight-colored drawable. Each color is a
 * hex string parsed by toColorInt, which throws IllegalArgumentException on a string it cannot
 * parse.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.PorterDuff
import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.RowEpisodeListBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createGradientDrawable

class EpisodeListAdapterThemeGenerator(private val binding: RowEpisodeListBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.apply {
            episodeNameText.setTextColor(ThemeColorModel.textColor.toColorInt())
            episodeTimeText.setTextColor(ThemeColorModel.hintColor.toColorInt())

            // SRC_IN keeps the icon's shape and alpha and replaces its pixels with the text color.
            downloadStatusButton.setColorFilter(ThemeColorModel.textColor.toColorInt(), PorterDuff.Mode.SRC_IN)
            // Both color arguments are the same highlight color, so any blend between them stays
            // one color.
            downloadProgress.progressDrawable = createGradientDrawable(ThemeColorModel.highlightColor, ThemeColorModel.highlightColor)
        }
    }
}
