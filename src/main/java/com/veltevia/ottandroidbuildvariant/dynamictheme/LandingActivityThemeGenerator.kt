/*
 * Themes the home activity when TG.isEnabled is true. It covers the progress spinner, the drawer
 * and navigation panel backgrounds, the bottom navigation bar, the action bar back icon and the
 * floating subscription card. Colors come from ThemeColorModel strings, either parsed with
 * Color.parseColor or handed to the create* helpers, plus shared extension styles for the back
 * icon and the card.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.content.res.ColorStateList
import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivityHomeBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.TgAttr
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyCardBackgroundTint
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyCardTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createPressedColorStateList
import com.veltevia.ottandroidbuildvariant.utils.createSolidRoundedDrawable
import com.veltevia.ottandroidbuildvariant.utils.createToggleColorStateList

class LandingActivityThemeGenerator(val binding: ActivityHomeBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        // ColorStateList.valueOf yields one color for every state, so the spinner stays
        // accentColor whatever its state.
        binding.contentHome.progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(ThemeColorModel.accentColor))
        binding.drawerLayout.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.viewNavigation.navContainer.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.viewNavigation.navHeader.setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))

        // Both the item background and the bar background are built from darkTextColor.
        binding.bottomNavigation.itemBackground = createSolidRoundedDrawable(ThemeColorModel.darkTextColor, 0, 0)
        binding.bottomNavigation.background = createSolidRoundedDrawable(ThemeColorModel.darkTextColor, 0, 0)

        // Only non-Bioscope builds set the icon tint and item text color here, passing
        // lightTextColor as both arguments each time. Bioscope SaaS builds keep whatever the
        // bottom navigation already has.
        if (!BuildUtils.isBioscopeSaas()) {
            binding.bottomNavigation.itemIconTintList = createPressedColorStateList(ThemeColorModel.lightTextColor, ThemeColorModel.lightTextColor)
            binding.bottomNavigation.itemTextColor = createToggleColorStateList(ThemeColorModel.lightTextColor, ThemeColorModel.lightTextColor)
        }

        binding.contentHome.actionbar.ivBack.applyHintBackground()
        binding.viewSubsCard.cvFloatingSubscription.applyCardBackgroundTint(TgAttr.primaryColor)
        binding.viewSubsCard.tvSubsTitle.applyCardTextColor()
        binding.viewSubsCard.tvSubsDescription.applyCardTextColor()

    }
}
