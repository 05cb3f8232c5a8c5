/*
 * Selects CreationExtras for view model creation: the optional producer's extras are used when it
 * is present and returns non-null, otherwise the owner's defaults apply.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class PlayerDownloadFragmentSpecialInlinedViewModelsDefaultClosure4(
  val extrasProducer: Function0<*>?,
  val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras>
    {
  public override operator fun invoke(): CreationExtras {
    val producer = extrasProducer
    if (producer != null) {
      // Casting to a nullable type lets a null result fall through to the owner instead of
      // throwing.
      val extras = producer.invoke() as CreationExtras?
      if (extras != null) {
        return extras
      }
    }
    // Fall back to the owner's default extras, or empty ones
    val owner: ViewModelStoreOwner by ownerLazy
    // When the owner lacks HasDefaultViewModelProviderFactory, CreationExtras.Empty is returned.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
