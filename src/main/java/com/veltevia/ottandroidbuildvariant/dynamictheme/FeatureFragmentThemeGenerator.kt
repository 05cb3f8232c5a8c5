package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentSubscriptionFeatureBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

/**
 * Themes the subscription feature fragment: background, button, and the embedded feature item.
 */
class FeatureFragmentThemeGenerator(val binding: FragmentSubscriptionFeatureBinding): AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.btBuyPlan.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        // The button tint comes from a state list built on the accent colour, so its disabled
        // state can show a different colour than the plain accent.
        binding.btBuyPlan.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)

        binding.featureItem.tvSubtitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.featureItem.ivIcon.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
    }
}
