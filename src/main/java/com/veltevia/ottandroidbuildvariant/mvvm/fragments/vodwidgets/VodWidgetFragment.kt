/*
 * Renders one widget rail on a details tab from a DetailsTabItems configuration that arrives as
 * JSON in the fragment arguments. onCreate decodes that configuration into detailsTabItem.
 * onViewCreated applies the theme and then calls initViews, which picks a layout manager from the
 * widget type, attaches a ChildRailWidgetAdapter and wires the "see all" button. Taps on items go
 * to doOnContentClick. It either sends the user to the value proposition screen for premium
 * content or publishes the content for display through communicationViewModel.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.Ads
import com.veltevia.mirevio.view.model.DetailsTabItems
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.OrientationType
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVodWidgetBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.VodWidgetFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.enums.NavigateItem
import com.veltevia.ottandroidbuildvariant.mvvm.enums.NavigateType
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.ChildRailWidgetAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils.WidgetType
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.ui.content_selector.ContentSelectorActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.uicomponents.itemdecoration.ItemOffsetDecoration
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VodWidgetFragment : Hilt_VodWidgetFragment<FragmentVodWidgetBinding>(
    FragmentVodWidgetBinding::inflate
) {

    private var position = 0
    /**
     * Set only inside onCreate when arguments exist, so the fragment must be built through
     * newInstance before onViewCreated reads it.
     */
    private lateinit var detailsTabItem: DetailsTabItems

    /**
     * Takes Any? because a rail can hold several item kinds. Only ContentItem triggers tracking
     * and navigation, and every other kind, including Ads, is only logged.
     */
    private fun doOnContentClick(item: Any?) {
        SubLog.d("doOnContentClick() called with: content = $item")

        if (item is ContentItem) {
            dispatchEventContentClick(item, "content")

            // Example: a content item with isPremium true, opened by a user who is not premium,
            // gets a VALUE_PROPOSITION navigation and no content info pair. A free item, or any
            // item opened by a premium user, gets EMPTY navigation and then the content info pair.
            if (item.isPremium && !SubsUtils.isPremiumUser()) {
                communicationViewModel.setNavigateToLastContent(
                    NavigateItem.NavigateToLastContent(item, NavigateType.VALUE_PROPOSITION))
            } else {
                communicationViewModel.setNavigateToLastContent(
                    NavigateItem.NavigateToLastContent(item, NavigateType.EMPTY))
                communicationViewModel.setContentInfoPair(Pair(item.bongoId ?: "", false))
            }
        } else if (item is Ads) {
            //Do nothing
        }
    }


    /**
     * Shows the "see all" button before checking for data. Returns null when the source or its
     * data list is null, and initViews uses that null to skip the rest of its setup.
     */
    private fun createAdapter(detailsTabItems: DetailsTabItems): RecyclerView.Adapter<*>? {
        binding.btnSeeAllWidget.show()

        SubLog.d("getAdapterByWidgetType() called with: detailsTabItem = ${detailsTabItems.source?.data}")


        return detailsTabItems.source?.data?.let {
            ChildRailWidgetAdapter(
                it,
                detailsTabItems.widgetType.toString(),
                callback = ::doOnContentClick
            )
        }
    }

    /**
     * GRID and GRID_LAND widgets use a grid whose column count comes from
     * CommonUtils.getSpanCount. PROMO_HOME, ADS and PROMO widgets stack vertically, and every
     * other widget type scrolls as a horizontal rail.
     */
    private fun createLayoutManager(detailsTabItems: DetailsTabItems): RecyclerView.LayoutManager {
        val layoutManager =

            if (detailsTabItems.widgetType == WidgetType.GRID.value || detailsTabItems.widgetType == WidgetType.GRID_LAND.value) {
                GridLayoutManager(
                    context,
                    CommonUtils.getSpanCount(detailsTabItems)
                )
            } else if (detailsTabItems.widgetType == WidgetType.PROMO_HOME.value || detailsTabItems.widgetType == WidgetType.ADS.value || detailsTabItems.widgetType == WidgetType.PROMO.value) {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            } else {
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }

        return layoutManager

    }

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return VodWidgetFragmentThemeGenerator(binding)
    }


    private fun initViews(detailsTabItem: DetailsTabItems) = with(binding) {
        SubLog.d("initViews() called with: detailsTabItem = $detailsTabItem")

        pbWidgetContentList.hide()


        // The layout manager is set before the adapter check, so a rail with no data still has a
        // layout manager.
        rvGridWidget.layoutManager = createLayoutManager(detailsTabItem)

        // When there is no data, the adapter, item decoration, padding settings and click listener
        // that follow are all skipped.
        val adapter = createAdapter(detailsTabItem) ?: return


        rvGridWidget.adapter = adapter

        rvGridWidget.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.rv_grid_item_space_between
            )
        )

        rvGridWidget.apply {
            clipToPadding = false
            setHasFixedSize(true)
        }

        // Records the widget's analytics name (possibly null) as the selection title. It then
        // opens the content selector for this widget's slug in landscape orientation.
        btnSeeAllWidget.setOnClickListener {
            RMemory.selectedTitle = detailsTabItem.itemAnalytics?.name

            ContentSelectorActivity.startWithParams(
                requireContext(), null,
                slug = detailsTabItem.slug,
                orientation = OrientationType.LANDSCAPE.name, type = null
            )
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            position = it.getInt(ARG_POSITION, 0)
            val detailsTabItemsJson = it.getString(ARG_COMMON_RESPONSE)
            // Gson decodes the whole tab configuration, including widgetType and source data,
            // which the layout manager and adapter depend on.
            detailsTabItem = gson.fromJson(detailsTabItemsJson, DetailsTabItems::class.java)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()

        initViews(detailsTabItem)
    }

    companion object {
        private const val ARG_POSITION = "POSITION"
        private const val ARG_COMMON_RESPONSE = "COMMON_RESPONSE"


        /**
         * The position is stored as an int and the tab configuration as a JSON string, and
         * onCreate reads both back under the same keys.
         */
        fun newInstance(
            position: Int,
            detailsTabItem: String
        ): VodWidgetFragment {
            val args = Bundle().apply {
                putInt(ARG_POSITION, position)
                putString(ARG_COMMON_RESPONSE, detailsTabItem)
            }
            return VodWidgetFragment().apply {
                arguments = args
            }
        }

    }
}
