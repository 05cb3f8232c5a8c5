/*
 * Read access to the analytics settings, with the byte meter value as its one writable setting.
 */
package com.mirevio.bongoplayerlib.media_analytics

interface BPlayerMediaAnalyticsConfig {
    fun getAnalyticsProvider():AnalyticsProvider?
    fun getAccountId():String?
    fun getUserName():String?
    fun getOfflineMode():Boolean
    fun getTotalByteEnabled():Boolean
    fun getTotalBytesMetre():Int
    fun setTotalBytesMetre(bytesMetre:Int)
}
