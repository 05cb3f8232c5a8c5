/*
 * Shows the signed-in user's favourite titles as a paged list and handles taps on each row. On
 * create, the activity themes its binding, builds a FavoritePresenter that reports back through
 * the FavoriteView callbacks, and, if online, wires a FavoriteAdapter2 into the RecyclerView and
 * requests the first page. Each fetch sets isLoading, and showFavorites or onGetFavoritesFailure
 * clears it. A PaginationListener asks for more using the adapter's row count as the offset, until
 * isLastPage is set. Row taps open details, share, or ask the presenter to unfavourite, and
 * onFavoriteRemoved drops the row.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivityFavoriteBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.dynamictheme.FavoriteActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.PaginationListener
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryContract
import com.veltevia.ottandroidbuildvariant.utils.ShareUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity(), MyLibraryContract.FavoriteView, FavoriteAdapter2.OnItemClickListener {

    /**
     * Stays null when there is no network at start, which is why later calls go through adapter?.
     */
    private var adapter: FavoriteAdapter2? = null
    /**
     * Only read once, for the first request, so the first fetch uses offset 0; later offsets come
     * from the row count instead.
     */
    private var page: Int = 0
    /**
     * Set once a fetch returns nothing, or fails, while rows are already shown, and never cleared,
     * so paging stops for the activity's lifetime.
     */
    private var isLastPage = false
    /**
     * True from loadData until the presenter answers through showFavorites or
     * onGetFavoritesFailure; the scroll listener reads it to avoid overlapping requests.
     */
    private var isLoading = false
    private lateinit var presenter: MyLibraryContract.FavoritePresenter
    /**
     * Fixed limit sent with every request; the offset is not a page number but a row count.
     */
    private val pageSize: Int = 10

    @Inject
    lateinit var userRepo: UserRepo

    private lateinit var binding: ActivityFavoriteBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Setting dynamic theme
        FavoriteActivityThemeGenerator(binding).applyTheme()

        // Must run before initView, because initView calls loadData, which uses the lateinit
        // presenter.
        initPresenter()
        initView()
    }

    fun initPresenter() {
        presenter = FavoritePresenter(
            this, userRepo, preferencesHelper
        )
    }

    fun initView() {
        setupToolbar()

        // Read only for the log line below; nothing else here uses it.
        val parent = intent.getStringExtra(IntentHelper.parentKey)

        Log.d("FavoriteActivity", "initView: parent: $parent")

        // When isNetworkAvailable is false the RecyclerView, adapter and scroll listener are never set up,
        // so adapter stays null and the null-safe adapter calls elsewhere do nothing.
        if (!isNetworkAvailable) {
            onNoInternetRequested()
            return
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = FavoriteAdapter2().apply {
            setOnItemClickListener(this@FavoriteActivity)
        }
        binding.recyclerView.adapter = adapter

        loadData(page)

        // Added after the first loadData, so scrolling cannot start a second request before
        // isLoading is already true.
        binding.recyclerView.addOnScrollListener(object : PaginationListener() {
            override fun isLastPage() = isLastPage

            override fun isLoading() = isLoading

            override fun loadMoreItems() {
                // Offset equals the rows held, e.g. after two full pages of 10 it asks from 20.
                loadData(adapter!!.itemCount)
            }
        })

    }

    fun hasItems(): Boolean {
        // False both when the adapter was never created and when it has no rows.
        return adapter?.let { it.itemCount > 0 } ?: false
    }

    fun setupToolbar() {
        findViewById<Toolbar?>(R.id.toolbar)?.let {
            setSupportActionBar(it)
            // setSupportActionBar has just been called with a non-null toolbar, so
            // supportActionBar is set here.
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            // Hidden only when the toolbar view is found.
            binding.actionbar.ivSearchBtn.visibility = View.GONE
        }
    }

    override fun onNoInternetRequested() {
        showMessage(getString(R.string.network_error_msg))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is created in onCreate before anything can destroy the activity, so the
        // lateinit is set by now.
        presenter.detachView()
    }

    fun loadData(offset: Int) {
        Log.d("FavoriteActivity", "loadData() called with: offset = $offset")
        isLoading = true
        presenter.getFavorites(offset, pageSize)
    }

    override fun onShareIconClick(item: ContentItem, position: Int) {
        Log.d(
            "FavoriteActivity", "onClickShareIcon() called with: item = $item, position = $position"
        )
        ShareUtils.shareContent(
            this, item.bongoId, ContentType.CONTENT
        )
    }

    override fun onItemClick(item: ContentItem) {
        Log.d("FavoriteActivity", "onClickFavoriteItem() called with: item = $item")
        // Clears any stored title before the new content is stored for navigation.
        RMemory.setSelectedTitle(null)
        navigateToContentDetails(item)
    }

    override fun onFavoriteIconClick(item: ContentItem, position: Int) {
        Log.d(
            "FavoriteActivity", "onClickFavoriteIcon() called with: item = $item, position = $position"
        )
        // The row stays until onFavoriteRemoved reports the id back; the position is passed for
        // the presenter's use.
        presenter.removeFromFavorite(item.id, position)
    }

    override fun showFavorites(items: List<ContentItem>?) {
        Log.d("FavoriteActivity", "onGetFavorites2() called with: items = $items")
        isLoading = false
        // An empty answer when rows already exist means the end of the list, not an empty list, so
        // only paging stops and the rows stay.
        if (hasItems()) {
            if (items.isNullOrEmpty()) {
                markLastPage()
                return
            }
        }

        // Reached only with no rows shown, so null or empty here shows the empty title; a short
        // non-empty page is appended without marking the last page.
        if (items.isNullOrEmpty()) {
            showEmptyState()
            return
        } else {
            adapter?.addItems(items)
        }
    }

    fun navigateToContentDetails(content: ContentItem) {
        Log.d("FavoriteActivity", "navigateToContentDetails() called with: content = $content")

        // The mapped data is stored in RMemory and tracked before navigateToContent is called.
        val contentData: ContentData = ContentMapper.toContentItemData(content)
        RMemory.setSelectedContent(contentData)

        //Tracking event
        EventsTracker.trackContentView(contentData)

        // Navigate to content details
        navigateToContent(content, null)
    }

    override fun showEmptyState() {
        binding.tvTitle.text = getString(R.string.you_have_no_favourite_videos)
    }

    override fun showError(msg: String?) {
        Log.d("FavoriteActivity", "onUpdateFavoriteStatusFailure() called with: msg = $msg")
    }

    fun markLastPage() {
        isLastPage = true
    }

    /**
     * Removes the row of the content whose removal the server confirmed, then shows the empty
     * title if that was the last row.
     */
    override fun onFavoriteRemoved(contentId: String) {
        Log.d(
            "FavoriteActivity", "onRemoveFromFavoriteSuccess() called with: contentId = $contentId"
        )
        adapter?.removeItem(contentId)
        checkEmptyState()
    }

    fun checkEmptyState() {
        // A null adapter, i.e. no network at start, also counts as empty.
        if (adapter == null || adapter!!.itemCount < 1) {
            showEmptyState()
        }
    }

    override fun onGetFavoritesFailure(msg: String?) {
        Log.d("FavoriteActivity", "onGetFavoritesFailure() called with: msg = $msg")
        isLoading = false
        // With rows shown, a failed fetch stops further paging; with none, nothing is shown and a
        // later scroll can retry.
        if (hasItems()) {
            markLastPage()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Called for every item, including after onBackPressed for home.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        logPage("page_favorite", null)
    }

}
