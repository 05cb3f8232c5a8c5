/*
 * Connects the content-source view to DiscoverRepo. Each request method shows the progress
 * indicator, calls the repo with an NRCallback, hides the indicator on either outcome and hands
 * non-null data to the view. Search results are narrowed to the requested type before delivery,
 * while the source list is delivered as received. All view calls go through sourceView, so
 * callbacks that arrive after detachView do nothing.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.model2.DiscoverSrcRsp
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverContract

internal class ContentSourcePresenter(
    mView: DiscoverContract.ContentSourceView,
    private val repo: DiscoverRepo,
    preferencesHelper: PreferencesHelper?
) : BasePresenterImpl<DiscoverContract.ContentSourceView>(preferencesHelper),
  DiscoverContract.ContentSourcePresenter {

  // Null once the view is detached: answers that come later are dropped.
  private var sourceView: DiscoverContract.ContentSourceView? = mView

  override fun detachView() {
    sourceView = null
    super.detachView()
  }

  /**
   * Keeps the sources whose type equals the given one, in input order. The string "all" skips
   * filtering and returns the same list instance. For example, type "a" over types [a, b, a]
   * yields the first and third entries.
   */
  private fun filterSourcesByType(
    type: String?,
    sources: List<ContentSrc>
  ): List<ContentSrc> {
    if (type == "all") {
      return sources
    }
    val filteredSources = mutableListOf<ContentSrc>()
    sources.forEach { src ->
      if (src.type == type) {
        filteredSources.add(src)
      }
    }
    return filteredSources
  }

  override fun getSourceList(
    category: String,
    sortBy: String?,
    isDesc: Boolean
  ) {
    sourceView?.showProgressIndicator()

    repo.getSourcesByType(
      category,
      100,
      0,
      false,
      sortBy,
      isDesc,
      object : NRCallback<DiscoverSrcRsp> {
        override fun onFailure(
          th: Throwable,
          callInfo: CallInfo?
        ) {
          // Both failure and success call hideProgressIndicator before anything else, so it runs on
          // every completion of the request.
          sourceView?.hideProgressIndicator()
        }

        override fun onSuccess(
          data: DiscoverSrcRsp?,
          callInfo: CallInfo?
        ) {
          sourceView?.hideProgressIndicator()

          // A null response, or a response whose sources field is null, produces no call to the
          // view beyond hiding the progress indicator.
          if (data == null) {
            return
          }
          if (data.sources != null) {
            sourceView?.onGetSourceList(data.sources!!)
          }
        }
      })
  }

  /**
   * The type is sent to the repo search and is also used to filter the returned list. Entries of
   * any other type are dropped unless the type is "all".
   */
  override fun getSearchResults(
    query: String,
    type: String
  ) {
    sourceView?.showProgressIndicator()

    repo.searchSources(query, type, object : NRCallback<List<ContentSrc>> {
      override fun onFailure(
        th: Throwable,
        callInfo: CallInfo?
      ) {
        sourceView?.hideProgressIndicator()
      }

      override fun onSuccess(
        data: List<ContentSrc>?,
        callInfo: CallInfo?
      ) {
        sourceView?.hideProgressIndicator()

        if (data == null) {
          return
        }

        // The filtered list is delivered together with the query it answers.
        sourceView?.onGetSearchResults(
          filterSourcesByType(
            type, data
          ), query
        )
      }
    })

  }

  companion object

}
