/*
 * Themes the user preference screen. The root gets the tertiary background and btContinue the
 * primary button style. These steps run in the listed order, only when isEnabled() is true.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ActivityUserPrefBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class UserPrefActivityThemeGenerator(
    private val binding: ActivityUserPrefBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        // Returning here leaves every view with its layout colors; the public steps do not repeat
        // this check.
        if (!isEnabled()) return
        themeRoot()
        themeEmpty2()
        themeButtons()
        themeEmpty()
    }
    fun themeRoot() = with(binding) {
        root.applyTertiaryBackground()
    }
    fun themeEmpty2() = with(binding) {

    }
    fun themeButtons() = with(binding) {
        btContinue.applyPrimaryButtonStyle()
    }
    fun themeEmpty() = with(binding) {

    }
}
