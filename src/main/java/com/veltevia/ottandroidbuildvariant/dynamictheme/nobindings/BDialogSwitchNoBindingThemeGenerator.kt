/*
 * Provides two static ways to theme a Button. The first sets only the text to the accent color.
 * The second tints the background from the accent color and sets the text to textColor so it
 * stands out against that tint. Both return early when isEnabled() is false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.widget.Button
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

class BDialogSwitchNoBindingThemeGenerator : AbstractThemeGenerator() {

    companion object {
        /**
         * Apply theme for Button
         */
        @JvmStatic
        fun applyTextTheme(button: Button) {
            if (!isEnabled()) return

            //1. Text
            button.apply {
                setTextColor(Color.parseColor(ThemeColorModel.accentColor))
            }
        }

        @JvmStatic
        fun applyBackgroundTheme(button: Button) {
            if (!isEnabled()) return

            //Background tint
            button.apply {
                // The state list is built by createDisabledColorStateList, so any handling of the
                // disabled state follows that helper's rules.
                backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)

                // Text color for contrast
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }
    }

    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
