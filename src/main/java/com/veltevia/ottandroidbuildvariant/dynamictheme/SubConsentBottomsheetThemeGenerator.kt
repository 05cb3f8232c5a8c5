/*
 * Themes the subscription consent bottom sheet. The root gets the tertiary background and the
 * privacy policy text the subtitle color, but only if isEnabled() is true.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.LayoutBottomsheetSubConsentBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class SubConsentBottomsheetThemeGenerator(private val binding: LayoutBottomsheetSubConsentBinding
) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled()) return
        with(binding) {
            root.applyTertiaryBackground()
            tvPrivacyPolicy.applySubtitleTextColor()
            // btnYes is the only button this method styles, and it takes the shared primary button
            // style.
            btnYes.applyPrimaryButtonStyle()
        }
    }
}
