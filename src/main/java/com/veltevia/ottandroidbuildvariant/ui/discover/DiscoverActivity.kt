/*
 * Hosts the discover section. onCreate inflates the binding, applies the generated theme, builds a
 * DiscoverPresenter with the injected repo and then shows DiscoverHomeFragment as the root. Child
 * fragments call the navigate methods to push a content source list or a source profile onto the
 * back stack, so back returns to the previous screen. Opening a content item stores its mapped
 * data in RMemory and logs a view event before navigating. showFragment() is the one place where
 * fragments are swapped in R.id.frame.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model2.ContentsItem
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.ActivityDiscoverBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.DiscoverActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_home.DiscoverHomeFragment
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile.SourceProfileFragment
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_src.ContentSourceFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class DiscoverActivity : Hilt_DiscoverActivity(), DiscoverContract.View, View.OnClickListener {

    private lateinit var binding: ActivityDiscoverBinding
    private lateinit var presenter: DiscoverContract.Presenter
    /**
     * Set by Hilt during super.onCreate, so it is only safe to read after that call, as
     * initPresenter() does.
     */
    @Inject lateinit var repo: DiscoverRepo

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DiscoverActivity::class.java))
        }
    }

    override fun navigateToSourceProfile(type: String, bongoId: String, name: String?) {
        val fragment = SourceProfileFragment.newInstance(type, bongoId, name, "DiscoverActivity")
        // Added to the back stack without clearing it, so back returns to the home or source list
        // fragment underneath.
        showFragment(fragment, "SourceProfileFragment", addToBackStack = true, clearBackStack =  false)
    }

    override fun showUpperCaseTitle(title: String?) {
        // A null title becomes an empty string. Otherwise it is upper-cased with the device
        // locale, so "news" becomes "NEWS" under an English locale.
        setToolbarTitle(title?.uppercase(Locale.getDefault()) ?: "")
    }


    /**
     * The mapped data is saved as the selected content (with the selected title cleared) before
     * the view event is tracked. The item is then mapped a second time, to the type that
     * navigateToContentItem takes.
     */
    override fun navigateToContentDetails(content: ContentsItem) {
        Timber.d("navigateToContentDetailsOld() called with: content = $content")

        val contentItemData = ContentMapper.toContentsItemData(content)
        RMemory.setSelectedTitle(null)
        RMemory.setSelectedContent(contentItemData)

        EventsTracker.trackContentView(contentItemData)

        val contentItem = ContentMapper.toContentItem(content)
        navigateToContentItem(contentItem ,null)
    }

    override fun navigateToContentSource(type: String) {
        val fragment = ContentSourceFragment.newInstance(type)
        showFragment(fragment, "ContentSourceFragment", addToBackStack = true, clearBackStack = false)
    }

    /**
     * Depends on repo already being injected, so it must run after super.onCreate.
     */
    fun initPresenter() {
        presenter = DiscoverPresenter(this, repo, getPreferencesHelper())
    }

    fun setupUi() {
        setupToolbar()
        showHomeFragment()
    }

    /**
     * Clearing the stack makes home the root with no entry of its own, so back from home finishes
     * the activity.
     */
    fun showHomeFragment() {
        val fragment = DiscoverHomeFragment.newInstance()
        showFragment(fragment, "DiscoverHomeFragment", addToBackStack = false, clearBackStack = true)
    }

    fun showFragment(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        clearBackStack: Boolean
    ) {
        // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every entry. The pop is
        // queued ahead of the commit below, and both run asynchronously.
        if (clearBackStack) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val tx = supportFragmentManager.beginTransaction()
        tx.replace(R.id.frame, fragment, tag)
        if (addToBackStack) tx.addToBackStack(tag)
        tx.commit()
    }

    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // If the layout has no R.id.toolbar view, the action bar and logo are left unchanged. The
        // !! calls hold right after setSupportActionBar is given a non-null toolbar.
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            binding.actionbarWrapper.logo.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The theme is applied to the freshly inflated views before the toolbar and the first
        // fragment are set up.
        val themeGenerator = DiscoverActivityThemeGenerator(binding)
        themeGenerator.applyTheme()

        initPresenter()
        setupUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy, so the presenter stops referring to this view once the
        // activity is gone.
        presenter.detachView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(getString(R.string.discover))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled in setupToolbar(). onBackPressed pops the fragment
        // stack or, when it is empty, finishes the activity.
        if (item.itemId==android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
