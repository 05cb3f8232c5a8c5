/*
 * Themes the phone-number entry sheet through the TGInterface hooks, run by applyTheme in the
 * order root, toolbar, header, body once TG.isEnabled is true. The toolbar hook does nothing.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginInputPhoneBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyEditTextFieldColors
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTitleTextColor

class InputPhoneFragmentThemeGenerator(val binding: BsdLoginInputPhoneBinding) : AbstractThemeGenerator(), TGInterface {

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
        // The send-OTP button is styled in the header hook and gets the primary button style.
        binding.btOtpSend.applyPrimaryButtonStyle()
    }

    override fun applyBodyTheme() {
        binding.tvTitle.applyAccentTextColor()
        binding.tvSubtitle.applySubtitleTextColor()
        binding.viewErrorMsg.tvErrorMsg.applyTitleTextColor()
        // etPhone is styled through applyEditTextFieldColors, so its colors come from that shared
        // helper rather than from direct parseColor calls.
        binding.etPhone.applyEditTextFieldColors()
    }

    override fun applyToolbarTheme() {

    }

}
