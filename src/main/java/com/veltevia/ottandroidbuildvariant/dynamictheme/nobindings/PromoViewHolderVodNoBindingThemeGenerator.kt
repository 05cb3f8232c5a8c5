/*
 * Colours the promo section's views from ThemeColorModel for the VOD variant, with the same steps
 * as the TV generator. applyTheme themes the bound SectionPromoVodBinding, and applyButtonTheme
 * themes one Button without needing an instance. Both do nothing when isEnabled() is false.
 * Color.parseColor throws on any colour text it can't parse.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.widget.Button
import com.veltevia.ottandroidbuildvariant.databinding.SectionPromoVodBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

/**
 * No-Binding Theme Generator for Promo ViewHolder (VOD Variant).
 */
class PromoViewHolderVodNoBindingThemeGenerator : AbstractThemeGenerator() {

    /**
     * Must be set before applyTheme runs while theming is enabled, because an unset lateinit
     * throws UninitializedPropertyAccessException on access.
     */
    lateinit var binding: SectionPromoVodBinding

    override fun applyTheme() {
        if (!isEnabled()) return

        binding.image.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)

        if (BuildUtils.isBioscopeSaas()) {
            binding.secondButton.setTextColor(Color.parseColor(ThemeColorModel.backgroundColor))
        } else {
            binding.secondButton.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        }

        binding.firstButton.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.title.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.subtitle.setTextColor(Color.parseColor(ThemeColorModel.hintColor))
    }

    companion object {
        fun applyButtonTheme(btn: Button) {
            if (!isEnabled()) return
            // In SaaS builds only the text changes, to the background colour. Other builds also
            // get an accent background tint and the ordinary text colour.
            if (BuildUtils.isBioscopeSaas()) {
                btn.setTextColor(Color.parseColor(ThemeColorModel.backgroundColor))
            } else {
                btn.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
                btn.setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }
    }
}
