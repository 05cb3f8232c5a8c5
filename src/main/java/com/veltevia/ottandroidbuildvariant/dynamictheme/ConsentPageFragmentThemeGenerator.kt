/*
 * Does all its work inline in applyTheme() instead of through the root and body hooks, which stay
 * empty here.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentConsentPageBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

/**
 * Themes the consent payment page: tertiary background and the primary style on the start-watching
 * button.
 */
class ConsentPageFragmentThemeGenerator(private val binding: FragmentConsentPageBinding
) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled()) return
        // with(binding) lets root and btStartWatching be written unqualified. binding is private,
        // so only this class touches it.
        with(binding) {
            root.applyTertiaryBackground()
            btStartWatching.applyPrimaryButtonStyle()
        }
    }
}
