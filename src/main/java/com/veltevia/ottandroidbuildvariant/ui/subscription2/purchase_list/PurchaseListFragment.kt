/*
 * Shows the user's purchased subscriptions in a list and lets them cancel one. onViewCreated
 * builds the presenter and the adapter, then asks the presenter to load purchases. The presenter
 * answers through showPurchases, showError or showPurchaseCount, which choose whether the list,
 * the no-purchase view or both are visible. Cancelling goes through a confirmation dialog that
 * records a payment event and asks the presenter to cancel, after which the list is loaded again.
 * The binding and the presenter are lateinit, so the view callbacks depend on onViewCreated having
 * run first.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.purchase_list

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
import com.veltevia.ottandroidbuildvariant.databinding.FragmentPurchaseListBinding
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show

class PurchaseListFragment : BaseFragment(), SubscriptionContract.PurchaseListView, PurchaseListAdapter.OnItemClickListener {
    companion object {
        /**
         * Attaches an empty argument bundle, so no settings are passed in.
         */
        fun newInstance() = PurchaseListFragment().apply { arguments = Bundle() }
    }

    /**
     * Nullable because it is created only in initRecyclerView, and the show methods use ?. so a
     * call before that leaves the list untouched.
     */
    private var adapter: PurchaseListAdapter? = null
    private lateinit var presenter: SubscriptionContract.PurchaseListPresenter
    private lateinit var binding: FragmentPurchaseListBinding

    /**
     * Set in onAttach only when the host context implements SubscriptionContract.View; otherwise
     * it stays uninitialized and reading it would throw.
     */
    private lateinit var contractView: SubscriptionContract.View

    fun setupToolbar() {
    }

    fun initPresenter() {
        val repo = SubsRepoImpl()
        // The presenter keeps this fragment as its view and reports results back through the
        // PurchaseListView methods below.
        presenter = PurchaseListPresenter(this, repo, preferences)
    }

    fun initListeners() {
    }

    /**
     * Must run after initPresenter, because it starts the first load through presenter, which
     * would throw as an uninitialized lateinit otherwise.
     */
    fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = PurchaseListAdapter().apply {
            // Item clicks, long clicks and unsubscribe taps come back to this fragment's
            // OnItemClickListener methods.
            setOnItemClickListener(this@PurchaseListFragment)
        }
        binding.recyclerView.adapter = adapter

        //load data
        presenter.loadPurchases()

        binding.btSubscribe.setOnClickListener {
            // Clears any selected content before calling navigateToSource with "others".
            RMemory.setSelectedContent(null)
            this.navigateToSource("others")
        }

        setupToolbar()
    }

    override fun loadPurchases() {
        //load data
        presenter.loadPurchases()
    }

    override fun showNoPurchase() {
        binding.viewNoPurchase.show()
    }

    /**
     * Hides the list and shows the no-purchase view; used both for an empty result and for a load
     * error.
     */
    override fun showEmptyState3() {
        binding.recyclerView.hide()
        showNoPurchase()
    }

    override fun showPurchases2(items: List<Subscription>) {
        // If SubsUtils.hasRegularSubscription finds a regular entry among the items, the list is
        // shown alone; otherwise the items are still listed, but the no-purchase view is shown
        // with them.
        if (SubsUtils.hasRegularSubscription(items)) {
            showRegularSubscriptions(items)
        } else {//regular subscription does not exists
            showTvodSubscriptions(items)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SubscriptionContract.View) {
            this.contractView = activity as SubscriptionContract.View
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchaseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Guarded because onDestroy can run without onViewCreated ever having created the
        // presenter.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Logs the page view on every resume, not only on the first display.
        logPage("page_user_subscription", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initRecyclerView()
        initListeners()
    }

    override fun onItemClick(item: Subscription?, position: Int) {
    }

    override fun onItemLongClick(item: Subscription?, position: Int) {
    }

    override fun onUnsubscribe(item: Subscription?, position: Int) {
        showUnsubscribeDialog(item, position)
    }

    override fun showUnsubscribeDialog(subscription: Subscription?, position: Int) {
        // A null item opens no dialog.
        if(subscription == null) return

        BDialog.Builder(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pr_nl)
            .setMessageText(getString(R.string.unsubscription_confirmation_msg))
            .setPositiveText(getString(R.string.confirm))
            .setNegativeText(getString(R.string.cancel_2))
            .setCancelable(true)
            .setListener(object : BDialog.DialogListener {
                override fun onPositive() {
                    // Only the package id, gateway, price as text and currency are filled in; the
                    // other fields are null.
                    val info = PaymentInfo(
                        subscription.packageId,
                        null,
                        null,
                        subscription.gateway,
                        subscription.packagePrice.toString(),
                        subscription.packageCurrency,
                        null,
                        null
                    )
                    // The payment event is recorded before the cancel request is sent, so it is
                    // logged even if the cancel later fails.
                    EventsTracker.trackPayment(CommonUtilsOld.getUserInfo(requireContext()), info)
                    // position is handed on so the presenter can give it back to showPurchaseCount
                    // on success.
                    presenter.cancelPurchase(subscription, position)
                }

                override fun onNegative() {
                }
            }).build().showDialog()
    }

    override fun showPurchases(items: List<Subscription>?) {
        // Null and empty lists both lead to the empty state, so the no-purchase view shows
        // whenever nothing is left after the presenter's filter.
        if (items.isNullOrEmpty()) {
            showEmptyState3()
        } else {
            showPurchases2(items)
        }
    }

    override fun showRegularSubscriptions(items: List<Subscription>) {
        binding.recyclerView.show()
        binding.viewNoPurchase.hide()

        adapter?.setItems(items)
    }

    override fun showError(msg: String?) {
        showEmptyState3()
    }

    /**
     * Unlike showRegularSubscriptions, keeps the no-purchase view visible alongside the list.
     */
    override fun showTvodSubscriptions(items: List<Subscription>) {
        binding.recyclerView.show()
        showNoPurchase()

        adapter?.setItems(items)
    }

    /**
     * Called after a successful cancel with the item's position in place of a count; it ignores
     * the number, reloads the list through the presenter and records an unsubscribe event.
     */
    override fun showPurchaseCount(count: Int) {
        //load data
        presenter.loadPurchases()

        FirebaseAnalyticsHelper.trackEventUnsubscribe()
    }

    override fun showMessage7(msg: String?) {
    }

    /**
     * Reached from PurchaseListPresenterRemoveSubscriptionClosure on success, and reloads the list
     * to refresh it.
     */
    override fun hideLoading3() {
        loadPurchases()
    }
}
