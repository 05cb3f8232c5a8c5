/*
 * Subclasses implement applyTheme(), usually checking the switch first and then calling whichever
 * hooks they override. The hooks default to doing nothing, so a generator overrides only the parts
 * its layout has. The companion holds one mutable flag read through three accessors.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.google.android.material.button.MaterialButton
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applySecondaryButtonStyle

/**
 * Base of the theme generators: each one colours the views of one screen, row or dialog from
 * ThemeColorModel in [applyTheme], and does nothing while dynamic theming is switched off.
 * The hooks below are the steps that some generators split their work into.
 */
abstract class AbstractThemeGenerator {

    abstract fun applyTheme()

    open fun applyRootTheme() {}

    open fun applyHeaderTheme() {}

    open fun applyBodyTheme() {}

    open fun applyToolbarTheme() {}

    /** The process-wide dynamic-theme switch (the test-config screen toggles it). */
    companion object TG {
        /**
         * The JvmName annotations make Java see isThemeEnabled() and setThemeEnabled(...). This
         * avoids a clash with the isEnabled() function below, which would otherwise share the
         * getter's JVM signature.
         */
        @get:JvmName("isThemeEnabled")
        @set:JvmName("setThemeEnabled")
        @JvmStatic
        var isEnabled: Boolean = true

        @JvmStatic
        fun isEnabled(): Boolean = isEnabled

        @JvmStatic
        val TGenabled: Boolean
            get() = isEnabled

        @JvmStatic
        fun applyPrimaryStyle(button: MaterialButton?) {
            if (!isEnabled) return
            button.applyPrimaryButtonStyle()
        }

        @JvmStatic
        fun applySecondaryStyle(button: MaterialButton?) {
            if (!isEnabled) return
            button.applySecondaryButtonStyle()
        }
    }
}
