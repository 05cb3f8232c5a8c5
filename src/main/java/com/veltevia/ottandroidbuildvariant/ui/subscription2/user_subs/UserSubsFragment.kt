/*
 * Shows the user's subscriptions: the regular plan in a fixed row, and any rentals in a list
 * through UserSubsAdapter. onViewCreated builds the presenter and then runs initViews, which wires
 * the list and buttons and asks the presenter to load. Results come back through
 * showUserSubscription, which chooses between the plan views and updates the rental list.
 * Unsubscribing goes through a confirmation dialog that tracks a payment event before calling
 * presenter.unsubscribe. The presenter is detached in onDestroy.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.user_subs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentUserSubsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.UserSubsFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isActiveOrCanceled
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.hide

class UserSubsFragment : BaseFragment(), SubscriptionContract.UserSubsView,
    UserSubsAdapter.OnItemClickListener {
    /**
     * Assigned in createPresenter. initViews and the dialog's positive button both rely on
     * onViewCreated having run first.
     */
    internal lateinit var presenter: SubscriptionContract.UserSubsPresenter
    var contractView: SubscriptionContract.View? = null
    var adapter: UserSubsAdapter? = null

    lateinit var binding: FragmentUserSubsBinding


    fun setupToolbar() {
    }

    /**
     * Uses the same format as the adapter's rows: empty for null, otherwise the ends-on label plus
     * the first ten characters, so expiryDate must be at least ten characters long.
     */
    fun formatEndsOn(expiryDate: String?): String {
        if (expiryDate == null) {
            return ""
        }
        val endsOn = getString(R.string.ends_on)
        return endsOn + " " + expiryDate.substring(0, 10)
    }

    fun createPresenter() {
        // Each call builds a new presenter backed by a new SubsRepoImpl.
        presenter = UserSubsPresenter(this, SubsRepoImpl(), preferences)
    }

    fun initViews() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = UserSubsAdapter()
        adapter!!.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        // Loading starts only after the adapter is attached to the list, so results that arrive
        // are not lost for want of an adapter.
        presenter.loadUserSubscriptions()
        binding.rowSubscription.unsubscribeButton.setOnClickListener {
            // Acts on whatever SubsUtils returns as the regular subscription at click time; a null
            // result does nothing.
            onClickUnsubscribe(SubsUtils.getRegularSubscription())
        }
        binding.btSubscribe.setOnClickListener {
            RMemory.setSelectedContent(null)
            navigateToSource("others")
        }
        setupToolbar()
    }

    fun onClickUnsubscribe(subscription: Subscription?) {
        // A null subscription means there is nothing to cancel, so no dialog is shown.
        if (subscription == null) return

        BDialog.Builder(requireActivity().supportFragmentManager).setLayoutRes(R.layout.custom_dialog_pr_nl)
            .setMessageText(getString(R.string.unsubscription_confirmation_msg))
            .setPositiveText(getString(R.string.confirm)).setNegativeText(getString(R.string.cancel_2)).setCancelable(false)
            .setListener(object : BDialog.DialogListener {
                override fun onPositive() {
                    // The payment event is tracked before the unsubscribe request is sent, so it
                    // is logged whatever the request's outcome.
                    val info = PaymentInfo(subscription.packageId, null, null, subscription.gateway,
                        subscription.packagePrice.toString(),
                        subscription.packageCurrency,
                        null, null
                    )
                    EventsTracker.trackPayment(CommonUtilsOld.getUserInfo(requireContext()), info)
                    presenter.unsubscribe()
                }

                override fun onNegative() {
                }
            }).build().showDialog()
    }

    override fun showUserSubscription(subscription: Subscription?, tvods: List<Subscription>?) {
        // A subscription that exists but is neither active nor canceled is shown the same way as
        // having no regular plan.
        if (subscription == null || !subscription.isActiveOrCanceled()) {
            onNoRegularSubscription(null)
        } else {
            onGetRegularSubscription(subscription)
        }

        // A null or empty rental list leaves the adapter untouched, so rows from an earlier load
        // stay visible.
        if (tvods == null || tvods.isEmpty()) {
            onNoTvodSubscriptions(null)
        } else {
            onGetTvodSubscriptions(tvods)
        }
    }

    override fun showError(msg: String?) {
    }

    override fun showMessage8(msg: String?) {
    }

    /**
     * Hides the unsubscribe button on the regular-plan row and records an unsubscribe analytics
     * event.
     */
    override fun showEmptyState2() {
        val button = binding.rowSubscription.unsubscribeButton
        button.hide()
        FirebaseAnalyticsHelper.trackEventUnsubscribe()
    }


    fun onGetRegularSubscription(subscription: Subscription) {
        binding.viewActiveRegularPlan.visibility = View.VISIBLE
        binding.viewNoRegularPlan.visibility = View.GONE
        binding.rowSubscription.title.text = PackUtils.findPackageDescriptionById(subscription.packageId)
        binding.rowSubscription.price.text = SubsUtils.getSubscriptionDisplayText(subscription)
        binding.rowSubscription.expireDate.text = formatEndsOn(subscription.expiryDate)
        binding.rowSubscription.subscriptionType.text = getString(R.string.subscription)
        // The unsubscribe button is shown only for plans with recurring billing enabled.
        if (subscription.isRecurringEnabled) {
            binding.rowSubscription.unsubscribeButton.visibility = View.VISIBLE
        } else {
            binding.rowSubscription.unsubscribeButton.visibility = View.GONE
        }
    }

    fun onGetTvodSubscriptions(tvods: List<Subscription>) {
        // Replaces the whole list. The adapter is null only before initViews has run, in which
        // case this call does nothing.
        adapter?.replaceItems(tvods)
    }

    fun onNoRegularSubscription(msg: String?) {
        binding.viewActiveRegularPlan.visibility = View.GONE
        binding.viewNoRegularPlan.visibility = View.VISIBLE
    }

    fun onNoTvodSubscriptions(msg: String?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // contractView is assigned only when the host implements SubscriptionContract.View;
        // otherwise it stays null.
        if (context is SubscriptionContract.View) {
            contractView = (activity as SubscriptionContract.View)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentUserSubsBinding.inflate(inflater, container, false)
        // The theme is applied right after inflation, before onViewCreated sets up the views and
        // loads content.
        UserSubsFragmentThemeGenerator(binding).applyTheme()
        return binding.root
    }

    override fun onDestroy() {
        // presenter is lateinit and set only once the view was created.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including returns from other screens.
        logPage("page_user_subscription", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initViews calls presenter.loadUserSubscriptions, so the presenter
        // must exist first.
        createPresenter()
        initViews()
    }

    companion object
}
