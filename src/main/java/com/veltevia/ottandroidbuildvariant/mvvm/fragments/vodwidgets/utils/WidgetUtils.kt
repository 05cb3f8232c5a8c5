/*
 * Sizes and spaces adapter cells in pixels: applyItemSize derives a cell size from screen width
 * and writes it through setViewSize, while setViewMargins sets fresh params carrying the given
 * margins.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils

import android.view.View
import android.widget.FrameLayout
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.BaseViewHolder
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import java.security.InvalidParameterException
import kotlin.math.roundToInt

// View types 0 and 2 are portrait, 1 and 3 are landscape
fun applyItemSize(viewType: Int, holder: BaseViewHolder<*>) {

    // If no display metrics are returned, the cell keeps its current size.
    CommonUtilsOld.getDisplayMetrics(holder.itemView.context)?.let { displayMetrics ->

        val width = (displayMetrics.widthPixels / 3) - 40

        when (viewType) {
            0, 2 -> {
                // Example: a 1080-pixel-wide screen gives width 320, so portrait cells are 320
                // wide and 496 tall; landscape swaps these.
                holder.itemView.setViewSize((width * 1.55).roundToInt(), width)
            }
            1, 3 -> {
                holder.itemView.setViewSize(width, (width * 1.55).roundToInt())
            }
            else -> throw InvalidParameterException("Please check your ViewType Param or add a new one")
        }
    }
}

/**
 * Takes height first, then width, and edits the existing layoutParams in place.
 */
fun View.setViewSize(height: Int, width: Int) {
    layoutParams.width = width
    layoutParams.height = height
}

fun View.setViewMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.setMargins(left, top, right, bottom)
    this.layoutParams = layoutParams
}
