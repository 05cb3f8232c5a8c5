/*
 * Loads a user-preference page, splits it into a header and a list of selectable content items for
 * the view, and sends the chosen ids back as a preference update. loadContents fetches the page
 * through ContentRepo, then private extension functions scan the page's widgets for the header and
 * the content grid. convertToIds turns the chosen items into id strings, and saveUserPrefs wraps
 * ids in a request body sent through UserRepo. Both network calls show the progress indicator
 * before the request and hide it in each callback.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref

import android.util.Log
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.PageRsp
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.mirevio.view.model.pages.WidgetType
import com.veltevia.mirevio.view.model2.UserPrefItem
import com.veltevia.mirevio.view.model2.UserPrefRqb
import com.veltevia.mirevio.view.model2.UserPrefRsp
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld

class UserPrefPresenter(view: UserPrefContract.View?, private val userRepo: UserRepo, private val contentRepo: ContentRepo, helper: PreferencesHelper?) : BasePresenterImpl<UserPrefContract.View>(helper), UserPrefContract.Presenter {
    /**
     * Nullable, and every call on it uses ?., so with no view attached the results are dropped
     * silently.
     */
    val view: UserPrefContract.View? = view

    override fun loadContents(slug: String) {
        Log.d(TAG, "getContents() called with: slug = $slug")

        view?.showProgressIndicator()

        contentRepo.getPageContents(slug, object : NRCallback<PageRsp> {
            override fun onSuccess(data: PageRsp?, callInfo: CallInfo?) {
                Log.d(TAG, "getContents: onSuccess() called with: data = $data, callInfo = $callInfo")
                // Both callbacks call hideProgressIndicator before passing on the result, so the view
                // leaves its loading state on success and on failure alike.
                view?.hideProgressIndicator()
                // The header is sent before the contents are checked, so every success reaches
                // onGetHeaderInfo, possibly with null.
                view?.onGetHeaderInfo(data.extractHeader())

                val contents = data.extractContents()
                // An empty list is treated like a missing one, and the failure message comes from
                // callInfo, which itself may be null.
                if (contents.isNullOrEmpty()) {
                    view?.onGetContentsFailed(callInfo?.msg)
                } else {
                    view?.onGetContents(contents)
                }
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                Log.d(TAG, "getContents: onFailure() called with: th = $th, callInfo = $callInfo")
                view?.hideProgressIndicator()
                view?.onGetContentsFailed(th.message)
            }
        })
    }

    /**
     * Items whose id is null are skipped, so three items with one null id give two strings, in the
     * original order.
     */
    override fun convertToIds(items: List<ContentItem>): List<String> {
        Log.d(TAG, "getIdsFromItems() called with: items = $items")
        val ids: MutableList<String> = ArrayList()
        if (items == null) {
            return ids
        }

        for (item in items) {
            item.id?.let { ids.add(it) }
        }

        return ids
    }

    override fun saveUserPrefs(ids: List<Any>) {
        Log.d(TAG, "saveUserPref() called with: ids = $ids")

        // An empty list or no network returns without any view callback, so the view gets neither
        // success nor failure in those cases.
        if (ids.isEmpty()) return
        if (!CommonUtilsOld.isNetworkAvailable(MainApplication.getInstance())) return

        val itemList: MutableList<UserPrefItem> = ArrayList()
        for (id in ids) {
            // Each id becomes its toString form, so the number 42 is sent as "42".
            itemList.add(UserPrefItem(id.toString()))
        }
        val body = UserPrefRqb(itemList)
        Log.d(TAG, "saveUserPref: body: $body")

        view?.showProgressIndicator()
        userRepo.updateUserPreferences(body, object : NRCallback<UserPrefRsp> {
            override fun onSuccess(data: UserPrefRsp?, callInfo: CallInfo?) {
                Log.d(TAG, "onSuccess() called with: data = $data, callInfo = $callInfo")
                view?.hideProgressIndicator()
                view?.onSaveUserPrefSuccess()
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                Log.d(TAG, "onFailure() called with: th = $th, callInfo = $callInfo")
                view?.hideProgressIndicator()
                view?.onSaveUserPrefFailure(th.message)
            }
        })
    }

    /**
     * Yields null for a null response, when no widget matches, or when the matching widget has no
     * source.
     */
    private fun PageRsp?.extractContents(): List<ContentItem>? {
        Log.d(TAG, "getContentsFromRsp() called with: data = $this")
        if (this == null) return null
        return getUserPrefContentWidget(this)?.source?.contents
    }

    private fun PageRsp?.extractHeader(): UserPrefHeader? {
        Log.d(TAG, "getHeaderInfoFromRsp() called with: data = $this")
        if (this == null) return null
        // The header name comes from the widget itself and its text from the widget's source,
        // which may be absent.
        val widget = getUserPrefHeaderWidget(this) ?: return null
        return UserPrefHeader(widget.name, widget.source?.text)
    }

    private fun getUserPrefContentWidget(data: PageRsp?): Widget? {
        Log.d(TAG, "getUserPrefContentWidget() called with: data = $data")
        if (data == null) return null
        if (data.widgets == null) return null
        // Widgets are checked in page order and the first match wins, so the widget order in the
        // response decides which one is used.
        for (widget in data.widgets!!) {
            if (isUserPrefContentWidget(widget)) return widget
        }
        return null
    }

    private fun getUserPrefHeaderWidget(data: PageRsp?): Widget? {
        Log.d(TAG, "getUserPrefHeaderWidget() called with: data = $data")
        if (data == null) return null
        if (data.widgets == null) return null
        for (widget in data.widgets!!) {
            if (isUserPrefHeaderWidget(widget)) return widget
        }
        return null
    }

    private fun isUserPrefContentWidget(widget: Widget?): Boolean {
        Log.d(TAG, "isUserPrefContentWidget() called with: widget = $widget")
        if (widget == null) return false
        // Either slug matches, ignoring case. Failing that, any widget whose type is the grid type
        // also matches, so the first grid on the page can be chosen even when its slug differs.
        if (widget.slug.equals("users-preference", ignoreCase = true) ||
            widget.slug.equals("user-preference-grid", ignoreCase = true)
        ) {
            return true
        } else if (widget.widgetType.equals(WidgetType.GRID_WIDGET.name, ignoreCase = true)) {
            return true
        }
        return false
    }

    private fun isUserPrefHeaderWidget(widget: Widget?): Boolean {
        Log.d(TAG, "isUserPrefHeaderWidget() called with: widget = $widget")
        if (widget == null) return false
        // Any text-typed widget qualifies, so the header is the first text widget on the page.
        return widget.widgetType.equals(WidgetType.TEXT_WIDGET.name, ignoreCase = true)
    }

    companion object {
        private val TAG: String = UserPrefPresenter::class.java.getSimpleName()
    }
}
