/*
 * Declares DiscoverUtils as a singleton object that has no members.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover

object DiscoverUtils {
}
