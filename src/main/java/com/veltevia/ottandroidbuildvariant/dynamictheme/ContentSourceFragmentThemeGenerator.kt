/*
 * Works entirely inside applyTheme(). After the switch check, it recolours the root, each part of
 * the included search box and the no-results text.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentContentSourceBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyEditTextColors
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

/**
 * Themes the discover source list: root, the search box (surface card, text and hint colours,
 * hint-coloured icons) and the no-results label.
 */
class ContentSourceFragmentThemeGenerator(val binding: FragmentContentSourceBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        binding.root.applyTertiaryBackground()

        with(binding.viewSearchBoxDiscover) {
            // searchBox is a card, so its colour is set through setCardBackgroundColor rather than
            // a plain background. Both icons below are tinted with a colour filter in the hint
            // colour.
            searchBox.setCardBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
            etSearch.applyEditTextColors()
            ivSearchIcon.setColorFilter(Color.parseColor(ThemeColorModel.hintColor))
            ivSortIcon.setColorFilter(Color.parseColor(ThemeColorModel.hintColor))
        }

        binding.tvNoResults.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }
}
