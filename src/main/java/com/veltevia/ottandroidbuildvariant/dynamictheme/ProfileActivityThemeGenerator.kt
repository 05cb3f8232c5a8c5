/*
 * Themes the profile screen, only while TGenabled is true. The root gets the tertiary background,
 * then the picture border, the user name and contact texts, and the tab layout colours are set.
 * Colours in applyImageAndTabTheme come from TgAttr, while the companion's tab helper uses
 * ThemeColorModel.accentColor.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivityProfileBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.TgAttr
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.google.android.material.tabs.TabLayout

class ProfileActivityThemeGenerator(val binding: ActivityProfileBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyBackgroundTheme()
        applyTabTheme()
        applyImageAndTabTheme()

    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    fun applyTabTheme() {}
    fun applyImageAndTabTheme() {

        binding.ivProfilePic.borderColor = Color.parseColor(TgAttr.primaryColor)


        binding.tvUserName.applyAccentTextColor()
        binding.tvContactNo.applyAccentTextColor()

        // setTabTextColors takes the normal colour first and the selected colour second.
        // Unselected tabs show TgAttr.textColor and the selected tab shows primaryColor, the same
        // colour as the indicator set next.
        binding.tabLayout.setTabTextColors(
            Color.parseColor(TgAttr.textColor),
            Color.parseColor(TgAttr.primaryColor),

            )

        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(TgAttr.primaryColor))
    }

    fun applyBackgroundTheme() {}

    companion object {

        /**
         * Callable without an instance to colour any TabLayout's indicator; it checks TGenabled
         * itself.
         */
        fun applyTabIndicatorColor(tabLayout: TabLayout) {
            if (!TGenabled) return
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColorModel.accentColor))

        }
    }
}
