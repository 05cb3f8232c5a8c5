/*
 * Colours one package row from ThemeColorModel strings: the card tint, the action button's text
 * and stroke, and the name and price text.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.content.res.ColorStateList
import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.RowPackageItemBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList

class PackageListAdapterThemeGenerator : AbstractThemeGenerator() {
    /**
     * Must be assigned before applyTheme runs with TGenabled true; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RowPackageItemBinding
    public override fun applyTheme() {
        if (!TGenabled) {
            return
        }

        binding.highlightCard.backgroundTintList = createDisabledColorStateList(ThemeColorModel.surfaceColor)

        binding.actionButton.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        // strokeColor takes a ColorStateList, so the single accent colour is wrapped with
        // ColorStateList.valueOf and applies in every state.
        binding.actionButton.strokeColor = ColorStateList.valueOf(Color.parseColor(ThemeColorModel.accentColor))

        binding.nameText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
        binding.priceText.setTextColor(Color.parseColor(ThemeColorModel.textColor))
    }
}
