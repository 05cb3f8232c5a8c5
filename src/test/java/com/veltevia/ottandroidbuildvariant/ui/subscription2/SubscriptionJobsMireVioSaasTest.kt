/*
 * Checks, on a build whose packages screen offers the coupon field to visitors who have not logged
 * in, that redeeming a coupon while signed out opens the login sheet instead of applying it. The
 * app is started without signing in, the packages screen is opened as any other source opens it,
 * and the coupon is typed only after the package list has loaded.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.AppTestSupport.tap
import com.veltevia.ottandroidbuildvariant.BackendTest
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The packages' coupon on the mireVioSaas build, which offers it to visitors who have not logged in (the Bioscope
 *  build offers it to signed-in Grameenphone users only). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsMireVioSaasTest : BackendTest() {

    /** A visitor who has not logged in and redeems a coupon is asked to log in first. */
    @Test
    fun aSignedOutVisitorsCouponOpensTheLoginSheet() {
        assertTrue(AppTestSupport.startApp(AppTestSupport.WAIT_MS) != null)
        SubscriptionActivity.start(RuntimeEnvironment.getApplication(), SubsSrc.others.name)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, AppTestSupport.waitForNextActivity(5000)).setup().get()
        // A missing list or adapter counts as zero rows, so the wait ends only once packages are
        // listed and the coupon field is ready.
        assertTrue(AppTestSupport.waitUntil({ (activity.findViewById<RecyclerView?>(R.id.rvRentPackages)?.adapter?.itemCount ?: 0) > 0 }, 10000))
        activity.findViewById<EditText>(R.id.etSubsCouponCode).setText("FREEWEEK")
        tap(activity.findViewById(R.id.btRedeemCode))
        // The login sheet is found by its fragment tag; nothing else confirms the redeem was
        // turned away.
        assertTrue(AppTestSupport.waitUntil({ activity.supportFragmentManager.findFragmentByTag("LoginModal") != null }, 5000))
    }
}
