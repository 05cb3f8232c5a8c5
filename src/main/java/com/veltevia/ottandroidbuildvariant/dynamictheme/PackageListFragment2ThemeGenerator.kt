/*
 * Gives the package list fragment's root the tertiary background and its nested login button the
 * primary button style, and does nothing while TGenabled is false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.FragmentPackageListBinding
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground

class PackageListFragment2ThemeGenerator(val binding: FragmentPackageListBinding) : AbstractThemeGenerator() {
    public override fun applyTheme() {
        if (!TGenabled) return
        binding.root.applyTertiaryBackground()
        binding.viewSubsLogin.loginButton.applyPrimaryButtonStyle()
    }

    companion object
}
