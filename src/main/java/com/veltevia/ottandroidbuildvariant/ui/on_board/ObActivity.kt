/*
 * Runs the onboarding screen and routes the user onward from its three buttons: skip and buy-plan
 * go straight home, while login starts the requestLogin flow whose result comes back through
 * onModalCompleted. onCreate has to create the binding first, because theming, views and listeners
 * all read it. Each button sends its analytics event under the same page info before it navigates.
 * While the screen is resumed it listens for in-app message clicks, and every stop marks the first
 * open as done.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.ActivityObBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.ObActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObActivity : Hilt_ObActivity(), ObContract.View {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ObActivity::class.java))
        }
    }

    private lateinit var binding: ActivityObBinding
    private lateinit var presenter: ObContract.Presenter
    /**
     * Only onModalCompleted reads this, and it must be true for the subscription route;
     * onLoginClick sets it back to false before each login request.
     */
    private var loginPending = false
    private val inAppMessageClick = InAppMessageClick()

    fun getPageInfo(): PageInfo {
        return PageInfo("onboarding_screen", "onboarding_screen")
    }

    fun initPresenter() {
        presenter = ObPresenter(this, preferencesHelper)
    }

    fun setupClickListeners() {
        binding.btSkip.setOnClickListener { view -> onSkipClick() }
        binding.btLogin.setOnClickListener { view -> onLoginClick() }
        binding.btBuyPlan.setOnClickListener { view -> onPackageClick() }
    }

    fun setupViews() {
        setupToolbar()
        // Uses GONE rather than INVISIBLE, so the Chromecast feature row takes no space when
        // DynamicConfigUtils.chromeCastEnabled is false.
        binding.featureChromeCast.setVisibility(if (DynamicConfigUtils.chromeCastEnabled) View.VISIBLE else View.GONE)
    }

    fun onPackageClick() {
        trackBuyPremium(null)
        BaseSingleton.getLastContentClick().setLastPage("package_list")
        navigateToHome()
        // finishAffinity also closes the activities beneath this one in the task that share its
        // affinity, so Back from the next screen does not return to onboarding.
        finishAffinity()
    }

    fun onLoginClick() {
        trackLoginClick()
        this.loginPending = false
        requestLogin("onboarding_screen", false)
    }

    fun onSkipClick() {
        trackSkip()
        navigateToHome()
        finishAffinity()
    }

    fun trackBuyPremium(assetSlugForAnalytics: String?) {
        EventsTracker.trackPageView(getPageInfo(), CommonUtilsOld.getUserInfo(this), assetSlugForAnalytics, "Buy Premium")
    }

    fun trackLoginClick() {
        EventsTracker.trackLogin(getPageInfo(), CommonUtilsOld.getUserInfo(this), "Login or Register", "msisdn")
    }

    fun trackSkip() {
        EventsTracker.trackEvent(getPageInfo(), CommonUtilsOld.getUserInfo(this), "onboarding_skip", null, null)
    }

    fun setupToolbar() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        // The layout may not contain a toolbar. In that case no action bar is set and the up
        // button stays off.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            getSupportActionBar()?.setHomeButtonEnabled(true)
            getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onModalCompleted(profileInfo: ProfileInfo?, isSubscribed: Boolean, shouldProceedMerge: Boolean, token: String?, msisdn: String?, loginType: String?) {
        super.onModalCompleted(profileInfo, isSubscribed, shouldProceedMerge, token, msisdn, loginType)
        // On the merge path the profile screen starts with a refresh flag, and onboarding is not
        // finished, so it stays on the back stack.
        if (shouldProceedMerge) {
            ProfileActivity.Companion.setRefreshPending(true)
            ProfileActivity.Companion.startProfile(this, "onboarding_screen")
            return
        }
        // Worked cases: isSubscribed=false with loginPending=true goes to subscription; every
        // other pair falls through to home. Both of these exits close the onboarding stack.
        if (!isSubscribed && this.loginPending) {
            navigateToSubscription("on_board")
            finishAffinity()
            return
        }
        navigateToHome()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityObBinding.inflate(getLayoutInflater())
        setContentView(this.binding.getRoot())
        ObActivityThemeGenerator(this.binding).applyTheme()
        initPresenter()
        setupViews()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The in-app message listener acts while the onboarding is in front; onPause removes it.
     */
    override fun onResume() {
        super.onResume()
        FirebaseInAppMessaging.getInstance().addClickListener(inAppMessageClick)
    }

    override fun onPause() {
        FirebaseInAppMessaging.getInstance().removeClickListener(inAppMessageClick)
        super.onPause()
    }

    override fun onStop() {
        // This runs on every stop, including when a button starts another screen, so the
        // first-open flag is set before super.onStop.
        getPreferencesHelper().markFirstOpenDone()
        super.onStop()
    }
}
