/*
 * Takes no binding; applyTheme only checks isEnabled and returns.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class PlayerFragmentThemeGenerator : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return
    }
}
