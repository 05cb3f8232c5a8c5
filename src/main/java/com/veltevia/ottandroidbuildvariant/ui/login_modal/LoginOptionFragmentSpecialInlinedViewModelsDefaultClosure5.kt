/*
 * Supplies the ViewModelProvider.Factory for a view model. It returns the lazily resolved owner's
 * default factory when that owner implements HasDefaultViewModelProviderFactory, and the held
 * fragment's default factory otherwise. The first call forces the owner's Lazy.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class LoginOptionFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val owner: Any = this.owner.value
    return if (owner is HasDefaultViewModelProviderFactory)
        owner.defaultViewModelProviderFactory
      else
        this.fragment.defaultViewModelProviderFactory
  }
}
