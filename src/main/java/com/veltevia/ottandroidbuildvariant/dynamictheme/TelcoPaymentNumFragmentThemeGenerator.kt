/*
 * Themes the telco phone-number payment fragment. Shared helpers style the root background and the
 * continue button. The nested inputNumBinding phone field, its title and its hint label are then
 * colored straight from ThemeColorModel. All of this runs only after the isEnabled() check. The
 * direct colors go through Color.parseColor, which throws IllegalArgumentException on a malformed
 * hex string.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTelcoPaymentNumBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createStrokedSolidDrawable

class TelcoPaymentNumFragmentThemeGenerator(
    private val binding: FragmentTelcoPaymentNumBinding
) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        themeRoot()
        themeEmpty2()
        themeButtons()
        themeEmpty()
        // Typed text uses textColor while the placeholder uses hintColor, so the two are set
        // separately on the same field.
        binding.inputNumBinding.etPhone.apply {
            setTextColor(Color.parseColor(ThemeColorModel.textColor))
            setHintTextColor(Color.parseColor(ThemeColorModel.hintColor))
        }
        binding.inputNumBinding.tvYourPhoneTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        // The phone field background is replaced by a drawable from createStrokedSolidDrawable,
        // built from surfaceColor and borderColor. The numeric arguments 3, 0 and 1 are passed
        // positionally, so their order must match that function's parameters.
        binding.inputNumBinding.etPhone.background = createStrokedSolidDrawable(
            ThemeColorModel.surfaceColor,
            3,
            0,
            1,
            ThemeColorModel.borderColor
        )
        // tvPhoneHint is a separate label and takes textColor, not the field's hintColor.
        binding.inputNumBinding.tvPhoneHint.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }

    fun themeRoot() = with(binding) {
        root.applyTertiaryBackground()
    }

    fun themeEmpty2() = with(binding) {

    }

    fun themeButtons() = with(binding) {
        continueButton.applyPrimaryButtonStyle()
    }

    fun themeEmpty() = with(binding) {

    }
}
