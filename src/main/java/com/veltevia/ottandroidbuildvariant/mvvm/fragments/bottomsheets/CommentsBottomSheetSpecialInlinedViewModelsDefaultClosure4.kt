/*
 * Picks creation extras for a view model whose owner is resolved lazily, and uses a non-null
 * producer result first.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CommentsBottomSheetSpecialInlinedViewModelsDefaultClosure4(private val producer: (() -> CreationExtras?)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: ownerLazy.value.let {
            // An owner without a default factory yields CreationExtras.Empty, so no default extras
            // reach the factory.
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
