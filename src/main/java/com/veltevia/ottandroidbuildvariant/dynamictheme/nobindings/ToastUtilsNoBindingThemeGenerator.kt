/*
 * Holds only the enabled check in applyTheme, which returns either way without touching any view.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

/**
 * No-Binding Theme Generator for Toast Utils.
 */
class ToastUtilsNoBindingThemeGenerator : AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled()) return
    }

    companion object
}
