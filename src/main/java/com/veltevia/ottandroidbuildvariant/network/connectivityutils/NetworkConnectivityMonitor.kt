/*
 * Classifies the active network as Wi-Fi, mobile data or none and publishes the result to
 * BaseSingleton.networkType as a string. Below API 23 it reads legacy NetworkInfo; from API 23 on
 * it reads the active network's transport capabilities. connectivityManager must be assigned
 * before updateChannelState runs, and callback must be assigned before the platform callback
 * fires.
 */
package com.veltevia.ottandroidbuildvariant.network.connectivityutils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils.NetworkChannel

class NetworkConnectivityMonitor() {

    internal lateinit var callback :ConnectivityCallback
    lateinit var connectivityManager: ConnectivityManager

    private fun getNetworkChannel(): NetworkChannel {
        // Other network types, such as ethernet, leave it NONE on either path.
        var channel = NetworkChannel.NONE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val info = connectivityManager.activeNetworkInfo
            if (info == null) {
                channel = NetworkChannel.NONE
            } else {
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    channel = NetworkChannel.WIFI
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    channel = NetworkChannel.MOBILE_DATA
                }
            }
        } else {
            channel = NetworkChannel.NONE
            val activeCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (activeCapabilities != null) {
                // Wi-Fi is tested first, so a network that reports both transports counts as WIFI.
                if (activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    channel = NetworkChannel.WIFI
                } else if (activeCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    channel = NetworkChannel.MOBILE_DATA
                }
            }
        }
        return channel
    }
    internal fun updateChannelState() {
        // Only WIFI maps to "wifi"; NONE also yields "mobile_data", for example when there is no
        // network.
        BaseSingleton.networkType = if (getNetworkChannel() == NetworkChannel.WIFI) "wifi" else "mobile_data"
    }
}
