/*
 * Lists the analytics backends a config can name, plus NONE.
 */
package com.mirevio.bongoplayerlib.media_analytics

enum class AnalyticsProvider {
    YOUBORA, MATOMO, NONE
}
