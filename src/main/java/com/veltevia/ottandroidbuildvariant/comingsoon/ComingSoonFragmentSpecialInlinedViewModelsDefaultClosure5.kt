package com.veltevia.ottandroidbuildvariant.comingsoon

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model factory: the owner's default factory when it has one,
 * otherwise the fragment's default factory.
 */
class ComingSoonFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val viewModelOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here resolves it at factory lookup, so the owner is created only
        // when a view model is first requested.
        val owner = viewModelOwner.value
        // An owner without a default factory still needs one, so the fragment's factory covers
        // that case.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
