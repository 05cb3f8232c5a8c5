/*
 * Themes the connect-TV screen from applyTheme in a fixed sequence: root background, then the two
 * buttons, then icon and text colors. Root and button styling come from shared tertiary-style
 * extension functions. Text and the TV icon use ThemeColorModel.textColor. The class implements
 * TGInterface in addition to extending AbstractThemeGenerator.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import android.graphics.PorterDuff
import com.veltevia.ottandroidbuildvariant.databinding.FragmentConnectTvBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.dynamictheme.TGInterface
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryButtonStyle
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class ConnectTvFragmentThemeGenerator(
    private val binding: FragmentConnectTvBinding,
) : AbstractThemeGenerator(), TGInterface {

    override fun applyTheme() {
        if (!isEnabled) return

        applyRootStyle()

        applyExtras()

        applyButtonStyles()

        applyTextColors()
    }

    private fun applyRootStyle() {
        binding.root.applyTertiaryBackground()
    }

    private fun applyButtonStyles() {
        binding.btnConnectTv.applyTertiaryButtonStyle()
        binding.btnScanCode.applyTertiaryButtonStyle()
    }

    private fun applyTextColors() {
        // Parsed once and reused for the icon filter and both text views; an unparsable textColor
        // throws here, before any of those views change.
        val accent = Color.parseColor(ThemeColorModel.textColor)

        with(binding)
        {
            // SRC_IN recolors the image's visible pixels to the accent and keeps its transparency.
            imageTV.setColorFilter(accent, PorterDuff.Mode.SRC_IN)

            customTextViewBold3.setTextColor(accent)
            // The OTP input box is the one view in this step set to backgroundColor rather than
            // the accent.
            viewTVloginOtpInputBox.viewInputOtpBox.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))

            customTextViewBold4.setTextColor(accent)
        }
    }

    private fun applyExtras() {
    }

    companion object {

    }
}
