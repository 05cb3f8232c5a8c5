/*
 * Adapts a Kotlin function to a LiveData Observer, passing each onChanged value to that function.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal and hash the same.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ConnectTvFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
