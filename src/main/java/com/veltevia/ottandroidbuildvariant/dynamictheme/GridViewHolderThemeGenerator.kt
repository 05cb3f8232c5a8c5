/*
 * Sets the title and see-all text colors of a ViewContentsBinding from ThemeColorModel, but only
 * when TG.isEnabled is true.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ViewContentsBinding
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class GridViewHolderThemeGenerator(val binding: ViewContentsBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.tvTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        // See-all takes accentColor on Bioscope SaaS builds and textColor elsewhere. On other
        // builds it therefore matches the title.
        if (BuildUtils.isBioscopeSaas()) binding.tvSeeAll.setTextColor(Color.parseColor(ThemeColorModel.accentColor))
        else binding.tvSeeAll.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }

}
