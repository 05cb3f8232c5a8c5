/*
 * Receives connect and disconnect notifications from the network monitor callback.
 */
package com.veltevia.ottandroidbuildvariant.network.connectivityutils

interface ConnectivityCallback{

    fun onConnect()

    fun onDisconnect()

}
