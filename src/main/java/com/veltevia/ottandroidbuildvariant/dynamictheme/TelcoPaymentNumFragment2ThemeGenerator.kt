/*
 * Recolors the views of a FragmentTelcoPaymentNum2Binding with colors from ThemeColorModel when
 * dynamic theming is on. applyTheme sets the text and hint colors of the number input, price and
 * title rows. It also sets the root background and gives the input field a rounded, stroked
 * drawable.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTelcoPaymentNum2Binding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.getRoundedDrawable

class TelcoPaymentNumFragment2ThemeGenerator : AbstractThemeGenerator() {

    /**
     * Must be assigned before applyTheme runs, since reading an unset lateinit property throws.
     */
    lateinit var binding: FragmentTelcoPaymentNum2Binding

    companion object

    override fun applyTheme() {
        // When dynamic theming is off, the views keep the colors from their layout.
        if (!isDynamicThemeEnable) return

        // Color.parseColor throws IllegalArgumentException on an unrecognised color string, which
        // skips the remaining steps.
        binding.inputNum.etInput.setTextColor(Color.parseColor(ThemeColorModel.primaryTextColor()))
        binding.inputNum.etInput.setHintTextColor(Color.parseColor(ThemeColorModel.secondaryTextColor()))
        binding.inputNum.tvLabel.setTextColor(Color.parseColor(ThemeColorModel.primaryTextColor()))
        binding.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor()))
        binding.inputNum.etInput.background = getRoundedDrawable(colorLeft = ThemeColorModel.inputBackgroundColor(), cornerRdus = 3, strokeDp = 0, strokeWDp = 1, strokeColor = ThemeColorModel.strokeColor())
        binding.packagePrice.tvTitle.setTextColor(Color.parseColor(ThemeColorModel.primaryTextColor()))
        binding.packagePrice.tvValue.setTextColor(Color.parseColor(ThemeColorModel.primaryTextColor()))
        binding.packagePrice.tvSubtitle.setTextColor(Color.parseColor(ThemeColorModel.secondaryTextColor()))
        binding.packageTitle.tvTitle.setTextColor(Color.parseColor(ThemeColorModel.primaryTextColor()))
        binding.packageTitle.tvValue.setTextColor(Color.parseColor(ThemeColorModel.primaryTextColor()))
        binding.inputNum.tvInfo.setTextColor(Color.parseColor(ThemeColorModel.primaryTextColor()))

    }
}
