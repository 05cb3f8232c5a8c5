// A stand-in for the NPAW Youbora ExoPlayer 2 adapter (com.npaw.youbora.lib6.exoplayer2), not served by Maven Central.
// PlayerAnalyticsListener in the sources belongs to the same library and is not redefined here.
package com.npaw.youbora.lib6.exoplayer2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.youbora.lib6.adapter.BaseAdapter

/**
 * Hooks its analytics listener onto the player when built, reports position and duration in
 * seconds (null while the duration is unset), and its two setters only store their argument.
 */
open class Exoplayer2Adapter(player: ExoPlayer) : BaseAdapter<ExoPlayer>(player) {
    class PlayerAnalyticsData {
        var isAudioOnly = false
    }

    val playerAnalyticsData = PlayerAnalyticsData()
    private val analyticsListener = PlayerAnalyticsListener(this)
    var trackSelector: DefaultTrackSelector? = null
        private set
    var bandwidthMeter: BandwidthMeter? = null
        private set

    init {
        registerListeners()
    }

    override fun registerListeners() {
        getPlayer()?.addAnalyticsListener(analyticsListener)
    }

    override fun unregisterListeners() {
        getPlayer()?.removeAnalyticsListener(analyticsListener)
    }

    fun setCustomEventLogger(trackSelector: DefaultTrackSelector?) {
        this.trackSelector = trackSelector
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    override fun getPlayhead(): Double? = getPlayer()?.currentPosition?.div(1000.0)

    override fun getDuration(): Double? = getPlayer()?.duration?.takeIf { it != C.TIME_UNSET }?.div(1000.0)
}
