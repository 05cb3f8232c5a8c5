/*
 * Themes an ActivityObBinding. applyTheme returns at once unless TGenabled is true, then runs the
 * root, background, text and button steps in order; only the root and text steps change views.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivityObBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryButtonStyle
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class ObActivityThemeGenerator(val binding: ActivityObBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyBackgroundTheme()
        applyTextTheme()
        applyButtonTheme()

    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    /**
     * All three buttons are handled in this step. The skip button only gets a text colour, while
     * the login and buy-plan buttons get whole button styles.
     */
    fun applyTextTheme() {


        binding.btSkip.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.btLogin.applyPrimaryButtonStyle()
        binding.btBuyPlan.applyTertiaryButtonStyle()
    }
    fun applyButtonTheme() {}
    fun applyBackgroundTheme() {}
}
