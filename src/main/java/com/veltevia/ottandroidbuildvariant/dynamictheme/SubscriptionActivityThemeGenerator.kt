/*
 * Themes the subscription screen header inside actionbarWrapper. The logo and search button get
 * the hint background, and the title gets the body text color. applyTheme runs the header step
 * first and then the other steps in the listed order, all after the isEnabled() check.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ActivitySubscriptionNewBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyBodyTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground

class SubscriptionActivityThemeGenerator(
    private val binding: ActivitySubscriptionNewBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        themeHeader()
        themeEmpty3()
        themeEmpty()
        themeEmpty2()
    }
    fun themeHeader() = with(binding.actionbarWrapper) {
        logo.applyHintBackground()
        searchButton.applyHintBackground()
        title.applyBodyTextColor()
    }
    fun themeEmpty() = with(binding) {

    }
    fun themeEmpty2() = with(binding) {

    }
    fun themeEmpty3() = with(binding) {

    }
}
