/*
 * Takes a rail widget cell binding without keeping it as a property; applyTheme returns when
 * theming is disabled and changes nothing otherwise.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.CellRailWidgetBaseBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class RailWidgetAdapterThemeGenerator(binding: CellRailWidgetBaseBinding) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (isEnabled.not()) {
            return
        }
    }
}
