/*
 * Gives the ViewModelStore of a lazily resolved owner: the first invoke forces the Lazy, and later
 * calls reuse its value.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class LoginOptionFragmentSpecialInlinedViewModelsDefaultClosure3(private val owner: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = this.owner.value.viewModelStore
}
