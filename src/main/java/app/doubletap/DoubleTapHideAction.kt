/*
 * Hides the double-tap overlay and gives touch control back to the player view's controller,
 * showing the controller when playback is paused. It then hides both seek indicators and stops
 * both timers.
 */
package app.doubletap

import android.view.View
import com.mirevio.bongoplayerlib.custom_overlay.overlays.DoubleTapOverlay

class DoubleTapHideAction(private val overlay: DoubleTapOverlay) : () -> Unit {
    override fun invoke() {
        overlay.visibility = View.GONE
        overlay.playerView?.useController = true
        val isPlaying = overlay.player?.playWhenReady!!
        if (!isPlaying)
            overlay.playerView?.showController()
        overlay.binding?.rewindContainer?.visibility =
            View.INVISIBLE
        overlay.binding?.forwardContainer?.visibility =
            View.INVISIBLE
        overlay.forwardTimer.stop()
        overlay.rewindTimer.stop()
    }
}
