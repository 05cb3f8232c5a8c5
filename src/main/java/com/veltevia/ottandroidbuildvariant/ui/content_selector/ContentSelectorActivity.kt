/*
 * Shows a paged grid of content items for one widget slug taken from the launching intent.
 * initView builds the grid and requests the first page, and a scroll listener asks for more pages
 * using the adapter's item count as the next offset. The presenter answers through onGetContents
 * or onGetContentsFailure, which clear isLoading and decide whether to append, replace, show the
 * empty state or mark the last page. Tapping an item opens it, except that a paid item while
 * logged out starts login instead. After login, onResume reloads the list from offset 0.
 */
package com.veltevia.ottandroidbuildvariant.ui.content_selector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.OrientationType
import com.veltevia.mirevio.view.model.pages.getOrientation
import com.veltevia.mirevio.view.model.pages.isPaid
import com.veltevia.mirevio.view.model.pages.Widget
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity
import com.veltevia.ottandroidbuildvariant.databinding.ActivityContentSelectorBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.ui.PaginationListener
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginRedirection
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.adapters.AnimationAdapter
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ContentSelectorActivity : Hilt_ContentSelectorActivity(), ContentSelectorContract.View,
    ContentSelectorAdapter.OnItemClickListener {
    // region Variables and constants
    @Inject
    lateinit var repo: ContentRepo
    private lateinit var binding: ActivityContentSelectorBinding
    private lateinit var presenter: ContentSelectorContract.Presenter
    /**
     * Number of items asked for per request; passed to the presenter as the limit.
     */
    private val pageSize = 20
    private var adapter: ContentSelectorAdapter? = null
    /**
     * Used as the offset for the first load and for the reload in onResume; nothing in this class
     * changes it, so both start at offset 0.
     */
    private var page = 0
    /**
     * Set once an empty or failed page arrives after items are already shown; nothing in this
     * class resets it.
     */
    private var isLastPage = false
    /**
     * True from loadData until the presenter reports success or failure.
     */
    private var isLoading = false
    /**
     * Widget slug from the intent; if it is null or empty, initView stops before any loading.
     */
    private var slug: String? = null
    /**
     * Set in onResume while a login reload is pending, so the next successful response replaces
     * the list instead of appending to it.
     */
    private var shouldReload = false

    private fun initPresenter() {
        // Hilt injects repo during super.onCreate, so this must not run before that call.
        presenter = ContentSelectorPresenter(this, repo, getPreferencesHelper())
    }

    // endregion

    // region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must exist before initView, because initView calls loadData and so
        // presenter.loadContents.
        initPresenter()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back, and the item is still passed on to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After a login, the list reloads from the first page. shouldReload makes onGetContents
     * replace the list instead of appending to it.
     */
    override fun onResume() {
        super.onResume()
        // onModalCompleted sets this flag and nothing here clears it; onGetContents checks it
        // again before replacing the list.
        if (BaseSingleton.loginReloadPending) {
            shouldReload = true
            loadData(slug, page)
        }
        logPage("content_selector", slug)
    }

    // endregion

    // region Initializers
    private fun initView() {
        setupToolbar()
        val intent = intent
        val parent = intent.getStringExtra(IntentHelper.parentKey)
        slug = intent.getStringExtra("CONTENT_SELECTOR_SLUG")
        val orientation = intent.getStringExtra("CONTENT_SELECTOR_ORIENTATION")
        val widgetType = intent.getStringExtra("CONTENT_SELECTOR_TYPE")
        // Without a slug nothing is set up: no layout manager, no adapter and no load.
        if (slug.isNullOrEmpty()) return
        // With no network only a message is shown, the grid gets no adapter and nothing here
        // retries.
        if (!isNetworkAvailable()) {
            showNetworkError()
            return
        }
        // Landscape gives 2 columns and anything else gives 3, including a null orientation, where
        // the nullable equals returns false. For example, "landscape" becomes "LANDSCAPE" and
        // matches the enum name.
        binding.recyclerView.layoutManager = GridLayoutManager(
            this,
            if (orientation?.uppercase(Locale.ROOT)
                    .equals(OrientationType.LANDSCAPE.name)
            ) 2 else 3
        )
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = ContentSelectorAdapter(orientation).apply {
            setOnItemClickListener(this@ContentSelectorActivity)
        }
        // Bioscope SaaS builds use the plain adapter. Other builds wrap it in a scale-in animation
        // that runs on every bind (firstOnly false), lasts 1000 ms and uses an overshoot.
        if (BuildUtils.isBioscopeSaas()) binding.recyclerView.adapter =
            adapter else {
            val alphaAdapter: AnimationAdapter = ScaleInAnimationAdapter(adapter!!)
            alphaAdapter.setFirstOnly(false)
            alphaAdapter.setDuration(1000)
            alphaAdapter.setInterpolator(OvershootInterpolator(1f))
            binding.recyclerView.adapter = alphaAdapter
        }
        loadData(slug, page)
        binding.recyclerView.addOnScrollListener(object : PaginationListener() {
            override fun isLoading(): Boolean {
                return this@ContentSelectorActivity.isLastPage
            }

            override fun isLastPage(): Boolean {
                return this@ContentSelectorActivity.isLoading
            }

            override fun loadMoreItems() {
                // The next offset is the number of items already held, for example 20 after one
                // full page of pageSize.
                loadData(slug, adapter!!.itemCount)
            }
        })
    }

    private fun hasItems(): Boolean {
        // False until initView creates the adapter, so it stays false when the slug is missing or
        // there is no network.
        return if (adapter == null) false else adapter!!.itemCount > 0
    }

    fun loadData(slug: String?, offset: Int) {
        // This stays true until onGetContents or onGetContentsFailure is called.
        isLoading = true
        presenter.loadContents(slug, offset, pageSize)
    }

    override fun showEmptyState() {
        // Only the title text changes; the grid stays empty.
        binding.tvTitle.text = getString(R.string.you_have_no_favourite_videos)
    }

    private fun markLastPage() {
        isLastPage = true
    }
    // endregion

    fun showNetworkError() {
        showMessage(getString(R.string.network_error_msg))
    }

    // region Item click event
    override fun onItemClick(item: ContentItem) {
        // Check for login redirection
        onSelectContent(item)
        // A paid item needs a logged-in user. The redirection target is set to "content" before
        // login is requested, so the tapped item is not opened now.
        if (!LoginUtils.isLoggedIn() && item.isPaid()) {
            LoginRedirection.redirection = "content"
            requestLogin("content_selector", false)
        } else {
            // Tags the item with this list's slug before navigating.
            item.parentWidgetSlug = slug
            // Play/Open content detail
            navigateToContent(item, "content_selector")
        }
    }
    // endregion

    // region Toolbar
    private fun setupToolbar() {
        (findViewById<Toolbar>(R.id.toolbar))?.run {
            // Runs only when the layout has a toolbar; setSupportActionBar has just set the action
            // bar, so the !! calls rely on it being present.
            setSupportActionBar(this)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // Shows the title text and hides the logo and the search button in the action bar
            // layout.
            binding.actionbar.tvActionbarTitle.visibility = View.VISIBLE
            binding.actionbar.ivActionbarLogo.visibility = View.GONE
            binding.actionbar.ivSearchBtn.visibility = View.GONE
        }
    }
    // endregion

    companion object {
        /**
         * Start activity for the given widget
         */
        @JvmStatic
        fun start(context: Context, parent: String?, widget: Widget?) {
            // A null widget starts nothing, and the type extra is always passed as null from here.
            if (widget == null) return
            val slug = widget.slug
            val orientation = widget.getOrientation()
            startWithParams(context, parent, slug, orientation, null)
        }

        fun startWithParams(context: Context, parent: String?, slug: String?, orientation: String?, type: String?) {
            // An empty slug also starts nothing, which matches the early return in initView.
            if (slug.isNullOrEmpty()) return
            val bundle = Bundle()
            bundle.putString(IntentHelper.parentKey, parent)
            // These keys must match the ones initView reads back from the intent.
            bundle.putString("CONTENT_SELECTOR_SLUG", slug)
            bundle.putString("CONTENT_SELECTOR_ORIENTATION", orientation)
            bundle.putString("CONTENT_SELECTOR_TYPE", type)
            val intent = Intent(context, ContentSelectorActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onGetContents(items: List<ContentItem>?, slug: String?) {
        isLoading = false

        setPageTitle(slug)
        // The title is set first in every case. An empty page while items are shown means the end
        // was reached: for example, a 40-item list that gets an empty third page marks the last
        // page and leaves the list unchanged.
        if (hasItems() && items.isNullOrEmpty()) {
            markLastPage()
            return
        }
        // An empty first response shows the empty-state title instead.
        if (items.isNullOrEmpty()) {
            showEmptyState()
        } else if (BaseSingleton.loginReloadPending && shouldReload) {
            // Replace the list after a reload from the first page
            shouldReload = false
            adapter?.setItems(items)
        } else adapter?.addItems(items)
    }

    override fun onGetContentsFailure(msg: String?) {
        isLoading = false
        // A failure after items are shown stops further paging. A failure on the first page only
        // clears isLoading.
        if (hasItems()) {
            markLastPage()
        }
    }

    override fun onModalCompleted(
        profileInfo: ProfileInfo?,
        isSubscribed: Boolean,
        shouldProceedMerge: Boolean,
        token: String?,
        msisdn: String?,
        loginType: String?
    ) {
        super.onModalCompleted(profileInfo, isSubscribed, shouldProceedMerge, token, msisdn, loginType)
        // The global flag makes onResume reload the list from offset 0 when this activity returns.
        BaseSingleton.loginReloadPending = true
        // When a merge should proceed, the profile screen opens with a refresh pending; otherwise
        // onRedirection handles where to go after login.
        if (shouldProceedMerge) {
            ProfileActivity.setRefreshPending(true)
            ProfileActivity.startProfile(this, "content_selector")
        } else onRedirection("content_selector")
    }
}
