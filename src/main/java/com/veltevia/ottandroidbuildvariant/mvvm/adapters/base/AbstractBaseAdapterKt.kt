/*
 * Extension that returns an anonymous AbstractBaseAdapter whose bind step does nothing and whose
 * item count is fixed at 5.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.base

import androidx.viewbinding.ViewBinding

inline fun <I, VB : ViewBinding> AbstractBaseAdapter<VB, I>.BaseAdapter() =
    object : AbstractBaseAdapter<VB, I>() {
        override fun onBindViewHolder(holder: AbstractBaseViewHolder<I>, position: Int) {
        }

        override fun getItemCount(): Int {
            return 5
        }

    }
