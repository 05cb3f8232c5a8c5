package com.veltevia.ottandroidbuildvariant.ui.subscription2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.model.ContentType
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import backend.BackendServer
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The subscription jobs from the start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRetrofitMainThread::class])
class SubscriptionJobsTest {

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
        // Each test runs as a fresh process: no statics of the previous test's application.
        BaseSingleton.preferencesHelper = null
        BaseSingleton.lastContentClick = null
        AppTestSupport.online()
    }

    @Test
    fun packagesDeepLinkListsTheServersPackages() {
        SubsLogin.login(server, MSISDN)
        val activity = open()
        val list = { activity.findViewById<RecyclerView>(R.id.rvRentPackages) }
        assertTrue(AppTestSupport.waitUntil({ list()?.adapter?.itemCount == 3 }, 5000))
    }

    @Test
    fun expiredCouponShowsTheExpiredMessage() {
        SubsLogin.login(server, "8801712000002")
        val activity = open()
        redeem(activity, "EID2025")
        assertTrue(AppTestSupport.waitUntil({ dialogMessage(activity) == activity.getString(R.string.expired_coupon) }, 5000))
        assertFalse(subscribed())
    }

    @Test
    fun goodCouponSubscribesAndThePremiumItemClickedBeforeOpens() {
        SubsLogin.login(server, "8801712000003")
        // The record BaseActivity.navigateToContent keeps of a premium item the user clicked.
        BaseSingleton.getLastContentClick().apply { bongoId = "c103"; contentType = ContentType.CONTENT }
        val activity = open()
        redeem(activity, "FREEWEEK")
        val next = AppTestSupport.waitForNextActivity(5000)
        assertEquals(VideoDetailsActivity2::class.java.name, next?.component?.className)
        assertEquals("c103", next!!.getStringExtra("key_bongo_id"))
        assertTrue(subscribed())
    }

    private fun redeem(activity: SubscriptionActivity, code: String) {
        val rows = { activity.findViewById<RecyclerView>(R.id.rvRentPackages)?.adapter?.itemCount ?: 0 }
        assertTrue(AppTestSupport.waitUntil({ rows() > 0 }, 5000))
        activity.findViewById<EditText>(R.id.etSubsCouponCode).setText(code)
        activity.findViewById<View>(R.id.btRedeemCode).performClick()
    }

    private fun dialogMessage(activity: SubscriptionActivity): CharSequence? =
        activity.supportFragmentManager.fragments.filterIsInstance<BDialog>().firstOrNull()
            ?.view?.findViewById<TextView>(R.id.tvDialogMessage)?.text

    /** What the app's own subscription check (SubsRepoImpl.checkSubscription) reports. */
    private fun subscribed(): Boolean {
        var answer: Boolean? = null
        SubsRepoImpl().checkSubscription(object : SubsRepo.SubsCheckListener {
            override fun onSubscribed(subscription: Subscription, tvods: List<Subscription?>?, isInprogress: Boolean) { answer = true }
            override fun onNotSubscribed(msg: String?, tvods: List<Subscription?>?, isInprogress: Boolean) { answer = false }
            override fun onError(message: String?, callInfo: CallInfo?) { answer = false }
        })
        assertTrue(AppTestSupport.waitUntil({ answer != null }, 5000))
        return answer!!
    }

    /** The screen as LandingActivity.redirectToPackageList opens it for a /packages link. */
    private fun open(): SubscriptionActivity {
        SubscriptionActivity.start(RuntimeEnvironment.getApplication(), SubsSrc.others.name)
        val next = AppTestSupport.waitForNextActivity(5000)
        return Robolectric.buildActivity(SubscriptionActivity::class.java, next).setup().get()
    }

    companion object {
        const val MSISDN = "8801712345678"
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun start() { server = AppTestSupport.startBackend() }

        @AfterClass @JvmStatic
        fun stop() { AppTestSupport.stopBackend(server) }
    }
}
