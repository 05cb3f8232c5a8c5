/*
 * Recolours a BsdLoginOptionBinding using the shared dynamic_theme extension functions. applyTheme
 * returns at once unless TGenabled is true, then runs the root, background, label and icon steps
 * in that order. The root background is set before the later text and button colours. The icon
 * step sets only text colours: accent for the header and title, the subtitle colour for the
 * subtitle and footer.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginOptionBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyDialogButtonText
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryButtonStyle

class LoginOptionFragmentThemeGenerator(val binding: BsdLoginOptionBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyBackgroundTheme()
        applyLabelTheme()
        applyIconTheme()

    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    /**
     * Handles the two tappable views: the phone button gets the tertiary button style and the
     * signup text gets the dialog button text colour.
     */
    fun applyLabelTheme() {
        binding.btPhone.applyTertiaryButtonStyle()
        binding.tvSignup.applyDialogButtonText()
    }
    fun applyIconTheme() {

        binding.tvHeader.applyAccentTextColor()
        binding.tvTitle.applyAccentTextColor()
        binding.tvSubtitle.applySubtitleTextColor()
        binding.tvFooter.applySubtitleTextColor()
    }
    fun applyBackgroundTheme() {}
}
