/*
 * When theming is on, sets the root background and recolours the included action bar from
 * ThemeColorModel.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivityAppSettingsBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

/**
 * Themes the settings screen shell: the root and its action bar; the fragments inside theme
 * themselves.
 */
class AppSettingsActivityThemeGenerator(val binding: ActivityAppSettingsBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        applyRootTheme()
        applyToolbarTheme()
    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }

    override fun applyToolbarTheme() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Both
        // ThemeColorModel values must therefore be valid colour strings such as #RRGGBB.
        binding.actionbar.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.actionbar.tvActionbarTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }
}
