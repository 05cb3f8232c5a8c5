/*
 * Themes program guide rows. applyLayoutTheme fills a RelativeLayout with surfaceColor, and
 * applyTextTheme sets a TextView to textColor. Each helper returns early when isEnabled() is
 * false. Colors are parsed from ThemeColorModel on every call, so rebound rows pick up the current
 * theme values.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class ProgramGuideAdapterNoBindingThemeGenerator : AbstractThemeGenerator() {
    companion object {

        @JvmStatic
        fun applyLayoutTheme(layout: RelativeLayout) {
            if (!isEnabled()) return

            layout.apply {
                // setBackgroundColor replaces any background drawable the layout had, so shapes or
                // selectors from XML are lost.
                setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
            }
        }

        @JvmStatic
        fun applyTextTheme(textView: TextView) {
            if (!isEnabled()) return

            textView.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }
    }

    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
