/*
 * Its work happens in two static helpers that Java can call. Each helper checks the theme switch
 * first, then branches on BuildUtils.isSaasBuild(). applyDrawableBackground changes anything only
 * outside SaaS builds. applyTextColor always sets a colour while theming is on, choosing it by
 * build type.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createGradientDrawableWithRadius

/**
 * Themes the prime tag of a content cell found by ButterKnife (no binding): outside SaaS builds
 * the tag gets a flat brand fill, and its text the text colour; SaaS builds keep the layout's
 * fill and write the tag text in the background colour.
 */
class ContentViewHolderDrawableGenerator : AbstractThemeGenerator() {

    /**
     * Has no per-instance views; theming goes through the companion helpers.
     */
    override fun applyTheme() {
        if (!isEnabled()) return
    }

    companion object {
        @JvmStatic
        fun applyDrawableBackground(view: View) {
            if (!isEnabled()) return
            if (BuildUtils.isSaasBuild()) return
            // Assigning a new drawable replaces whatever background the view had, including one
            // from its layout. brandColor is passed as both colour arguments.
            view.background = createGradientDrawableWithRadius(
                270,
                ThemeColorModel.brandColor,
                ThemeColorModel.brandColor,
                0
            )
        }

        @JvmStatic
        fun applyTextColor(textView: TextView) {
            if (!isEnabled()) return
            // Both branches go through Color.parseColor, which throws IllegalArgumentException on
            // a colour string it cannot parse.
            if (BuildUtils.isSaasBuild()) {
                textView.setTextColor(Color.parseColor(ThemeColorModel.backgroundColor))
            } else {
                textView.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }
    }
}
