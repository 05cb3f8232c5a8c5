package com.veltevia.ottandroidbuildvariant.ui.subscription2

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The subscription jobs from the start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
        AppTestSupport.online()
    }

    @Test
    fun packagesDeepLinkListsTheServersPackages() {
        SubsLogin.login(server, MSISDN)
        val activity = open()
        val list = { activity.findViewById<RecyclerView>(R.id.rvRentPackages) }
        assertTrue(AppTestSupport.waitUntil({ list()?.adapter?.itemCount == 3 }, 5000))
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
