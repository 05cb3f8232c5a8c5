/*
 * Mutable holder pairing an app's numeric version code with its version name.
 */
package com.veltevia.ottandroidbuildvariant.utils

data class AppInfo(var versionCode: Int, var versionName: String)
