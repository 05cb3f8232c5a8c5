/*
 * Themes the payment method screen from ThemeColorModel: the radio labels, root background,
 * footer, summary and total blocks, the pay button tint and the radio button tints. Text uses
 * textColor, except the summary note, which uses hintColor. All tints come from accentColor. The
 * binding is assigned from outside, and applyTheme does nothing while TGenabled is false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentPaymentMethodBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

class PaymentFragmentThemeGenerator : AbstractThemeGenerator() {
    /**
     * Must be assigned before applyTheme is called with TGenabled true; reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaymentMethodBinding

    public override fun applyTheme() {
        if (!TGenabled) return

        binding.bkashRadio.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.cardRadio.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.nagadRadio.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.mobileRadio.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.rocketRadio.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        binding.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.footerText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.summaryLayout.summaryTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.summaryLayout.summaryAmount.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.summaryLayout.summaryNote.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
        binding.totalLayout.totalLabel.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.totalLayout.totalAmount.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        // The pay button and each radio below use an accent-based ColorStateList. Each list comes
        // from its own createDisabledColorStateList call.
        binding.payButton.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)

        // buttonTintList tints the radio indicator, which is separate from the label text colours
        // set above.
        binding.bkashRadio.buttonTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
        binding.cardRadio.buttonTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
        binding.nagadRadio.buttonTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
        binding.mobileRadio.buttonTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
        binding.rocketRadio.buttonTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
    }
}
