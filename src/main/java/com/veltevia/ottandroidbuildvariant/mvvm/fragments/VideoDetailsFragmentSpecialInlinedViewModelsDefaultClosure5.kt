/*
 * Picks the ViewModelProvider.Factory for a view-model lookup. It uses the lazily resolved owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory, and the fragment's
 * own default factory otherwise.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class VideoDetailsFragmentSpecialInlinedViewModelsDefaultClosure5(fragment: Fragment, ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
   public val fragment: Fragment = fragment
   public val ownerLazy: Lazy<ViewModelStoreOwner> = ownerLazy

   public override fun invoke(): ViewModelProvider.Factory {
      // The owner is resolved only when invoke runs, not when this object is built.
      val owner: ViewModelStoreOwner = this.ownerLazy.value
      val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
      // Use the owner's factory if it has one, otherwise the fragment's
      return factory?.defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
   }
}
