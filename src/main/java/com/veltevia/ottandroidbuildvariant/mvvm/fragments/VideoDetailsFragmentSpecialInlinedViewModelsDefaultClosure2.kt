/*
 * Calls the wrapped owner producer anew on each invocation, because nothing is cached here.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.lifecycle.ViewModelStoreOwner

class VideoDetailsFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val function: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return function.invoke()
    }
}
