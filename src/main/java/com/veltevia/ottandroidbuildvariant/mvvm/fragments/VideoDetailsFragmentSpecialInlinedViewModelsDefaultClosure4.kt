/*
 * Supplies the CreationExtras for a view-model lookup. A non-null result from the explicit
 * producer wins, then the lazily resolved owner's default extras, and empty extras when neither
 * gives any.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class VideoDetailsFragmentSpecialInlinedViewModelsDefaultClosure4(extrasProducer: (() -> CreationExtras)?, ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
   public val extrasProducer: (() -> CreationExtras)? = extrasProducer
   public val ownerLazy: Lazy<ViewModelStoreOwner> = ownerLazy

   /**
    * A producer that returns null passes through to the owner fallback rather than ending the
    * lookup.
    */
   public override fun invoke(): CreationExtras {
      val producer: (() -> CreationExtras)? = this.extrasProducer
      if (producer != null) {
         val extras: CreationExtras? = producer.invoke()
         if (extras != null)
            return extras
      }
      // The owner is resolved here, so it is never touched when the producer already returned
      // extras.
      val owner: ViewModelStoreOwner = this.ownerLazy.value
      val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
      // Fall back to empty extras when the owner supplies none
      return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
   }
}
