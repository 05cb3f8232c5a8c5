// A stand-in for DrawableToolbox's StateListDrawableBuilder (top.defaults:drawabletoolbox, not
// served by Maven Central): a selected state over a normal one.
package top.defaults.drawabletoolbox

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class StateListDrawableBuilder {
    private var normal: Drawable? = null
    private var selected: Drawable? = null

    fun normal(drawable: Drawable) = apply { normal = drawable }
    fun selected(drawable: Drawable) = apply { selected = drawable }

    fun build(): StateListDrawable {
        val list = StateListDrawable()
        selected?.let { list.addState(intArrayOf(android.R.attr.state_selected), it) }
        normal?.let { list.addState(intArrayOf(), it) }
        return list
    }
}
