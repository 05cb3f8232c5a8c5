/*
 * Holds a download option row binding; applyTheme returns early when theming is disabled and
 * otherwise changes nothing on the row.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.RowDownloadOptionBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class DownloadQualityAdapterThemeGenerator(private val binding : RowDownloadOptionBinding) : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (isEnabled.not()) {
            return
        }
    }
}
