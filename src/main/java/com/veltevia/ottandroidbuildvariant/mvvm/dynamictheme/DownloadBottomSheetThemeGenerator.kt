/*
 * Holds the download bottom sheet binding; applyTheme returns early when isEnabled is false and
 * otherwise leaves every view as it is.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetDownloadBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class DownloadBottomSheetThemeGenerator(
    private val binding: BottomSheetDownloadBinding
) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled) return
    }
}
