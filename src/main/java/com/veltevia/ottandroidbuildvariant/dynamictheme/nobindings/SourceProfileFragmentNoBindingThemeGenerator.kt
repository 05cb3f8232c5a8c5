/*
 * Offers applyAccentTextColor, which sets a TextView's colour to ThemeColorModel.hintColor through
 * Color.parseColor when isEnabled() is true. applyTheme only performs the enabled check and
 * changes no view.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.widget.TextView
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

/**
 * No-Binding Theme Generator for Source Profile Fragment.
 */
class SourceProfileFragmentNoBindingThemeGenerator : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled()) return
    }

    companion object {
        fun applyAccentTextColor(textView: TextView) {
            if (!isEnabled()) return
            textView.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
        }
    }
}
