/*
 * Shows a four-column grid of content sources for one content type, taken from the fragment
 * arguments, and lets the user sort or search it. onViewCreated builds the presenter first and
 * then wires up the grid, the sort sheet and the search box. The presenter answers through
 * onGetSourceList and onGetSearchResults, which fill the adapter and the no-results text. Typed
 * text feeds a StateFlow that is debounced and searched on a coroutine tied to job, and clearing
 * the box reloads the full list. onDestroyView detaches the presenter, cancels job and then drops
 * the binding.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.databinding.FragmentContentSourceBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.ContentSourceFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class ContentSourceFragment : Hilt_ContentSourceFragment(),
    DiscoverContract.ContentSourceView,
    SourceGridAdapter.OnItemClickListener,
    CoroutineScope {
    private var _binding: FragmentContentSourceBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var repo: DiscoverRepo

    /**
     * Assigned in initPresenter, which onViewCreated calls before setUpViews uses it.
     */
    lateinit var presenter: DiscoverContract.ContentSourcePresenter

    /**
     * Host activity, set only when it implements DiscoverContract.View; every use is a safe call,
     * so clicks and titles are skipped otherwise.
     */
    private var view: DiscoverContract.View? = null


    private var adapter: SourceGridAdapter? = null
    /**
     * Also read by the search flow's error handler class.
     */
    internal var contentType: String? = null

    private var sortSheet: SortBottomSheet? = null

    /**
     * Assigned in setUpViews just before the search coroutine starts, and cancelled in
     * onDestroyView.
     */
    private lateinit var job: Job
    /**
     * Coroutines launched from this fragment run on the main thread and are all cancelled when job
     * is cancelled in onDestroyView.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    fun initExtras() {}

    fun initPresenter() {
        presenter = ContentSourcePresenter(this, repo, preferences)

    }

    fun setUpViews() {
        // A missing key falls back to "all", and only null arguments end setup early; for example,
        // newInstance("artist") gives "artist".
        contentType = arguments?.getString(KEY_TYPE, "all") ?: return
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 4)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = SourceGridAdapter(requireActivity()).also {
            it.setOnItemClickListener(this@ContentSourceFragment)
        }
        binding.recyclerView.adapter = adapter
        // The first load has no sort field and isDesc set to false.
        presenter.getSourceList(contentType!!, null, false)

        initExtras()

        binding.viewSearchBoxDiscover.ivSortIcon.setOnClickListener {
            showSortBottomSheet(parentFragmentManager)
        }
        SortBottomSheet.setSortPosition(-1)
        binding.viewSearchBoxDiscover.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isEmpty()) {
                    // Clearing the box reloads the list with a null sort field, so an earlier sort
                    // choice is not kept.
                    presenter.getSourceList(contentType!!, null, false)
                }
            }

        })
        this.job = Job()
        setUpSearchWithFlow()
    }


    /**
     * Ignored when either value is null; "popularity", matched case-insensitively, is sent as
     * "content_watched", and any other field is passed through as it is.
     */
    fun onChangeSortOrder(sortBy: String?, isDesc: Boolean) {
        if (contentType == null) return
        if (sortBy == null) return
        if (sortBy.equals(
                "popularity",
                true
            )
        ) {
            presenter.getSourceList(contentType!!, "content_watched", isDesc)
        } else {

            presenter.getSourceList(contentType!!, sortBy, isDesc)
        }
    }

    private fun setUpSearchWithFlow() {
        // Collection runs until job is cancelled, which the view's destruction does.
        launch {
            // Only a value that stays unchanged for 300 ms passes, so quickly typing "r", "ro",
            // "rock" searches only "rock".
            val q = binding.viewSearchBoxDiscover.etSearch
                .getQueryTextChangeStateFlow().debounce(300)
            // Empty text is handled by the TextWatcher in setUpViews, which reloads the full list,
            // so a query typed again after clearing the box is searched again. transformLatest
            // cancels work for an older query when a newer one arrives.
            q.filter { it.isNotEmpty() }
                .transformLatest(
                    ContentSourceFragmentSetUpSearchWithFlowInvokeSuspendInlinedFlatMapLatestClosure1x1(
                        this@ContentSourceFragment
                    )
                )
                .flowOn(Dispatchers.Default)
                .collect()
        }
    }

    fun onSearch(query: String, type: String) {
        presenter.getSearchResults(query, type)
    }

    /**
     * The builder emits nothing; collecting it calls onSearch with the trimmed query, so "  rock "
     * becomes "rock".
     */
    internal fun onSearchFlow(query: String, type: String): Flow<String> = flow {
        onSearch(query.trim(), type)
    }

    override fun onItemClick(item: ContentSrc, position: Int) {
        view?.navigateToSourceProfile(item.type!!, item.bongoId!!, item.name)

    }

    /**
     * An empty result shows the message with the query filled in; a non-empty one hides and clears
     * it. Either way the grid gets the items.
     */
    override fun onGetSearchResults(items: List<ContentSrc>, query: String) {
        if (items.isEmpty()) {
            binding.tvNoResults.visibility = View.VISIBLE
            binding.tvNoResults.text =
                getString(R.string.sorry_we_can_t_find_any_matches_for__please_try__, query)
        } else {
            binding.tvNoResults.visibility = View.GONE
            binding.tvNoResults.text = ""
        }
        onGetSourceList(items)
    }

    /**
     * An empty list leaves the no-results text as it is, so a message shown by onGetSearchResults
     * stays visible.
     */
    override fun onGetSourceList(items: List<ContentSrc>) {
        if (items.isNotEmpty())
            binding.tvNoResults.visibility = View.GONE
        adapter?.replaceItems(items)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DiscoverContract.View) {
            view = activity as DiscoverContract.View
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is applied to the freshly inflated views before they are returned.
        _binding = FragmentContentSourceBinding.inflate(inflater, container, false)
        ContentSourceFragmentThemeGenerator(binding).applyTheme()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setUpViews()
    }

    override fun onDestroy() {
        // Dropping the reference makes getSortBottomSheet build a new sheet next time.
        sortSheet = null
        super.onDestroy()
    }

    // The presenter's answers and the search end with the view (a new view gets its own).
    override fun onDestroyView() {
        presenter.detachView()
        // Stopping presenter callbacks and the search before _binding is cleared keeps them from
        // reaching the binding after it is gone.
        job.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        logPage("discover_see_all", contentType)
        // Matching ignores case; a null or unknown contentType matches no branch and leaves the
        // title unchanged.
        when {
            contentType.equals("all", true) -> {
                view?.setToolbarTitle(getString(R.string.all))

            }

            contentType.equals("artist", true) -> {
                view?.setToolbarTitle(getString(R.string.all_artist))

            }

            contentType.equals("label", true) -> {
                view?.setToolbarTitle(getString(R.string.all_labels))

            }

            contentType.equals("channel", true) -> {
                view?.setToolbarTitle(getString(R.string.all_channels))

            }
        }
    }

    /**
     * Builds the sheet once and reuses it; its listener routes each sort change to
     * onChangeSortOrder.
     */
    private fun getSortBottomSheet(): SortBottomSheet {
        if (sortSheet == null) {
            sortSheet = SortBottomSheet().also {
                it.setListener(object : SortBottomSheet.BottomSheetListener {
                    override fun onSortChanged(sortOrder: String, isDesc: Boolean) {
                        onChangeSortOrder(sortOrder, isDesc)
                    }
                })
            }
        }
        return sortSheet!!
    }

    private fun showSortBottomSheet(fm: FragmentManager) {

        if (sortSheet == null) {
            sortSheet = getSortBottomSheet()
        }
        // Prevents showing the same sheet twice when the icon is tapped again while it is open.
        if (sortSheet!!.isAdded) return
        sortSheet!!.show(fm, sortSheet!!.tag)

    }

    /**
     * Each call adds another listener. The StateFlow starts at "" and skips a value equal to the
     * current one, so repeated identical text is not emitted again.
     */
    fun EditText.getQueryTextChangeStateFlow(): StateFlow<String> {
        val s = MutableStateFlow("")
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    if (it.isEmpty()) s.value = ""
                    else s.value = it.toString()
                }
            }

        })
        return s
    }


    companion object {
        private const val KEY_TYPE = "key_type"

        /**
         * Stores type under KEY_TYPE, which setUpViews reads back.
         */
        fun newInstance(type: String) = ContentSourceFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TYPE, type)
            }
        }
    }

}
