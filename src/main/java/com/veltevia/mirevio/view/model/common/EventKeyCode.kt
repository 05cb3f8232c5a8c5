/*
 * Wraps one mutable Int key code, which callers must always supply because it has no default.
 */
package com.veltevia.mirevio.view.model.common

data class EventKeyCode(var keyCode: Int)
