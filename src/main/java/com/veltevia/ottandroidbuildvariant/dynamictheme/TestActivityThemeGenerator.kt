/*
 * Holds the test activity binding. After the isEnabled() check, applyTheme runs four steps in the
 * order themeEmpty, themeEmpty4, themeEmpty2, themeEmpty3, none of which reads a color or changes
 * a view.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme

import com.veltevia.ottandroidbuildvariant.databinding.ActivityTestBinding

class TestActivityThemeGenerator(private val binding: ActivityTestBinding) :
    AbstractThemeGenerator(), TGInterface {
    override fun applyTheme() {
        if (!isEnabled()) return
        themeEmpty()
        themeEmpty4()
        themeEmpty2()
        themeEmpty3()
    }

    fun themeEmpty() = with(binding) {

    }

    fun themeEmpty4() = with(binding) {

    }

    fun themeEmpty2() = with(binding) {

    }

    fun themeEmpty3() = with(binding) {

    }
}
