/*
 * Runs the onboarding preference screen, where the user picks titles from a three-column grid and
 * saves them once at least MIN_PREF_REQUIRED are checked. onCreate binds the layout, applies the
 * theme, builds the presenter and then sets up the views; initViews needs both the binding and the
 * presenter, so that order matters. The presenter answers through the View callbacks:
 * onGetContents fills the adapter, onGetHeaderInfo sets the titles and the save callbacks show a
 * result. Each adapter tap returns through onItemClick, which logs analytics and rechecks whether
 * Continue is enabled. Continue turns the checked items into ids and asks the presenter to save
 * them.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivityUserPrefBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.dynamictheme.UserPrefActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

/**
 * Minimum number of checked items needed to enable Continue and to attempt a save; with 5, four
 * checks leave the button disabled and the fifth enables it.
 */
const val MIN_PREF_REQUIRED = 5

@AndroidEntryPoint
class UserPrefActivity : Hilt_UserPrefActivity(), UserPrefContract.View,
    UPContentListAdapter.OnItemClickListener {

    private lateinit var binding: ActivityUserPrefBinding
    /**
     * Set in initPresenter; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: UserPrefContract.Presenter

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var contentRepo: ContentRepo

    fun getPageInfo(): PageInfo = PageInfo("pref_screen", "pref_screen")

    private var adapter: UPContentListAdapter? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserPrefActivity::class.java))
        }
    }

    fun initPresenter() {
        // Uses the injected repos, which Hilt sets during super.onCreate, so this must run after
        // that call.
        presenter = UserPrefPresenter(this, userRepo, contentRepo, preferencesHelper)
    }

    fun initViews() {

        initToolbar()

        // Starts disabled because nothing is checked yet; onItemClick enables it later.
        disableContinueButton()

        binding.btSkip.setOnClickListener { onSkip() }

        binding.btContinue.setOnClickListener { onContinue() }

        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = UPContentListAdapter()
        adapter!!.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter


        // Contents are requested, with the type "onboarding", only when RMemory.selectedSection is
        // set; otherwise the grid stays empty.
        if (RMemory.selectedSection != null) {
            presenter.loadContents("onboarding")
        }
    }

    private fun hasEnoughSelection(): Boolean {
        val checkedItems = adapter?.getCheckedItems()
        // A null adapter or an empty list counts as not enough; for example, 5 checked items out
        // of 12 returns true.
        return !checkedItems.isNullOrEmpty() && checkedItems.size >= MIN_PREF_REQUIRED
    }

    private fun isLoggedIn() = CommonUtilsOld.isLoggedIn(this)

    /**
     * Sends analytics only for logged-in users; the screen closes in every case without saving
     * anything.
     */
    open fun onSkip() {

        /** track event **/
        if (isLoggedIn()) {
            val extraInfo = ExtraInfo()
            extraInfo.isPaid = CommonUtilsOld.isPremiumUser()
            EventsTracker.trackEvent(
                getPageInfo(),
                CommonUtilsOld.getUserInfo(this),
                "pref_skip",
                extraInfo,
                null
            )
        }

        finish()
    }

    open fun onContinue() {

        /** track event **/
        val extraInfo = ExtraInfo()
        extraInfo.isPaid = CommonUtilsOld.isPremiumUser()
        // For a logged-out user this tap sends no event and starts no save.
        if (isLoggedIn()) {
            EventsTracker.trackEvent(
                getPageInfo(),
                CommonUtilsOld.getUserInfo(this),
                "pref_continue",
                extraInfo,
                null
            )
            onGetCheckedContents(adapter?.getCheckedItems())
        }
    }

    open fun disableContinueButton() {
        disableButton(binding.btContinue)
        AbstractThemeGenerator.applySecondaryStyle(binding.btContinue)
    }

    open fun enableContinueButton() {
        enableButton(binding.btContinue)
        AbstractThemeGenerator.applyPrimaryStyle(binding.btContinue)
    }

    open fun onGetCheckedContents(contents: List<ContentItem>?) {
        Timber.v("onGetCheckedContents() called with: contents = $contents")
        if (contents == null) return
        // The count comes from the adapter, not from contents, so a save cannot start with fewer
        // than MIN_PREF_REQUIRED checked items.
        if (!hasEnoughSelection()) return
        // A null result from convertToIds stops here; an empty list is dropped in
        // onGetUserPrefIds.
        presenter.convertToIds(contents)?.let { onGetUserPrefIds(it) }
    }

    open fun onGetUserPrefIds(ids: List<Any>) {
        Timber.v("onGetUserPrefIds() called with: ids = $ids")
        if (ids.isEmpty()) return
        // Network is checked before login, so an offline user sees the no-internet message first;
        // only when both pass does the save start, and the early return skips showMessage.
        val msg = when {
            !isNetworkAvailable() -> R.string.msg_no_internet
            !isLoggedIn() -> R.string.login_required_message
            else -> {
                presenter.saveUserPrefs(ids)
                return
            }
        }
        showMessage(getString(msg))
    }

    override fun onSaveUserPrefSuccess() {
        showMessage(getString(R.string.success))
        // Closes the screen only on success; on failure the user stays with the current selection.
        finish()
    }

    override fun onSaveUserPrefFailure(msg: String?) {
        Timber.v("onSaveUserPrefFailure() called with: msg = $msg")
        showMessage(getString(R.string.failure))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemClick(item: ContentItem, position: Int) {
        Timber.v("onClickContentItem() called with: item = $item, position = $position")
        val itemData = ContentMapper.toContentItemData(item)
        if (isLoggedIn()) {
            FirebaseAnalyticsHelper.trackEventSelectPreference(
                getPageInfo(),
                CommonUtilsOld.getUserInfo(this@UserPrefActivity),
                CommonUtilsOld.isPremiumUser(),
                item.isChecked,
                itemData
            )
        }
        // Runs after the adapter has flipped item.isChecked, so this tap is already part of the
        // count.
        if (hasEnoughSelection()) enableContinueButton() else disableContinueButton()
    }

    override fun onGetContents(contents: List<ContentItem>) {
        Timber.v("onGetContents() called with: contents = $contents")
        // An empty result keeps whatever items are already shown.
        if (contents.isEmpty()) return
        adapter?.setItems(contents)
    }

    override fun onGetContentsFailed(msg: String?) {
        Timber.v("onGetContentsFailed() called with: msg = $msg")
    }

    override fun onGetHeaderInfo(header: UserPrefHeader?) {
        Timber.v("onGetHeaderInfo() called with: header = $header")
        if (header == null) return
        // Each text is set only when it is non-null, so otherwise the layout keeps its existing
        // text.
        header.title?.run { binding.tvTitle.text = this }
        header.subtitle?.run { binding.tvSubtitle.text = this }
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            // The !! holds because setSupportActionBar was just called with a non-null toolbar.
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserPrefBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UserPrefActivityThemeGenerator(binding).applyTheme()
        initPresenter()
        initViews()
    }
}
