/*
 * Themes one package row when TGenabled is true. Of the four steps applyTheme runs, only
 * applyTitleTheme changes a view.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowPackageItemNewBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle

class PackageHeaderAdapterThemeGenerator(val binding: RowPackageItemNewBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyBackgroundTheme()
        applyTitleTheme()
        applyFooterTheme()

    }

    override fun applyRootTheme() {}
    fun applyTitleTheme() {
        // The proceed-to-pay button sits inside the nested expanded payment options binding, not
        // directly on the row.
        binding.viewSubsExpandedPaymentOptions.proceedToPayButton.applyPrimaryButtonStyle()
    }
    fun applyFooterTheme() {}
    fun applyBackgroundTheme() {}
}
