/*
 * Themes the connect-TV success screen when isEnabled is true. It sets a tertiary root background
 * and hint-colored name text whose left drawable is tinted with accentColor. It also gives the
 * auth label textColor and the go-home button primary styling.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentConnectTvSuccessBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.setLeftDrawableColor

class ConnectTvSuccessFragmentThemeGenerator(
    private val binding: FragmentConnectTvSuccessBinding
) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled) return

        binding.root.applyTertiaryBackground()

        binding.tvNameConnectSuccess.apply {
            setTextColor(Color.parseColor(ThemeColorModel.hintColor))
            // post queues the drawable tint on the view's message queue, so it runs after
            // applyTheme returns, while the text color above is set at once.
            post {
                binding.tvNameConnectSuccess.setLeftDrawableColor(ThemeColorModel.accentColor)
            }
        }

        binding.tvAuthLabel.apply {
            setTextColor(Color.parseColor(ThemeColorModel.textColor))
        }

        binding.btnGoHome.applyPrimaryButtonStyle()
    }
}
