/*
 * Themes the no-internet activity, skipping everything while TGenabled is false. The embedded
 * network-error view gets textColor and backgroundColor from ThemeColorModel, and the root gets
 * the tertiary background. The try-again button gets the primary button style plus the dialog
 * button text.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivityNoInternetBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyDialogButtonText
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class NoInternetActivityThemeGenerator(val binding: ActivityNoInternetBinding) : AbstractThemeGenerator() {
    public override fun applyTheme() {

        if (!TGenabled) return

        binding.viewNetworkError.tvErrorMsg.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.viewNetworkError.container.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))

        binding.viewNetworkError.llError.setBackgroundColor(
            Color.parseColor(ThemeColorModel.backgroundColor)
        )

        binding.root.applyTertiaryBackground()

        // Both calls target the same button, so if the two helpers set the same property, the
        // later call wins.
        binding.viewNetworkError.btTryAgain.applyPrimaryButtonStyle()
        binding.viewNetworkError.btTryAgain.applyDialogButtonText()

    }
}
