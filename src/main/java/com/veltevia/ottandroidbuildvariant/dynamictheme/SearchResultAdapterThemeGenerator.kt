/*
 * Themes one watch-history style row used for search results. It gives the root the tertiary
 * background and the title the link color, and themes the prime tag only in non-SaaS builds. Its
 * body matches WatchHistoryAdapterThemeGenerator.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowWatchHistoryBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyIconBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyLinkTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTextColor
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils

class SearchResultAdapterThemeGenerator(
    private val binding: RowWatchHistoryBinding
) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled()) return
        with(binding) {
            root.applyTertiaryBackground()
            title.applyLinkTextColor()

            // When BuildUtils.isSaasBuild() is true, the prime tag title and tag view are not
            // touched and keep whatever colors they already have.
            if (!BuildUtils.isSaasBuild()) {
                primeTag.tvTagTitle.applyTextColor()
                primeTag.viewPrimeTag.applyIconBackground()
            }
        }
    }
}
