/*
 * Wraps FragmentEpisodeListBinding.inflate as a three-argument function object, so code expecting
 * an (inflater, parent, attach) to binding function can take it; as an object, one shared instance
 * serves every caller.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veltevia.ottandroidbuildvariant.databinding.FragmentEpisodeListBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to FragmentEpisodeListBinding::inflate
internal object EpisodeListFragmentClosure : FunctionReferenceImpl(3,
    FragmentEpisodeListBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/veltevia/ottandroidbuildvariant/databinding/FragmentEpisodeListBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEpisodeListBinding> {
  /**
   * Arguments pass straight through: the inflater, the optional parent, and whether to attach to
   * that parent.
   */
  override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean):
      FragmentEpisodeListBinding = FragmentEpisodeListBinding.inflate(p0, p1, p2)
}
