/*
 * Themes the OTP entry sheet through the TGInterface hooks, which applyTheme runs in the order
 * root, toolbar, header, body after checking TG.isEnabled. The header hook styles the verify and
 * resend buttons, and the body hook styles the texts, including the nested error message. The
 * toolbar hook is empty.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginInputOtpBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyDialogButtonText
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTitleTextColor

class InputOtpFragmentThemeGenerator(val binding: BsdLoginInputOtpBinding): AbstractThemeGenerator(), TGInterface {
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

    /**
     * Verify takes the primary button style, while resend is styled as dialog button text.
     */
    override fun applyHeaderTheme() {
        binding.btOtpVerify.applyPrimaryButtonStyle()
        binding.btOtpResend.applyDialogButtonText()
    }

    override fun applyBodyTheme() {
        binding.tvTitle.applyAccentTextColor()
        binding.tvSubtitle.applySubtitleTextColor()
        binding.tvTime.applySubtitleTextColor()
        binding.viewErrorMsg.tvErrorMsg.applyTitleTextColor()
    }

    override fun applyToolbarTheme() {

    }
}
