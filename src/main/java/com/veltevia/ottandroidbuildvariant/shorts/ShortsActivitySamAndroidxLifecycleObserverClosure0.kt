/*
 * Wraps a one-argument function as an androidx Observer, passing each onChanged value straight to
 * it.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShortsActivitySamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both go through the wrapped function, so two wrappers around equal
        // functions count as the same observer.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
