/*
 * Turns a one-argument function into a LiveData Observer that passes each onChanged value to it.
 * Equals and hashCode defer to the wrapped function, so separate adapters built around one
 * function are equal and share a hash code when observers are compared.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class PlayerDownloadFragmentSamAndroidxLifecycleObserverClosure0(
  private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(p0: Any?) = function.invoke(p0)

  override fun equals(other: Any?): Boolean {
    val boundFunction = getFunctionDelegate()
    return if (other is Observer<*> && other is FunctionAdapter) boundFunction ==
        other.getFunctionDelegate() else false
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
