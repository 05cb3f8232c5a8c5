/*
 * Singleton of mutable global settings: a log tag and three flags, all starting true.
 */
package com.veltevia.mirevio.view.utils

object TestConfig {
    var logTag = "TestConfig"
    var featureEnabled = true
    var playbackEnabled = true
    var debugEnabled = true
}
