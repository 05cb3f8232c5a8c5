/*
 * Colors the status bar of an Activity's window with ThemeColorModel.pressedColor, and does
 * nothing when isEnabled() is false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class BaseActivityNoBindingThemeGenerator : AbstractThemeGenerator() {

    companion object {
        /**
         * Apply theme to the Activity (status bar color)
         */
        @JvmStatic
        fun applyWindowTheme(window: Window) {
            if (!isEnabled()) return

            // Change status bar color
            window.apply {
                // Window.statusBarColor takes effect only while the window draws its own system
                // bar backgrounds, so this flag is set first.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.parseColor(ThemeColorModel.pressedColor)
            }
        }


    }

    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
