package com.veltevia.ottandroidbuildvariant.ui.home

/**
 * Declares no members, so implementing it requires no code.
 */
interface NavigationOptions {

}
