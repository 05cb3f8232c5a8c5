/*
 * Chooses the ViewModelProvider.Factory: the lazily resolved owner's default factory when the
 * owner offers one, else the captured fragment's default factory.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class EpisodeListFragmentSpecialInlinedViewModelsDefaultClosure5(
  val fragment: Fragment,
  val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner by ownerLazy
    // The fallback covers owners that are not HasDefaultViewModelProviderFactory, so a plain
    // ViewModelStoreOwner still gets a factory.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
  }
}
