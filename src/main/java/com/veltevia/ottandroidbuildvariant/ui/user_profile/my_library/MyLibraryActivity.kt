/*
 * Shows the My Library screen. onCreate inflates the view binding, builds the presenter from the
 * injected repo, then sets up the toolbar and, when a network is available, a pager with the
 * library tabs. The steps run in this order because setupToolbar and the pager read binding, and
 * the presenter needs userRepo, which Hilt injects during super.onCreate. onDestroy detaches the
 * presenter's view, and onResume sets the page title each time the screen returns.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity
import com.veltevia.ottandroidbuildvariant.databinding.ActivityMyLibraryBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyLibraryActivity : Hilt_MyLibraryActivity(), MyLibraryContract.View {
    @Inject
    internal lateinit var userRepo: UserRepo
    private lateinit var binding: ActivityMyLibraryBinding
    /**
     * Null when the launching intent has no extra under parentKey, which includes a start call
     * with a null parent.
     */
    private var parent: String? = null
    private lateinit var presenter: MyLibraryContract.Presenter


    fun initPresenter() {
        presenter = MyLibraryPresenter(this, userRepo, preferencesHelper)
    }

    fun initView() {
        setupToolbar()
        parent = intent.getStringExtra(IntentHelper.parentKey)

        // Without a network, the pager is never built, so the screen shows only the toolbar and a
        // network message.
        if(!isNetworkAvailable) {
            onNoInternetRequested()
            return
        }

        // Assigned only on this path, so pagerAdapter stays null when the screen opened offline.
        pagerAdapter = MyLibraryPagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Tab labels come from the adapter's getPageTitle, so the tabs read Rented, then
        // Favorites.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // If the layout has no view with this id, the action bar is not set up, but the logo below
        // is still hidden.
        if(toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        binding.actionbar.ivActionbarLogo.visibility = android.view.View.GONE
    }


    override fun onNoInternetRequested() {
        showMessage(getString(R.string.network_error_msg))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPresenter()
        initView()
        initData()
    }

    fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow acts as Back, and the superclass still decides the returned value.
        if(item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, parent: String?) {
            val bundle = Bundle()
            bundle.putString(IntentHelper.parentKey, parent)

            val starter = Intent(context, MyLibraryActivity::class.java)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }

    private var pagerAdapter: MyLibraryPagerAdapter? = null
    override fun onResume() {
        super.onResume()
        setPageTitle(getString(R.string.my_library))
    }
}
