/*
 * A theme generator whose empty companion and instance hook do nothing beyond the isEnabled()
 * check.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

class BaseDialogNoBindingThemeGenerator : AbstractThemeGenerator() {

    companion object {}

    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
