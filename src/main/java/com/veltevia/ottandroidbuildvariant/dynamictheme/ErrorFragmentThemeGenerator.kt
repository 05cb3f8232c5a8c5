/*
 * Colors the network-error fragment once TG.isEnabled is true, covering both the plain error
 * message and the included no-internet panel. Text colors and the panel background are parsed
 * directly from ThemeColorModel strings. The root, the go-to-downloads button and the try-again
 * button use shared extension styles instead.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentNetworkErrorBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyDialogButtonText
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class ErrorFragmentThemeGenerator(val binding: FragmentNetworkErrorBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.tvErrorMsg.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.noInternet.tvOfflineMsg.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.noInternet.tvNetworkErrorMsg.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        // The no-internet container gets backgroundColor here, while the root gets the tertiary
        // background below. The two backgrounds are set separately and come from different
        // sources.
        binding.noInternet.container.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.tvHome.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        binding.root.applyTertiaryBackground()
        binding.noInternet.btGoToMyDownload.applyPrimaryButtonStyle()
        binding.btTryAgain.applyDialogButtonText()
    }
}
