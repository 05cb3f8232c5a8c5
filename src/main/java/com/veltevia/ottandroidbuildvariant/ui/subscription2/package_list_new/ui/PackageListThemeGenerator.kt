package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui

import com.veltevia.ottandroidbuildvariant.databinding.FragmentSubsConfirmationBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

/**
 * Holds the confirmation binding even though applyTheme does not touch it.
 */
class PackageListThemeGenerator(val binding: FragmentSubsConfirmationBinding) : AbstractThemeGenerator() {
    override fun applyTheme() {
        // Only the shared theme state is read; no view of this screen is themed
        isEnabled
    }
}
