/*
 * Inflates FragmentConnectTvBinding as a function of the (inflater, parent, attachToParent) shape
 * that binding fragment constructors take, passing all three arguments straight to the generated
 * inflate method.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veltevia.ottandroidbuildvariant.databinding.FragmentConnectTvBinding

internal object ConnectTvFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentConnectTvBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentConnectTvBinding {
        return FragmentConnectTvBinding.inflate(inflater, parent, attachToParent)
    }
}
