/*
 * Returns the captured fragment itself, which is the default owner for view models scoped to this
 * fragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.fragment.app.Fragment

class CommentsBottomSheetSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
