/*
 * Picks the CreationExtras for building a view model in priority order. It uses the optional
 * producer's result when that is non-null. Otherwise it uses the owner's default extras when the
 * owner implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty in every other
 * case.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class LoginOptionFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val extras: CreationExtras? = this.extrasProducer?.invoke()
    if (extras != null) return extras

    // The owner is resolved only when the producer is absent or returns null.
    val owner: Any? = this.owner.value
    val factory: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory)
        owner
      else
        null
    if (factory == null) return CreationExtras.Empty

    return factory.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
