/*
 * applyTheme() checks the switch, then themes the root, the three included settings sections and
 * the help button. The body step uses with(binding), so the included layouts are reached by their
 * binding property names.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentAppSettingsBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyButtonTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyDividerBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySubtitleTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTitleTextColor

/**
 * Themes the settings list: the connect-TV, download and data-saver sections get title and
 * subtitle colours, the connect button the primary style and the help link the text colour.
 */
class AppSettingsFragmentThemeGenerator(val binding: FragmentAppSettingsBinding) : AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        applyRootTheme()
        applyBodyTheme()
    }

    override fun applyRootTheme() {
        binding.root.applyTertiaryBackground()
    }

    /**
     * This is an expression body, so its type is that of the final call. The hook it overrides
     * returns Unit, so the last line must stay a call that returns Unit.
     */
    override fun applyBodyTheme() = with(binding) {
        layoutSettingsConnectTv.connectTitle.applyTitleTextColor()
        layoutSettingsConnectTv.languageLabel.applySubtitleTextColor()
        layoutSettingsConnectTv.separator.applyDividerBackground()
        // Only the connect button gets the primary button style. The help link at the end changes
        // only its text colour.
        layoutSettingsConnectTv.connectButton.applyPrimaryButtonStyle()

        layoutSettingsDownload.tvTitleDownload.applyTitleTextColor()
        layoutSettingsDownload.tvSubtitleDownload.applySubtitleTextColor()

        layoutSettingsSaver.title.applyTitleTextColor()
        layoutSettingsSaver.subtitle.applySubtitleTextColor()

        btnHelpAndSupport.applyButtonTextColor()
    }
}
