/*
 * Drives the mireVioSaas build's subscription screen through Robolectric against the backend that
 * BackendTest provides. Each test starts SubscriptionActivity through its own start method and
 * rebuilds it from the intent the app fired. It waits for the package list to fill, then taps
 * through either the coupon path or the mobile balance path. Waits poll AppTestSupport.waitUntil
 * against a deadline in milliseconds, so views are looked up afresh inside lambdas instead of
 * being held across asynchronous loads.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.AppTestSupport.tap
import com.veltevia.ottandroidbuildvariant.BackendTest
import com.veltevia.ottandroidbuildvariant.base.PaymentGateway
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num.TelcoGatewayListAdapter
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num.TelcoPaymentNumFragment
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The packages' coupon on the mireVioSaas build, which offers it to visitors who have not logged in (the Bioscope
 *  build offers it to signed-in Grameenphone users only). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsMireVioSaasTest : BackendTest() {

    /** A visitor who has not logged in and redeems a coupon is asked to log in first. */
    @Test
    fun aSignedOutVisitorsCouponOpensTheLoginSheet() {
        // startApp must return non-null so the app is running, and SignedInUser.login is never
        // called, so the screen opens for a visitor with no account.
        assertTrue(AppTestSupport.startApp(AppTestSupport.WAIT_MS) != null)
        SubscriptionActivity.start(RuntimeEnvironment.getApplication(), SubsSrc.others.name)
        // start only fires an intent; waitForNextActivity collects it and Robolectric builds and
        // resumes the activity from it, so the screen gets the extras the app itself set.
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, AppTestSupport.waitForNextActivity(5000)).setup().get()
        // The coupon is typed only after the package list has rows; redeeming earlier would race
        // the list load.
        assertTrue(AppTestSupport.waitUntil({ (activity.findViewById<RecyclerView?>(R.id.rvRentPackages)?.adapter?.itemCount ?: 0) > 0 }, 10000))
        activity.findViewById<EditText>(R.id.etSubsCouponCode).setText("FREEWEEK")
        tap(activity.findViewById(R.id.btRedeemCode))
        // Passing means a fragment tagged LoginModal was added within 5 s; nothing here checks the
        // coupon against the server.
        assertTrue(AppTestSupport.waitUntil({ activity.supportFragmentManager.findFragmentByTag("LoginModal") != null }, 5000))
    }

    /** A Banglalink user who pays by mobile balance and picks Banglalink finds their own number already in the field. */
    @Test
    fun theUsersOwnOperatorFillsInTheirNumber() {
        // This logged-in number is the value later expected in the phone field.
        SignedInUser.login(server, "8801912000018")
        SubscriptionActivity.start(RuntimeEnvironment.getApplication(), SubsSrc.others.name)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, AppTestSupport.waitForNextActivity(5000)).setup().get()
        // A lambda rather than a value, so every call finds the current RecyclerView and view
        // holder after rebinds.
        val packages = { activity.findViewById<RecyclerView?>(R.id.rvRentPackages) }
        assertTrue(AppTestSupport.waitUntil({ (packages()?.adapter?.itemCount ?: 0) > 0 }, 10000))
        // Tapping the first package expands it to show its payment options list.
        tap(packages()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        val options = { packages()!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rvPaymentOptions) }
        val mobileBalance = activity.getString(R.string.mobile_balance)
        // The option is matched by its visible label against the localized string, not by its
        // position in the list.
        val option = { options()?.children?.firstOrNull { it.findViewById<TextView>(R.id.rbItemName).text == mobileBalance } }
        assertTrue(AppTestSupport.waitUntil({ option() != null }, 5000))
        tap(option()!!)
        tap(packages()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btProceedToPay))
        // Proceeding opens a dialog, and its yes button must be tapped before the number step
        // fragment appears in R.id.frame.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes))
        val operators = { (activity.supportFragmentManager.findFragmentById(R.id.frame) as? TelcoPaymentNumFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(AppTestSupport.waitUntil({ (operators()?.adapter?.itemCount ?: 0) > 0 }, 5000))
        val adapter = operators()!!.adapter as TelcoGatewayListAdapter
        // first throws if no row has this gateway, which fails the test instead of tapping a wrong
        // row.
        val row = (0 until adapter.itemCount).first { adapter.getItem(it).paymentGateway == PaymentGateway.BANGLALINK }
        // The row may be off screen, so it is scrolled to and its holder awaited before the tap.
        operators()!!.scrollToPosition(row)
        assertTrue(AppTestSupport.waitUntil({ operators()!!.findViewHolderForAdapterPosition(row) != null }, 2000))
        tap(operators()!!.findViewHolderForAdapterPosition(row)!!.itemView)
        // Only the operator was picked; etPhone holding the logged-in number shows the app filled
        // it in.
        assertEquals("8801912000018", activity.findViewById<EditText>(R.id.etPhone).text.toString())
    }
}
