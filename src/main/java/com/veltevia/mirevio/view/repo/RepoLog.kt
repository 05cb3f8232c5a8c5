/*
 * All repository traces go to one "Repo" java.util.logging logger, and callers pass a lambda
 * rather than a finished string.
 */
package com.veltevia.mirevio.view.repo

import java.util.logging.Level
import java.util.logging.Logger

private val repoLogger: Logger = Logger.getLogger("Repo")

/** Debug trace; the message is built only when FINE logging is on. */
internal fun logD(message: () -> String) = repoLogger.log(Level.FINE, message)
