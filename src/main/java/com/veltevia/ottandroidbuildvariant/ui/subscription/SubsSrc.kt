/*
 * Enumerates the places a subscription flow can be entered from.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

enum class SubsSrc {
  on_board, nav_drawer, login, ConnectTv, MainSetting,floating_card, remove_ads_under_player, others
}
