/*
 * Holds a starring row binding; applyTheme returns early when theming is disabled and applies no
 * colors in either case.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowStarringBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class StarringHorizontalAdapterThemeGenerator(private val binding : RowStarringBinding) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (isEnabled.not()) {
            return
        }
    }
}
