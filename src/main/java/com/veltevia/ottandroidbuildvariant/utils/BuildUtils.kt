package com.veltevia.ottandroidbuildvariant.utils

import com.veltevia.bioscope.BuildConfig

object BuildUtils {

    private val bongoFlavor = "mireVioSaas"
    private val bioscopeFlavor = "bioscopeSaas"

    /**
     * The flavor match ignores case, so "BioscopeSaas" also matches.
     */
    @JvmStatic
    val isBioscopeSaas: Boolean
        get() {
            return bioscopeFlavor.equals(BuildConfig.FLAVOR, ignoreCase = true)
        }

    /**
     * At most one of the two flavor checks can be true at a time.
     */
    @JvmStatic
    val isMireVioSaas: Boolean
        get() {
            return bongoFlavor.equals(BuildConfig.FLAVOR, ignoreCase = true)
        }

}
