/*
 * Forwards platform network events to the monitor: availability refreshes the channel type and
 * then reports connect, while loss only reports disconnect. monitor must be set before
 * registration.
 */
package com.veltevia.ottandroidbuildvariant.network.connectivityutils

import android.net.ConnectivityManager
import android.net.Network

class NetworkConnectivityMonitorNetworkCallbackClosure : ConnectivityManager.NetworkCallback() {

    lateinit var monitor: NetworkConnectivityMonitor

    override fun onAvailable(network: Network) {
        monitor.updateChannelState()
        monitor.callback.onConnect()
    }

    override fun onLost(network: Network) {
        monitor.callback.onDisconnect()
    }
}
