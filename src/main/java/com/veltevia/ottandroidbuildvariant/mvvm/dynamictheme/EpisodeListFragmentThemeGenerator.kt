/*
 * Holds the episode list fragment binding for theming; applyTheme returns at once when the
 * isEnabled flag is off.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentEpisodeListBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class EpisodeListFragmentThemeGenerator(private val binding: FragmentEpisodeListBinding) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.seasonsSpinner.prompt
    }
}
