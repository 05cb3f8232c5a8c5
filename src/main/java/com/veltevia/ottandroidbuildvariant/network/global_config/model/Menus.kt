/*
 * Holds the Android drawer menu and bottom navigation item lists. The bottom list's property name
 * differs from its JSON key, bottomNavigationNativeAndroid, and the annotation binds the two.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

data class Menus(
    @SerializedName("drawerMenuMobileAndroid")
    val drawerMenuMobileAndroid: List<DrawerMenuMobileAndroidItem>?,
    @SerializedName("bottomNavigationNativeAndroid")
    val bottomNevigationNativeAndroid: List<BottomNevigationNativeAndroidItem>?
)
