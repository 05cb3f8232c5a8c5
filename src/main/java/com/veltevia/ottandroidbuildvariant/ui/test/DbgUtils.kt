/*
 * Reports three global feature flags and the selected server's name as strings in one shared map.
 */
package com.veltevia.ottandroidbuildvariant.ui.test

import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.utils.TestConfig
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

object DbgUtils {

    private val debugValues = HashMap<String, String>()

    /**
     * Overwrites the same four keys on each call and returns the shared map itself, not a copy.
     */
    fun collectDebugInfo(): HashMap<String, String> {
        debugValues["dynamic theme"] = AbstractThemeGenerator.isEnabled.toString()
        debugValues["load thumb"] = TestConfig.playbackEnabled.toString()
        debugValues["gp sync"] = TestConfig.featureEnabled.toString()
        debugValues["server"] = Config.getServer().name
        return debugValues
    }

}
