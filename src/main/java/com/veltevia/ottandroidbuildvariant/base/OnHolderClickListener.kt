package com.veltevia.ottandroidbuildvariant.base

/**
 * Position and type are passed as given, and the receiver decides what each type value means.
 */
interface OnHolderClickListener {
    /**
     * Notifies the clicked item with its type.
     */
    fun onHolderClick(
        position: Int,
        type: Int
    )
}
