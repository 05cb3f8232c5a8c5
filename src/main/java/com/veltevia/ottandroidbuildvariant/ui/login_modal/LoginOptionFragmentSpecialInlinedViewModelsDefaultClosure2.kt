/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier by casting each result, so a
 * result that is not an owner throws ClassCastException.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class LoginOptionFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<Any>):
    Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke() as ViewModelStoreOwner
}
