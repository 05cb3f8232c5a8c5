package com.mirevio.bongoplayerlib.custom_overlay

/**
 * Receives the taps of a double-tap sequence from the player view.
 */
interface PlayerDoubleTapListener {
    /** A tap at (posX, posY) while in double-tap mode. */
    fun onDoubleTapProgressUp(posX: Float, posY: Float)

    /** Double-tap mode ended. */
    fun onDoubleTapFinished()
}
