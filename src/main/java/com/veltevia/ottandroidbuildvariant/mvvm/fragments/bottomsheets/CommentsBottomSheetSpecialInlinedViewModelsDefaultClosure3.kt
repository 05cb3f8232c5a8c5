/*
 * Reads the ViewModelStore from a lazily resolved owner; the first invoke resolves it, and later
 * calls reuse that owner.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CommentsBottomSheetSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
