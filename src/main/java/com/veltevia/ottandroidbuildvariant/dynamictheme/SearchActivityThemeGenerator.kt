/*
 * Themes the search screen in four steps, run in fixed order after the isEnabled() check: root,
 * toolbar, empty and title. Each step uses with() to scope to the binding or to its actionbar. The
 * text colors come from Color.parseColor on ThemeColorModel.textColor, which throws on a malformed
 * hex string.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivitySearchBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class SearchActivityThemeGenerator(
    private val binding: ActivitySearchBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        // The check guards only this entry point, so calling a public step directly themes views
        // even when theming is off.
        if (!isEnabled()) return
        themeRoot()
        themeToolbar()
        themeEmpty()
        themeTitle()
    }
    fun themeRoot() = with(binding) {
        root.applyTertiaryBackground()
    }

    fun themeTitle() = with(binding) {
        tvNoSearchResults.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }
    fun themeEmpty() = with(binding) {

    }
    fun themeToolbar() = with(binding.actionbar) {
        ivCross.applyHintBackground()
        ivMic.applyHintBackground()
        etSearch.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }
}
