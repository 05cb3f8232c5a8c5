/*
 * Colours one payment history item, skipping everything while TGenabled is false. The main layout
 * gets the tertiary background, and the currency, price, gateway and date fields get the header
 * text colour. The title is handled on its own.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ItemPaymentInfoBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.TgAttr
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHeaderTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTextViewColors

class PaymentHistoryAdapterThemeGenerator(val binding: ItemPaymentInfoBinding) : AbstractThemeGenerator() {
    public override fun applyTheme() {
        if (!TGenabled) return

        binding.llMain.applyTertiaryBackground()
        // The title passes null and TgAttr.primaryColor to applyTextViewColors instead of taking
        // the header colour like the other fields.
        binding.tvTitle.applyTextViewColors(null, TgAttr.primaryColor)
        binding.tvCurrencySymbol.applyHeaderTextColor()
        binding.tvPrice.applyHeaderTextColor()
        binding.tvGateway.applyHeaderTextColor()
        binding.tvDate.applyHeaderTextColor()
    }
}
