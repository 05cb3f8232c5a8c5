package com.veltevia.ottandroidbuildvariant.utils

import com.veltevia.bioscope.BuildConfig

object BuildUtils {

    private val bongoFlavor = "mireVioSaas"
    private val bioscopeFlavor = "bioscopeSaas"

    /**
     * The flavor match ignores case, so "BioscopeSaas" also matches.
     */
    @JvmStatic
    fun isBioscopeSaas(): Boolean {
        return bioscopeFlavor.equals(BuildConfig.FLAVOR, ignoreCase = true)
    }

    /**
     * At most one of the two flavor checks can be true at a time.
     */
    @JvmStatic
    fun isMireVioSaas(): Boolean {
        return bongoFlavor.equals(BuildConfig.FLAVOR, ignoreCase = true)
    }

    /**
     * The Bongo SaaS flavor is the "mireVioSaas" one.
     */
    @JvmStatic
    fun isBongoSaas(): Boolean = isMireVioSaas()

    /**
     * Either of the two SaaS flavors.
     */
    @JvmStatic
    fun isSaasBuild(): Boolean = isBioscopeSaas() || isMireVioSaas()

    /**
     * The Bongo SaaS build colours itself from one flat colour set (the config's "colors").
     */
    @JvmStatic
    fun isColorThemeBuild(): Boolean = isMireVioSaas()

    /**
     * The Bioscope SaaS build, whose drawer offers the light/dark switch, picks the named theme of that choice
     * from the config's "themes".
     */
    @JvmStatic
    fun isMultiThemeBuild(): Boolean = isBioscopeSaas()

    @JvmStatic
    fun usesColorConfig(): Boolean = isColorThemeBuild()

    @JvmStatic
    fun usesThemeConfig(): Boolean = isMultiThemeBuild()

    /**
     * The speed-test entry of help and support is offered in the Bioscope SaaS build only.
     */
    @JvmStatic
    fun isSpeedTestSupported(): Boolean = isBioscopeSaas()

    /**
     * Builds other than the two SaaS flavors carry no cast button.
     */
    @JvmStatic
    fun shouldHideCastButton(): Boolean = !isSaasBuild()

}
