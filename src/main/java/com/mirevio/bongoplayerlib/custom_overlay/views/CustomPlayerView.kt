/*
 * Extends ExoPlayer's styled player view so that touches feed a gesture detector built on
 * GestureListener, or, while inScrollMode is set, report vertical drag distances to the
 * PlayerScrollListener until the finger lifts. Double-tap mode is a flag with a 650 ms reset
 * posted on a Handler. Each keepInDoubleTapMode call restarts that timer. When the timer fires, or
 * cancelInDoubleTapMode runs, the flag clears and the double-tap listener hears that the sequence
 * finished. This class clears inScrollMode but never sets it to true.
 */
package com.mirevio.bongoplayerlib.custom_overlay.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.mirevio.bongoplayerlib.custom_overlay.PlayerDoubleTapListener
import com.mirevio.bongoplayerlib.custom_overlay.PlayerScrollListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import gesture.GestureListener

open class CustomPlayerView(context: Context?, attributeSet: AttributeSet?) :StyledPlayerView(context!!, attributeSet){
    companion object{
        const val TAG = ".CustomPlayerView"
        /**
         * Runs from the posted runnable when no further keepInDoubleTapMode call arrived within
         * the timeout.
         */
        private fun onDoubleTapTimeout(v: CustomPlayerView) {
            v.inDoubleTapMode = false
            v.playerDoubleTapListener?.onDoubleTapFinished()
        }
    }

    /**
     * Unlike the two-argument constructor, this one starts the view hidden.
     */
    constructor(context: Context?) : this(context,null) {
        visibility = View.GONE
    }


    private val gestureDetector:GestureDetectorCompat
    var playerDoubleTapListener: PlayerDoubleTapListener? = null
    var inDoubleTapMode = false
    var playerScrollListener: PlayerScrollListener? = null
    internal var inScrollMode = false
    private var lastTouchY=0f

    private val handler = Handler()
    private val resetDoubleTapRunnable = Runnable {
        onDoubleTapTimeout(this)
    }
    private val doubleTapTimeoutMs = 650L

    init {
        gestureDetector = GestureDetectorCompat(context!!,GestureListener(this))
    }

    fun cancelInDoubleTapMode() {
        // Resets double-tap mode.
        handler.removeCallbacks(resetDoubleTapRunnable)
        inDoubleTapMode = false
        playerDoubleTapListener?.onDoubleTapFinished()
    }

    fun keepInDoubleTapMode() {
        inDoubleTapMode = true
        handler.removeCallbacks(resetDoubleTapRunnable)
        // Example: calls at 0 ms and 400 ms leave one pending reset, which fires at 1050 ms.
        handler.postDelayed(resetDoubleTapRunnable, doubleTapTimeoutMs)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if(!inScrollMode){
            gestureDetector.onTouchEvent(ev)
            // Remembers the latest Y, so a drag that switches into scroll mode measures its first
            // delta from here.
            lastTouchY=ev.y
        }else{
            // In scroll mode, vertical moves go to the scroll listener until the touch is released.
            if(player==null){
                playerScrollListener?.onScrollActionUp()
                inScrollMode=false
                return true
            }
            when(ev.action){
                MotionEvent.ACTION_MOVE->{
                    // Positive when the finger moves up: moving from y 500 to 480 gives 20.
                    val delta=lastTouchY-ev.y
                    val isIrregular= delta==0.0f
                    // Zero-distance moves are dropped without updating lastTouchY.
                    if(!isIrregular){
                        playerScrollListener?.onScrollActionMove(ev,delta)
                        lastTouchY=ev.y
                    }

                }
                MotionEvent.ACTION_UP->{
                    playerScrollListener?.onScrollActionUp()
                    inScrollMode=false
                }
            }

        }
        // Consuming every event keeps the later events of the gesture coming to this view.
        return true
    }

    fun setDoubleTapListener(
        listener: PlayerDoubleTapListener?
    ) {
        // A null listener leaves the current one in place.
        if (listener != null) {
            playerDoubleTapListener = listener
        }
    }


}
