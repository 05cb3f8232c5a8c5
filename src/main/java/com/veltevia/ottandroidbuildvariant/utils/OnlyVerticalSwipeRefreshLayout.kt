/*
 * Tracks each gesture from its ACTION_DOWN and leaves refresh handling to SwipeRefreshLayout until
 * the gesture turns sideways.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that lets horizontal drags pass to its children (rails, pagers): once a
 * gesture moves further sideways than the touch slop, it no longer starts a refresh.
 */
class OnlyVerticalSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Distance in device-scaled pixels that a finger may move before the move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    /**
     * Stays set until the next ACTION_DOWN, so a gesture that was sideways once cannot start a
     * refresh later, even if it turns vertical.
     */
    private var declined = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                declined = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // With a slop of 16 px, a move of dx 20, dy 10 is declined; dx 20, dy 30 is left
                // to SwipeRefreshLayout.
                if (declined || (dx > touchSlop && dx > dy)) {
                    declined = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
