/*
 * Exposes CustomPlayerView under this package's name; the subclass adds no fields or behaviour of
 * its own.
 */
package com.mirevio.bongoplayerlib

import android.content.Context
import android.util.AttributeSet
import com.mirevio.bongoplayerlib.custom_overlay.views.CustomPlayerView

class BongoPlayerView @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet?) :
    CustomPlayerView(context, attributeSet) {}
