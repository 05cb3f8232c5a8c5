/*
 * A theme generator whose applyTheme returns early when isEnabled is false and otherwise changes
 * no views.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class AdsWidgetViewHolderThemeGenerator() : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled) return
    }
}
