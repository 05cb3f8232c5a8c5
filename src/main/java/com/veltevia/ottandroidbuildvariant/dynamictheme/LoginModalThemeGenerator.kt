/*
 * Applies dynamic theme colours to a BsdLoginBinding. applyTheme does nothing unless TGenabled is
 * true; otherwise it runs the root, background, text and button steps in that order, and only the
 * root step changes a view.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class LoginModalThemeGenerator(val binding: BsdLoginBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyBackgroundTheme()
        applyTextTheme()
        applyButtonTheme()

    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    fun applyTextTheme() {}
    fun applyButtonTheme() {}
    fun applyBackgroundTheme() {}
}
