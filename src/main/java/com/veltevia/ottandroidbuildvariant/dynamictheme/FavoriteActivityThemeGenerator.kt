/*
 * Themes the favorites screen through the TGInterface hooks, which applyTheme runs in the order
 * root, toolbar, header, body once TG.isEnabled is true. The root gets the tertiary background,
 * the body title gets the link text color, and the action bar logo and title get the hint
 * background. The header hook does nothing.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ActivityFavoriteBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyLinkTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class FavoriteActivityThemeGenerator(val binding: ActivityFavoriteBinding): AbstractThemeGenerator(), TGInterface {

    override fun applyTheme() {
        if (!TG.isEnabled) return
        applyRootTheme()
        applyToolbarTheme()
        applyHeaderTheme()
        applyBodyTheme()
    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }

    override fun applyHeaderTheme() {

    }

    override fun applyBodyTheme() {
        binding.tvTitle.applyLinkTextColor()
    }

    override fun applyToolbarTheme() {
        binding.actionbar.ivActionbarLogo.applyHintBackground()
        binding.actionbar.tvActionbarTitle.applyHintBackground()
    }
}
