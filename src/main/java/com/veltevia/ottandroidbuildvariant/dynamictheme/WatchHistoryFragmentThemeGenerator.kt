/*
 * Themes the watch-history fragment by giving its root the tertiary background after the
 * isEnabled() check. applyTheme then runs the remaining steps in the order themeEmpty2,
 * themeEmpty, themeEmpty3.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentWatchHistoryBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class WatchHistoryFragmentThemeGenerator(
    private val binding: FragmentWatchHistoryBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        themeRoot()
        themeEmpty2()
        themeEmpty()
        themeEmpty3()
    }
    fun themeRoot() = with(binding) {
        root.applyTertiaryBackground()
    }
    fun themeEmpty() = with(binding) {

    }
    fun themeEmpty2() = with(binding) {

    }
    fun themeEmpty3() = with(binding) {

    }
}
