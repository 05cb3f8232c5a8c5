/*
 * Supplies static helpers that colour source-list views from ThemeColorModel, and each helper does
 * nothing when isEnabled() is false. applyTheme itself only performs that check. The helpers are
 * independent, so callers apply whichever ones each view needs. Every colour string goes through
 * Color.parseColor, which throws on text it can't parse.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createCircleDrawable
import com.veltevia.ottandroidbuildvariant.utils.insertAlphaIntoHex

/**
 * No-Binding Theme Generator for Source List Adapter.
 */
class SourceListAdapterNoBindingThemeGenerator : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled()) return
    }

    companion object {
        fun applyModeTextColor(textView: TextView) {
            if (!isEnabled()) return
            // Mode text takes the accent colour in SaaS builds and the ordinary text colour in all
            // others.
            if (BuildUtils.isBioscopeSaas()) {
                textView.setTextColor(Color.parseColor(ThemeColorModel.accentColor))
            } else {
                textView.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }

        fun applyBackground(view: View) {
            if (!isEnabled()) return
            // The view's background becomes a circle drawable, coloured by the result of
            // insertAlphaIntoHex applied to "b7" and the highlight colour.
            val backgroundColor = insertAlphaIntoHex("b7", ThemeColorModel.highlightColor)
            view.background = createCircleDrawable(backgroundColor)
        }

        fun applyTextColor(textView: TextView) {
            if (!isEnabled()) return
            textView.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        }

        fun applyHintTextColor(textView: TextView) {
            if (!isEnabled()) return
            textView.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        }

        fun applyAccentTextColor(textView: TextView) {
            if (!isEnabled()) return
            textView.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
        }
    }
}
