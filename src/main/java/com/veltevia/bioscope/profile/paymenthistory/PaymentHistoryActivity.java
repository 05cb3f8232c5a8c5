/*
 * Shows the signed-in user's payment records as a scrolling list that a presenter fills one page
 * at a time, with progress, empty and error views switched on and off by the presenter. The
 * payments list is shared with the adapter, so each page is appended to that one list and the
 * adapter is then told to redraw. Every later request (from the retry button, from scrolling to
 * the end, and from the base-class retry) passes the current row count as the offset of the next
 * page. onCreate builds the binding, the list and the adapter before it calls presenter.start(),
 * so those all exist when the presenter begins.
 */
package com.veltevia.bioscope.profile.paymenthistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.analytics.events.AnalyticsTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.databinding.PaymentHistoryBinding;
import com.veltevia.bioscope.profile.model.PaymentItem;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PaymentHistoryActivity Class provides all functionality of a PaymentHistory Activity.
 * This class is using MVP method to separates user data, user interface, and user events.
 * Presenter classes are handling events and decorate user interface and Model classes provide user data.
 */
public class PaymentHistoryActivity extends BaseActivity implements PaymentHistoryContract.View2 {

    /**
     * Used {@link PaymentItem} to store/get payment data.
     */
    private List<PaymentItem> payments;
    /**
     * Used adapter to handle List view data.
     */
    private PaymentHistoryAdapter adapter;
    /**
     * Used presenter to make an object of presenter classes.
     */
    private PaymentHistoryContract.Presenter presenter;
    /**
     * Used binding to handle view by using data binding.
     */
    private PaymentHistoryBinding binding;

    /**
     * Kept as a field so the scroll listener can ask it for the last visible row.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Starts this screen from any context with a plain intent that carries no extras.
     */
    public static void wrapWithLocale(Context context) {
        Intent intent = new Intent(context, PaymentHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showPayments(List<PaymentItem> payments) {
        // A null or empty page changes nothing; otherwise rows are appended, never replaced, so 20
        // held rows plus a page of 10 give 30, and the next request uses offset 30.
        if (payments != null && payments.size() > 0) {
            this.payments.addAll(payments);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListVisible(boolean visible) {
        binding.recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // The empty view appears only when the caller asks for it and no rows are held, so a
        // request to show it while 5 rows are listed still hides it.
        binding.emptyView.setVisibility(visible && payments.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFooterLoadingVisible(boolean visible) {
        // Despite the method name, this shows or hides the error view inside errorLayout, the view
        // that holds the retry button.
        binding.errorLayout.errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Only a case-insensitive match of this exact text is passed to the base class as code
        // 503; any other message, null included, is written into the error text.
        if ("We are experiencing an abnormally high volume of traffic. Please be patient and try again in a few minutes.".equalsIgnoreCase(message)) {
            super.handleErrorCode(503);
        } else {
            binding.errorLayout.errorMessage.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.getInstance().startSession();
        presenter = new PaymentHistoryPresenter(this);
        ThemeHelper.apply(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_history);
        WindowUtils.styleWindow(this.getWindow(), this);

        // This same list instance goes to the adapter, and showPayments fills it in place, so the
        // field must not be reassigned or the adapter would keep showing the old list.
        payments = new ArrayList<>();
        adapter = new PaymentHistoryAdapter(payments, getApplicationContext());

        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // click listener
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries from the current row count, so the rows already loaded are kept.
                presenter.loadPayments(payments.size());
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the last item is visible
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                // With 30 rows, the condition holds once row index 29 is visible and requests
                // offset 30. With 0 rows the bound is -1, so even the -1 returned when nothing is
                // visible asks for offset 0.
                if (lastVisiblePos >= payments.size() - 1) {
                    presenter.loadPayments(payments.size());
                }
            }
        });

        // Runs last, after the binding, the adapter and the listeners are in place.
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Analytics are sent on every resume, so returning to this screen reports it again.
        ScreenTracker.trackScreen(this, "PaymentHistoryActivity", "PaymentHistoryActivity");
        PageTracker.getInstance().trackPage("page_subscription_history", "page_subscription_history");
        AnalyticsTracker.getInstance().trackPage("page_subscription_history", "page_subscription_history");
    }


    @Override
    public void onRetryButtonClicked() {
        super.onRetryButtonClicked();

        // This base-class retry path resumes from the current item count, so rows already
        // present are kept and only the missing pages are requested.
        presenter.loadPayments(payments.size());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Builds a presenter only when the field is null, since onCreate has normally set it
        // already.
        if (presenter == null) presenter = new PaymentHistoryPresenter(this);
    }
}
