package com.veltevia.ottandroidbuildvariant.ui.home

/**
 * Navigation callbacks of the home screen.
 */
interface NavigationOptions {
    fun onComingSoonPageOpened()
}
