/*
 * Themes list item views. applyTextTheme sets the text color, and when BuildUtils.isBioscopeSaas()
 * is true it uses backgroundColor instead of textColor. applyBackgroundTheme tints a view's
 * background from backgroundColor through createDisabledColorStateList. Both return early when
 * isEnabled() is false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

class ContentListAdapterNoBindingThemeGenerator : AbstractThemeGenerator() {

    companion object {
        /**
         * Apply text color for TextView
         */
        fun applyTextTheme(view: TextView) {
            if (!isEnabled()) return

            //1. Text
            view.setTextColor(
                Color.parseColor(
                    if (BuildUtils.isBioscopeSaas())
                        ThemeColorModel.backgroundColor
                    else
                        ThemeColorModel.textColor
                )
            )
        }

        fun applyBackgroundTheme(view: View) {
            if (!isEnabled()) return

            //Background tint
            view.apply {
                // The backgroundTintList tints the view's existing background drawable, so a view
                // with no background shows no change.
                backgroundTintList = createDisabledColorStateList(ThemeColorModel.backgroundColor)
            }
        }
    }

    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
