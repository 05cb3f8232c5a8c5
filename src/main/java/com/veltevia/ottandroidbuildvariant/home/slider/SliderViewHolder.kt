/*
 * Shows a home widget's contents in a card slider. The holder builds one SliderAdapter and routes
 * its item clicks to the category click listener in init. setCategory attaches the adapter and
 * loads the widget's items.
 */
package com.veltevia.ottandroidbuildvariant.home.slider

import android.content.Context
import android.view.View
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.CategoryHolder
import com.github.islamkhsh.CardSliderViewPager

class SliderViewHolder(itemView: View, context: Context?) : CategoryHolder(itemView) {
    private val slider: CardSliderViewPager = itemView.findViewById(R.id.slider)
    /**
     * A null context throws NullPointerException here, during construction.
     */
    private val adapter: SliderAdapter = SliderAdapter(context!!)
    private var widgetName: String? = null

    private val itemClickListener = object : SliderAdapter.OnItemClickListener {
        override fun onItemClicked(item: ContentItem) {
            val listener: HomeContract.OnCategoryClickListener? = getCategoryClickListener()
            listener?.onCategoryClick(item, widgetName)
        }
    }

    init {
        adapter.setOnItemClickListener(itemClickListener)
    }

    override fun setCategory(widget: Widget?) {
        // The widget, its source and its contents must all be non-null, or the !! operators throw.
        val contents = widget!!.source!!.contents
        // widgetName is read when a click happens, so each click reports the name of the most
        // recently set widget.
        widgetName = widget.analytics?.name

        slider.setAdapter(adapter)
        adapter.setItems(items = contents!!)
    }

    companion object
}
