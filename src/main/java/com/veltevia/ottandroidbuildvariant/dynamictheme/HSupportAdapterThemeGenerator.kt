/*
 * Colors one help-and-support option row when TG.isEnabled is true: the row and divider
 * backgrounds, the option name text and the open-link icon.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import android.graphics.PorterDuff
import com.veltevia.ottandroidbuildvariant.databinding.ItemHelpSupportOptionBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class HSupportAdapterThemeGenerator(val binding: ItemHelpSupportOptionBinding) : AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.optionParentView.setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
        binding.optionDivider.setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
        binding.tvOptionName.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        // SRC_IN fills only the icon's opaque pixels with textColor. The icon keeps its shape but
        // takes on the text color.
        binding.ivOpenLink.setColorFilter(Color.parseColor(ThemeColorModel.textColor), PorterDuff.Mode.SRC_IN)
        binding.optionParentView.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
    }
}
