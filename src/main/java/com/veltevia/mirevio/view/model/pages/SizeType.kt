/*
 * Size variants; their ordinals follow declaration order, with REGULAR first.
 */
package com.veltevia.mirevio.view.model.pages

enum class SizeType {
    REGULAR,
    SMALL,
    MEDIUM,
    LARGE
}
