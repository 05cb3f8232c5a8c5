/*
 * Base for generic list adapters. Subclasses assign items and implement bindItem, which
 * onBindViewHolder calls with the item at each position.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.base

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class AbsBaseGenericAdapter<T>: RecyclerView.Adapter<AbsBaseGenericViewHolder<Any>>(){

    private lateinit var binding: ViewBinding
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException. That includes reading it through getItemCount.
     */
    lateinit var items: List<T>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbsBaseGenericViewHolder<Any> {
        return binding as AbsBaseGenericViewHolder<Any>
    }

    override fun onBindViewHolder(holder: AbsBaseGenericViewHolder<Any>, position: Int) {
        val item = items[position]
        bindItem(holder, item)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    protected abstract fun bindItem(holder: AbsBaseGenericViewHolder<Any>, item: T)

}
