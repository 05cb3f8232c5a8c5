package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @param configarations All global configurations on behalf of all pages should be present here
 * @param menus List of menu - which menu to show in the bottom, which in the header and footer
 */
data class AppGlobalConfigRes(
    @SerializedName("configarations") val configarations: Configarations?,
    @SerializedName("menus") val menus: Menus?
)
