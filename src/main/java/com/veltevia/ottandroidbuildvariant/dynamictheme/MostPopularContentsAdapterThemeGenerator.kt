/*
 * Colours one row of the most-popular contents list: the row background, then the title, cast and
 * release texts, and the prime tag only outside SaaS builds. Nothing changes while TGenabled is
 * false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowMostPopularContentsBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHeaderTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyIconBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTextColor
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils

class MostPopularContentsAdapterThemeGenerator(val binding: RowMostPopularContentsBinding) : AbstractThemeGenerator() {
    public override fun applyTheme() {

        if (!TGenabled) return

        binding.getRoot().applyTertiaryBackground()
        binding.titleText.applyHeaderTextColor()
        binding.castText.applyHeaderTextColor()
        binding.releaseText.applyHeaderTextColor()

        // The prime tag's title and background are themed only when BuildUtils.isSaasBuild()
        // returns false; in SaaS builds this method leaves those two views untouched.
        if (!BuildUtils.isSaasBuild()) {

            binding.primeTagBinding.tvTagTitle.applyTextColor()
            binding.primeTagBinding.viewPrimeTag.applyIconBackground()
        }
    }
}
