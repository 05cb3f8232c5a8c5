/*
 * Moves the overlay's circle clip view to the x and y given at construction; nothing happens when
 * that view is null.
 */
package app.doubletap

import com.mirevio.bongoplayerlib.custom_overlay.overlays.DoubleTapOverlay

class DoubleTapPositionAction(private val overlay: DoubleTapOverlay,
                              private val x: Float,
                              private val y: Float) : () -> Unit {
    override fun invoke() {
        overlay.circleClipTapView?.updatePosition(x, y)
    }
}
