/*
 * Styles one favorites row binding and returns at once while TG.isEnabled is false. The content
 * layout, the title and the favorite image are always themed. The prime tag is themed only outside
 * Bioscope SaaS builds.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowFavoriteBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyIconBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyImageTint
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyLinkTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTextColor
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils

class FavoriteAdapterThemeGenerator(val binding: RowFavoriteBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {

        if (!TG.isEnabled) return

        binding.contentLayout.applyTertiaryBackground()

        binding.titleText.applyLinkTextColor()
        binding.favoriteImage.applyImageTint()

        // On Bioscope SaaS builds, the prime tag's background and title are left as they are.
        if (!BuildUtils.isBioscopeSaas()) {
            binding.primeTag.viewPrimeTag.applyIconBackground()
            binding.primeTag.tvTagTitle.applyTextColor()
        }

    }

}
