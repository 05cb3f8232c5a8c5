/*
 * Shows recommended content items in a two-column grid, where the list arrives as a JSON string in
 * the fragment arguments. newInstance stores that string, onCreate decodes it into
 * moreLikeThisList, and onViewCreated applies the theme before initViews builds the adapter from
 * the decoded list. The list therefore has to be decoded in onCreate before the view is built. A
 * tap on an item records the selection title, tracks the click and passes the item's id on to
 * communicationViewModel.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentVodWidgetBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.VodWidgetFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.WidgetAdapter
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils.WidgetType
import com.veltevia.ottandroidbuildvariant.uicomponents.itemdecoration.ItemOffsetDecoration
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreLikeThisFragment :
    Hilt_MoreLikeThisFragment<FragmentVodWidgetBinding>(FragmentVodWidgetBinding::inflate) {

    private val tag = MoreLikeThisFragment::class.java.simpleName

    /**
     * Stays null when there are no arguments or the stored JSON is null, and initViews then
     * attaches no adapter.
     */
    private var moreLikeThisList: List<ContentItem>? = null

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return VodWidgetFragmentThemeGenerator(binding)
    }

    private fun initViews() = with(binding) {
        pbWidgetContentList.hide()


        rvGridWidget.layoutManager = GridLayoutManager(context, 2)
        // The click callback sets the shared selection title first, then tracks the click, then
        // publishes the item's bongoId (an empty string if null) paired with false.
        val adapter = moreLikeThisList?.let {
            WidgetAdapter(
                it,
                WidgetType.GRID_LAND.value,
                callback = { contentItem ->
                    RMemory.selectedTitle = "more-like-this"
                    trackContentClick(contentItem, "recommendation")
                    communicationViewModel.setContentInfoPair(
                        Pair(contentItem.bongoId ?: "", false))
                }
            )
        }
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

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val moreLikeData = it.getString(ARG_MORE_LIKE_CONTENT,null)

            // The anonymous TypeToken keeps the generic List<ContentItem> type at runtime, so Gson
            // builds ContentItem elements. A null JSON string gives a null list.
            moreLikeThisList = gson.fromJson(moreLikeData,object : TypeToken<List<ContentItem>>(){}.type)
            SubLog.d(tag, "onCreate: $moreLikeThisList")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()

        initViews()
    }

    companion object {
        private const val ARG_MORE_LIKE_CONTENT = "ARG_MORE_LIKE_CONTENT"


        /**
         * The caller passes the list already serialized as JSON. It is decoded back into a list in
         * onCreate.
         */
        fun newInstance(listOfMoreLikeThis: String): MoreLikeThisFragment {
            val args = Bundle().apply {
                putString(ARG_MORE_LIKE_CONTENT, listOfMoreLikeThis)
            }
            return MoreLikeThisFragment().apply {
                arguments = args
            }
        }

    }
}
