/*
 * Pairs an instance applyTheme with a static applyChipTheme(chip, isSelected), and both begin by
 * returning when isEnabled() is false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.google.android.material.chip.Chip

class DiscoverHomeFragmentNoBindingThemeGenerator: AbstractThemeGenerator() {

    override fun applyTheme() {
        if (!isEnabled()) return

    }

    companion object {

        fun applyChipTheme(chip: Chip, isSelected: Boolean) {
            if (!isEnabled()) return


        }

    }

}
