/*
 * Sixteen constants with no data or behavior, identified only by name.
 */
package com.veltevia.ottandroidbuildvariant.ui.home

enum class NavDrawerItem(){
    show, boom, kids, discover, music, sports, my_account, my_watchlist, buy_subscription, settings, language, help, rate, theme, login, logout
}
