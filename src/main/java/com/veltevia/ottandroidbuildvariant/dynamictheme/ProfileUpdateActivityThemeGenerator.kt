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

/**
 * Themes the profile edit screen: root, search header, update button and form fields.
 */
class ProfileUpdateActivityThemeGenerator(val binding: ActivityProfileUpdateBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!TGenabled) return

        applyRootTheme()
        applyHeaderTheme()
        applyEditTheme()
        applyFieldTheme()

    }

    fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }
    fun applyEditTheme() {
        binding.updateButton.applyPrimaryButtonStyle()

    }
    /**
     * Labels, inputs and sex radios are styled here; each radio gets both a text color and a tint.
     */
    fun applyFieldTheme() {
        binding.profilePicLabel.applyPrimaryTextColor()

        binding.firstNameLabel.applyLinkTextColor()
        binding.lastNameLabel.applyLinkTextColor()
        binding.birthDateLabel.applyLinkTextColor()
        binding.firstNameInput.applyEditTextColors()
        binding.lastNameInput.applyEditTextColors()
        binding.birthDateInput.applyEditTextColors()
        binding.sexLabel.applyLinkTextColor()


        binding.maleRadio.applyHeaderTextColor()
        binding.femaleRadio.applyHeaderTextColor()
        binding.otherRadio.applyHeaderTextColor()


        // Runs after the radio text colors are set; this step styles the radio indicators.
        binding.maleRadio.applyRadioTint()
        binding.femaleRadio.applyRadioTint()
        binding.otherRadio.applyRadioTint()

    }

    /**
     * Both the search box and its hint view get the hint background.
     */
    fun applyHeaderTheme() {
        binding.actionbar.searchBox.applyHintBackground()
        binding.actionbar.searchHint.applyHintBackground()
    }
}
