/*
 * View holder base that passes null to BaseViewHolder; only subclasses can construct it.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters.base

import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.BaseViewHolder

abstract class AbstractBaseViewHolder<T> protected constructor(): BaseViewHolder<T>(null)
