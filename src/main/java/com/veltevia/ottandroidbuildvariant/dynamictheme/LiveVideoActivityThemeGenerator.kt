/*
 * Colors the live video activity when TG.isEnabled is true. It covers the channel and program
 * texts, the program guide section, the bottom tab strip, the error and container backgrounds, and
 * the live chat button. Two companion helpers tint an optional ImageView or ProgressBar with
 * accentColor and do nothing when given null, so callers can pass views that may be absent.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.ProgressBar
import com.veltevia.ottandroidbuildvariant.databinding.ActivityLiveVideoBinding
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

class LiveVideoActivityThemeGenerator(val binding: ActivityLiveVideoBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.tvWatchLive.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        // The program guide heading uses accentColor on Bioscope SaaS builds and textColor on all
        // others.
        if (BuildUtils.isBioscopeSaas()) binding.viewEpgSectionWrapper.tvProgramGuide.setTextColor(Color.parseColor(ThemeColorModel.accentColor))
        else binding.viewEpgSectionWrapper.tvProgramGuide.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        // Unselected tabs show hintColor and the selected tab shows accentColor.
        binding.viewBottomCustomTabLayout.tabLayoutGlobal.setTabTextColors(Color.parseColor(ThemeColorModel.hintColor), Color.parseColor(ThemeColorModel.accentColor))
        binding.tvWatchCatchUp.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.tvProgramName.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.viewEpgSectionWrapper.tvTimeWatching.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.layoutError.container.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.viewEpgSectionWrapper.rootLayout.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.llContainer.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.tvTVname.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.viewEpgSectionWrapper.tvProgram.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.ibLiveChat.setColorFilter(Color.parseColor(ThemeColorModel.textColor), PorterDuff.Mode.SRC_IN)
    }

    companion object {
        /**
         * ImageView.setColorFilter with only a color uses SRC_ATOP, so accentColor is laid over
         * the image's opaque pixels.
         */
        fun applyImageViewTint(imageView: ImageView?) {
            if (!TG.isEnabled) return

            imageView?.apply {
                setColorFilter(Color.parseColor(ThemeColorModel.accentColor))
            }
        }

        /**
         * The tint list comes from createDisabledColorStateList with accentColor, the same helper
         * these generators use for button tints.
         */
        fun applyProgressBarTint(progressBar: ProgressBar?) {
            if (!TG.isEnabled) return

            progressBar?.apply {
                indeterminateTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
            }
        }

    }

}
