/*
 * Themes the help-and-support screen when TG.isEnabled is true. The root gets the tertiary
 * background, the action bar logo gets the hint background, and both the support label and the app
 * version line get accent text.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ActivityHelpAndSupportBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class HelpAndSupportActivityThemeGenerator(val binding: ActivityHelpAndSupportBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.root.applyTertiaryBackground()
        binding.llActionbar.ivActionbarLogo.applyHintBackground()
        binding.tvSupport.applyAccentTextColor()
        binding.tvAppVersion.applyAccentTextColor()
    }

}
