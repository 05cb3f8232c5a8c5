/*
 * Holds the app's current colors and button styles in companion fields shared by every caller,
 * starting from a built-in dark palette, and overwrites them from configuration data.
 * loadConfigurations reads the bundled configurations.json, while fetchGlobalConfig reapplies
 * BaseSingleton.globalConfig before asking the server. Both make the same choice: the build
 * decides whether the flat Colors block goes to applyColors or the theme titled "light" or "dark"
 * matching the current mode goes to applyTheme. Those two copy each field from their source when
 * it passes isValidHexColor, and otherwise fall back to the same field of
 * BaseSingleton.globalConfig, then to an empty string.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import android.text.TextUtils
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl
import com.veltevia.ottandroidbuildvariant.network.global_config.model.AppGlobalConfigRes
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Colors
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Theme
import com.veltevia.ottandroidbuildvariant.network.global_config.model.ThemeButton
import com.google.gson.Gson

class ThemeColorModel {
    companion object {
        /**
         * These defaults hold only until applyColors or applyTheme runs. A full run of either
         * reassigns every field here, so a value can become an empty string when neither the
         * source nor the global configuration supplies it.
         */
        var accentColor: String = "#DA0B2A"
        var highlightColor: String = "#FF1639"
        var backgroundColor: String = "#222224"
        var surfaceColor: String = "#3A3A3A"
        var textColor: String = "#E2E2E2"
        var hintColor: String = "#A6A6A6"
        /**
         * Set from the configuration's statusBarColor; cardColor below comes from
         * navigationBarColor.
         */
        var pressedColor: String = "#AC051E"
        var cardColor: String = "#2D2E31"
        var brandColor: String = "#D21E28"
        var borderColor: String = "#5E5D5D"
        var focusColor: String = "#FF1639"
        var dividerColor: String = "#5E5D5D"
        /**
         * Set from bottomTabBgColor, while lightTextColor comes from bottomTabItemColor.
         */
        var darkTextColor: String = "#212121"
        var lightTextColor: String = "#E2E2E2"
        /**
         * Null until a configuration is applied, and reset to null when the applied source has no
         * themeButtonCollection.
         */
        var primaryButton: ThemeButton? = null
        var secondaryButton: ThemeButton? = null
        var tertiaryButton: ThemeButton? = null

        /**
         * Returns the parsed configarations after applying them and passing them to callback. If
         * anything in the try throws, the callback included, it returns an empty Configarations
         * instead, and the callback may not have run.
         */
        fun loadConfigurations(context: Context, callback: (Configarations?) -> Unit): Configarations? {
            try {
                val json = context.assets.readAssetAsString("configurations.json")
                val configResponse = Gson().fromJson(json, AppGlobalConfigRes::class.java)

                // usesColorConfig is checked first, so when both build checks are true only the
                // Colors block is applied. When neither is true, nothing is applied but the
                // callback still runs.
                if (BuildUtils.usesColorConfig()) {
                    configResponse.configarations?.colors?.let { colors ->
                        applyColors(context, colors)
                    }
                } else if (BuildUtils.usesThemeConfig()) {
                    // Picks the theme that matches the current light or dark mode
                    configResponse.configarations?.themes?.find {
                        (CommonUtilsOld.isLightTheme() && TextUtils.equals(it?.title, "light")) ||
                                (CommonUtilsOld.isDarkTheme() && TextUtils.equals(it?.title, "dark"))
                    }?.let {
                        applyTheme(context, it)
                    }
                }

                // The callback gets configarations even when the file held none, so it must handle
                // null.
                callback(configResponse.configarations)
                return configResponse.configarations

            } catch (e: Exception) {
                return Configarations()
            }
        }

        /**
         * Fetches the global configuration (configservice/api/v1/clients/configarations), applies
         * its colors or theme as loadConfigurations does for the bundled file, and hands the
         * configurations to the callback. A failed call leaves the current colors and skips the
         * callback. Before the splash's country check there is no Access-Code for the request (a null header
         * value throws in OkHttp's thread): the splash then fetches the configuration itself once the country is known.
         * The configuration already held is applied first, at once, so the screen being made takes its colors or
         * the theme now chosen (a screen started again by the drawer's light/dark switch is made in the new one).
         */
        @JvmStatic
        fun fetchGlobalConfig(context: Context, callback: (Configarations?) -> Unit) {
            BaseSingleton.globalConfig?.let { applyConfig(context, it) }
            if (BaseSingleton.getCurrentUserKey() == null) return
            NetworkCallImpl().getAppGlobalConfig(object : NRCallback<AppGlobalConfigRes> {
                override fun onSuccess(data: AppGlobalConfigRes?, callInfo: CallInfo?) {
                    // A reply with no body or no configarations ends here like a failure: colors
                    // stay as they are and the callback is skipped.
                    val configarations = data?.configarations ?: return
                    applyConfig(context, configarations)
                    callback(configarations)
                }

                override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                }
            })
        }

        /**
         * Mirrors the selection in loadConfigurations. When no theme carries the title for the
         * current mode, or the chosen block is missing, every field is left unchanged.
         */
        private fun applyConfig(context: Context, configarations: Configarations) {
            if (BuildUtils.usesColorConfig()) {
                configarations.colors?.let { colors -> applyColors(context, colors) }
            } else if (BuildUtils.usesThemeConfig()) {
                configarations.themes?.find {
                    (CommonUtilsOld.isLightTheme() && TextUtils.equals(it?.title, "light")) ||
                            (CommonUtilsOld.isDarkTheme() && TextUtils.equals(it?.title, "dark"))
                }?.let { applyTheme(context, it) }
            }
        }

        @JvmStatic
        fun applyColors(context: Context, colors: Colors) {
            try {
                // Fallback source for the validated fields. When applyConfig passes
                // BaseSingleton.globalConfig itself, this is the same Colors, so an invalid value
                // falls straight to an empty string.
                val globalConfigColors =
                    BaseSingleton.globalConfig?.colors

                // Example: if colors.primaryColor fails isValidHexColor and the global colors hold
                // primaryColor "#DA0B2A", accentColor becomes "#DA0B2A". With no global
                // configuration it becomes "".
                accentColor = if (colors.primaryColor.isValidHexColor()) {
                    colors.primaryColor ?: globalConfigColors?.primaryColor ?: ""
                } else {
                    globalConfigColors?.primaryColor ?: ""
                }
                highlightColor = if (colors.secondaryColor.isValidHexColor()) {
                    colors.secondaryColor ?: globalConfigColors?.secondaryColor ?: ""
                } else {
                    globalConfigColors?.secondaryColor ?: ""
                }
                // Background and surface skip both the validity check and the global fallback, so
                // a missing value becomes "" even when the global configuration has one.
                backgroundColor = colors.bgPrimaryColor ?: ""
                surfaceColor = colors.bgSecondaryColor ?: ""
                textColor = if (colors.textPrimaryColor.isValidHexColor()) {
                    colors.textPrimaryColor ?: globalConfigColors?.textPrimaryColor ?: ""
                } else {
                    globalConfigColors?.textPrimaryColor ?: ""
                }
                hintColor = if (colors.textSecondaryColor.isValidHexColor()) {
                    colors.textSecondaryColor ?: globalConfigColors?.textSecondaryColor ?: ""
                } else {
                    globalConfigColors?.textSecondaryColor ?: ""
                }
                pressedColor = if (colors.statusBarColor.isValidHexColor()) {
                    colors.statusBarColor ?: globalConfigColors?.statusBarColor ?: ""
                } else {
                    globalConfigColors?.statusBarColor ?: ""
                }
                cardColor = if (colors.navigationBarColor.isValidHexColor()) {
                    colors.navigationBarColor ?: globalConfigColors?.navigationBarColor ?: ""
                } else {
                    globalConfigColors?.navigationBarColor ?: ""
                }
                brandColor = if (colors.primeBadgeColor.isValidHexColor()) {
                    colors.primeBadgeColor ?: globalConfigColors?.primeBadgeColor ?: ""
                } else {
                    globalConfigColors?.primeBadgeColor ?: ""
                }
                darkTextColor = if (colors.bottomTabBgColor.isValidHexColor()) {
                    colors.bottomTabBgColor ?: globalConfigColors?.bottomTabBgColor ?: ""
                } else {
                    globalConfigColors?.bottomTabBgColor ?: ""
                }
                lightTextColor = if (colors.bottomTabItemColor.isValidHexColor()) {
                    colors.bottomTabItemColor ?: globalConfigColors?.bottomTabItemColor ?: ""
                } else {
                    globalConfigColors?.bottomTabItemColor ?: ""
                }

                // The border is fixed here whatever the configuration holds, and dividerColor
                // copies it below.
                borderColor = "#5E5D5D"
                // Uses the same source and fallback as highlightColor, so after a full run the two
                // always match.
                focusColor = if (colors.secondaryColor.isValidHexColor()) {
                    colors.secondaryColor ?: globalConfigColors?.secondaryColor ?: ""
                } else {
                    globalConfigColors?.secondaryColor ?: ""
                }
                dividerColor = borderColor

                // Button styles get no validation or fallback, so a source without them clears any
                // styles set earlier. ternaryButton feeds tertiaryButton.
                primaryButton = colors.themeButtonCollection?.primaryButton
                secondaryButton = colors.themeButtonCollection?.secondaryButton
                tertiaryButton = colors.themeButtonCollection?.ternaryButton

            } catch (e: Exception) {
                // Keep the colors set so far
            }
        }


        /**
         * A null theme is accepted. Each validated field then comes from the global theme,
         * background and surface become "", and all three buttons become null.
         */
        @JvmStatic
        fun applyTheme(context: Context, theme: Theme?) {
            try {
                // The fallback theme is picked from BaseSingleton.globalConfig by the same
                // light/dark title match used in applyConfig and loadConfigurations.
                val globalConfigTheme =
                    BaseSingleton.globalConfig?.themes?.find {
                        (CommonUtilsOld.isLightTheme() && TextUtils.equals(it?.title, "light")) ||
                                (CommonUtilsOld.isDarkTheme() && TextUtils.equals(it?.title, "dark"))
                    }

                // Example: in dark mode, a theme whose primaryColor passes the check gives
                // accentColor that value. If it fails, the dark theme of the global configuration
                // supplies primaryColor, or else accentColor becomes "".
                accentColor = if (theme?.primaryColor.isValidHexColor()) {
                    theme?.primaryColor ?: globalConfigTheme?.primaryColor ?: ""
                } else {
                    globalConfigTheme?.primaryColor ?: ""
                }
                highlightColor = if (theme?.secondaryColor.isValidHexColor()) {
                    theme?.secondaryColor ?: globalConfigTheme?.secondaryColor ?: ""
                } else {
                    globalConfigTheme?.secondaryColor ?: ""
                }
                backgroundColor = theme?.bgPrimaryColor ?: ""
                surfaceColor = theme?.bgSecondaryColor ?: ""
                textColor = if(theme?.textPrimaryColor.isValidHexColor()){
                    theme?.textPrimaryColor ?: globalConfigTheme?.textPrimaryColor ?: ""
                } else {
                    globalConfigTheme?.textPrimaryColor ?: ""
                }
                hintColor = if(theme?.textSecondaryColor.isValidHexColor()){
                    theme?.textSecondaryColor ?: globalConfigTheme?.textSecondaryColor ?: ""
                } else {
                    globalConfigTheme?.textSecondaryColor ?: ""
                }
                pressedColor = if(theme?.statusBarColor.isValidHexColor()){
                    theme?.statusBarColor ?: globalConfigTheme?.statusBarColor ?: ""
                } else {
                    globalConfigTheme?.statusBarColor ?: ""
                }
                cardColor = if(theme?.navigationBarColor.isValidHexColor()){
                    theme?.navigationBarColor ?: globalConfigTheme?.navigationBarColor ?: ""
                } else {
                    globalConfigTheme?.navigationBarColor ?: ""
                }
                brandColor = if(theme?.primeBadgeColor.isValidHexColor()){
                    theme?.primeBadgeColor ?: globalConfigTheme?.primeBadgeColor ?: ""
                } else globalConfigTheme?.primeBadgeColor ?: ""

                darkTextColor = if(theme?.bottomTabBgColor.isValidHexColor()){
                    theme?.bottomTabBgColor ?: globalConfigTheme?.bottomTabBgColor ?: ""
                } else globalConfigTheme?.bottomTabBgColor ?: ""
                lightTextColor = if(theme?.bottomTabItemColor.isValidHexColor()){
                    theme?.bottomTabItemColor ?: globalConfigTheme?.bottomTabItemColor ?: ""
                } else globalConfigTheme?.bottomTabItemColor ?: ""

                borderColor = "#5E5D5D"
                // As in applyColors, focus follows highlightColor's source and fallback.
                focusColor = if(theme?.secondaryColor.isValidHexColor()){
                    theme?.secondaryColor ?: globalConfigTheme?.secondaryColor ?: ""
                } else globalConfigTheme?.secondaryColor ?: ""
                dividerColor = borderColor


                // Replaced outright, as in applyColors; a theme without a button collection clears
                // all three.
                primaryButton = theme?.themeButtonCollection?.primaryButton
                secondaryButton = theme?.themeButtonCollection?.secondaryButton
                tertiaryButton = theme?.themeButtonCollection?.ternaryButton

            } catch (e: Exception) {
                // Keep the colors set so far
            }
        }
    }
}
