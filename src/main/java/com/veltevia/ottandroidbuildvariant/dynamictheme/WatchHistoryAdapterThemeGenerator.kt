/*
 * Themes one watch-history row. The root gets the tertiary background and the title the link
 * color, and the prime tag is styled only outside SaaS builds. This body is identical to
 * SearchResultAdapterThemeGenerator, which binds the same row layout.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowWatchHistoryBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyIconBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyLinkTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTextColor
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils

class WatchHistoryAdapterThemeGenerator(
    private val binding: RowWatchHistoryBinding
) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled()) return
        with(binding) {
            root.applyTertiaryBackground()
            title.applyLinkTextColor()
            // In a SaaS build, the prime tag title and view are skipped and keep whatever colors
            // they already have.
            if (!BuildUtils.isSaasBuild()) {
                primeTag.tvTagTitle.applyTextColor()
                primeTag.viewPrimeTag.applyIconBackground()
            }
        }
    }
}
