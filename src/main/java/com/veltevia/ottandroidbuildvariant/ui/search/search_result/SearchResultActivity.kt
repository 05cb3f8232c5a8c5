/*
 * Shows the results of one search query, which start() passes in as an intent extra. onCreate
 * inflates and themes the layout, then builds the presenter. initView then reads the query, sets
 * up the list and asks the presenter to search. The presenter answers through onSearchResult,
 * which fills SearchResultAdapter or shows a no-item message. Tapping a row records the selection
 * and tracks analytics, then opens live video for channels or content details otherwise. The
 * search bar shows the query read-only, and its cross and the toolbar home button both go back.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.search_result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.isChannel
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivitySearchResultBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.dynamictheme.SearchResultActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.ui.search.SearchContract
import com.veltevia.ottandroidbuildvariant.utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchResultActivity : Hilt_SearchResultActivity(), SearchContract.SearchResultView,
    SearchResultAdapter.OnItemClickListener {

    companion object {
        /**
         * The query is stored under "SEARCH_DATA" and read back under the same key in initView, so
         * the two keys must match.
         */
        fun start(
            context: Context, searchData: String?,
            parent: String?
        ) {
            val bundle: Bundle = Bundle().apply {
                putString(IntentHelper.parentKey, parent)
                putString("SEARCH_DATA", searchData)
            }
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var adapter: SearchResultAdapter? = null

    @Inject
    lateinit var repo: ContentRepo

    lateinit var binding: ActivitySearchResultBinding

    private var searchQuery: String? = null


    private lateinit var presenter: SearchContract.SearchResultPresenter
    private fun initPresenter() {
        // Must run before initView, because initView calls presenter.search on the lateinit field,
        // which would throw if it were not yet set.
        presenter =  SearchResultPresenter(this, repo, preferencesHelper)
    }

    private fun initView() {
        setupToolbar()

        val parentTag = intent.getStringExtra(IntentHelper.parentKey)

        searchQuery = intent.getStringExtra("SEARCH_DATA")


        // When offline, the method returns before the list, adapter, search request, analytics and
        // search bar are set up. adapter then stays null, and onSearchResult's safe call ignores
        // any items that arrive later.
        if (!isNetworkAvailable) {
            onNoInternetRequested()
            return
        }

        binding.recyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())



        adapter = SearchResultAdapter()
        adapter!!.setOnItemClickListener(this)
        binding.recyclerView.setAdapter(adapter)

        presenter.search(searchQuery)

        // Page logging and the search event run only for a non-null query; a null query is still
        // passed to presenter.search above.
        searchQuery?.let {
            logPage("search", it)
            FirebaseAnalyticsHelper.trackEventSearch(it)
        };

        binding.actionbar.ivMic.visibility = View.GONE
        binding.actionbar.ivCross.visibility = View.VISIBLE
        binding.actionbar.etSearch.setText(searchQuery);
        // The field only displays the query; a new search means leaving through the cross, which
        // behaves like back.
        binding.actionbar.etSearch.isEnabled = false
        binding.actionbar.ivCross.setOnClickListener { v: View? ->
            onBackPressed()
        }
    }


    override fun onItemClick(item: ContentItem) {
        // Set before navigating, because both navigate methods pass RMemory.selectedTitle to
        // trackContentAction.
        RMemory.setSelectedTitle("search-result")
        if (item.isChannel()) {
            navigateToChannelDetails(item)
        } else {
            navigateToContentDetails(item)
        }
    }

    override fun onRetry() {
        super.onRetry()
    }

    fun navigateToChannelDetails(channel: ContentItem) {
        val contentItemData = ContentMapper.toContentItemData(channel)
        RMemory.setSelectedContent(contentItemData)
        EventsTracker.trackContentView(contentItemData)
        EventsTracker.trackContentAction(contentItemData, RMemory.selectedTitle)

        // Clears the shared last-click record first, so fields from an earlier click are not
        // carried into this channel's record.
        BaseSingleton.clearLastContentClick()
        BaseSingleton.getLastContentClick().bongoId = channel.bongoId
        BaseSingleton.getLastContentClick().channelSlug = channel.slug
        BaseSingleton.getLastContentClick().contentType = ContentType.CHANNEL
        BaseSingleton.getLastContentClick().setShouldOpen(true)

        LiveVideoActivity.open(this, null, channel);
    }

    fun navigateToContentDetails(content: ContentItem) {
        val contentItemData = ContentMapper.toContentItemData(content)
        RMemory.setSelectedContent(contentItemData)
        EventsTracker.trackContentView(contentItemData)
        EventsTracker.trackContentAction(contentItemData, RMemory.selectedTitle)

        // The tag "search" is passed here, while the selected title above is "search-result".
        navigateToContent(content, "search")

    }

    fun showNoItemFound() {
        binding.tvTitle.show()
        binding.tvTitle.setText(getString(R.string.no_item_found))
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSearchResultFailure(msg: String?) {
    }

    override fun onSearchResult(items: List<ContentItem>?) {
        // A null or empty list shows the no-item text instead. A non-empty list replaces the
        // adapter's items.
        if (items != null && items.size > 0) {
            adapter?.setItems(items)
        } else {
            showNoItemFound()
        }
    }

    override fun onNoInternetRequested() {
        showMessage(getString(R.string.network_error_msg))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultBinding.inflate(
            getLayoutInflater()
        )
        setContentView(binding.root)
        // Applied after setContentView so the theme acts on the inflated views held by binding.
        SearchResultActivityThemeGenerator(binding).applyTheme()
        initPresenter()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from the presenter when the screen is destroyed.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in setupToolbar is handled as back; the event is still passed on
        // to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // After a login the search runs again on every resume, refreshing the list.
        val reloadPending = BaseSingleton.loginReloadPending
        if (reloadPending) {
            presenter.search(searchQuery)
        }
    }

}
