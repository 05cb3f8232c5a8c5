/*
 * Yields the fragment itself as the store owner for fragment-scoped view models.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment

class VideoDetailsFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
