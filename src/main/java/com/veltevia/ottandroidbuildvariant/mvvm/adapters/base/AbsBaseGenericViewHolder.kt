/*
 * Base view holder typed by its item; only subclasses can build it, from the row's root view.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AbsBaseGenericViewHolder<T> protected constructor(itemView: View): RecyclerView.ViewHolder(itemView)
