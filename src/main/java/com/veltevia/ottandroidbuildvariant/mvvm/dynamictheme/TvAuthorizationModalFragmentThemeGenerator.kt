/*
 * Themes the TV authorization modal when isEnabled is set. Its two labels get text and hint
 * colors, and the search result's left drawable is tinted with the accent color on a later pass of
 * the view's queue. The root background and the two buttons are styled through shared extension
 * helpers, so their look follows those helpers rather than this class.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTvAuthorizationModalBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryButtonStyle
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.setLeftDrawableColor

class TvAuthorizationModalFragmentThemeGenerator(private val binding: FragmentTvAuthorizationModalBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.apply {
            authLabel.setTextColor(ThemeColorModel.textColor.toColorInt())
            searchResultText.setTextColor(ThemeColorModel.hintColor.toColorInt())
            // post runs the tint after applyTheme returns, so it acts on whatever left drawable
            // the view holds at that moment. The qualified this@ reference names the generator's
            // binding explicitly from inside the apply block.
            searchResultText.post { this@TvAuthorizationModalFragmentThemeGenerator.binding.searchResultText.setLeftDrawableColor(ThemeColorModel.accentColor) }
            root.applyTertiaryBackground()
            confirmAuthButton.applyPrimaryButtonStyle()
            notNowButton.applyTertiaryButtonStyle()
        }
    }
}
