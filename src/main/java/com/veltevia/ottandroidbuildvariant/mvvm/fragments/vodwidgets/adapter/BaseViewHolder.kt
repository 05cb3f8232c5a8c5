/*
 * Base for the vodwidgets adapters' holders: wraps a ViewBinding's root, requires bind for each
 * item, and returns no theme generator unless overridden.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator

abstract class BaseViewHolder<T>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T)

    open fun createThemeGenerator(): AbstractThemeGenerator? = null
}
