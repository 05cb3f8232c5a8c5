/*
 * Chooses the view model factory for a lazily resolved owner and uses the owner's own default
 * factory when it has one.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CommentsBottomSheetSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerLazy.value.let {
            // An owner that lacks a default factory falls back to the captured fragment's factory,
            // so a factory is always returned; reading ownerLazy here resolves the owner on the
            // first call.
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory
            else fragment.defaultViewModelProviderFactory
        }
    }
}
