/*
 * Recolors a dialog's widgets (a container, title and message text, a checkbox, a switch and
 * material buttons) with colors from ThemeColorModel. Every companion method first returns when
 * isEnabled() is false, so callers need no check of their own. applyDialogTheme styles a whole
 * dialog by calling the layout, message, title and button helpers in turn, and each helper also
 * works alone.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyAccentTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyButtonTextColor
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryBackground
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createCheckedColorStateList
import com.google.android.material.button.MaterialButton

class BDialogNoBindingThemeGenerator : AbstractThemeGenerator() {
    companion object {
        private val TAG = "BDialogNoBindingThemeGe"


        /**
         * Apply theme for the entire LinearLayout container
         */
        fun applyLayoutTheme(llBoxRoot: LinearLayout?) {
            // When theming is off the view keeps its layout-defined look, and a null container is
            // skipped by the safe call below.
            if (!isEnabled()) return

            llBoxRoot?.applyTertiaryBackground()
        }

        /**
         * Apply theme for CheckBox
         */
        @JvmStatic
        fun applyCheckBoxTheme(tvCheckBox: CheckBox?) {
            if (!isEnabled()) return

            // A null checkbox skips both the tint and the text color.
            tvCheckBox?.apply {
                // Apply button tint (checked state)
                val colorStateList = createCheckedColorStateList(
                    ThemeColorModel.borderColor,
                    ThemeColorModel.accentColor
                )

                setButtonTintList(colorStateList)

                // Apply text color
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }
        /**
         * Apply theme for Dialog
         */
        @JvmStatic
        fun applyDialogTheme(
            llContent: LinearLayout?,
            tvMessage: TextView?,
            tvTitle: TextView?,
            btnPositive: MaterialButton?,
            btnNegative: MaterialButton?
        ) {
            // Each helper called below repeats this check, so the gate here only saves the calls.
            if (!isEnabled()) return

            // Apply background to main container
            applyLayoutTheme(llContent)

            // Apply text color to message
            applyMessageTheme(tvMessage)

            applyTitleTheme(tvTitle)

            // The positive and negative buttons are styled differently: the positive one gets the
            // full button style, while the negative one only gets its text color changed.
            applyMaterialButtonTheme(btnPositive)

            applyButtonTheme(btnNegative)
        }

        /**
         * Apply theme to individual Button
         */
        fun applyButtonTheme(button: MaterialButton?) {
            if (!isEnabled()) return

            // There is no safe call here, so what happens on a null button depends on
            // applyButtonTextColor accepting a nullable receiver.
            button.applyButtonTextColor()
        }

        /**
         * Apply theme to individual Button
         */
        fun applyMaterialButtonTheme(button: MaterialButton?) {
            if (!isEnabled()) return

            button?.applyButtonStyle()
        }

        @JvmStatic
        fun applyTitleTheme(tvTitle: TextView?) {
            if (!isEnabled()) return

            tvTitle?.applyAccentTextColor()
        }

        /**
         * Apply theme for Switch
         */
        @JvmStatic
        fun applySwitchTheme(switch: Switch?) {
            if (!isEnabled()) return

            // This explicit check smart-casts switch to non-null for the lines below.
            if (switch == null) return

            // ColorStateList uses the first row that matches, so order matters. The row
            // -state_enabled matches only when the switch is disabled, so a disabled and checked
            // switch gets the disabled color. The empty row matches any state, so it must come
            // last. For example, an enabled switch that is checked fails row one, matches row two
            // and gets highlightColor.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),       // disabled
                intArrayOf(android.R.attr.state_checked),        // on
                intArrayOf()                                     // off
            )

            // The colors line up with the rows of states by index.
            val colors = intArrayOf(
                Color.parseColor(ThemeColorModel.accentColor),   // disabled
                Color.parseColor(ThemeColorModel.highlightColor),   // on
                Color.parseColor(ThemeColorModel.accentColor)    // off
            )

            val stateList = ColorStateList(states, colors)

            // The thumb and the track get the same list, so in each state they share one color.
            switch.thumbDrawable.setTintList(stateList)
            switch.trackDrawable.setTintList(stateList)
        }

        /**
         * Apply theme to message TextView
         */
        @JvmStatic
        fun applyMessageTheme(tvMessage: TextView?) {
            if (!isEnabled()) return

            tvMessage?.applyAccentTextColor()
        }

    }

    /**
     * This instance hook only checks the gate, and all the styling is done through the companion
     * helpers.
     */
    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
