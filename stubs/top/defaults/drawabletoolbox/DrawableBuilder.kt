// A stand-in for DrawableToolbox's DrawableBuilder (top.defaults:drawabletoolbox, not served by
// Maven Central): the builder calls the app makes, building a GradientDrawable.
package top.defaults.drawabletoolbox

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable

/**
 * Records each builder call in a field, and build() turns them into one GradientDrawable: a
 * gradient replaces the solid colour, and its angle is brought into 0–359 and matched to an
 * orientation (-90 gives 270, TOP_BOTTOM; any angle not a multiple of 45 gives LEFT_RIGHT). Any
 * per-corner radius outranks cornerRadius. Negative size, inner radius or thickness fields count
 * as unset. An inset above zero wraps the result in an InsetDrawable.
 */
class DrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var solidColor: Int? = null
    private var strokeWidth = 0
    private var strokeColor = 0
    private var cornerRadius: Float? = null
    private var radii: FloatArray? = null
    private var width = -1
    private var height = -1
    private var inset = 0
    private var gradient = false
    private var gradientType = GradientDrawable.LINEAR_GRADIENT
    private var angle = 0
    private var startColor = 0
    private var endColor = 0
    private var useLevel = false
    private var innerRadius = -1
    private var thickness = -1
    private var thicknessRatio = -1f

    fun rectangle() = apply { shape = GradientDrawable.RECTANGLE }
    fun ring() = apply { shape = GradientDrawable.RING }
    fun shape(shape: Int) = apply { this.shape = shape }
    fun hairlineBordered() = apply { strokeWidth = 1 }
    fun solidColor(color: Int) = apply { solidColor = color }
    fun strokeWidth(width: Int) = apply { strokeWidth = width }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun cornerRadius(radius: Int) = apply { cornerRadius = radius.toFloat() }
    fun topLeftRadius(radius: Int) = apply { corners()[0] = radius.toFloat(); corners()[1] = radius.toFloat() }
    fun topRightRadius(radius: Int) = apply { corners()[2] = radius.toFloat(); corners()[3] = radius.toFloat() }
    fun bottomRightRadius(radius: Int) = apply { corners()[4] = radius.toFloat(); corners()[5] = radius.toFloat() }
    fun bottomLeftRadius(radius: Int) = apply { corners()[6] = radius.toFloat(); corners()[7] = radius.toFloat() }
    fun size(width: Int, height: Int) = apply { this.width = width; this.height = height }
    fun inset(inset: Int) = apply { this.inset = inset }
    fun gradient() = apply { gradient = true }
    fun linearGradient() = apply { gradient = true; gradientType = GradientDrawable.LINEAR_GRADIENT }
    fun sweepGradient() = apply { gradient = true; gradientType = GradientDrawable.SWEEP_GRADIENT }
    fun angle(angle: Int) = apply { this.angle = angle }
    fun startColor(color: Int) = apply { startColor = color }
    fun endColor(color: Int) = apply { endColor = color }
    fun useLevel(useLevel: Boolean) = apply { this.useLevel = useLevel }
    fun innerRadius(radius: Int) = apply { innerRadius = radius }
    fun thickness(thickness: Int) = apply { this.thickness = thickness }
    fun thicknessRatio(ratio: Float) = apply { thicknessRatio = ratio }

    private fun corners(): FloatArray = radii ?: FloatArray(8).also { radii = it }

    fun build(): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = shape
        if (gradient) {
            drawable.gradientType = gradientType
            drawable.colors = intArrayOf(startColor, endColor)
            drawable.orientation = when (((angle % 360) + 360) % 360) {
                45 -> GradientDrawable.Orientation.BL_TR
                90 -> GradientDrawable.Orientation.BOTTOM_TOP
                135 -> GradientDrawable.Orientation.BR_TL
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                225 -> GradientDrawable.Orientation.TR_BL
                270 -> GradientDrawable.Orientation.TOP_BOTTOM
                315 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
        } else {
            solidColor?.let { drawable.setColor(it) }
        }
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor)
        radii?.let { drawable.cornerRadii = it } ?: cornerRadius?.let { drawable.cornerRadius = it }
        if (width >= 0 && height >= 0) drawable.setSize(width, height)
        drawable.useLevel = useLevel
        if (innerRadius >= 0) drawable.innerRadius = innerRadius
        if (thickness >= 0) drawable.thickness = thickness
        if (thicknessRatio > 0) drawable.thicknessRatio = thicknessRatio
        return if (inset > 0) InsetDrawable(drawable, inset) else drawable
    }
}
