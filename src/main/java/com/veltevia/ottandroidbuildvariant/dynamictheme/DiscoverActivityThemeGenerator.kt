/*
 * Themes the discover screen through the TGInterface hooks. After checking TG.isEnabled,
 * applyTheme runs them in the order root, toolbar, header, body. Only the root and toolbar hooks
 * do any work; the header and body overrides are empty.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ActivityDiscoverBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyBodyTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class DiscoverActivityThemeGenerator(val binding: ActivityDiscoverBinding): AbstractThemeGenerator(), TGInterface {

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

    }

    /**
     * Styles the search button's background and the title text inside the action bar wrapper.
     */
    override fun applyToolbarTheme() {
        binding.actionbarWrapper.searchButton.applyHintBackground()
        binding.actionbarWrapper.title.applyBodyTextColor()
    }
}
