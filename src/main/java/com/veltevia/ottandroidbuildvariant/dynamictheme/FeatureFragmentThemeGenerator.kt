/*
 * Colors the subscription feature screen once TG.isEnabled is true: its background, the buy-plan
 * button and the last feature row inside featureChromeCast. The button text uses textColor, while
 * its tint list is built from accentColor through createDisabledColorStateList.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentSubscriptionFeatureBinding
import com.veltevia.ottandroidbuildvariant.databinding.ViewFeatureItemBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

class FeatureFragmentThemeGenerator(val binding: FragmentSubscriptionFeatureBinding): AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!TG.isEnabled) return

        binding.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
        binding.btBuyPlan.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.btBuyPlan.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)

        // The feature item is the row that the FeatureRow added last (the one its own binding holds).
        val featureItem = ViewFeatureItemBinding.bind(binding.featureChromeCast.getChildAt(binding.featureChromeCast.childCount - 1))
        featureItem.tvSubtitle.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        featureItem.ivIcon.setColorFilter(Color.parseColor(ThemeColorModel.hintColor))
    }
}
