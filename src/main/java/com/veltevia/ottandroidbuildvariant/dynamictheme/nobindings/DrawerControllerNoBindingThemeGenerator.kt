/*
 * Static helpers that theme the navigation drawer: its header, the account menu, section headers,
 * list items and plain backgrounds. Each helper takes a root view and finds its children by
 * resource id. It uses textColor for main labels, hintColor for secondary text, and surfaceColor
 * or backgroundColor for fills. Most lookups use safe calls, so a layout that lacks an id skips
 * that step, because findViewById returns null when nothing matches. Every helper returns at once
 * when isEnabled() is false.
 */
package com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyPrimaryButtonStyle
import com.veltevia.ottandroidbuildvariant.ui.dynamic_theme.applyTertiaryButtonStyle
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.veltevia.ottandroidbuildvariant.utils.createDisabledColorStateList
import com.veltevia.ottandroidbuildvariant.utils.createSelectorDrawable
import com.veltevia.ottandroidbuildvariant.utils.createSolidRoundedDrawable
import com.veltevia.ottandroidbuildvariant.utils.setLeftDrawableColor
import com.google.android.material.button.MaterialButton

class DrawerControllerNoBindingThemeGenerator : AbstractThemeGenerator() {

    companion object {

        /**
         * Styles the drawer header: textColor for the title, hintColor for the subtitle,
         * backgroundColor for the header container, and an accent-based tint for the login view.
         */
        @JvmStatic
        fun applyDrawerTheme(drawer: DrawerLayout) {
            if (!isEnabled()) return


            //1. Title
            drawer.findViewById<TextView>(R.id.tvNavHeaderTitle)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //2. Subtitle
            drawer.findViewById<TextView>(R.id.tvNavHeaderSubTitle)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.hintColor))
            }

            //3. Header background
            drawer.findViewById<RelativeLayout>(R.id.rl_drawerHeader)?.apply {
                setBackgroundColor(Color.parseColor(ThemeColorModel.backgroundColor))
            }

            //4. Login button
            drawer.findViewById<TextView>(R.id.viewLoginRegister)?.also {
                // Only the background tint changes here, so the login view's text color stays as
                // the layout defines it.
                it.backgroundTintList = createDisabledColorStateList(ThemeColorModel.accentColor)
            }

            //5. Logo
            val ivNavLogo = drawer.findViewById<ImageView>(R.id.ivNavLogo)
        }

        /**
         * Recolors the left compound drawable, not the text, so the label's own color is left
         * untouched.
         */
        @JvmStatic
        fun applyTextTheme(textView: TextView) {
            if (!isEnabled()) return

            textView.setLeftDrawableColor(ThemeColorModel.textColor)
        }

        /**
         * Styles the account menu in four groups: nine menu labels in textColor, the login tip in
         * hintColor, the three buttons, and the three dividers in surfaceColor. The lookups run
         * against the given view, so the layout passed in must contain these ids for them to be
         * styled.
         */
        @JvmStatic
        fun applyAccountMenuTheme(view: View) {
            if (!isEnabled()) return

            //1. My Account
            view.findViewById<TextView>(R.id.tvMyAccount)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //2. My Watchlist
            view.findViewById<TextView>(R.id.tvMyWatchlist)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //3. My Favourite
            view.findViewById<TextView>(R.id.tvMyFavourite)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //4. Subscribe
            view.findViewById<TextView>(R.id.tvSubscribe)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //5. My Download
            view.findViewById<TextView>(R.id.tvMyDownload)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //6. Settings
            view.findViewById<TextView>(R.id.tvSettings)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //7. Help
            view.findViewById<TextView>(R.id.tvHelp)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //8. Rate
            view.findViewById<TextView>(R.id.tvRate)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //9. Sign
            view.findViewById<TextView>(R.id.tvSign)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //8. Login tips
            view.findViewById<TextView>(R.id.tvLoginRegisterTip)?.apply {
                // hintColor keeps the tip lighter than the menu labels above.
                setTextColor(Color.parseColor(ThemeColorModel.hintColor))
            }


            //10. Login button (Big button)
            val buttonLogin = view.findViewById<MaterialButton>(R.id.viewLoginRegister)
            //11. Signup button
            val buttonSignup = view.findViewById<MaterialButton>(R.id.viewSignup)
            //12. Logout button
            val buttonLogout = view.findViewById<MaterialButton>(R.id.viewLogout)

            // The login button gets the primary style, while signup and logout share the tertiary
            // style. These three are looked up without safe calls.
            buttonLogin.applyPrimaryButtonStyle()
            buttonSignup.applyTertiaryButtonStyle()
            buttonLogout.applyTertiaryButtonStyle()

            //13. Divider
            view.findViewById<View>(R.id.dividerMyAccount)?.apply {
                // All three dividers use surfaceColor, the same fill that applyItemTheme uses for
                // rows.
                setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
            }

            //14. Another divider
            view.findViewById<View>(R.id.dividerAppSettings)?.apply {
                setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
            }

            //15. Another divider
            view.findViewById<View>(R.id.divider_login)?.apply {
                setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
            }

        }

        /**
         * Colors the section title in textColor and gives layoutRoot a selector drawable:
         * backgroundColor normally and accentColor for the selected or pressed state, as
         * createSelectorDrawable maps them.
         */
        @JvmStatic
        fun applyHeaderTheme(view: View) {
            if (!isEnabled()) return

            //1. Text
            view.findViewById<TextView>(R.id.tvTitle)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }

            //2.Content section
            view.findViewById<LinearLayout>(R.id.layoutRoot)?.apply {
                //Selector background with normal and pressed colors
                setBackground(createSelectorDrawable(
                    colorBg = ThemeColorModel.backgroundColor,
                    colorSelectedItem = ThemeColorModel.accentColor
                ))
            }
        }

        /**
         * Fills an item row with a drawable of radius 0 and inset 0, which gives a square,
         * edge-to-edge surfaceColor fill. The divider is set to the same surfaceColor, so it shows
         * no contrast against the row.
         */
        @JvmStatic
        fun applyItemTheme(view: View) {
            if (!isEnabled()) return

            //1. Parent
            view.findViewById<View>(R.id.layoutRoot)?.apply {
                setBackground(
                    createSolidRoundedDrawable(
                        colorHexString = ThemeColorModel.surfaceColor,
                        radius = 0,
                        inset = 0
                    )
                )
            }

            //2. Divider
            view.findViewById<View>(R.id.viewDivider)?.apply {
                setBackgroundColor(Color.parseColor(ThemeColorModel.surfaceColor))
            }

            //3.Text
            view.findViewById<TextView>(R.id.tvTitle)?.apply {
                setTextColor(Color.parseColor(ThemeColorModel.textColor))
            }
        }

        /**
         * Apply background theme
         */
        @JvmStatic
        fun applyBackgroundTheme(view: View) {
            if (!isEnabled()) return

            //Parent
            view.findViewById<View>(R.id.layoutRoot)?.apply {
                setBackground(
                    createSolidRoundedDrawable(
                        colorHexString = ThemeColorModel.surfaceColor,
                        radius = 0,
                        inset = 0
                    )
                )
            }
        }
    }

    /**
     * This instance hook only checks the gate, and the work happens in the companion helpers.
     */
    override fun applyTheme() {
        if (!isEnabled()) return
    }
}
