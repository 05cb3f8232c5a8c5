/*
 * Declares the MVP view and presenter interfaces for the discover activity and its three fragment
 * screens (home, source profile and content source). Each presenter interface is typed to its
 * matching view through BasePresenter.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover

import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.model2.ContentsItem
import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface DiscoverContract {


    /**
     * Implemented by DiscoverActivity, and the fragments use it for titles and navigation.
     */
    interface View : BaseView {
        fun showUpperCaseTitle(title: String?)
        fun setToolbarTitle(title: String)
        fun navigateToContentSource(type: String)
        fun navigateToSourceProfile(type: String, bongoId: String, name: String?)
        fun navigateToContentDetails(content: ContentsItem)
    }

    interface Presenter : BasePresenter<View> {

    }

    interface DiscoverHomeView: BaseView{
        fun onGetSources(sources: List<ContentSrc>)
        /**
         * isClearDataset is passed with every content list, so the view can tell a fresh load
         * apart from a further page.
         */
        fun onGetContents(contents: List<ContentsItem>, isClearDataset: Boolean)
    }

    interface DiscoverHomePresenter: BasePresenter<DiscoverHomeView>{
        /**
         * Both loaders take page and size for paging. loadSourceData also takes a bongoId and a
         * loadSimilar flag.
         */
        fun loadCategoryData(type: String, page: Int, size: Int, isMore: Boolean, isRefresh: Boolean)
        fun loadSourceData(type: String, page: Int, size: Int, bongoId: String, loadSimilar: Boolean)
    }

    interface SourceProfilePresenter: BasePresenter<SourceProfileView>{
        fun getSourceData(type: String, bongoId: String)
    }

    interface SourceProfileView: BaseView{
        fun showContents(contents: List<ContentsItem>)
        fun showSource(source: ContentSrc)
    }

    interface ContentSourcePresenter: BasePresenter<ContentSourceView>{
        /**
         * sortBy may be null, and isDesc sets the sort direction.
         */
        fun getSourceList(category: String, sortBy: String?, isDesc: Boolean)
        fun getSearchResults(query: String, type: String)
    }

    interface ContentSourceView: BaseView{
        /**
         * The query is returned with the results, so the view knows which search they answer.
         */
        fun onGetSearchResults(items: List<ContentSrc>, query: String)
        fun onGetSourceList(items: List<ContentSrc>)
    }


}
