/*
 * Themes the telco OTP payment fragment after the isEnabled() check. The root gets the tertiary
 * background, and the continue and resend buttons are styled. The OTP input inside inputOtpBinding
 * is then colored directly from ThemeColorModel.textColor through Color.parseColor, which throws
 * on a malformed string.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTelcoPaymentOtpBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyDialogButtonText
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class TelcoPaymentOtpFragmentThemeGenerator(
    private val binding: FragmentTelcoPaymentOtpBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        themeRoot()
        themeEmpty2()
        themeButtonsAndHints()
        themeEmpty()
        // The OTP field is colored after every step, directly, rather than through a shared
        // helper.
        binding.inputOtpBinding.etOtp.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }

    fun themeRoot() = with(binding) {
        root.applyTertiaryBackground()
    }

    fun themeEmpty2() = with(binding) {

    }

    fun themeButtonsAndHints() = with(binding) {
        continueButton.applyPrimaryButtonStyle()
        // The resend control takes dialog button text styling, while continue takes the full
        // primary button style.
        resendOtpButton.applyDialogButtonText()
    }

    fun themeEmpty() = with(binding) {

    }
}
