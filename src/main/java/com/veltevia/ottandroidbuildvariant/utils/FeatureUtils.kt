/*
 * isEnabled is always false in the Bioscope SaaS flavor; elsewhere it follows the mutable
 * featureEnabled switch.
 */
package com.veltevia.ottandroidbuildvariant.utils

object FeatureUtils {

    var featureEnabled = true

    val isEnabled: Boolean
        get() {
            return !BuildUtils.isBioscopeSaas() && featureEnabled
        }


}
