/*
 * Five constants, HOME through DOWNLOADS, carrying no data or behavior.
 */
package com.veltevia.ottandroidbuildvariant.ui.home

enum class HomeCategory(){
    HOME,
    TV,
    MOVIES,
    DRAMA,
    DOWNLOADS
}
