/*
 * Shows the search results for a query passed in the launching intent under "SEARCH_DATA", with
 * SearchResultsPresenter doing the fetch and calling back through the SearchResultsContract.View
 * methods. onCreate binds the views first, then reads the query, sets texts, starts analytics and
 * the toolbar, and creates the presenter last, because the presenter loads at once and calls back
 * into getSearchQuery, showProgress and showResults or showNetworkError. Those callbacks switch
 * among three panels, showing one and hiding the others: the list, the no-result panel and the
 * network-error panel. Row taps arrive as SearchItemEvent on the EventBus while the screen is
 * between onStart and onStop, and open either the live channel player or the video details screen.
 */
package com.veltevia.bioscope.ui.search_results.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.events.LikeEvent;
import com.veltevia.bioscope.events.SearchItemEvent;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.ui.search_results.model.entity.SearchResultItem;
import com.veltevia.bioscope.ui.search_results.SearchResultsContract;
import com.veltevia.bioscope.ui.search_results.presenter.SearchResultsPresenter;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultsActivity extends BaseActivity implements SearchResultsContract.View {

    @BindView(R.id.rvSearchResults)
    RecyclerView rvSearchResults;
    @BindView(R.id.tvHeaderText)
    TextViewRobotoMedium tvHeaderText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarText)
    TextViewRobotoMedium tvSearchText;
    @BindView(R.id.ivCrossSearch)
    ImageView ivCrossSearch;
    @BindView(R.id.rlNoItem)
    @Nullable
    RelativeLayout rlNoItem;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.btnToHome)
    @Nullable
    Button btnToHome;
    @BindView(R.id.tvTitle)
    TextViewRobotoMedium tvTitle;
    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;
    @BindView(R.id.btnTryAgain)
    AppCompatButton btnTryAgain;
    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;

    /**
     * Assigned in initPresenter near the end of onCreate, so onResume, btnTryAgain and onRetry
     * depend on onCreate having run to the end.
     */
    public SearchResultsContract.Presenter presenter;
    /**
     * Stays null until the first non-empty showResults call, and that adapter is reused for every
     * later result set.
     */
    SearchResultsAdapter adapter;
    /**
     * Built as non-cancelable in onCreate, so the user cannot dismiss it while the presenter has
     * it shown.
     */
    ProgressDialog progressDialog;
    /**
     * Taken from the "SEARCH_DATA" extra; getStringExtra gives null when the extra is absent, and
     * that null then reaches the toolbar and the header text.
     */
    String searchQuery;
    PrefsManager preferences;
    /**
     * Read from the "LANGUAGE_STATE" preference in onCreate, falling back to "en".
     */
    String language = "";
    Tracker tracker;

    /**
     * Reads bound views, so it must run after ButterKnife.bind in onCreate.
     */
    private void initTexts() {
        tvTitle.setText(R.string.no_result_for_your_search);
        btnToHome.setText(R.string.take_me_home);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        btnTryAgain.setText(R.string.try_again);
        tvTakeHome.setText(R.string.take_me_home);
    }

    /**
     * Delivered on the main thread; it only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLikeItemClick(LikeEvent event) {
        ToastUtils.show("Under Development");
    }

    /**
     * Receives the events that the adapter's row click listener posts, on the main thread and only
     * while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSearchItemClick(SearchItemEvent event) {
        SearchResultItem resultItem = event.getItem();

        if (resultItem != null) {
            String itemType = resultItem.getType();
            // The type is compared ignoring case, so "Channel" or "CHANNEL" opens the live player,
            // while a null or any other type opens video details.
            if (itemType != null && "channel".equalsIgnoreCase(itemType)) {
                LiveVideoActivity.startChannelWithSlug(this, resultItem.getId(), resultItem.getSlug(), resultItem.getChannelCode(), resultItem.getImageId(), false);
            } else {
                VideoDetailsActivity.start(this, resultItem.getId(), resultItem.getSlug(), resultItem.getImageId(), false);
            }
        }
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public void showResults(List<SearchResultItem> results) {
        // A null list and an empty list both lead to the no-result panel, and the header text
        // stays as it was.
        if (results == null || results.isEmpty()) {
            rlNoItem.setVisibility(View.VISIBLE);
            rlNetworkError.setVisibility(View.GONE);
            rvSearchResults.setVisibility(View.GONE);
        } else {
            int iTemCount = results.size();
            rlNoItem.setVisibility(View.GONE);
            rlNetworkError.setVisibility(View.GONE);
            rvSearchResults.setVisibility(View.VISIBLE);
            // For 3 results and the query "news" this produces: Showing 3 results For ''news'',
            // with two single quotes on each side.
            tvHeaderText.setText("Showing " + iTemCount + " results For ''" + searchQuery + "''");

            // The layout manager and adapter are attached once, on the first non-empty result;
            // later result sets go through updateItems on the same adapter.
            if (adapter != null) {
                adapter.updateItems(results);
            } else {
                adapter = new SearchResultsAdapter(results);
                rvSearchResults.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rvSearchResults.setAdapter(adapter);
                rvSearchResults.setNestedScrollingEnabled(false);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Hides both other panels so only the error panel is visible, and also toasts the message.
     */
    @Override
    public void showNetworkError(String errMsg) {
        rlNetworkError.setVisibility(View.VISIBLE);
        rlNoItem.setVisibility(View.GONE);
        rvSearchResults.setVisibility(View.GONE);
        ToastUtils.show(errMsg);
    }

    /**
     * The click wiring for R.id.btnToHome is set up in SearchResultsActivity_ViewBinding.
     * CLEAR_TOP with NEW_TASK brings an existing HomeActivity forward and closes the activities
     * above it, the extra HOME_FACTIVITY is set to 1, and finish removes this screen.
     */
    @OnClick
    void btnToHome() {
        Intent intent =   new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();

    }

    /**
     * Checks connectivity first. With a network the presenter reloads and the show/hide callbacks
     * run again; without one only a toast appears and the panels stay as they are.
     */
    @OnClick
    void btnTryAgain() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadSearchResults();
        } else {
            ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(getContext(), message);
    }

    @Override
    public void showToast(String message) {
        ViewUtils.showToast(getContext(), message);
    }

    /**
     * Clears the toolbar query text and then leaves through the normal back handling.
     */
    @OnClick
    void crossBtnAction() {
        tvSearchText.setText("");
        onBackPressed();
    }

    @Override
    public void hideProgress() {
        ViewUtils.hideProgressDialog(progressDialog);
    }

    @Override
    public void showProgress() {
        ViewUtils.showProgressDialog(progressDialog);
    }

    /**
     * Sets the "TOKEN INVALID" preference to true before routing to SplashActivity with the back
     * stack above it cleared. finish keeps this screen from returning on back.
     */
    @Override
    public void onTokenInvalid() {
        preferences.putBoolean("TOKEN INVALID", true);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * getSupportActionBar is non-null here because setSupportActionBar has just run. The
     * navigation icon acts the same as the back key.
     */
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Loading starts immediately, so views, searchQuery and progressDialog must already be set
     * when this runs.
     */
    public void initPresenter() {
        presenter = new SearchResultsPresenter(this);
        presenter.loadSearchResults();
    }

    /**
     * Reports the screen twice: once through AnalyticsHelper and once directly on the application
     * tracker with a 300-second session timeout. Any exception is printed and swallowed, so a
     * failure here does not stop onCreate.
     */
    public void initAnalytics() {
        try {
            AnalyticsHelper.trackScreen(SearchResultsActivity.this, "SearchResultActivity", "Search Results");
            tracker = ((BioscopeApplication) getApplication()).getTracker();
            tracker.setScreenName("Search Results");
            tracker.setSessionTimeout(300);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is inflated, so failures during setup are
        // also captured.
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();
        setContentView(R.layout.activity_search_results);
        // Every bound view is null until this call, so the view work that follows depends on this
        // order.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        searchQuery = getIntent().getStringExtra("SEARCH_DATA");
        tvSearchText.setText(searchQuery);

        preferences = PrefsManager.getInstance();

        initTexts();
        language = preferences.getString("LANGUAGE_STATE", "en");

        initAnalytics();
        setupToolbar();
        initPresenter();
    }

    /**
     * onResume also follows onCreate, so when the flag is already set, the results load a second
     * time right after the first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reload the results when a refresh has been requested elsewhere
        if (AppConfig.shouldRefresh) {
            presenter.loadSearchResults();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here and removal in onStop stay paired, so row taps are only handled while
        // the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes the same path as the try-again button, including its connectivity check.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        btnTryAgain();
    }

    /**
     * Wired to tvTakeHome in the binding class; it opens home the same way btnToHome does.
     */
    @OnClick
    void takeToHome(){
        Intent intent =   new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();

    }
}
