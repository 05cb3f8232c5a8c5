/*
 * Feeds the player view's touch stream into its double-tap and scroll listeners, using view flags
 * to pick the path a tap takes. A double tap enters double-tap mode. While that mode lasts, later
 * single taps report progress and extend it instead of toggling the controller. Mostly vertical
 * scrolls switch the view into scroll mode.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.mirevio.bongoplayerlib.custom_overlay.views.CustomPlayerView
import kotlin.math.abs

/**
 * Turns the player view's touches into single taps (controller toggle), double-tap sequences and
 * vertical scrolls.
 */
class GestureListener(private val playerView: CustomPlayerView) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claiming every down keeps the rest of the gesture coming to this listener.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // While in double-tap mode every further tap continues the sequence.
        if (playerView.inDoubleTapMode) {
            playerView.playerDoubleTapListener?.onDoubleTapProgressUp(e.x, e.y)
            playerView.keepInDoubleTapMode()
            return true
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Swallowed so that a tap inside a double-tap sequence never toggles the controller.
        if (playerView.inDoubleTapMode) return true
        return playerView.performClick()
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (playerView.playerDoubleTapListener == null) return false
        if (!playerView.inDoubleTapMode) {
            playerView.keepInDoubleTapMode()
            playerView.playerDoubleTapListener?.onDoubleTapProgressUp(e.x, e.y)
        }
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val listener = playerView.playerScrollListener ?: return false
        // Only mostly vertical moves start scroll mode; the view then feeds the moves itself.
        if (abs(distanceY) > abs(distanceX)) {
            // For example, distanceX 2 with distanceY 10 counts as vertical; equal distances do
            // not.
            playerView.inScrollMode = true
            listener.onScrollActionMove(e2, distanceY)
            return true
        }
        return false
    }
}
