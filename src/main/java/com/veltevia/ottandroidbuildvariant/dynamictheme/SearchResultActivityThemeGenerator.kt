/*
 * Themes the search result screen with the same step pattern as the search screen: root
 * background, then toolbar icons and search text, then the result title. All of this runs after
 * the isEnabled() check. The text colors go through Color.parseColor on ThemeColorModel.textColor
 * and throw IllegalArgumentException if the string is malformed.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivitySearchResultBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class SearchResultActivityThemeGenerator(
    private val binding: ActivitySearchResultBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        // Only applyTheme checks isEnabled(), so the public steps called on their own skip that
        // check.
        if (!isEnabled()) return
        themeRoot()
        themeToolbar()
        themeEmpty()
        themeResultTitle()
    }

    fun themeRoot() = with(binding) {
        root.applyTertiaryBackground()
    }

    fun themeResultTitle() = with(binding) {
        tvTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }
    fun themeEmpty() = with(binding) {

    }
    fun themeToolbar() = with(binding.actionbar) {
        ivCross.applyHintBackground()
        ivMic.applyHintBackground()
        etSearch.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }
}
