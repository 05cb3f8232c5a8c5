/*
 * Shows the signed-in user's profile: name, phone number and avatar, a tabbed pager of profile
 * sections, and a section for connecting accounts. onCreate inflates the binding, applies the
 * theme, builds the presenter and sets up the views. Each onResume asks the presenter to load the
 * profile, and the result comes back through onGetProfileInfo, which caches avatar and full name
 * in preferences and refreshes the header and connect section. Two static flags in the companion
 * let other code ask for a one-time restart on the next resume, or a merge request once the next
 * profile arrives. The merge callbacks either show a message and reuse onGetProfileInfo, or
 * redirect with "page_profile".
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.databinding.ActivityProfileBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.dynamictheme.ProfileActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginModal
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity
import com.veltevia.ottandroidbuildvariant.utils.FeatureUtils
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(), ProfileContract.View, LoginModal.MergeListener {

    /**
     * Created in initPresenter during onCreate; onRetry, onResume and onDestroy all call it, so
     * none of them may run before onCreate.
     */
    private lateinit var presenter: ProfileContract.Presenter
    private lateinit var binding: ActivityProfileBinding
    /**
     * Last profile received; stays null until a load delivers a non-null profile, and editProfile
     * does nothing while it is null.
     */
    private var profileInfo: ProfileInfo? = null
    private lateinit var pagerAdapter: ProfilePagerAdapter
    /**
     * Starts at 1, the second page, which exists only when the adapter adds the subscription tabs.
     */
    private var selectedTabPosition = 1
    private var parentScreen: String? = null
    /**
     * After the base retry handling, requests the profile again through the presenter.
     */
    override fun onRetry() {
        super.onRetry()
        presenter.loadProfile()
    }

    @Inject
    lateinit var userRepo: UserRepo

    override fun onGetProfileInfo(info: ProfileInfo?, shouldGoHome: Boolean) {
        Timber.d("onGetProfileInfo() called with: profileInfo = $info")
        // A null profile is ignored entirely, so the previous header, cache and connect section
        // stay as they were.
        info?.let {
            this.profileInfo = it
            //cach additional info for further use
            preferencesHelper.setAvatar(it.avatar)
            preferencesHelper.setFullName(it.fullName)
            loadAvatar(it.avatar)

            // A missing first or last name is left out.
            val name = listOfNotNull(it.firstName, it.lastName).joinToString(" ")
            binding.tvUserName.text = name
            binding.tvContactNo.text = it.phoneNo

            // Runs after profileInfo is assigned, so the merged-account check sees the new
            // profile.
            updateMergeVisibility()
            // The flag set through setRefreshPending is cleared after one merge request, so later
            // profile loads do not repeat it.
            if (pendingProfileLoad) {
                openProfilePage()
                pendingProfileLoad = false
            }
            // Only the merge path in onAccountMergeUserInfo passes true; the presenter's load
            // passes false, so normal loads never redirect.
            if (shouldGoHome) {
                onRedirection("page_profile")
            }
        }
    }

    /**
     * Returns its argument unchanged, null included.
     */
    private fun checkInfo(profileInfo: ProfileInfo?): ProfileInfo? {
        return profileInfo ?: return null
    }

    override fun onAccountMergeFailed(error: String?) {
        super.onAccountMergeFailed(error)
        onRedirection("page_profile")
    }

    private fun initPresenter() {
        presenter = ProfilePresenter(this, userRepo, preferencesHelper)
    }

    /**
     * The edit button opens the profile editor; the connect button starts an account merge
     * request.
     */
    private fun ActivityProfileBinding.bindClickListeners() = run {
        actionbar.btEdit.setOnClickListener {
            editProfile()
        }
        btConnect.setOnClickListener {
            openProfilePage()
        }
    }


    private fun ActivityProfileBinding.initView() {
        setupToolbar()
        // Read from the extra that startProfile stores under IntentHelper.parentKey; it is only
        // logged here.
        parentScreen = intent.getStringExtra(IntentHelper.parentKey)
        Timber.d("initView: parent: $parentScreen")
        // Without a network, the pager and tabs are not set up at all and the rest of initView is
        // skipped. bindClickListeners still runs afterwards.
        if (!isNetworkAvailable) {
            onNoInternetRequested()
            return
        }
        pagerAdapter = ProfilePagerAdapter(this@ProfileActivity, supportFragmentManager)
        pagerAdapter.let {
            // Keeps every page alive; for example, three tabs give a limit of 2, and the history
            // tab alone gives 0.
            viewPager.offscreenPageLimit = it.count - 1
        }
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = selectedTabPosition
        // Tab colors are applied right away when the tab layout is already attached. Otherwise a
        // listener applies them on the first attach and removes itself so it runs only once.
        ViewCompat.isAttachedToWindow(tabLayout).let {
            if (it) {
                binding.tabLayout.setTabTextColors(
                    Color.parseColor(ThemeColorModel.hintColor),
                    Color.parseColor(ThemeColorModel.textColor)
                )
                ProfileActivityThemeGenerator.applyTabIndicatorColor(binding.tabLayout)
            } else {
                tabLayout.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        tabLayout.removeOnAttachStateChangeListener(this)
                        binding.tabLayout.setTabTextColors(
                            Color.parseColor(ThemeColorModel.hintColor),
                            Color.parseColor(ThemeColorModel.textColor)
                        )
                        ProfileActivityThemeGenerator.applyTabIndicatorColor(binding.tabLayout)
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                })
            }
        }
        // Builds the tabs from the adapter, using its page titles as tab labels.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = tabLayout.selectedTabPosition
                Timber.d("onTabSelected: wasTabPos: $selectedTabPosition")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun isAccountConnected(profileInfo: ProfileInfo?): Boolean {
        Timber.d("isAccountConnected() called with: profileInfo = $profileInfo")
        if (profileInfo == null) return false
        // True only when a profile exists and is marked as merged; a null profile counts as not
        // connected.
        if (profileInfo.isMergedAccount) return true
        return false
    }

    private fun navigateToProfileEdit(profileInfo: ProfileInfo?) {
        Timber.d("navigateToProfileEdit() called with: profileInfo = $profileInfo")
        profileInfo?.let {
            ProfileUpdateActivity.start(this, null, profileInfo)
        }
    }

    private fun hideMergeSection() {
        binding.viewConnectAccount.visibility = View.GONE
    }

    private fun showMergeSection() {
        binding.viewConnectAccount.visibility = View.VISIBLE
    }

    /**
     * Asks the base class to merge, tagged with "page_profile" and using the login type stored in
     * preferences.
     */
    private fun openProfilePage() {
        requestMergeAccount("page_profile", preferencesHelper.loginType)
    }

    private fun editProfile() {
        if (!isNetworkAvailable) {
            onNoInternetRequested()
            return
        }
        navigateToProfileEdit(profileInfo)
    }


    private fun loadAvatar(url: String?) {
        Timber.d("onGetProfileImageUrl() called with: url = $url")
        // A null URL leaves the current image in place, and a destroyed activity skips the Glide
        // load, since the profile callback can arrive late.
        url ?: return
        if (isDestroyed) {
            return
        }

        Glide.with(binding.ivProfilePic.context)
            .load(url)
            .placeholder(R.drawable.ic_avatar)
            .into(binding.ivProfilePic)
    }

    private fun updateMergeVisibility() {
        // With the feature off the section is always hidden. Otherwise it is shown unless the
        // profile is merged, and a null profile also shows it.
        if (!FeatureUtils.isEnabled) {
            binding.viewConnectAccount.visibility = View.GONE
        } else {
            if (isAccountConnected(profileInfo)) {
                hideMergeSection()
            } else {
                showMergeSection()
            }
        }
    }

    private fun ActivityProfileBinding.setupToolbar() = run {
        setSupportActionBar(actionbar.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On this screen the toolbar hides search and shows the edit button that
        // bindClickListeners wires up.
        actionbar.ivSearchBtn.visibility = View.GONE
        actionbar.btEdit.visibility = View.VISIBLE
    }

    override fun onNoInternetRequested() {
        showMessage(getString(R.string.network_error_msg))
    }

    companion object {
        /**
         * One-shot flag read in onResume; it is cleared before restartActivity so the restart does
         * not loop.
         */
        @JvmField var resumeRefresh = false
        /**
         * Static, so it is shared by every instance of this activity and outlives a single
         * instance; onGetProfileInfo consumes it.
         */
        private var pendingProfileLoad = false

        @JvmStatic
        fun startProfile(context: Context, parentScreen: String?) {
            val bundle = Bundle()
            // Stored under the same key that initView reads.
            bundle.putString(IntentHelper.parentKey, parentScreen)
            context.startActivity(Intent(context, ProfileActivity::class.java).apply {
                putExtras(bundle)
            })
        }

        @JvmStatic
        fun setRefreshPending(b: Boolean) {
            pendingProfileLoad = b
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before initView, which reads binding.tabLayout through this field.
        this.binding = binding
        ProfileActivityThemeGenerator(binding).applyTheme()
        initPresenter()
        binding.initView()
        binding.bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(getString(R.string.profile))
        // Runs on every resume, so the header is reloaded each time the screen returns to the
        // foreground, for example after the profile editor.
        presenter.loadProfile()

        logPage("page_profile", null)

        // The restart comes after the load request, and the flag is already false when the next
        // instance resumes.
        if (resumeRefresh) {
            resumeRefresh = false
            restartActivity()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onAccountMergeUserInfo(
        profileInfo: ProfileInfo?,
        isSubscribed: Boolean,
        shouldProceedMerge: Boolean,
        token: String?,
        msisdn: String?,
        loginType: String?
    ) {
        super.onAccountMergeUserInfo(
            profileInfo,
            isSubscribed,
            shouldProceedMerge,
            token,
            msisdn,
            loginType
        )
        Timber.d(
            "onLoginModalGetUserInfo() called with: profileInfo = $profileInfo, " +
                    "isSubscribed = $isSubscribed, shouldProceedMerge = $shouldProceedMerge, token = $token, msisdn = $msisdn, loginType = $loginType"
        )
        // The merged profile replaces the stored one. Passing shouldGoHome = true makes
        // onGetProfileInfo update the header and then redirect; a null profile skips both.
        this.profileInfo = checkInfo(profileInfo)
        showMessage(getString(R.string.account_connected))
        onGetProfileInfo(this.profileInfo, true)
    }
}
