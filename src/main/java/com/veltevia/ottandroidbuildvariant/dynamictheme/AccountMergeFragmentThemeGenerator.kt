/*
 * Runs the root, body and button steps in that order, and only when the theme switch is on. Each
 * step only recolours views of the bound sheet.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BsdAccountMergeBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyButtonTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTitleTextColor

/**
 * Themes the account-merge sheet like the merge popup: root, title and message text, the
 * positive button styled and the other two as text buttons.
 */
class AccountMergeFragmentThemeGenerator(val binding: BsdAccountMergeBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        // The switch is checked only here, so calling applyRootTheme() or applyButtonTheme()
        // directly bypasses it.
        if (!TGenabled) return

        applyRootTheme()
        applyBodyTheme()
        applyButtonTheme()
    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }

    override fun applyBodyTheme() {
        binding.tvTitle.applyTitleTextColor()
        binding.tvMsg.applySubtitleTextColor()
    }

    fun applyButtonTheme() {
        // Only the positive button gets the full button style. The negative and neutral buttons
        // change just their text colour.
        binding.btPositive.applyButtonStyle()
        binding.btNegative.applyButtonTextColor()
        binding.btNeutral.applyButtonTextColor()
    }
}
