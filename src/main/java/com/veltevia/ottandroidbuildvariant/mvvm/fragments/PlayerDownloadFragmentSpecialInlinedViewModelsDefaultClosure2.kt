/*
 * Invokes the owner producer and casts what it returns to ViewModelStoreOwner; null or any other
 * type makes the cast throw.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class PlayerDownloadFragmentSpecialInlinedViewModelsDefaultClosure2(
  val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  public override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
