/*
 * Wraps one untyped value of any kind, possibly null.
 */
package com.mirevio.bongoplayerlib.ads

data class CustomData(

	val any: Any? = null
)
