/*
 * Base holder for the rows of a category list. Subclasses fill a row from a Widget through
 * setCategory, and they read two optional click listeners, which whoever creates the holder stores
 * through the setters.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.ottandroidbuildvariant.base.view.OnHolderClickListener
import com.veltevia.ottandroidbuildvariant.home.HomeContract

abstract class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var categoryClickListener: HomeContract.OnCategoryClickListener? = null
    private var holderClickListener: OnHolderClickListener? = null

    abstract fun setCategory(widget: Widget?)

    fun setCategoryClickListener(holderClickListener: HomeContract.OnCategoryClickListener?) {
        this.categoryClickListener = holderClickListener
    }

    fun setHolderClickListener(holderClickListener: OnHolderClickListener?) {
        this.holderClickListener = holderClickListener
    }

    fun getCategoryClickListener(): HomeContract.OnCategoryClickListener? {
        return categoryClickListener
    }

    fun getHolderClickListener(): OnHolderClickListener? {
        return holderClickListener
    }

    /**
     * Open hook for subclasses that can reach an adapter. The base returns null, so callers
     * null-check it before notifying.
     */
    open fun getAdapter(): RecyclerView.Adapter<*>? {
        return null
    }
}
