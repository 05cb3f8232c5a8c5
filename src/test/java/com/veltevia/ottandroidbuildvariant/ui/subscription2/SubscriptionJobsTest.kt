/*
 * Runs the subscription flows end to end through Robolectric against the backend that BackendTest
 * provides. Most tests log a user in with their own number, open a screen from the intent the app
 * itself fires, tap through it, and then check both the views and what SubsRepoImpl reports.
 * Private helpers share the steps: openScreen and open start SubscriptionActivity, redeem and
 * payWith act on the package list, payByOperator adds the operator number step, and subscribed and
 * subscriptionState ask the repository directly. Waits poll AppTestSupport.waitUntil with
 * deadlines in milliseconds, so views are read through lambdas on each poll. The student test sets
 * the server's package status back in a finally block.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser
import android.view.View
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.widget.EditText
import android.widget.TextView
import android.content.Intent
import android.webkit.WebView
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.home.view.HomeFragment
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GPlaySubscribeRqb
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentHistoryRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SubsInfoRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_history.PaymentHistoryFragment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_history.PaymentHistoryPresenter
import com.veltevia.ottandroidbuildvariant.ui.subscription2.view.BDialogTimerSubInProgress
import com.veltevia.ottandroidbuildvariant.ui.subscription2.purchase_list.PurchaseListFragment
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity
import com.veltevia.ottandroidbuildvariant.ui.settings.UpgradeToPremiumModalFragment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_consent.ConsentPageFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.ottandroidbuildvariant.base.PaymentGateway
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num.TelcoGatewayListAdapter
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num.TelcoPaymentNumFragment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_otp.TelcoPaymentOtpFragment
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepo
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.AppTestSupport.tap
import com.veltevia.ottandroidbuildvariant.BackendTest
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The subscription jobs from the start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest : BackendTest() {

    @Before
    fun setUp() {
        // Sends the android.util.Log output that Robolectric captures to stdout, so app logs
        // appear with the test output; this runs before every test.
        ShadowLog.stream = System.out
    }

    @Test
    fun packagesDeepLinkListsTheServersPackages() {
        SignedInUser.login(server, MSISDN)
        val app = RuntimeEnvironment.getApplication()
        // The home intent carries the packages link, and HomeActivity is expected to start
        // SubscriptionActivity from it rather than show the link itself.
        Robolectric.buildActivity(HomeActivity::class.java, IntentHelper().createHomeIntent(app, "https://mirevio.com/packages")).setup()
        var next: Intent? = null
        assertTrue(AppTestSupport.waitUntil({
            // nextStartedActivity removes one intent per call and returns null once none are left;
            // the elvis keeps the last intent seen, so a poll that finds nothing does not discard
            // one found earlier, while a later intent replaces it.
            next = shadowOf(app).nextStartedActivity ?: next
            next?.component?.className == SubscriptionActivity::class.java.name
        }, 10000))
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, next).setup().get()
        val list = { activity.findViewById<RecyclerView?>(R.id.rvRentPackages) }
        // Passes only when the list holds exactly 3 packages, the count the server serves here.
        assertTrue(AppTestSupport.waitUntil({ list()?.adapter?.itemCount == 3 }, 10000))
    }

    /** No screen of the app shows this sheet; it is shown over the settings, where its page view says it belongs. */
    @Test
    fun theUpgradeModalOpensTheSubscriptionScreen() {
        SignedInUser.login(server, "8801712000010")
        val settings = Robolectric.buildActivity(AppSettingsActivity::class.java).setup()
        val modal = UpgradeToPremiumModalFragment()
        // Shown with a null tag, so the test reaches the modal only through this reference.
        modal.show(settings.get().supportFragmentManager, null)
        assertTrue(AppTestSupport.waitUntil({ modal.view != null }, 5000))
        tap(modal.requireView().findViewById(R.id.btnUpgradeToPremium))
        assertEquals(SubscriptionActivity::class.java.name, AppTestSupport.waitForNextActivity(5000)?.component?.className)
        // After starting the screen the modal dismisses itself, and isAdded turning false confirms
        // this.
        assertTrue(AppTestSupport.waitUntil({ !modal.isAdded }, 5000))
        // Drives the settings activity through its remaining lifecycle, since the controller was
        // kept for this.
        settings.pause().stop().destroy()
    }

    @Test
    fun expiredCouponShowsTheExpiredMessage() {
        SignedInUser.login(server, "8801712000002")
        val activity = open()
        redeem(activity, "EID2025")
        // Compares the BDialog message with the localized expired coupon text; a missing dialog
        // leaves the message null and the wait times out.
        assertTrue(AppTestSupport.waitUntil({ dialogMessage(activity) == activity.getString(R.string.expired_coupon) }, 5000))
        // A refused coupon must leave the user unsubscribed, as the app's own check reports it.
        assertFalse(subscribed())
    }

    /** A premium title tapped on the home (Silent Harbour, the second tile of "New Movies") sends the unsubscribed user
     *  to the packages; a good coupon there subscribes, and the title opens. */
    @Test
    fun goodCouponSubscribesAndThePremiumItemClickedBeforeOpens() {
        // login returns an intent, and HomeActivity is started from it with that user signed in.
        val home = Robolectric.buildActivity(HomeActivity::class.java, SignedInUser.login(server, "8801712000003")).setup().get()
        assertTrue(AppTestSupport.waitUntil({ home.supportFragmentManager.findFragmentByTag("home") != null }, 10000))
        // rvHome holds the rows; the row at adapter position 1 has an inner rvContents rail, and
        // position 1 in that rail is the tile tapped.
        val rows = (home.supportFragmentManager.findFragmentByTag("home") as HomeFragment).rvHome!!
        val rail = { rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.rvContents) }
        assertTrue(AppTestSupport.waitUntil({ rail()?.findViewHolderForAdapterPosition(1) != null }, 10000))
        tap(rail()!!.findViewHolderForAdapterPosition(1)!!.itemView)
        val details = AppTestSupport.waitForNextActivity(VideoDetailsActivity2::class.java, 5000)
        // Building the details screen runs its access check, which starts SubscriptionActivity for
        // a user without a subscription.
        Robolectric.buildActivity(VideoDetailsActivity2::class.java, details).setup()
        val packages = AppTestSupport.waitForNextActivity(SubscriptionActivity::class.java, 5000)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, packages).setup().get()
        redeem(activity, "FREEWEEK")
        val next = AppTestSupport.waitForNextActivity(VideoDetailsActivity2::class.java, 5000)
        // The intent that opened details and the one started after redeeming carry the same
        // key_bongo_id, which shows the item clicked before was kept across the purchase.
        assertEquals("bx103", details!!.getStringExtra("key_bongo_id"))
        assertEquals("bx103", next!!.getStringExtra("key_bongo_id"))
        assertTrue(subscribed())
    }

    @Test
    fun telcoNumberThenWrongOtpRefusedThenRightOtpSubscribes() {
        SignedInUser.login(server, "8801712000004")
        val activity = open()
        payByOperator(activity, PaymentGateway.BANGLALINK, "01912000004")
        tap(activity.findViewById(R.id.btContinue))
        assertTrue(AppTestSupport.waitUntil({ fragment(activity) is TelcoPaymentOtpFragment && fragment(activity)!!.view != null }, 5000))
        // The OTP step keeps the subscription id in its arguments, and the server is asked for the
        // OTP it issued for that id.
        val subscriptionId = fragment(activity)!!.requireArguments().getString("key_subscription_id")
        val otp = server.lastPaymentOtp(subscriptionId)
        // Picks a code that always differs from the real one: a real "000000" gives "111111", and
        // any other code gives "000000".
        activity.findViewById<EditText>(R.id.etOtp).setText(if (otp == "000000") "111111" else "000000")
        tap(activity.findViewById(R.id.btContinue))
        val refused = activity.getString(R.string.please_enter_correct_verification_code)
        // A wrong OTP shows the localized refusal in a BDialog, and no subscription is made.
        assertTrue(AppTestSupport.waitUntil({ dialogMessage(activity) == refused }, 5000))
        assertFalse(subscribed())
        // The real OTP is typed into the same OTP step, since a refusal does not leave it.
        activity.findViewById<EditText>(R.id.etOtp).setText(otp)
        tap(activity.findViewById(R.id.btContinue))
        // A right OTP finishes the activity, and the repository check then reports a subscription.
        assertTrue(AppTestSupport.waitUntil({ activity.isFinishing }, 5000))
        assertTrue(subscribed())
    }

    /** Robi charges a Robi number by consent over its own network: on Wi-Fi the app asks for mobile data, on mobile
     *  data the consent page opens. */
    @Test
    fun robiPaysByConsentOnMobileDataAndOnWifiIsAskedToUseIt() {
        SignedInUser.login(server, "8801712000011")
        val activity = open()
        payByOperator(activity, PaymentGateway.ROBI, "01812000011")
        // Wi-Fi is set before continuing, so the app must refuse to start a consent charge over
        // it.
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        tap(activity.findViewById(R.id.btContinue))
        // The toast is read at once without waiting, so the app raises it within the tap, and the
        // number step stays in R.id.frame.
        assertTrue(ShadowToast.getTextOfLatestToast()?.startsWith("Please use") == true)
        assertTrue(fragment(activity) is TelcoPaymentNumFragment)
        // The same number step is retried with the network switched to cellular.
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        tap(activity.findViewById(R.id.btContinue))
        assertTrue(AppTestSupport.waitUntil({ fragment(activity) is ConsentPageFragment }, 5000))
    }

    /** The student package, offered in the first row, opens its payment options for a student whose profile names the
     *  institution; a signed-in user sees no login banner. */
    @Test
    fun theStudentPackageInTheFirstRowOpensItsPaymentOptions() {
        SignedInUser.login(server, "8801712000012")
        // The profile is updated with execute, which blocks, so the student fields are saved
        // before the package list is requested.
        SignedInUser.userApi().updateProfileInfo(ProfileUpdateRqb("Mita", "Sen", "Mita Sen", null, null, "STUDENT",
            "ST-1001", "Dhaka College"), "en").execute()
        // Turns the student package on for this test only; the finally block sets it back to
        // INACTIVE so other tests see the usual list.
        server.setPackageStatus(STUDENT_PACKAGE, "ACTIVE")
        try {
            val activity = open()
            val packages = { activity.findViewById<RecyclerView?>(R.id.rvRentPackages) }
            assertTrue(AppTestSupport.waitUntil({ packages()?.findViewHolderForAdapterPosition(0) != null }, 10000))
            val first = packages()!!.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Student", first.findViewById<TextView>(R.id.packageNameText).text.toString())
            tap(first)
            val options = { packages()!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rvPaymentOptions) }
            // isShown together with childCount above 0 means the expanded options are laid out,
            // not just bound.
            assertTrue(AppTestSupport.waitUntil({ options()?.isShown == true && options()!!.childCount > 0 }, 5000))
            // The login banner stays GONE for a signed-in user.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.view_subs_login).visibility)
        } finally {
            server.setPackageStatus(STUDENT_PACKAGE, "INACTIVE")
        }
    }

    /** The redeem card asks the signed-in user to sync a subscription bought on another device; the question, open
     *  when the phone turns, is asked again. */
    @Test
    fun theSyncQuestionIsAskedAgainAfterThePhoneTurns() {
        SignedInUser.login(server, "8801712000013")
        val screen = openScreen()
        // openScreen returns the controller, and screen.get() gives its current activity, which is
        // a new instance after recreate.
        assertTrue(AppTestSupport.waitUntil({ (screen.get().findViewById<RecyclerView?>(R.id.rvRentPackages)?.adapter?.itemCount ?: 0) > 0 }, AppTestSupport.WAIT_MS))
        // Tapping the redeem card raises the sync question as a fragment tagged BDialogTimer.
        tap(screen.get().findViewById(R.id.includeRedeemCode))
        val question = { screen.get().supportFragmentManager.findFragmentByTag("BDialogTimer")?.view }
        assertTrue(AppTestSupport.waitUntil({ question() != null }, AppTestSupport.WAIT_MS))
        val asked = question()!!.findViewById<TextView>(R.id.tvDialogMessage).text.toString()

        // recreate destroys and rebuilds the activity as a configuration change does; the dialog
        // must come back from the restored fragment state, and lookups go through screen.get() to
        // reach the new instance.
        screen.recreate()
        assertTrue(AppTestSupport.waitUntil({ question() != null }, AppTestSupport.WAIT_MS))
        assertEquals(asked, question()!!.findViewById<TextView>(R.id.tvDialogMessage).text.toString())
        // The positive button keeps its localized sync label after the rebuild as well as the
        // message.
        assertEquals(screen.get().getString(R.string.sync_now), question()!!.findViewById<TextView>(R.id.btDialogPositiveButton).text.toString())
    }

    /** Sync now tapped, the user leaves the app before the answer comes; the subscription found closes the question. */
    @Test
    fun theSyncQuestionClosesWhenTheAnswerComesAfterTheUserLeft() {
        SignedInUser.login(server, "8801712000014")
        val screen = openScreen()
        assertTrue(AppTestSupport.waitUntil({ (screen.get().findViewById<RecyclerView?>(R.id.rvRentPackages)?.adapter?.itemCount ?: 0) > 0 }, AppTestSupport.WAIT_MS))
        tap(screen.get().findViewById(R.id.includeRedeemCode))
        val question = { screen.get().supportFragmentManager.findFragmentByTag("BDialogTimer") }
        assertTrue(AppTestSupport.waitUntil({ question()?.view != null }, AppTestSupport.WAIT_MS))
        // Granted before Sync now is tapped, so the sync finds a subscription when it asks.
        server.grantSubscription("8801712000014", "pk-monthly")  // bought on another device
        tap(question()!!.requireView().findViewById(R.id.btDialogPositiveButton))
        // Pauses and stops the activity without destroying it, so the answer arrives while the
        // screen is in the background; the question must still be removed.
        screen.pause().stop()
        assertTrue(AppTestSupport.waitUntil({ question() == null }, AppTestSupport.WAIT_MS))
    }

    /** The subscription-in-progress countdown, open when the phone turns, shows its message again. */
    @Test
    fun theInProgressCountdownShowsItsMessageAgainAfterThePhoneTurns() {
        SignedInUser.login(server, "8801712000015")
        val screen = openScreen()
        // The test shows the countdown itself with a fixed message; the server takes no part.
        BDialogTimerSubInProgress.Builder(screen.get().supportFragmentManager).setMessage("Activating your pack").build().show()
        val countdown = { screen.get().supportFragmentManager.findFragmentByTag("BDialogTimer")?.view }
        assertTrue(AppTestSupport.waitUntil({ countdown() != null }, AppTestSupport.WAIT_MS))
        screen.recreate()
        assertTrue(AppTestSupport.waitUntil({ countdown() != null }, AppTestSupport.WAIT_MS))
        assertEquals("Activating your pack", countdown()!!.findViewById<TextView>(R.id.tvDialogMessage).text.toString())
    }

    /** A visitor who has not logged in sees the packages' login banner; its button opens the login sheet. */
    @Test
    fun aSignedOutVisitorSeesTheLoginBannerWhichOpensTheLoginSheet() {
        // startApp runs with no login, so the screen opens signed out.
        assertTrue(AppTestSupport.startApp(AppTestSupport.WAIT_MS) != null)
        val activity = open()
        assertTrue(AppTestSupport.waitUntil({ (activity.findViewById<RecyclerView?>(R.id.rvRentPackages)?.adapter?.itemCount ?: 0) > 0 }, 10000))
        // btLogin is the button on the packages' login banner.
        tap(activity.findViewById(R.id.btLogin))
        assertTrue(AppTestSupport.waitUntil({ activity.supportFragmentManager.findFragmentByTag("LoginModal") != null }, 5000))
    }

    /** With coupon SAVE30 the Yearly pack shows 699 (and comes first); the wallet's page asks that price. */
    @Test
    fun consentPagePaidSubscribes() {
        SignedInUser.login(server, "8801712000005")
        val activity = open()
        // The coupon reprices the packages; the first row is expected to read "BDT 699 / Year".
        redeem(activity, "SAVE30")
        val first = { activity.findViewById<RecyclerView?>(R.id.rvRentPackages)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(AppTestSupport.waitUntil({ first()?.findViewById<TextView>(R.id.priceText)?.text?.toString() == "BDT 699 / Year" }, 5000))
        payWith(activity, R.string.bkash)
        val sheet = { activity.supportFragmentManager.findFragmentByTag("ConfirmationBottomSheet")?.view }
        assertTrue(AppTestSupport.waitUntil({ sheet() != null }, 5000))
        // Confirming the sheet puts ConsentPageFragment into R.id.frame with its WebView.
        tap(sheet()!!.findViewById(R.id.btDialogPositiveButton))
        val page = { (fragment(activity) as? ConsentPageFragment)?.view?.findViewById<WebView>(R.id.webview_consent) }
        // Waits until the WebView has been asked to load a URL, which the shadow records as
        // lastLoadedUrl.
        assertTrue(AppTestSupport.waitUntil({ page() != null && shadowOf(page()).lastLoadedUrl != null }, 5000))
        // The test is the browser: it opens the wallet's page, presses Pay, and the WebView asks the app about the next page.
        val web = page()!!
        // The Robolectric WebView does not fetch pages, so the test fetches the same URL with
        // OkHttp and checks that the page asks 699.0 BDT.
        assertTrue(browse(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).contains("Pay 699.0 BDT for Yearly"))
        // An empty POST to the page URL plus "/pay" stands for pressing Pay; the reply holds a
        // redirect to the status page.
        val paid = browse(Request.Builder().url(shadowOf(web).lastLoadedUrl + "/pay").post(ByteArray(0).toRequestBody()).build())
        // Takes the text between url= and the next quote; for url=X" this gives X, and the !!
        // fails the test when the reply has no such part.
        val statusUrl = Regex("url=([^\"]+)\"").find(paid)!!.groupValues[1]
        // Hands the status URL to the app's WebViewClient as a navigation would; true means the
        // app took over the load instead of the WebView.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, statusUrl))
        assertTrue(AppTestSupport.waitUntil({ activity.isFinishing }, 5000))
        assertTrue(subscribed())
    }

    /** The bKash confirmation sheet, open when the phone turns, shows its package again; its confirm then closes it. */
    @Test
    fun theConfirmationSheetShowsItsPackageAgainAfterThePhoneTurns() {
        SignedInUser.login(server, "8801712000016")
        val screen = openScreen()
        // This test stops at the confirmation sheet that payWith raises and does not go on to the
        // consent page.
        payWith(screen.get(), R.string.bkash)
        val sheet = { screen.get().supportFragmentManager.findFragmentByTag("ConfirmationBottomSheet")?.view }
        assertTrue(AppTestSupport.waitUntil({ sheet() != null }, AppTestSupport.WAIT_MS))
        // The sheet's title names the package, and it is kept so it can be compared after the
        // rebuild.
        val pack = sheet()!!.findViewById<TextView>(R.id.tvDialogTitle).text.toString()
        screen.recreate()
        assertTrue(AppTestSupport.waitUntil({ sheet() != null }, AppTestSupport.WAIT_MS))
        assertEquals(pack, sheet()!!.findViewById<TextView>(R.id.tvDialogTitle).text.toString())
        tap(sheet()!!.findViewById(R.id.btDialogPositiveButton))
        // The confirm removes the sheet's fragment even after the activity was rebuilt.
        assertTrue(AppTestSupport.waitUntil({ sheet() == null }, AppTestSupport.WAIT_MS))
    }

    @Test
    fun googlePlayBillingIsUnavailableAndTheAppSaysSo() {
        SignedInUser.login(server, "8801712000006")
        val activity = open()
        payWith(activity, R.string.google_play)
        // Expects the generic error toast, while the activity stays open and no subscription is
        // made.
        assertTrue(AppTestSupport.waitUntil({ ShadowToast.getTextOfLatestToast()?.startsWith("Something went wrong") == true }, 5000))
        assertFalse(activity.isFinishing)
        assertFalse(subscribed())
    }

    /** The purchases tab lists a bought package and a Google Play purchase the app recorded before its billing flow,
     *  which Google Play never completed; the bought one's unsubscribe, confirmed, stops its renewal. */
    @Test
    fun purchasesTabListsThePurchasesAndUnsubscribeStopsTheRenewal() {
        SignedInUser.login(server, "8801712000007")
        // A paid monthly package that is expected in the first purchases row.
        server.grantSubscription("8801712000007", "pk-monthly")
        var recorded = false
        // Records a weekly Google Play purchase through the repository, as the app does before its
        // billing flow, without completing that flow.
        SubsRepoImpl().subscribeGooglePlay(GPlaySubscribeRqb("pk-weekly", "play-left-pending", null, "GOOGLE_PLAY",
            "BDT", 0.0, true, "APP", null, null, null, null, null), object : NRCallback<Any> {
            override fun onSuccess(data: Any?, callInfo: CallInfo?) { recorded = true }
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {}
        })
        // The record is awaited so the purchases list can include it.
        assertTrue(AppTestSupport.waitUntil({ recorded }, 5000))
        val profile = openProfile()
        val purchases = listIn<PurchaseListFragment>(profile)
        assertTrue(AppTestSupport.waitUntil({ purchases()?.findViewHolderForAdapterPosition(1) != null }, 5000))
        val rows = (0..1).map { purchases()!!.findViewHolderForAdapterPosition(it)!!.itemView }
        val text = { row: View, id: Int -> row.findViewById<TextView>(id).text.toString() }
        // Rows are read in adapter order: the granted monthly package first, then the pending
        // weekly one.
        assertEquals(listOf("BDT 99 / Month", "BDT 30 / Week"), rows.map { text(it, R.id.priceText) })
        assertEquals(listOf("Monthly", "Weekly"), rows.map { text(it, R.id.titleText) })  // from the splash's package list
        assertEquals(listOf("Status: Active", "Status: Payment Pending"), rows.map { text(it, R.id.statusText) })
        // Every row shows an end date in year-month-day form; the date itself is not checked.
        assertTrue(rows.all { text(it, R.id.expireDateText).matches(Regex("Ends on \\d{4}-\\d{2}-\\d{2}")) })
        // The pending purchase shows no unsubscribe button.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.btUnsubscribe).visibility)  // nothing to stop yet
        tap(rows[0].findViewById(R.id.btUnsubscribe))
        val confirm = { bDialog(profile)?.view?.findViewById<View>(R.id.btDialogPositiveButton) }
        assertTrue(AppTestSupport.waitUntil({ confirm() != null }, 5000))
        tap(confirm()!!)
        // After the confirm, the server reports the subscription as CANCELED, as the app's
        // current-subscription call reads it.
        assertTrue(AppTestSupport.waitUntil({ subscriptionState() == "CANCELED" }, 5000))
    }

    /** A subscription record without the optional keys (one never stopped or renewed) can be compared and kept in a set. */
    @Test
    fun aSubscriptionWithoutItsOptionalKeysCanBeComparedAndHashed() {
        val json = """{"expiryDate":"2026-01-31T00:00:00Z","gateway":"BKASH","packageBillingPeriod":"MONTH","packageCurrency":"BDT",
            "packageId":"pk-monthly","packageType":"SUBSCRIPTION","state":"ACTIVE","transactionId":"t-1","uuid":"u-1"}"""
        // Each call parses a new object; Gson leaves the absent optional keys null.
        val read = { com.google.gson.Gson().fromJson(json, Subscription::class.java) }
        // A set size of 1 requires the two objects to be equal with matching hash codes despite
        // those null fields.
        assertEquals(1, setOf(read(), read()).size)
    }

    @Test
    fun paymentHistoryTabListsTheServersInvoices() {
        // Grants the weekly package and then the monthly one, so the history holds two invoices.
        val profile = openPaymentHistory("8801712000008", "pk-weekly", "pk-monthly")
        val history = listIn<PaymentHistoryFragment>(profile)
        assertTrue(AppTestSupport.waitUntil({ history()?.adapter?.itemCount == 2 }, 5000))
        val rows = (0..1).map { at ->
            history()!!.scrollToPosition(at)
            assertTrue(AppTestSupport.waitUntil({ history()!!.findViewHolderForAdapterPosition(at) != null }, 5000))
            listOf(R.id.tvPrice, R.id.tvGateway, R.id.tvDate, R.id.tvTitle).map {
                history()!!.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<TextView>(it).text.toString()
            }
        }
        // the latest first, each with its price, the gateway that charged it and its day
        assertEquals(listOf(listOf("99", "STANDIN"), listOf("30", "STANDIN")), rows.map { it.take(2) })
        // Each invoice date is in year-month-day form.
        assertTrue(rows.all { it[2].matches(Regex("\\d{4}-\\d{2}-\\d{2}")) })
        // The monthly package, granted last, is listed first.
        assertEquals(listOf("Monthly", "Weekly"), rows.map { it[3] })
    }

    /** The history loaded again after a new purchase lists the new invoice above the one shown before. */
    @Test
    fun paymentHistoryLoadedAgainListsTheNewInvoiceWithTheOthers() {
        val profile = openPaymentHistory("8801712000017", "pk-weekly")
        val history = listIn<PaymentHistoryFragment>(profile)
        assertTrue(AppTestSupport.waitUntil({ history()?.findViewHolderForAdapterPosition(0) != null }, 5000))
        // The purchase is granted only after the first list is shown, so a reload must pick it up.
        server.grantSubscription("8801712000017", "pk-monthly")
        val fragment = profile.supportFragmentManager.fragments.filterIsInstance<PaymentHistoryFragment>().first()
        // A new presenter, using the shown fragment as its view, reloads the history, and its
        // answer refills the same list.
        PaymentHistoryPresenter(fragment, SubsRepoImpl(), fragment.preferences).loadPaymentHistory()
        assertTrue(AppTestSupport.waitUntil({ history()!!.findViewHolderForAdapterPosition(1) != null }, 5000))
        assertEquals(listOf("Monthly", "Weekly"), (0..1).map {
            history()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        })
    }

    /** The history asked for by a screen that is then left (its presenter detached): the late answer leaves its list alone. */
    @Test
    fun paymentHistoryAnsweredAfterTheScreenLeftLeavesItsListAlone() {
        val profile = openPaymentHistory("8801712000019", "pk-weekly")
        val history = listIn<PaymentHistoryFragment>(profile)
        assertTrue(AppTestSupport.waitUntil({ history()?.adapter?.itemCount == 1 }, 5000))
        var answer: NRCallback<*>? = null
        // The delegate with by forwards every call to a real SubsRepoImpl except
        // getPaymentHistory, which keeps the callback unanswered.
        val repo = object : SubsRepo by SubsRepoImpl() {
            override fun getPaymentHistory(status: String?, page: Int, pageSize: Int, callback: NRCallback<*>?) { answer = callback }
        }
        val fragment = profile.supportFragmentManager.fragments.filterIsInstance<PaymentHistoryFragment>().first()
        val presenter = PaymentHistoryPresenter(fragment, repo, fragment.preferences)
        presenter.loadPaymentHistory()
        // The presenter is detached before its answer arrives.
        presenter.detachView()
        // An empty answer is delivered to the detached presenter; if it reached the fragment the
        // list would drop to 0 rows.
        @Suppress("UNCHECKED_CAST")
        (answer as NRCallback<PaymentHistoryRsp>).onSuccess(PaymentHistoryRsp(emptyList()), null)
        // The list still holds the one invoice it showed before.
        assertEquals(1, history()!!.adapter!!.itemCount)
    }

    /** Logs [msisdn] in, grants it [packageIds] and opens the profile's payment history tab. */
    private fun openPaymentHistory(msisdn: String, vararg packageIds: String): ProfileActivity {
        // Logs in before granting, so the grants go to this user.
        SignedInUser.login(server, msisdn)
        packageIds.forEach { server.grantSubscription(msisdn, it) }
        val profile = openProfile()
        // The tab at index 2 opens the payment history fragment.
        tap((profile.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)).getTabAt(2)!!.view)
        return profile
    }

    private fun openProfile(): ProfileActivity {
        // A plain Activity is built only to serve as the context for startProfile, and the profile
        // is then built from the intent it fired.
        ProfileActivity.startProfile(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), null)
        return Robolectric.buildActivity(ProfileActivity::class.java, AppTestSupport.waitForNextActivity(5000)).setup().get()
    }

    /**
     * Returns a lambda, so each poll looks again; reified F lets filterIsInstance find that
     * fragment type, and the lambda returns null until the fragment has a view.
     */
    private inline fun <reified F : Fragment> listIn(activity: ProfileActivity): () -> RecyclerView? = {
        activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
    }

    /**
     * The first BDialog among the activity's fragments, or null while none is shown.
     */
    private fun bDialog(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<BDialog>().firstOrNull()

    /** The state of the user's subscription as the app reads it (SubsRepoImpl.getCurrentSubscription). */
    private fun subscriptionState(): String? {
        // Null means no answer yet; both callbacks write a non-null value, with an empty string on
        // failure or when there are no items, so the wait ends either way.
        var state: String? = null
        SubsRepoImpl().getCurrentSubscription(object : NRCallback<SubsInfoRsp> {
            override fun onSuccess(data: SubsInfoRsp?, callInfo: CallInfo?) { state = data?.items?.firstOrNull()?.state ?: "" }
            override fun onFailure(th: Throwable, callInfo: CallInfo?) { state = "" }
        })
        // The call is asynchronous, so the state is polled for up to 5 s.
        assertTrue(AppTestSupport.waitUntil({ state != null }, 5000))
        return state
    }

    /**
     * use closes the response after reading, and body!! fails the test if the reply has no body.
     */
    private fun browse(request: Request): String = OkHttpClient().newCall(request).execute().use { it.body!!.string() }

    /** Picks the first package, the payment option of that title and proceeds (the Bioscope build asks no consent first). */
    private fun payWith(activity: SubscriptionActivity, option: Int) {
        val packages = { activity.findViewById<RecyclerView?>(R.id.rvRentPackages) }
        assertTrue(AppTestSupport.waitUntil({ (packages()?.adapter?.itemCount ?: 0) > 0 }, 10000))
        tap(packages()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        val options = { packages()!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rvPaymentOptions) }
        val title = activity.getString(option)
        // The option row is chosen by its label, compared with the string resource passed in.
        val row = { options()?.children?.firstOrNull { it.findViewById<TextView>(R.id.rbItemName).text == title } }
        assertTrue(AppTestSupport.waitUntil({ row() != null }, 5000))
        tap(row()!!)
        tap(packages()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btProceedToPay))
    }

    /**
     * R.id.frame hosts the current payment step, such as the number, OTP or consent fragment.
     */
    private fun fragment(activity: SubscriptionActivity) = activity.supportFragmentManager.findFragmentById(R.id.frame)

    private fun redeem(activity: SubscriptionActivity, code: String) {
        // Falls back to 0 while the list or its adapter does not yet exist.
        val rows = { activity.findViewById<RecyclerView>(R.id.rvRentPackages)?.adapter?.itemCount ?: 0 }
        assertTrue(AppTestSupport.waitUntil({ rows() > 0 }, 10000))
        activity.findViewById<EditText>(R.id.etSubsCouponCode).setText(code)
        // The coupon is applied on the tap; the caller checks the result.
        tap(activity.findViewById(R.id.btRedeemCode))
    }

    private fun dialogMessage(activity: SubscriptionActivity): CharSequence? =
        bDialog(activity)?.view?.findViewById<TextView>(R.id.tvDialogMessage)?.text

    /** What the app's own subscription check (SubsRepoImpl.checkSubscription) reports. */
    private fun subscribed(): Boolean {
        // Null until a callback fires; onError counts as not subscribed, so a failed check reads
        // as false.
        var answer: Boolean? = null
        SubsRepoImpl().checkSubscription(object : SubsRepo.SubsCheckListener {
            override fun onSubscribed(subscription: Subscription, tvods: List<Subscription?>?, isInprogress: Boolean) { answer = true }
            override fun onNotSubscribed(msg: String?, tvods: List<Subscription?>?, isInprogress: Boolean) { answer = false }
            override fun onError(message: String?, callInfo: CallInfo?) { answer = false }
        })
        assertTrue(AppTestSupport.waitUntil({ answer != null }, 5000))
        // The wait above has made the answer non-null here.
        return answer!!
    }

    /** The device's network is of this transport (Wi-Fi or mobile data), online. */
    private fun onNetwork(transport: Int) {
        // The app's ConnectivityManager is reached through the application context.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Builds new capabilities with only the given transport, plus INTERNET and VALIDATED, so
        // the network looks online.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Attaches the capabilities to the current active network, where the app reads them.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The screen as LandingActivity.redirectToPackageList opens it for a /packages link. */
    /** Mobile balance chosen, the operator's row picked from the number step and the number to charge typed in. */
    private fun payByOperator(activity: SubscriptionActivity, operator: PaymentGateway, number: String) {
        payWith(activity, R.string.mobile_balance)
        // Reads the operator list of the number step, which payWith opens by proceeding with
        // mobile balance.
        val numbers = { (fragment(activity) as? TelcoPaymentNumFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(AppTestSupport.waitUntil({ (numbers()?.adapter?.itemCount ?: 0) > 0 }, 5000))
        val adapter = numbers()!!.adapter as TelcoGatewayListAdapter
        // first throws if the operator has no row, which fails the test.
        val row = (0 until adapter.itemCount).first { adapter.getItem(it).paymentGateway == operator }
        numbers()!!.scrollToPosition(row)
        assertTrue(AppTestSupport.waitUntil({ numbers()!!.findViewHolderForAdapterPosition(row) != null }, 2000))
        tap(numbers()!!.findViewHolderForAdapterPosition(row)!!.itemView)
        // The number is typed after the operator row is picked, so it replaces anything the pick
        // filled in.
        activity.findViewById<EditText>(R.id.etPhone).setText(number)
    }

    /**
     * For tests that never rebuild or leave the screen and need only the activity.
     */
    private fun open(): SubscriptionActivity = openScreen().get()

    /** The subscription screen as the app starts it, kept in its controller so a test can turn or leave it. */
    private fun openScreen(): ActivityController<SubscriptionActivity> {
        SubscriptionActivity.start(RuntimeEnvironment.getApplication(), SubsSrc.others.name)
        // start fires the intent, and the activity is built from it and resumed.
        return Robolectric.buildActivity(SubscriptionActivity::class.java, AppTestSupport.waitForNextActivity(AppTestSupport.WAIT_MS)).setup()
    }

    companion object {
        /**
         * The number that packagesDeepLinkListsTheServersPackages logs in with.
         */
        const val MSISDN = "8801712345678"
        /**
         * The id of the package whose status the student test turns on and back off.
         */
        const val STUDENT_PACKAGE = "2d347b97-57b2-4853-877b-3c1d7f1c445f"
    }
}
