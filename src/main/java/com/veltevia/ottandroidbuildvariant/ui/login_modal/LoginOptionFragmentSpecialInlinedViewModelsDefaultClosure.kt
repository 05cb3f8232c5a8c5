/*
 * Hands back the fragment it was built with each time it is invoked.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class LoginOptionFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): Function0<Fragment> {
  override fun invoke(): Fragment = this.fragment
}
