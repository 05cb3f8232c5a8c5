/*
 * Hooks for the hardware key presses and releases the player forwards; each answers with a Boolean
 * for that key event.
 */
package com.mirevio.bongoplayerlib.custom_overlay

import android.view.KeyEvent

/**
 * Receives the hardware key events forwarded by the player.
 */
interface VolumeKeyListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean
}
