/*
 * Colors the action bar background of the content selector activity when isEnabled is true,
 * choosing accentColor on SaaS builds and cardColor otherwise.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme

import android.graphics.Color
import com.veltevia.ottandroidbuildvariant.databinding.ActivityContentSelector2Binding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class ContentSelectorActivity2ThemeGenerator() : AbstractThemeGenerator() {
    /**
     * Must be set before an enabled applyTheme call, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityContentSelector2Binding

    override fun applyTheme() {
        if (!isEnabled) return
        with(binding.actionbar) {

            if (BuildUtils.isSaasBuild()) {
                actionbarBackground.setBackgroundColor(Color.parseColor(ThemeColorModel.accentColor))
            } else {
                actionbarBackground.setBackgroundColor(Color.parseColor(ThemeColorModel.cardColor))
            }

        }
    }
}
