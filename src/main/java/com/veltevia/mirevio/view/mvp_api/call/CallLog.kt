/*
 * Both extensions write to one shared "NetworkCall" java.util.logging logger at FINE; printm
 * builds its text in a lambda, so the join over its pairs runs only when FINE is enabled.
 */
package com.veltevia.mirevio.view.mvp_api.call

import java.util.logging.Level
import java.util.logging.Logger

private val callLogger: Logger = Logger.getLogger("NetworkCall")

/** Debug trace of a network call (FINE level, so off unless logging is turned up). */
internal fun String.log() = callLogger.log(Level.FINE, this)

/** Debug trace of this message followed by the given name/value pairs. */
internal fun String.printm(vararg pairs: Any?) = callLogger.log(Level.FINE) { this + " " + pairs.joinToString(", ") }
