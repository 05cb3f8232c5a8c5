/*
 * Paints a translucent white anti-aliased circle, with a radius of half the view's height, centred
 * on the last position it was given.
 */
package com.mirevio.bongoplayerlib.custom_overlay.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws the round highlight where the user double-taps the player.
 */
class CircleClipTapView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(48, 255, 255, 255) }
    /**
     * Starts at (0, 0), so before any update the circle is centred on the top-left corner.
     */
    private var cx = 0f
    private var cy = 0f

    /** Moves the highlight to the tap at (x, y). */
    fun updatePosition(x: Float, y: Float) {
        cx = x
        cy = y
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(cx, cy, height / 2f, circlePaint)
    }
}
