/*
 * Adapter base whose rows are inflated by bindingFactory, which the caller sets. Every
 * onCreateViewHolder call overwrites the binding field with the newest binding.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class AbstractBaseAdapter<VB:ViewBinding, I>(): RecyclerView.Adapter<AbstractBaseViewHolder<I>>(){
    /**
     * Must be assigned before the first row is created, because onCreateViewHolder calls it.
     */
    public lateinit var bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> VB
    lateinit var binding: VB
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractBaseViewHolder<I> {
        binding = bindingFactory(LayoutInflater.from(parent.context), parent, false)
        return binding as AbstractBaseViewHolder<I>
    }
}
