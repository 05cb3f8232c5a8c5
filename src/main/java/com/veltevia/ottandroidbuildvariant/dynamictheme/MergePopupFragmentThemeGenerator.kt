/*
 * Themes a BsdMergePopupBinding when TGenabled is true. applyTheme runs the root, background,
 * field and button steps in that order.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BsdMergePopupBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyButtonTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class MergePopupFragmentThemeGenerator(val binding: BsdMergePopupBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyBackgroundTheme()
        applyFieldTheme()
        applyButtonTheme()

    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    /**
     * The positive button gets the full button style, while the negative one only gets the button
     * text colour.
     */
    fun applyFieldTheme() {

        binding.btPositive.applyButtonStyle()
        binding.btNegative.applyButtonTextColor()
    }
    /**
     * The only view coloured in this step is the message text view.
     */
    fun applyButtonTheme() {
        binding.tvMsg.applySubtitleTextColor()
    }
    fun applyBackgroundTheme() {}
}
