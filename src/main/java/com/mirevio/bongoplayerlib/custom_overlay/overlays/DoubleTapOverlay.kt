/*
 * Seeks the player by a fixed step on each tap of a double-tap sequence and shows the seconds
 * skipped so far. attach stores the view and player and registers this overlay with the view. Each
 * tap then picks rewind or forward by its horizontal position, reveals that side, adds to that
 * side's counter, runs a position action and seeks. The overlay starts gone, and
 * onDoubleTapFinished runs the hide action.
 */
package com.mirevio.bongoplayerlib.custom_overlay.overlays

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.doubletap.DoubleTapHideAction
import app.doubletap.DoubleTapPositionAction
import app.doubletap.DoubleTapPositionCopyAction
import com.google.android.exoplayer2.Player
import com.mirevio.bongoplayerlib.custom_overlay.PlayerDoubleTapListener
import com.mirevio.bongoplayerlib.custom_overlay.views.CircleClipTapView
import com.mirevio.bongoplayerlib.custom_overlay.views.CustomPlayerView
import viewbinding.DoubleTapOverlayBinding

/**
 * Overlay for double-tap seeking: a tap on the left third rewinds, on the right third forwards,
 * by the seek step each, and shows the seconds skipped so far.
 */
class DoubleTapOverlay(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), PlayerDoubleTapListener {

    /** Adds up the seconds skipped in one direction and shows them. */
    class SeekSecondsCounter(private val textView: TextView?) {
        var seconds = 0
            private set

        fun add(step: Int) {
            seconds += step
            textView?.text = "$seconds seconds"
        }

        fun stop() {
            seconds = 0
        }
    }

    var playerView: CustomPlayerView? = null
    var player: Player? = null
    /**
     * Step in milliseconds; the counters show whole seconds, so 10000 adds 10 and 1500 adds 1.
     */
    var seekStepMs = 10000L
    /**
     * Must stay declared above the counters, which read its text views while they are initialised.
     */
    val binding: DoubleTapOverlayBinding? = DoubleTapOverlayBinding.inflate(LayoutInflater.from(context), this)
    val circleClipTapView: CircleClipTapView? get() = binding?.circleClipTapView
    val forwardTimer = SeekSecondsCounter(binding?.textviewForward)
    val rewindTimer = SeekSecondsCounter(binding?.textviewRewind)

    init {
        visibility = View.GONE
    }

    /** Attaches the overlay to the player view, which then hands it its double taps. */
    fun attach(playerView: CustomPlayerView, player: Player?) {
        this.playerView = playerView
        this.player = player
        playerView.setDoubleTapListener(this)
    }

    override fun onDoubleTapProgressUp(posX: Float, posY: Float) {
        val view = playerView ?: return
        val player = player ?: return
        val width = view.width
        // The left 35% rewinds, the right 35% forwards, and the middle does nothing: on a
        // 1000-px-wide view x=300 rewinds, x=700 forwards and x=500 is ignored.
        if (posX < width * 0.35f) {
            if (player.currentPosition <= 0L) return
            show()
            binding?.forwardContainer?.visibility = View.INVISIBLE
            binding?.rewindContainer?.visibility = View.VISIBLE
            rewindTimer.add((seekStepMs / 1000).toInt())
            DoubleTapPositionAction(this, posX, posY).invoke()
            // Clamped at zero: from 4000 ms with a 10000 ms step it seeks to 0, not -6000.
            player.seekTo(maxOf(0L, player.currentPosition - seekStepMs))
        } else if (posX > width * 0.65f) {
            val duration = player.duration
            // Dropped only at or past a known end; a zero or negative duration skips this check.
            if (duration > 0 && player.currentPosition >= duration) return
            show()
            binding?.rewindContainer?.visibility = View.INVISIBLE
            binding?.forwardContainer?.visibility = View.VISIBLE
            forwardTimer.add((seekStepMs / 1000).toInt())
            DoubleTapPositionCopyAction(this, posX, posY).invoke()
            // A known duration caps the target, so 55000 + 10000 in a 60000 ms item seeks to
            // 60000; otherwise the step is added uncapped.
            player.seekTo(if (duration > 0) minOf(duration, player.currentPosition + seekStepMs) else player.currentPosition + seekStepMs)
        }
    }

    override fun onDoubleTapFinished() {
        if (player == null) return
        DoubleTapHideAction(this).invoke()
    }

    private fun show() {
        // Only the first accepted tap acts here: it turns off the view's controller, then reveals
        // the overlay.
        if (visibility != View.VISIBLE) {
            playerView?.useController = false
            visibility = View.VISIBLE
        }
    }
}
