/*
 * Sets the action bar and root background colours of the downloads activity from ThemeColorModel,
 * but only when TGenabled is true.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivityMyDownloadBinding
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class MyDownloadActivityThemeGenerator(val binding: ActivityMyDownloadBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TGenabled) return
        // The action bar takes accentColor on SaaS builds and cardColor otherwise.
        // Color.parseColor throws IllegalArgumentException if the chosen string cannot be parsed
        // as a colour.
        binding.actionbarWrapper.root.setBackgroundColor(Color.parseColor(BuildUtils.isSaasBuild().let { if (it) ThemeColorModel.accentColor else ThemeColorModel.cardColor }))
        binding.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
    }

    companion object
}
