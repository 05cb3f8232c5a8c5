/*
 * Sets the title and see-all text colors of a contents row from ThemeColorModel. It does this only
 * when TG.isEnabled is true and otherwise leaves both views as they are.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ViewContentsBinding
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class ContentsViewHolderThemeGenerator(val binding: ViewContentsBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return
        binding.tvTitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))

        // Bioscope SaaS builds show see-all in accentColor. Every other build gives it the same
        // textColor as the title.
        if (BuildUtils.isBioscopeSaas()) binding.tvSeeAll.setTextColor(Color.parseColor(ThemeColorModel.accentColor))
        else binding.tvSeeAll.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }

}
