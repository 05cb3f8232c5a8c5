/*
 * Themes the profile update activity while TGenabled is true. applyTheme runs the root, header,
 * edit and field steps in that order. The root gets the tertiary background, the action bar views
 * get the hint background, the update button gets the primary style, and the form labels, inputs
 * and radio buttons get their text and tint colours.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ActivityProfileUpdateBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyEditTextColors
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHeaderTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyHintBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyLinkTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyRadioTint
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class ProfileUpdateActivityThemeGenerator(val binding: ActivityProfileUpdateBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyHeaderTheme()
        applyEditTheme()
        applyFieldTheme()

    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    fun applyEditTheme() {
        binding.btUpdate.applyPrimaryButtonStyle()

    }
    /**
     * The label above each input uses the link text colour, while the inputs themselves get
     * applyEditTextColors.
     */
    fun applyFieldTheme() {
        binding.tvProfilePicText.applyPrimaryTextColor()

        binding.tvFirstName.applyLinkTextColor()
        binding.tvLastName.applyLinkTextColor()
        binding.tvBirthDate.applyLinkTextColor()
        binding.etFirstName.applyEditTextColors()
        binding.etLastName.applyEditTextColors()
        binding.etBirthDateSelect.applyEditTextColors()
        binding.tvSex.applyLinkTextColor()


        // Each gender radio gets two calls: one here for its label text colour, and one below for
        // the radio indicator tint.
        binding.rbMale.applyHeaderTextColor()
        binding.rbFemale.applyHeaderTextColor()
        binding.rbOther.applyHeaderTextColor()


        binding.rbMale.applyRadioTint()
        binding.rbFemale.applyRadioTint()
        binding.rbOther.applyRadioTint()

    }

    /**
     * Both action bar views get applyHintBackground: the search icon as well as the title text.
     */
    override fun applyHeaderTheme() {
        binding.viewActionbar.ivSearchBtn.applyHintBackground()
        binding.viewActionbar.tvActionbarTitle.applyHintBackground()
    }
}
