/*
 * Adds an extension so any string can act as a tag for error-level logging through Android's Log.
 */
package com.mirevio.bongoplayerlib.ads

import android.util.Log

/** Logs msg as an error under this tag. */
internal fun String.logE(msg: String) {
    Log.e(this, msg)
}
