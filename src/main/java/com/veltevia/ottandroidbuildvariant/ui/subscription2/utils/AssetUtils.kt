/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.utils

object AssetUtils {
}
