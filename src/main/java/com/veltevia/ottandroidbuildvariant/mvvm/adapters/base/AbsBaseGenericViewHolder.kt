package com.veltevia.ottandroidbuildvariant.mvvm.adapters.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Passes null as the item view, so an instance cannot be built as is.
 */
abstract class AbsBaseGenericViewHolder<T> protected constructor(): RecyclerView.ViewHolder(null)
