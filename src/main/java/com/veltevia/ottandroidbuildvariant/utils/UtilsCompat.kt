package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableString
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.RoomListResponse
import com.veltevia.mirevio.view.model.pages.ImageType
import com.google.gson.Gson

import java.util.regex.Pattern

import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.StateListDrawableBuilder

/**
 * Inserts the alpha digits right after the first character, e.g. "80" and "#112233" give
 * "#80112233"; assumes a leading "#" and a six digit color.
 */
fun insertAlphaIntoHex(transparencyInHex: String, colorHexString: String): String {
    val first = colorHexString.substring(0, 1)
    val last = colorHexString.substring(1, colorHexString.length)
    return "${first}${transparencyInHex}$last"
}

/**
 *
 * Given the hex value of a color generates a ColorStateList object
 * that defines colors to utilize in different states for a button with background of that color,
 * states defined here: Normal (unselected state), Pressed(Selected state).
 *
 * @param colorHexStringNormal Hex string value of the color to be used in its normal state
 * @param colorHexStringSelected Hex string value of the color used in selected/pressed state
 * @return ColorStateList defining the color values mapped to different states
 *
 * */
fun createPressedColorStateList(
    colorHexStringNormal: String,
    colorHexStringSelected: String
): ColorStateList {
    val states = arrayOf(
        intArrayOf(
            -android.R.attr.state_enabled
        ),
        intArrayOf(
            android.R.attr.state_pressed
        ),
        intArrayOf(
            -android.R.attr.state_checked
        ),
        intArrayOf(
            android.R.attr.state_enabled
        )
    )
// ColorStateList picks the first state set that matches, so the most specific sets come first:
// disabled gives the normal color, pressed the selected one, unchecked the normal one, and what is
// left (enabled and checked) the selected one.
val colors = intArrayOf(
    Color.parseColor(colorHexStringNormal),
    Color.parseColor(colorHexStringSelected),
    Color.parseColor(colorHexStringNormal),
    Color.parseColor(colorHexStringSelected)
    )
return ColorStateList(states, colors)
}
/**
 * Given the hex value of a color generates a ColorStateList object
 * that defines colors to utilize in different states for a button with background of that color,
 * states defined here: Normal (unselected state), Pressed(/checked).
 *
 * @param colorHexStringNormal Hex string value of the color to be used in its normal state
 * @param colorHexStringSelected Hex string value of the color used in selected/pressed state
 * @return ColorStateList defining the color values mapped to different states
 *
 * */

fun createToggleColorStateList(colorHexStringNormal: String, colorHexStringSelected: String): ColorStateList {
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_enabled), // disabled state
        intArrayOf(android.R.attr.state_pressed), // pressed state
        intArrayOf(-android.R.attr.state_checked), // unchecked state
        intArrayOf(android.R.attr.state_enabled) // enabled (and checked) state
    )
    val colors = intArrayOf(
        Color.parseColor(colorHexStringNormal), // disabled color
        Color.parseColor(colorHexStringSelected), // pressed color
        Color.parseColor(colorHexStringNormal), // unchecked color
        Color.parseColor(colorHexStringSelected) // checked color
    )
    return ColorStateList(states, colors)
}
/**
 * Given the hex value of a color generates a ColorStateList object
 * that defines colors to utilityze in different states for a button with background of that color,
 * states defined here: Normal (unselected state), Pressed(/checked).
 *
 * @param colorHexStringNormal Hex string value of the color to be used in its normal state
 * @param colorHexStringSelected Hex string value of the color used in selected/pressed state
 * @return ColorStateList defining the color values mapped to different states
 *
 * */

fun createCheckedColorStateList(colorHexStringNormal: String, colorHexStringSelected: String): ColorStateList {
    // ColorStateList pairs state sets and colors by index: checked gets the selected color, and
    // the empty set matches everything else with the normal color.
    val states = arrayOf(intArrayOf(android.R.attr.state_checked),intArrayOf()) // Checked state color
    val colors = intArrayOf(
        Color.parseColor(colorHexStringSelected),
        Color.parseColor(colorHexStringNormal) // Unchecked state color
    )
    return ColorStateList(states, colors)
}

/**
 *
 * Utility that can be used to configure the parameters of a Drawable that is expected to have a single color for its solid fill area
 * and a round border and a stroke to draw
 *
 * @param colorHexString Hex string value of the color for its solid background
 * @param radius radius at which corners being rounded
 * @param strokeWidth width of the stroke
 * @param strokeColorHexString Hex string value of the border/stroke color
 * @return Drawable built with the given parameters
 * */

fun createStrokedRoundedDrawable(colorHexString: String, radius: Int, strokeWidth: Int, strokeColorHexString: String): Drawable {
    BLogger.log("PARSED_COLOR", colorHexString.toString())
    return DrawableBuilder()
        .rectangle()
        .hairlineBordered()
        .solidColor(Color.parseColor(colorHexString))
        .cornerRadius(radius)
        .cornerRadius(radius)
        .strokeWidth(strokeWidth)
        .strokeColor(Color.parseColor(strokeColorHexString))
        .build()
}

/**
 *
 * Utility that can be used to configure the parameters of a Drawable that is expected to have a gradient in its solid fill area
 *
 * @param startColorHexString Hex string value of the color for its starting color fill
 * @param endColorHexString Hex string value of the color for ending area of the gradient
 * @return Drawable built with the given parameters
 * */


fun createGradientDrawable(startColorHexString: String, endColorHexString: String): Drawable {
    return DrawableBuilder()
        .ring()
        .innerRadius(1)
        .thicknessRatio(2.5f)
        .sweepGradient()
        .gradient()
        .angle(0)
        .startColor(Color.parseColor(startColorHexString))
        .endColor(Color.parseColor(endColorHexString))
        .thickness(2)
        .useLevel(false)
        .build()
}


fun createGradientDrawableWithRadius(radius:Int,startColorHexString: String, endColorHexString: String,inset:Int): Drawable {
    return DrawableBuilder()
        .gradient()
        .angle(radius)
        .linearGradient()
        .startColor(Color.parseColor(startColorHexString))
        .endColor(Color.parseColor(endColorHexString))
        .inset(inset)
        .build()
}

/**
 *
 * Utility that can be used to configure a Drawable with a circle shape with single solid fill color
 *
 * @param solidColorHexString Hex string value of the color for its solid fill
 * @return Drawable built with the given parameters
 * */

fun createCircleDrawable(solidColorHexString: String) = DrawableBuilder()
    .rectangle()
    .hairlineBordered()
    .size(35, 35)
    .solidColor(Color.parseColor(solidColorHexString))
    .topLeftRadius(35)
    .topRightRadius(35)
    .bottomRightRadius(35)
    .bottomLeftRadius(35)
    .build()

/**
 *
 * The state selector drawable for item selection conditions
 *
 * @param colorBg color of the item background
 * @param colorSelectedItem color of the item border on selection
 * */
fun createSelectorDrawable(colorBg:String, colorSelectedItem:String): Drawable {
    val selectedDrawable = arrayOf<Drawable>(
        DrawableBuilder().shape(0).solidColor(Color.parseColor(colorSelectedItem)).build(),
        DrawableBuilder().shape(0).solidColor(Color.parseColor(colorBg)).build()

    )
    val itemSelectable = LayerDrawable(selectedDrawable)
    // Layer 1 is inset 15 px from the left, so 15 px of layer 0 shows as a left edge bar in the
    // selected color.
    itemSelectable.setLayerInset(1, 15, 0, 0, 0)
    val def = DrawableBuilder().shape(0).build()


    return StateListDrawableBuilder()
        .normal(def)
        .selected(itemSelectable)
        .build()
}

/**
 *
 * Utility that can be used to configure the parameters of a Drawable that is expected to have a single color for its solid fill area
 * and a round border and has no border to draw
 *
 * @param colorHexString Hex string value of the color for its solid background
 * @param radius radius at which corners being rounded
 * @param inset inset at which rectangle is placed
 * @return Drawable built with the given parameters
 * */

fun createSolidRoundedDrawable(colorHexString: String, radius: Int, inset: Int): Drawable {
    BLogger.log("PARSED_COLOR", colorHexString.toString())
    return DrawableBuilder()
        .rectangle()
        .hairlineBordered()
        .solidColor(Color.parseColor(colorHexString))
        .inset(inset)
        .topLeftRadius(radius)
        .topRightRadius(radius)
        .bottomRightRadius(radius)
        .bottomLeftRadius(radius)
        .build()
}

/**
 * Creates a drawable with solid color and radii at all four corners.
 *
 * @param colorHexString Hex string value of the color for fill
 * @param topLeft radius for top left corner in pixels, 0 for no radius
 * @param topRight radius for top right corner in pixels, 0 for no radius
 * @param bottomRight radius for bottom right corner in pixels, 0 for no radius
 * @param bottomLeft radius for bottom left corner in pixels, 0 for no radius
 * @return Drawable built with the given parameters
 */
fun createSolidCornerRadiiDrawable(
    colorHexString: String,
    topLeft: Int,
    topRight: Int,
    bottomRight: Int,
    bottomLeft: Int
): Drawable {
    BLogger.log("PARSED_COLOR", colorHexString.toString())
    return DrawableBuilder()
        .rectangle()
        .hairlineBordered()
        .solidColor(Color.parseColor(colorHexString))
        .inset(0)
        .topLeftRadius(topLeft)
        .topRightRadius(topRight)
        .bottomRightRadius(bottomRight)
        .bottomLeftRadius(bottomLeft)
        .build()
}

/**
 *
 * Utility that can be used to configure the parameters of a Drawable that is expected to have a single color for its solid fill area
 * and a round border
 *
 * @param solidColorHexString Hex string value of the color for its solid background
 * @param cornerRadius radius at which corners being rounded
 * @param inset inset at which rectangle is placed
 * @param strokeWidth radius of the stroke width
 * @param strokeColorHexString color of the stroke hex string
 * @return Drawable built with the given parameters
 * */

fun createStrokedSolidDrawable(solidColorHexString:String, cornerRadius:Int, inset:Int, strokeWidth:Int, strokeColorHexString:String): Drawable = DrawableBuilder()
    .rectangle()
    .hairlineBordered()
    .solidColor(Color.parseColor(solidColorHexString))
    .inset(inset)
    .topLeftRadius(cornerRadius)
    .topRightRadius(cornerRadius)
    .bottomRightRadius(cornerRadius)
    .bottomLeftRadius(cornerRadius)
    .strokeWidth(strokeWidth)
    .strokeColor(Color.parseColor(strokeColorHexString))
    .build()




/**
 *
 * Given the hex value of a color generates a ColorStateList object
 * that defines colors to utilityze in different states for a button with background of that color,
 * states defined here: Normal (unselected state), Pressed(/checked).
 *
 * @param colorHexString Hex string value of the color to be used in its enabled state
 * @return ColorStateList defining the color values mapped to different states
 *
 * */

fun createDisabledColorStateList(colorHexString: String): ColorStateList {
    val states = arrayOf(
        intArrayOf(
            android.R.attr.state_enabled
        ),
        intArrayOf(
            -android.R.attr.state_enabled
        ),
        intArrayOf(
            -android.R.attr.state_checked
        ),
        intArrayOf(
            android.R.attr.state_pressed
        )
    )
    val colors = intArrayOf(
        Color.parseColor(colorHexString),
        Color.parseColor(colorHexString),
        Color.parseColor(colorHexString),
        Color.parseColor(colorHexString)
    )
    return ColorStateList(states, colors)
}

/**
 *
 * Given the hex value of a color generates a ColorStateList object
 * that defines colors to utilityze in different states for a button with background of that color,
 * states defined here: Normal (unselected state), Pressed(/checked).
 *
 * @param colorHexStringNormal Hex string value of the color to be used in its normal state
 * @param colorHexStringSelected Hex string value of the color used in selected/pressed state
 * @return ColorStateList defining the color values mapped to different states
 *
 * */

fun createCheckedPressedColorStateList(colorHexStringNormal: String, colorHexStringSelected: String): ColorStateList {
    // The empty state set matches any state, so it must stay last; anything placed after it would
    // never be chosen.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_enabled), // disabled state
        intArrayOf(android.R.attr.state_checked), // checked state
        intArrayOf() // default state
    )
    val colors = intArrayOf(
        Color.parseColor(colorHexStringSelected), // disabled color
        Color.parseColor(colorHexStringSelected), // checked color
        Color.parseColor(colorHexStringNormal) ,// default color

        )
    return ColorStateList(states, colors)
}

fun runCallback(caller: () -> Unit) {
    caller()
}

/**
 * Query width is chosen by image type; for example a THUMB_PORTRAIT link "x.jpg" becomes
 * "x.jpg?width=360". A link that already has a query gets a second "?".
 */
fun appendImageWidthParam(photoLink:String?,requiredImage:String): String? =
    when {
        photoLink == null -> null
        requiredImage == ImageType.THUMB_LANDSCAPE.name -> "$photoLink?width=480"
        requiredImage == ImageType.THUMB_PORTRAIT.name -> "$photoLink?width=360"
        requiredImage == ImageType.HERO_SMARTPHONE.name -> "$photoLink?width=720"
        requiredImage == ImageType.LOGO_LANDSCAPE.name-> "$photoLink?width=400"
        requiredImage == ImageType.THUMB_SQUARE.name-> "$photoLink?width=300"
        else -> photoLink
    }



 fun createTruncatedText(text: String?, maxCharacter:Int, context: Context?): SpannableString {
    val seeMoreLabel = context?.resources?.getString(R.string.see_more)
    // Text at or under maxCharacter is kept whole, yet the ellipsis and label are still appended;
    // a null text becomes an empty string, and a null context makes the label the literal "null".
    val spannedText = SpannableString(("${(if ((text?.length ?: 0) > maxCharacter) text?.substring(0, maxCharacter) else text) ?: ""}... $seeMoreLabel"))
     return spannedText
}

fun findRoomIdByName(roomName:String, responseString:String): String {
    val roomResult = Gson().fromJson(responseString,
        RoomListResponse::class.java).result
    // rooms match when the parts after the last "_" are equal
    roomResult?.update?.forEach {
        // Only the part after the last underscore is compared, so "a_b_7" matches "x_7"; a name
        // with no underscore is compared whole.
        if (it != null && it.name?.substringAfterLast("_").equals(roomName.substringAfterLast("_"))) {
            // Returns the first match in list order; a matching room with a null id throws here.
            return it.id!!
        }
    }
    // No match, or a result or list that is null, yields the string "null" rather than a null
    // reference.
    return "null"
}

fun String?.isValidHexColor(): Boolean {
    val color = this
    if (color.isNullOrEmpty()) {
        return false
    }

    // Accepts #RGB, #RRGGBB and #AARRGGBB only; Color.parseColor elsewhere does not accept the
    // three digit form, so passing this check is not enough for those calls.
    val hexPattern = "^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"
    val pattern = Pattern.compile(hexPattern)
    val matcher = pattern.matcher(color)
    return matcher.matches()
}


fun NavController.navigateSafely(
    navDirections: NavDirections,
    bundle: Bundle? = null // Optional Bundle for navigation arguments
) {
    // Resolves the action against the current destination; 0 means the action is not reachable
    // from here, which keeps a repeated tap or a stale controller from throwing on navigate.
    val actionId = currentDestination?.getAction(navDirections.actionId)?.destinationId ?: 0

    currentDestination?.let { destination ->
        val currentNode = destination as? NavGraph ?: destination.parent
        if (actionId != 0 && currentNode?.findNode(actionId) != null) {
            this.navigate(navDirections.actionId, bundle ?: navDirections.arguments)
        }
    }
}

/**
 * The stream is closed by use even if reading fails; a missing asset throws from open.
 */
fun AssetManager.readAssetAsString(fileName: String): String = open(fileName).bufferedReader().use { it.readText() }

fun TextView.setCompoundDrawableColor(drawableIndex: Int, colorString: String) {
    // Index follows the compoundDrawables order: 0 left, 1 top, 2 right, 3 bottom; any other index
    // throws.
    val drawable = compoundDrawables[drawableIndex]
    drawable?.colorFilter = PorterDuffColorFilter(
        Color.parseColor(colorString),
        PorterDuff.Mode.SRC_IN
    )
}

fun TextView.setLeftDrawableColor(colorHexString: String) {
    // 0 = left, 1 = top, 2 = right, 3 = bottom
    val drawable = compoundDrawables[0]
    drawable?.colorFilter = PorterDuffColorFilter(
        Color.parseColor(colorHexString),
        PorterDuff.Mode.SRC_IN
    )
}

fun showLongToast(context: Context, message: String) {
    runCallback {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

fun showShortToast(context: Context, message: String) {
    runCallback {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
