/*
 * Fills the fragment's root view with backgroundColor when isEnabled is true.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.FragmentContentSelector2Binding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class ContentSelectorFragment2ThemeGenerator() : AbstractThemeGenerator() {
    /**
     * Assign before calling applyTheme; a lateinit read while unset throws.
     */
    lateinit var binding: FragmentContentSelector2Binding

    override fun applyTheme() {
        if (!isEnabled) return
        binding.root.setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
    }
}
