/*
 * Runs the search screen through a presenter. onCreate builds SearchPresenter from the injected
 * repo, wires up three lists and the search box, then asks for page 0. Every keystroke updates
 * searchQuery and calls onQueryChanged, which either shows the popular sections or asks for
 * suggestions. The presenter answers through showSearchResults, showSuggestions and showError.
 * searchQuery is the state those callbacks share: each one checks it, so a late reply cannot pull
 * the screen back into a mode the user has already left.
 */
package com.veltevia.ottandroidbuildvariant.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model2.search.SearchRsp
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivitySearchBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.SearchActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.search.search_result.SearchResultActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Search screen: the most popular keywords and contents while the box is empty, suggestions from
 * the server while the user types, and the full result list on the keyboard's search action.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), SearchContract.View {

    companion object {
        private const val KEY_RECENT_LIST = "RECENT_LIST"

        /**
         * A null list adds no extra to the intent, and a non-activity context is passed to
         * startActivity unchanged.
         */
        @JvmStatic
        fun start(context: Context, recentList: ArrayList<String>?) {
            val intent = Intent(context, SearchActivity::class.java)
            recentList?.let { intent.putStringArrayListExtra(KEY_RECENT_LIST, it) }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var repo: ContentRepo

    lateinit var binding: ActivitySearchBinding

    private lateinit var searchPresenter: SearchContract.Presenter

    /**
     * Three separate adapters: suggestions for typed text, plus the keyword and content sections
     * shown while the box is blank.
     */
    private val searchAdapter = SearchAdapter()
    private val keywordsAdapter = MostPopularKeywordsAdapter()
    private val contentsAdapter = MostPopularContentsAdapter()

    /**
     * The untrimmed text of the box. Blank means popular mode, and the trimmed form is what is
     * sent to the server and to the result screen.
     */
    private var searchQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SearchActivityThemeGenerator(binding).applyTheme()
        // Built after super.onCreate, which fills repo, and before initView, whose listeners call
        // searchPresenter.
        searchPresenter = SearchPresenter(this, repo, preferencesHelper)
        initView()
        // The popular sections stay hidden until showSearchResults fills their adapters with a
        // non-empty list.
        searchPresenter.loadPage(0)
    }

    private fun initView() {
        setSupportActionBar(binding.actionbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = searchAdapter
        searchAdapter.setOnItemClickListener(object : SearchAdapter.OnItemClickListener {
            override fun onItemClick(item: ContentItem?) {
                item?.let { openContent(it) }
            }
        })

        binding.rvMostPopularKeywords.layoutManager = LinearLayoutManager(this)
        binding.rvMostPopularKeywords.adapter = keywordsAdapter
        keywordsAdapter.setOnItemClickListener(object : MostPopularKeywordsAdapter.OnItemClickListener {
            override fun onItemClick(item: ContentItem?) {
                // setText fires the text watcher, so tapping a keyword behaves exactly like typing
                // it, suggestions request included.
                item?.title?.let { binding.actionbar.etSearch.setText(it) }
            }
        })

        binding.rvMostPopularContents.layoutManager = LinearLayoutManager(this)
        binding.rvMostPopularContents.adapter = contentsAdapter
        contentsAdapter.setOnItemClickListener(object : MostPopularContentsAdapter.OnItemClickListener {
            override fun onItemClick(item: ContentItem?) {
                item?.let { openContent(it) }
            }
        })

        binding.actionbar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchQuery = s?.toString().orEmpty()
                onQueryChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.actionbar.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchQuery.isNotBlank()) {
                SearchResultActivity.start(this, searchQuery.trim(), "search")
            }
            // Returns true for every editor action, so the keyboard's own handling never runs for
            // any of them.
            true
        }

        binding.actionbar.ivCross.setOnClickListener {
            // Clearing goes through the text watcher, which resets searchQuery and switches back
            // to popular mode.
            binding.actionbar.etSearch.setText("")
        }
        // Run once after the listeners are set, so the starting screen matches an empty box: cross
        // hidden, mic shown, popular sections pending data.
        onQueryChanged()
    }

    /** An empty box shows the popular sections; any text asks the server for suggestions. */
    private fun onQueryChanged() {
        // isNotBlank treats whitespace as empty, so "   " shows the popular sections and sends no
        // request.
        val hasQuery = searchQuery.isNotBlank()
        binding.actionbar.ivCross.visibility = if (hasQuery) View.VISIBLE else View.GONE
        binding.actionbar.ivMic.visibility = if (hasQuery) View.GONE else View.VISIBLE
        // Hidden on every change, so a "no item" or error message from the previous query does not
        // stay up while the new reply is pending.
        binding.llEmptySearch.visibility = View.GONE
        if (hasQuery) {
            binding.nsvSearchResultsContainer.visibility = View.VISIBLE
            showPopularSections(false)
            // One request per text change. Its answer comes back through showSuggestions or
            // showError.
            searchPresenter.getSearchSuggestions(searchQuery.trim())
        } else {
            // Emptied so that old suggestions do not flash when the user starts typing again.
            searchAdapter.setItems(emptyList())
            binding.nsvSearchResultsContainer.visibility = View.GONE
            showPopularSections(true)
        }
    }

    private fun showPopularSections(show: Boolean) {
        // Even in popular mode, a section with no items stays hidden instead of showing an empty
        // header.
        binding.llMostPopularKeywords.visibility =
            if (show && keywordsAdapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.llMostPopularContents.visibility =
            if (show && contentsAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    private fun openContent(item: ContentItem) {
        // The same "search" label goes both into RMemory and to navigateToContentItem.
        RMemory.setSelectedTitle("search")
        navigateToContentItem(item, "search")
    }

    override fun showSearchResults(rsp: SearchRsp?) {
        val items = rsp?.items.orEmpty()
        // Both popular sections are filled from the same reply list.
        keywordsAdapter.setItems(items)
        contentsAdapter.setItems(items)
        // Shown only if the box is still blank, so a reply that arrives while the user types stays
        // hidden.
        showPopularSections(searchQuery.isBlank())
    }

    override fun showSuggestions(items: List<ContentItem>?) {
        // A reply for a query the user has already cleared is dropped.
        if (searchQuery.isBlank()) return
        // A null or empty list clears the suggestions and shows the no-item message instead.
        if (items.isNullOrEmpty()) {
            searchAdapter.setItems(emptyList())
            binding.tvNoSearchResults.text = getString(R.string.no_item_found)
            binding.llEmptySearch.visibility = View.VISIBLE
        } else {
            binding.llEmptySearch.visibility = View.GONE
            searchAdapter.setItems(items)
        }
    }

    override fun showError(msg: String?) {
        // Without a query the failure is the popular list's: those sections just stay hidden.
        if (searchQuery.isBlank()) return
        // A null message falls back to the generic network error text.
        binding.tvNoSearchResults.text = msg ?: getString(R.string.network_error_msg)
        binding.llEmptySearch.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts as back, because initView enables it.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchPresenter.detachView()
    }
}
