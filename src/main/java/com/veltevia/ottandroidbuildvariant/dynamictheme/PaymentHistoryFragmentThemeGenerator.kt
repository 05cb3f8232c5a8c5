/*
 * Themes the payment history fragment when TGenabled is true, running the root, background, body
 * and list steps from applyTheme. Only the root background and the title text change.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentPaymentHistoryBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHeaderTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class PaymentHistoryFragmentThemeGenerator(val binding: FragmentPaymentHistoryBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyBackgroundTheme()
        applyBodyTheme()
        applyListTheme()

    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    override fun applyBodyTheme() {}
    /**
     * The title text view is the only view coloured in this step.
     */
    fun applyListTheme() {
        binding.tvTitle.applyHeaderTextColor()
    }
    fun applyBackgroundTheme() {}
}
