/*
 * Adapts the generated view-binding inflater to a plain three-argument function, so code that
 * takes an (inflater, parent, attach) function can build this screen's binding.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVideoDetailsBinding

internal object VideoDetailsFragmentClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoDetailsBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentVideoDetailsBinding = FragmentVideoDetailsBinding.inflate(p1, p2, p3)
}
