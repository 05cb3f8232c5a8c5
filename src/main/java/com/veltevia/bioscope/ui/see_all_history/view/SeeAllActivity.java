/*
 * Shows the user's watch history as a paged list and acts as the view for SeeAllContract, with
 * SeeAllPresenterImpl as its presenter. onCreate binds the views, sets the texts and analytics,
 * and shows either the title or the network error panel. It then creates the presenter and asks
 * for history at offset 0. The presenter answers through showHistory, which installs the adapter
 * and a scroll listener; reaching the last row asks for more rows, with the current item count as
 * the offset. appendHistory or showError opens the canLoadMore gate again. Row taps arrive as
 * WatchHistoryEvent over EventBus between onStart and onStop and open the video details screen.
 */
package com.veltevia.bioscope.ui.see_all_history.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.veltevia.bioscope.events.WatchHistoryEvent;
import com.veltevia.bioscope.profile.data.model.ContentItem;
import com.veltevia.bioscope.ui.search.view.SearchActivity;
import com.veltevia.bioscope.ui.see_all_history.SeeAllContract;
import com.veltevia.bioscope.ui.see_all_history.presenter.SeeAllPresenterImpl;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeeAllActivity extends BaseActivity implements SeeAllContract.SeeAllView {

    @BindView(R.id.tvAllChannel)
    TextViewRobotoMedium tvAllChannel;

    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;

    @BindView(R.id.linearLayoutForTv)
    LinearLayout linearLayoutForTv;

    @BindView(R.id.rvSeeAllHistory)
    RecyclerView rvSeeAllHistory;

    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;

    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar;

    @BindView(R.id.btnTryAgain)
    AppCompatButton btnTryAgain;

    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;

    /**
     * Static, so one value is shared by every instance; onResume runs refreshScreen once when it
     * is true and then sets it back to false.
     */
    public static boolean refreshOnResume = false;


    @BindView(R.id.toolbarCommon)
    Toolbar toolbar;


    /**
     * Calls the base class first, then asks the presenter for history from offset 0 again;
     * presenter is only set once initPresenter has run in onCreate.
     */
    @Override
    public void reloadHistory() {
        super.reloadHistory();
        presenter.loadHistory(0);
    }

    @BindView(R.id.ivBackBTN)
    ImageViewToolbar ivBackBTN;

    Tracker tracker;
    @OnClick(R.id.ivBackBTN)
    void onBackBTNClick() {

        Log.e("ivBackBTN", "finis");
        finish();

    }


    private void setStaticTexts() {
        tvAllChannel.setText(R.string.all_watch_history);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        btnTryAgain.setText(R.string.try_again);
        tvTakeHome.setText(R.string.take_me_home);

    }

    private void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * The adapter is built with this same list reference, so appendHistory adds rows by changing
     * this list and notifying the adapter.
     */
    List<ContentItem> items;
    SeeAllContract.SeeAllPresenter presenter;
    SeeAllHistoryAdapter adapter;
    /**
     * Gate that stops repeated loadMore calls while one is in flight; appendHistory and showError
     * set it back to true.
     */
    boolean canLoadMore = true;
    PrefsManager preferenceManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();
        setContentView(R.layout.activity_see_all);
        // Must run after setContentView and before setStaticTexts and updateNetworkState, because
        // both touch the bound view fields.
        ButterKnife.bind(this);
        preferenceManager = PrefsManager.getInstance();
        setStaticTexts();
        initAnalytics();
        updateNetworkState();
        setupToolbar();
        // Runs last because the presenter's callbacks show and hide the bound views.
        initPresenter();
    }
    @Override
    public void onTokenInvalid() {

        // Stores a true flag under the key "TOKEN INVALID" before leaving for the splash screen.
        preferenceManager.putBoolean("TOKEN INVALID", true);

        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP removes activities above an existing SplashActivity in the task; finish also
        // closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    RecyclerView.OnScrollListener scrollListener;

    @Override
    public void showHistory(List<ContentItem> contentItems) {
        // On an empty first page, the title, list and error panel are all hidden, and no scroll
        // listener is added.
        if (contentItems.size()!=0) {
            items = contentItems;
            tvAllChannel.setVisibility(View.VISIBLE);
            linearLayoutForTv.setVisibility(View.VISIBLE);
            rlNetworkError.setVisibility(View.GONE);
            adapter = new SeeAllHistoryAdapter(items, getApplicationContext());
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvSeeAllHistory.setLayoutManager(layoutManager);
            rvSeeAllHistory.setAdapter(adapter);

            // The listener is kept in scrollListener so that appendHistory can remove it after an
            // empty page.
            rvSeeAllHistory.addOnScrollListener(scrollListener=new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    Log.d("TAG", "onScrolled: " + layoutManager.findLastVisibleItemPosition());

                    // Fires when the last row is visible. With 10 items, it fires once index 9
                    // shows, because 9 >= 10 - 1.
                    if (layoutManager.findLastVisibleItemPosition() >= items.size() - 1)
                    {
                        Log.d("TAG", "onScrolled: ");
                        // Needs more than 9 items, so a first page of 9 or fewer never asks for
                        // more. The gate stops repeat requests while the list keeps scrolling at
                        // the end.
                        if (canLoadMore == true && items.size() > 9)
                        {
                            // The offset is the number of rows already loaded; for example, after
                            // a first page of 10 the request is loadMore(10).
                            loadMore(items.size());
                            canLoadMore = false;
                            //After Load More Completes Make This True
                        }

                    }
                }
            });
        }
        else
        {
            tvAllChannel.setVisibility(View.GONE);
            linearLayoutForTv.setVisibility(View.GONE);
            rlNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public Context provideContext() {
        return getApplicationContext();
    }

    @Override
    public Activity provideActivity() {
        return this;
    }


    public void loadMore(int page) {
        presenter.loadMoreHistory(page);
    }

    @Override
    public void appendHistory(List<ContentItem> contentItem) {
        canLoadMore = true;//THIS WILL SET THE CURRENT LOADMORE STATE

        // count is where the new rows start: with 10 rows and 10 new ones, the range (10, 10) is
        // inserted.
        int count = items.size();
        items.addAll(count, contentItem);
        adapter.notifyItemRangeInserted(count, contentItem.size());
        Log.d("SIZES", "HELLOS" + count + "     " + contentItem.size());
        // The gate is already open again here, so without removing the listener every scroll at
        // the end would ask again for a page that comes back empty.
        if (contentItem.size() == 0) {
            rvSeeAllHistory.removeOnScrollListener(scrollListener);//PREVENTS FETCHING WHILE LAST CALL HAVE NO DATA

        }
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {
        // Only opens the gate again, so the next scroll to the end retries the same offset; no
        // message is shown.
        canLoadMore = true;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }


    @OnClick(R.id.ivSearchBtn)
    void onSearchClick() {
        Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
        startActivity(intent);
    }


    /**
     * Checks the network once; with no connection it hides the title and shows the error panel
     * instead.
     */
    public void updateNetworkState(){
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            tvAllChannel.setVisibility(View.VISIBLE);
            rlNetworkError.setVisibility(View.GONE);
        } else {
            tvAllChannel.setVisibility(View.GONE);
            rlNetworkError.setVisibility(View.VISIBLE);
        }
    }
    public void initPresenter() {
        presenter = new SeeAllPresenterImpl(this);
        presenter.loadHistory(0);
    }

    //override onResume
    @Override
    protected void onResume() {
        // Runs refreshScreen before super.onResume, and only once for each time the flag is set.
        if(refreshOnResume){
            refreshScreen();
            refreshOnResume = false;
        }
        super.onResume();

        if (AppConfig.historyChanged) {

            // items stays null until a non-empty first page arrives; otherwise the shared list is
            // emptied and the adapter told, before reloading from offset 0.
            if (items != null) {
                items.removeAll(items);
                adapter.notifyDataSetChanged();
            }

            presenter.loadHistory(0);
        }

    }


    public void initAnalytics() {
        // Any exception from screen tracking or the tracker is printed and ignored, so analytics
        // failures do not stop onCreate.
        try{ AnalyticsHelper.trackScreen(this, "SeeAllActivity", "User History");

//GOOGLE TRACK
        tracker = ((BioscopeApplication) getApplication()).getDefaultTracker();
        tracker.setScreenName("User History");
        // session timeout in seconds
        tracker.setSessionTimeout(300L);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        //END OF GOOGLE TRACK

    }catch (Exception ex)
    {
        ex.printStackTrace();
    }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop are paired, so row-tap events reach this
        // screen only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so it can start an activity. It opens the tapped item's details
     * only when the network is available, and otherwise shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WatchHistoryClicked(WatchHistoryEvent event) {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ContentItem item = event.getItem();
            VideoDetailsActivity.start2(this, item.isPremium(), item.getContentKey(), item.getContentId(), false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }


}
