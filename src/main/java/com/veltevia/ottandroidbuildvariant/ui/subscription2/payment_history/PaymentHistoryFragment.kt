/*
 * Hosts the payment history screen. onCreateView inflates and themes the layout, and onViewCreated
 * builds the presenter and then the list, whose setup immediately asks the presenter to load
 * history. The presenter reports back through onPaymentHistory and onPaymentHistoryError, and
 * non-null results are fed into the adapter. If the hosting activity implements
 * SubscriptionContract.View, it receives a progress call on every resume. The presenter is
 * detached in onDestroy.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment
import com.veltevia.ottandroidbuildvariant.databinding.FragmentPaymentHistoryBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.PaymentHistoryFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import timber.log.Timber

internal class PaymentHistoryFragment :
        BaseFragment(),
        SubscriptionContract.PaymentHistoryView,
        PaymentHistoryAdapter.OnItemClickListener {

    companion object {
        fun newInstance(): PaymentHistoryFragment {
            val fragment = PaymentHistoryFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws if called outside
     * that window.
     */
    private var binding: FragmentPaymentHistoryBinding? = null
    private var view: SubscriptionContract.View? = null

    private var adapter: PaymentHistoryAdapter? = null

    private lateinit var presenter: SubscriptionContract.PaymentHistoryPresenter

    private fun getBinding(): FragmentPaymentHistoryBinding {
        return binding!!
    }

    private fun initPresenter() {
        // A new presenter with its own repository is made each time the view is created. It must
        // exist before setupRecyclerView, which calls loadPaymentHistory on it.
        presenter = PaymentHistoryPresenter(this, SubsRepoImpl(), preferences)
    }

    private fun setupRecyclerView() {
        with(getBinding().recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
        }
        val adapter = PaymentHistoryAdapter()
        this.adapter = adapter
        adapter.setOnItemClickListener(this)
        getBinding().recyclerView.adapter = adapter

        // Loading starts only after the adapter is attached, so even an immediate reply finds a
        // non-null adapter in onPaymentHistory.
        presenter.loadPaymentHistory()
    }

    override fun onPaymentHistoryError(msg: String?) {
        // Errors are only logged, and the list keeps whatever it already showed.
        Timber.d("onGetPaymentHistoryFailure() called with: msg = $msg")
    }

    override fun onPaymentHistory(items: List<PaymentItem>?) {
        Timber.d("onGetPaymentHistory() called with: items = $items")
        // A null list leaves the adapter unchanged, while an empty list clears it.
        items ?: return
        adapter?.setItems(items)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // view stays null when the context does not implement the contract, and the setProgress
        // call in onResume is then skipped.
        if (context is SubscriptionContract.View) {
            view = activity as SubscriptionContract.View
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)
        PaymentHistoryFragmentThemeGenerator(getBinding()).applyTheme()
        return getBinding().root
    }

    override fun onDestroy() {
        // The guard is needed because the presenter is created only in onViewCreated. A fragment
        // destroyed before that point would otherwise throw on the uninitialized lateinit.
        // Detaching makes the presenter drop repository replies that arrive later.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logPage("page_subscription_history", null)
        // Runs on every resume, not only the first.
        view?.setProgress(1)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupRecyclerView()
    }

}
