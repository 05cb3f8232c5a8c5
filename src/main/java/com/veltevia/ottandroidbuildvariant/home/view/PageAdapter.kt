/*
 * Keeps the ordered widget list behind the home RecyclerView and maps each widget to a view type.
 * BANNER_AD gets its own value, PROMO splits into TV or VOD by content type, and other widgets use
 * the WidgetType named by widgetType; onCreateViewHolder turns that type back into a holder.
 * Partial widgets are filled in place by updateWidgetContents or dropped by removeItem. Holders
 * are remembered by the position at which they were first bound, so the fragment can reach the one
 * on screen for video playback.
 */
package com.veltevia.ottandroidbuildvariant.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.ottandroidbuildvariant.base.view.OnHolderClickListener
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.AdViewHolder
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.CategoryHolder
import com.veltevia.ottandroidbuildvariant.home.view.view_holder.HomeHolderFactory

class PageAdapter(
    private var categoryClickListener: HomeContract.OnCategoryClickListener?,
    var context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG: String = "HomeAdapter"
    /**
     * Lies outside the WidgetType ordinal range 0 to 12, so it cannot clash with an enum-derived
     * view type.
     */
    private val bannerAdViewType: Int = 222
    private val widgets: MutableList<Widget> = ArrayList();
    /**
     * Indexed by adapter position at first bind; clearItems empties it together with widgets so
     * positions from an old page are not reused.
     */
    private val holders: MutableList<CategoryHolder> = ArrayList<CategoryHolder>()

    fun addWidgets(list: List<Widget>?) {
        widgets.addAll(list.orEmpty())
        notifyDataSetChanged()
    }


    fun clearItems() {
        holders.clear()
        widgets.clear()
    }

    fun getWidget(position: Int): Widget {
        return (if (position >= 0 && position < widgets.size) widgets[position] else null) as Widget
    }

    fun getHolder(position: Int): CategoryHolder? {
        // getOrNull returns null for any position outside the list instead of throwing.
        return holders.getOrNull(position)
    }

    fun getCategoryClickListener(): HomeContract.OnCategoryClickListener? {
        return categoryClickListener
    }

    fun removeItem(wid: String?) {
        if (wid != null) {
            val position: Int =
                widgets.indexOf(
                    widgets.firstOrNull { it.id == wid }
                )
            if (widgets.size > position && position >= 0) {
                widgets.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun getItemViewType(position: Int): Int {
        val widget: Widget? = getWidget(position)
        val sourceType: String? = widget?.sourceType

        if (sourceType != null) {
            if (sourceType == "BANNER_AD") {
                return bannerAdViewType
            }
            // E.g. sourceType "PROMO" with content type "FEED" gives PROMO_WIDGET_TV, ordinal 6;
            // any other content type gives PROMO_WIDGET_VOD, ordinal 7.
            val widgetType: WidgetType? = if (sourceType == "PROMO") {
                val contentType: String? = widget.source?.content?.type
                if ((contentType == "FEED")) WidgetType.PROMO_WIDGET_TV else WidgetType.PROMO_WIDGET_VOD
            } else {
                val widgetType: String? = widget.widgetType
                // valueOf needs widgetType to match a constant name exactly.
                widgetType?.let { WidgetType.valueOf(it) }
            }
            // A null widgetType, like a null sourceType below, gives 0, which is RAIL_SELECTOR's
            // ordinal.
            return widgetType?.ordinal ?: 0
        }
        return 0
    }

    fun updateWidgetContents(
        wid: String?,
        contentItems: List<ContentItem>?,
        suffixName: String?
    ) {
        if (contentItems != null) {
            val _widget: Widget? = widgets.firstOrNull { it.id == wid }
            val position: Int = widgets.indexOf(_widget)

            if (_widget != null) {
                // Removing the widget and inserting it again at the same index rebuilds that row
                // with the new contents, and the rest of the list keeps its order.
                if ((widgets.size > position) && (position >= 0)) {
                    widgets.removeAt(position)
                    notifyItemRemoved(position)
                }

                if (position >= 0) {
                    if ((suffixName != null) && ((suffixName.length) > 0)) {
                        // E.g. name "Movies" with suffix "Top" becomes "Movies Top"; each later
                        // call with a suffix appends again.
                        _widget.name = "${_widget.name} $suffixName"
                    }
                    _widget.source?.contents = contentItems
                    widgets.add(position, _widget)
                    notifyItemInserted(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val widget: Widget? = getWidget(position)
        val viewType: Int = getItemViewType(position)
        val categoryHolder: CategoryHolder = holder as CategoryHolder
        categoryHolder.setCategory(widget)
        // Stores the holder only if none is stored for this position; adding at an index past the
        // end of the list throws and is caught, so that holder is not stored.
        if (getHolder(position) == null) {
            try {
                holders.add(position, categoryHolder)
            } catch (e: IndexOutOfBoundsException) {
                println("IndexOutOfBoundsException => ${e.message}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: CategoryHolder? = null
        // The multiple-ads type, the banner ad value and the fixed-position single-ad type all
        // share the banner ad layout.
        if (viewType == WidgetType.TYPE_ADMOB_MULTIPLE_ADS.ordinal || viewType == bannerAdViewType) {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val widgetView: View = inflater.inflate(R.layout.banner_ad_container, parent, false)
            viewHolder = AdViewHolder(widgetView)
        }
        if (viewType == WidgetType.TYPE_ADMOB_FIXED_POS_SINGLE_ADS.ordinal) {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val widgetView: View = inflater.inflate(R.layout.banner_ad_container, parent, false)
            viewHolder = AdViewHolder(widgetView)
        }

        if (viewHolder == null) {
            // Any other type is read back as a WidgetType by ordinal and built by the factory.
            viewHolder = HomeHolderFactory.createViewHolder(parent, WidgetType.values()[viewType], context)

        }
        viewHolder?.setCategoryClickListener(categoryClickListener)
        viewHolder?.setHolderClickListener(object : OnHolderClickListener {
            // Looks up the widget at click time from the position the holder reports, and forwards
            // it as a see-all click when a category listener is set.
            override fun onHolderClick(position: Int) {
                val widget: Widget? = getWidget(position)
                val widgetHolder = getCategoryClickListener()
                if ((widgetHolder != null)) {
                    widgetHolder.onSeeAllClick(widget)
                }
            }
        })
        return viewHolder!!
    }

}
