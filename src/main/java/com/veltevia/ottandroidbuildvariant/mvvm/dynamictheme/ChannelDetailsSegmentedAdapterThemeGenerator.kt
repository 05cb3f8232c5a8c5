package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

/**
 * A theme generator whose applyTheme returns when isEnabled is false and otherwise makes no view
 * changes.
 */
class ChannelDetailsSegmentedAdapterThemeGenerator() : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled) return
    }
}
