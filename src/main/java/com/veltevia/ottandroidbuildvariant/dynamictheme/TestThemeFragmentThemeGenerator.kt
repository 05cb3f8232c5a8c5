/*
 * Themes the test theme fragment with one sample of several shared styles: a tertiary root
 * background, a primary button, a tertiary-styled secondary button and a dialog-styled text
 * button. The steps run after the isEnabled() check. They are block-bodied functions that call the
 * helpers through binding directly, not with() expressions.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentTestThemeBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyDialogButtonText
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryButtonStyle

class TestThemeFragmentThemeGenerator(
    private val binding: FragmentTestThemeBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return

        themeRoot()
        themeControls()
        themeEmpty()
    }

    fun themeRoot() {
        binding.root.applyTertiaryBackground()
    }

    fun themeControls() {
        binding.testPrimaryButton.applyPrimaryButtonStyle()
        // The secondary button takes the tertiary button style, since no separate secondary helper
        // is called.
        binding.testSecondaryButton.applyTertiaryButtonStyle()
        binding.testPrimaryTextButton.applyDialogButtonText()
    }

    fun themeEmpty() {
    }
}
