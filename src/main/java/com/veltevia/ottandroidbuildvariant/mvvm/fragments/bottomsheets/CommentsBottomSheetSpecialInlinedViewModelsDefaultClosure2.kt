/*
 * Wraps an owner producer as a function object and calls it afresh on each invoke without caching
 * the owner.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.lifecycle.ViewModelStoreOwner

class CommentsBottomSheetSpecialInlinedViewModelsDefaultClosure2(private val producer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
