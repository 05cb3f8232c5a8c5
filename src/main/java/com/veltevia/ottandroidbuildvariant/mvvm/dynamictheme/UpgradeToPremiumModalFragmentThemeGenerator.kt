/*
 * Themes the upgrade-to-premium modal when theming is enabled. The root gets a background-colored
 * drawable with rounded top corners and square bottom corners. The label uses the text color and
 * the message uses the hint color. The upgrade button's background and icon take state lists built
 * from the accent and background colors, and its text uses the text color. The "not now" button
 * text uses the hint color.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.FragmentUpgradeToPremiumModalBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList
import com.veltevia.ottandroidbuildvariant.utils.createSolidCornerRadiiDrawable

class UpgradeToPremiumModalFragmentThemeGenerator(private val binding: FragmentUpgradeToPremiumModalBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.apply {
            root.setBackgroundColor(ThemeColorModel.backgroundColor.toColorInt())
            // Radii are 24 at the top-left and top-right and 0 at the bottom, so only the upper
            // edge is rounded.
            root.background = createSolidCornerRadiiDrawable(
                colorHexString = ThemeColorModel.backgroundColor,
                topLeft = 24,
                topRight = 24,
                bottomRight = 0,
                bottomLeft = 0
            )

            authLabel.setTextColor(ThemeColorModel.textColor.toColorInt())
            upgradeToPremiumMsgText.setTextColor(ThemeColorModel.hintColor.toColorInt())

            upgradeToPremiumButton.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
            upgradeToPremiumButton.setTextColor(ThemeColorModel.textColor.toColorInt())
            // The icon is tinted with the background color and the label with the text color, so
            // the two contrast with the accent-tinted button body.
            upgradeToPremiumButton.iconTint = createDisabledColorStateList(ThemeColorModel.backgroundColor)

            notNowButton.setTextColor(ThemeColorModel.hintColor.toColorInt())
        }
    }
}
