/*
 * Returns the captured fragment on every call, acting as the producer of the owner fragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class PlayerDownloadFragmentSpecialInlinedViewModelsDefaultClosure(
  val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
  public override operator fun invoke(): Fragment = fragment
}
