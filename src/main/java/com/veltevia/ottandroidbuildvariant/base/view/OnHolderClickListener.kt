/*
 * Callback that reports a click on the item at a given position.
 */
package com.veltevia.ottandroidbuildvariant.base.view

interface OnHolderClickListener {
    fun onHolderClick(position: Int)
}
