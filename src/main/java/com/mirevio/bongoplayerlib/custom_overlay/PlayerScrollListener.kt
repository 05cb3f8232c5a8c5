/*
 * Gets each step of a vertical drag with its Y delta, then the lift that ends the drag.
 */
package com.mirevio.bongoplayerlib.custom_overlay

import android.view.MotionEvent

/**
 * Receives vertical scrolls over the player view.
 */
interface PlayerScrollListener {
    fun onScrollActionMove(e: MotionEvent?, deltaY: Float)

    fun onScrollActionUp()
}
