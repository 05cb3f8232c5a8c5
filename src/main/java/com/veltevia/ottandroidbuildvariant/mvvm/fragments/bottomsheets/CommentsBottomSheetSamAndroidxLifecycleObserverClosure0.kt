/*
 * Adapts a plain function into a LiveData Observer and hands each changed value, null included,
 * straight to that function.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CommentsBottomSheetSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter  {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, so
        // two wrappers of one function match, and hashCode follows the same delegate.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
