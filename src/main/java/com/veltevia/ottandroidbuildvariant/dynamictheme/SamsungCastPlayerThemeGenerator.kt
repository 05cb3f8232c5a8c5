/*
 * Holds the cast player layout binding, but applyTheme only checks isEnabled() and changes no
 * view.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.LayoutSamsungCastPlayerBinding

class SamsungCastPlayerThemeGenerator(private val binding: LayoutSamsungCastPlayerBinding) :
    AbstractThemeGenerator() {
    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
