/*
 * Hands back the ViewModelStore of the owner held in ownerLazy.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class PlayerDownloadFragmentSpecialInlinedViewModelsDefaultClosure3(
  val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore>
    {
  public override operator fun invoke(): ViewModelStore {
    // Delegating to ownerLazy means the owner is resolved on first use here if it has not been
    // already.
    val owner: ViewModelStoreOwner by ownerLazy
    return owner.viewModelStore
  }
}
