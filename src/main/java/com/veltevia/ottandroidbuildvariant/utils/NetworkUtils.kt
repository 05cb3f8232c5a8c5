/*
 * Answers connectivity questions from the NetworkCapabilities of the active network.
 * getConnectionType reads its transports and isOnline its INTERNET capability. The other checks
 * are aliases of these two, so all connectivity checks share one rule.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connectivity checks on the active network. The online checks ask whether a network with
 * internet capability is active; the mobile checks whether that network is cellular.
 */
object NetworkUtils {

    enum class NetworkChannel {
        NONE, WIFI, MOBILE_DATA
    }

    /** NONE without an active network; a network with both transports counts as WIFI. */
    @JvmStatic
    fun getConnectionType(context: Context?): NetworkChannel {
        // A null context or a missing service counts as no connection.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkChannel.NONE
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkChannel.NONE
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkChannel.WIFI
            // A network with neither transport, such as Ethernet only, gives NONE even though
            // isOnline can be true for it.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkChannel.MOBILE_DATA
            else -> NetworkChannel.NONE
        }
    }

    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Only the INTERNET capability is checked, not VALIDATED, so this reports whether the
        // network claims internet access.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isOnline(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isOnline(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isOnline(context)

    /**
     * Wi-Fi is tested first, so this is true only on a cellular network that has no Wi-Fi
     * transport.
     */
    @JvmStatic
    fun isMobileNetwork(context: Context?): Boolean =
        getConnectionType(context) == NetworkChannel.MOBILE_DATA

    @JvmStatic
    fun isMobileData(context: Context?): Boolean = isMobileNetwork(context)
}
