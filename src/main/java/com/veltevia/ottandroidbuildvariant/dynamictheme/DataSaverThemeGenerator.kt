/*
 * Restyles the data-saver bottom sheet once TG.isEnabled is true. The root gets the tertiary
 * background, the message gets accent text, the detail line gets subtitle-colored text, the yes
 * button gets the primary button style and the no button gets the tertiary one. Each step is a
 * view extension from ui.dynamic_theme, so the actual colors are decided there rather than in this
 * class.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.LayoutBottomsheetDataSaverBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryButtonStyle

class DataSaverThemeGenerator(val binding: LayoutBottomsheetDataSaverBinding): AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.root.applyTertiaryBackground()
        binding.txtMessage.applyAccentTextColor()
        binding.subTxtMessage.applySubtitleTextColor()
        binding.btnYes.applyPrimaryButtonStyle()
        binding.btnNo.applyTertiaryButtonStyle()
    }

}
