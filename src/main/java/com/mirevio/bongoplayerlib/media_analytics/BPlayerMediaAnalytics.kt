/*
 * Contract for an analytics tracker that is initialised from a config and a Youbora plugin,
 * attached to a player, and notified on completion and release.
 */
package com.mirevio.bongoplayerlib.media_analytics

import android.content.Context
import com.mirevio.bongoplayerlib.BongoPlayer
import com.npaw.youbora.lib6.plugin.Plugin

interface  BPlayerMediaAnalytics{

    var totalBytes: Long
    fun initBplayerMediaAnalytics(context: Context?, config: BPlayerMediaAnalyticsConfig?, plugin: Plugin?)
    fun trackBplayerMediaAnalyticsOptions(player: BongoPlayer?, options: BPlayerMediaAnalyticsOptions?)
    fun onReleasePlayer()
    fun onComplete()

}
