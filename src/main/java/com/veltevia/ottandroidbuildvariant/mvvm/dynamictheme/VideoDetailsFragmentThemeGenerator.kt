/*
 * Themes the video details screen. applyTheme sets the root background and an accent tint on the
 * loading spinner. It colors the tab texts and the title, info and description lines, then the
 * action labels and their index-1 compound drawables in the hint color. The companion helpers
 * style views passed in from elsewhere: the tab indicator in the accent color, and a text view's
 * index-1 drawable in the text or hint color. They read the same isEnabled flag without an
 * instance, so the switch is not per-instance state and every path is skipped together when it is
 * off.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.PorterDuff
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVideoDetailsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.setCompoundDrawableColor
import com.google.android.material.tabs.TabLayout

class VideoDetailsFragmentThemeGenerator(private val binding: FragmentVideoDetailsBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (isEnabled.not()) return

        binding.apply {
            rootLayoutCopy.setBackgroundColor(ThemeColorModel.backgroundColor.toColorInt())

            // MULTIPLY scales the drawable's own colors by the accent, so white areas become the
            // accent color and dark areas stay dark, unlike SRC_IN, which would replace every
            // opaque pixel.
            progressBar.indeterminateDrawable.setColorFilter(
                ThemeColorModel.accentColor.toColorInt(),
                PorterDuff.Mode.MULTIPLY
            )

            // Normal and selected colors are equal, so text color does not mark the selected tab;
            // only the indicator set by setTabIndicatorColor does.
            tabLayout.setTabTextColors(
                ThemeColorModel.textColor.toColorInt(),
                ThemeColorModel.textColor.toColorInt()
            )

            tvTitle.setTextColor(ThemeColorModel.textColor.toColorInt())
            tvVodInfo.setTextColor(ThemeColorModel.hintColor.toColorInt())
            tvDescription.setTextColor(ThemeColorModel.textColor.toColorInt())

            tvVote.setTextColor(ThemeColorModel.hintColor.toColorInt())
            tvShare.setTextColor(ThemeColorModel.hintColor.toColorInt())
            tvDownload.setTextColor(ThemeColorModel.hintColor.toColorInt())
            tvComment.setTextColor(ThemeColorModel.hintColor.toColorInt())
            // tvMyList gets the hint text color but, unlike the four labels below, its drawable is
            // not tinted here.
            tvMyList.setTextColor(ThemeColorModel.hintColor.toColorInt())

            tvVote.setCompoundDrawableColor(
                drawableIndex = 1,
                colorString = ThemeColorModel.hintColor
            )

            tvShare.setCompoundDrawableColor(
                drawableIndex = 1,
                colorString = ThemeColorModel.hintColor
            )

            tvDownload.setCompoundDrawableColor(
                drawableIndex = 1,
                colorString = ThemeColorModel.hintColor
            )

            tvComment.setCompoundDrawableColor(
                drawableIndex = 1,
                colorString = ThemeColorModel.hintColor
            )
        }
    }

    companion object {

        fun setTabIndicatorColor(tabLayout: TabLayout) {
            if (isEnabled.not()) return

            tabLayout.setSelectedTabIndicatorColor(ThemeColorModel.accentColor.toColorInt())
        }

        /**
         * Only the index-1 drawable is tinted here; the text color itself is left unchanged.
         */
        fun setPrimaryTextStyle(textView: TextView) {
            if (!isEnabled) return
            textView.setCompoundDrawableColor(
                drawableIndex = 1,
                colorString = ThemeColorModel.textColor
            )
        }

        /**
         * Same as setPrimaryTextStyle but with the hint color.
         */
        fun setSecondaryTextStyle(textView: TextView) {
            if (!isEnabled) return
            textView.setCompoundDrawableColor(
                drawableIndex = 1,
                colorString = ThemeColorModel.hintColor
            )
        }
    }
}
