/*
 * When invoked, passes the stored x and y to the overlay's circle clip view; the call is skipped
 * if that view is null.
 */
package app.doubletap

import com.mirevio.bongoplayerlib.custom_overlay.overlays.DoubleTapOverlay

class DoubleTapPositionCopyAction(private val overlay: DoubleTapOverlay,
                                  private val x: Float,
                                  private val y: Float) : () -> Unit {
    override fun invoke() {
        overlay.circleClipTapView?.updatePosition(x, y)
    }
}
