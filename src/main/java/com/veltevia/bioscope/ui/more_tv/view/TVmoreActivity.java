/*
 * Shows a two-column grid of channels, loads further pages as the user scrolls to the end, and
 * opens a channel's live video when a ChannelClickEvent3 arrives. onCreate binds the views, reads
 * prefs and creates MoreTvPresenterImpl, which replies through the MoreTvView methods such as
 * showChannels, appendChannels, showMessage and onTokenInvalid. The canLoadMore flag is shared
 * between the scroll listener and those replies. A scroll request clears it, and a reply or a
 * language change in onResume sets it again. onResume refetches the first page when the stored
 * language changed or AppConfig.shouldReload is set. The options menu picks a signed-in or
 * signed-out variant from two login flags.
 */
package com.veltevia.bioscope.ui.more_tv.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.helper.AnalyticsHelper;
import com.veltevia.bioscope.helper.LoadingController;
import com.veltevia.bioscope.event.ChannelClickEvent3;
import com.veltevia.bioscope.profile.userprofile.UserProfileActivity;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.more_tv.MoreTvContract;
import com.veltevia.bioscope.ui.more_tv.model.Channel;
import com.veltevia.bioscope.ui.more_tv.presenter.MoreTvPresenterImpl;
import com.veltevia.bioscope.ui.more_tv.view.adapter.MoreTvAdapter;
import com.veltevia.bioscope.ui.search.view.SearchActivity;
import com.veltevia.bioscope.ui.setting.SettingsActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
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

public class TVmoreActivity extends BaseActivity implements MoreTvContract.MoreTvView {

    /**
     * Static, so other code can set it to make this activity's next onResume call restartActivity
     * once; it is reset right after.
     */
    public static boolean reloadOnResume = false;
    @BindView(R.id.rvMoreTv)
    RecyclerView rvMoreTv;
    @BindView(R.id.toolbarCommon)
    Toolbar toolbar;
    @BindView(R.id.ivBackBTN)
    ImageViewToolbar ivBackBTN;
    @BindView(R.id.linearLayoutForTv)
    RelativeLayout tvAllChannel;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.tvAllChannel)
    TextViewRobotoMedium tvChannelInfo;
    /**
     * Kept so appendChannels can remove it once an empty page arrives.
     */
    RecyclerView.OnScrollListener scrollListener;
    MoreTvContract.MoreTvPresenter presenter;
    /**
     * Null until showChannels receives a non-empty list. appendChannels and the scroll listener
     * dereference it, so they rely on showChannels having run first.
     */
    List<Channel> channels;
    /**
     * The language value seen last; onResume compares it with prefs to detect a change.
     */
    String languageState;
    boolean canLoadMore;
    PrefsManager prefs;
    MoreTvAdapter adapter;
    Tracker tracker;
    private LoadingController sessionManager;

    private void setChannelInfoText() {
        tvChannelInfo.setText(R.string.all_available_channel);
    }

    private void setupToolbar() {

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

    }

    /**
     * Delivered on the main thread (ThreadMode.MAIN), so it can start the activity directly.
     * Without a connection it passes a message to showLoadingMessage instead of starting playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IteItemOnTvMoreOnClick(ChannelClickEvent3 channelClickEvent3) {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            Channel channel = channelClickEvent3.getChannel();
            LiveVideoActivity.startChannelWithSlug(TVmoreActivity.this, channel.getSlug(), channel.getName(), channel.getImageUrl(), channel.getContentId(), false);
        } else {
            showLoadingMessage("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    /**
     * Stores the "TOKEN INVALID" flag before restarting at SplashActivity, then finishes so this
     * screen does not stay behind it.
     */
    @Override
    public void onTokenInvalid() {
        prefs.putBoolean("TOKEN INVALID", true);
        Intent intent = new Intent(TVmoreActivity.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Hides the progress bar first. A non-empty list gets a fresh adapter, grid and scroll
     * listener. An empty list hides the channel header and container and leaves channels
     * unchanged.
     */
    @Override
    public void showChannels(final List<Channel> channels) {
        hideLoading();
        if (channels.size() != 0) {
            this.channels = channels;
            tvChannelInfo.setVisibility(View.VISIBLE);
            tvAllChannel.setVisibility(View.VISIBLE);
            adapter = new MoreTvAdapter(channels, getApplicationContext());
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            rvMoreTv.setLayoutManager(layoutManager);
            getResources().getDimensionPixelSize(R.dimen.for_grid_layout);
            rvMoreTv.hasFixedSize();
            rvMoreTv.setAdapter(adapter);
            rvMoreTv.addOnScrollListener(
                    scrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            Log.d("TAG", "onScrolled: " + layoutManager.findLastVisibleItemPosition());
                            // Triggers when the last visible index reaches the last held index.
                            // For example, with 20 channels the last index is 19; once item 19
                            // shows, loadMoreChannels(20) asks for the items after those already
                            // held.
                            if (layoutManager.findLastVisibleItemPosition() >= TVmoreActivity.this.channels.size() - 1) {  //item_is_last
                                Log.d("TAG", "onScrolled: ");
                                if (canLoadMore) {
                                    loadMoreChannels(TVmoreActivity.this.channels.size());
                                    // Blocks repeat requests while the user keeps scrolling, until
                                    // appendChannels or showMessage sets the flag back.
                                    canLoadMore = false;
                                }

                            }
                        }
                    });
        } else {
            tvAllChannel.setVisibility(View.GONE);
            tvChannelInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The offset is the count of channels already held, so the presenter continues from the end of
     * the current list.
     */
    public void loadMoreChannels(int offset) {
        presenter.fetchMoreChannels(offset);
    }

    /**
     * Re-enables scroll paging, appends the page at the end and notifies only the inserted range.
     * An empty page removes the scroll listener, which stops paging until showChannels adds a new
     * one. For example, with 40 held and 0 returned, startIndex is 40, an empty range is notified,
     * and paging ends.
     */
    @Override
    public void appendChannels(List<Channel> channels) {
        canLoadMore = true;
        int startIndex = this.channels.size();
        this.channels.addAll(startIndex, channels);
        adapter.notifyItemRangeInserted(startIndex, channels.size());
        Log.d("SIZES", "HELLOS" + startIndex + "     " + channels.size());
        if (channels.size() == 0) {
            rvMoreTv.removeOnScrollListener(scrollListener);
        }


    }

    /**
     * Failure path: resets canLoadMore so scrolling can ask again, swaps the channel container for
     * the network error panel, shows a toast with the message and hides the progress bar.
     */
    @Override
    public void showMessage(String message) {
        canLoadMore = true;
        tvAllChannel.setVisibility(View.GONE);
        rlNetworkError.setVisibility(View.VISIBLE);
        ToastUtils.show(message);
        hideLoading();
    }

    /**
     * Restarts from offset 0, then sets the panels by current connectivity. When offline, the
     * error panel stays and the progress bar is hidden.
     */
    @OnClick(R.id.btnTryAgain)
    void btnTryAgain() {
        presenter.fetchChannels(0);
        checkNetworkState();

    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoadingMessage(String message) {

    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void checkNetworkState() {

        if (NetworkUtils.isConnected(getApplicationContext())) {
            tvAllChannel.setVisibility(View.VISIBLE);
            rlNetworkError.setVisibility(View.GONE);
        } else {
            tvAllChannel.setVisibility(View.GONE);
            rlNetworkError.setVisibility(View.VISIBLE);
            hideLoading();
        }


    }

    /**
     * presenter must exist before onResume or onRetry dereference it; onCreate calls this before
     * either can run.
     */
    public void initPresenter() {
        presenter = new MoreTvPresenterImpl(this);
        presenter.fetchChannels(0);
    }

    /**
     * Any exception during analytics setup is caught and printed, so a failure here does not abort
     * onCreate.
     */
    public void initAnalytics() {
        try {
            AnalyticsHelper.logScreen(this, "TvmoreActivity", "More Tv");
            tracker = ((BioscopeApplication) this.getApplication()).getDefaultTracker();
            tracker.a("More Tv");
            tracker.setSessionTimeout(300L);
            tracker.send(new HitBuilders.d_3().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick(R.id.ivBackBTN)
    void onBackBTNClick() {
        Log.e("ivBackBTN", "finis");
        finish();
    }

    /**
     * ButterKnife.bind must come before setChannelInfoText and checkNetworkState, which touch
     * bound views. prefs must be set before languageState is read. The presenter's first fetch
     * starts only after the views it updates are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();
        setContentView(R.layout.activity_tvmore);
        sessionManager=new LoadingController(this);
        ButterKnife.bind(this);
        prefs = PrefsManager.getInstance();
        setChannelInfoText();
        canLoadMore = true;
        languageState = prefs.getString("LANGUAGE_STATE", "");
        initAnalytics();
        setupToolbar();
        initPresenter();
        checkNetworkState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        prefs.getString("LANGUAGE_STATE", "en");
        // Either login flag selects the menu variant with sign-out.
        if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
            getMenuInflater().inflate(R.menu.bioscope_menu_signout, menu);
            if (ViewUtils.isRechargeEnabled()) {
                return true;
            }
        } else {
            getMenuInflater().inflate(R.menu.bioscope_menu, menu);
            if (ViewUtils.isRechargeEnabled()) {
                return true;
            }
        }
        // Reached only when recharge is disabled. Both inflated menus must contain menu_recharge,
        // because the findItem result is dereferenced without a check.
        menu.findItem(R.id.menu_recharge).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionManager != null) {
            sessionManager.release();
        }

    }

    /**
     * When signed out, My Profile launches LoginActivity with menu_register as the id.
     * menu_login_status and menu_register share one branch: it logs out a signed-in user or
     * launches login with the selected id. Every case still ends at super.onOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_my_profile:
                if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                    Intent i = new Intent(this, UserProfileActivity.class);
                    startActivity(i);
                    break;
                } else {
                    id = R.id.menu_register;
                    LoginActivity.launch(this, id);
                    break;
                }
            case R.id.menu_login_status:
            case R.id.menu_register:

                if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                    ViewUtils.logout(this);
                    break;
                } else {
                    LoginActivity.launch(this, id);
                    break;
                }
            case R.id.menu_invite:
                HomeActivity.shareApp(this);
                break;
            case R.id.menu_recharge:
                sessionManager.setRechargeOpened(true);
                ViewUtils.openRecharge(this);
                break;
            case R.id.menu_settings:
                Intent setting = new Intent(this, SettingsActivity.class);
                setting.putExtra("CATEGORY_TYPE", "moreTV");
                startActivity(setting);
                break;


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * reloadOnResume is checked before super.onResume runs. A language change resets paging and
     * refetches from offset 0. AppConfig.shouldReload is not cleared here, so it refetches on
     * every resume while it stays set. Both conditions can fire in the same resume.
     */
    @Override
    protected void onResume() {
        if (reloadOnResume) {
            restartActivity();
            reloadOnResume = false;
        }
        super.onResume();
        invalidateOptionsMenu(); /** for update menu after user login */
        setChannelInfoText();
        if (!languageState.equals(prefs.getString("LANGUAGE_STATE", ""))) {
            languageState = prefs.getString("LANGUAGE_STATE", "");
            canLoadMore = true;
            presenter.fetchChannels(0);

        }
        if (AppConfig.shouldReload) {
            presenter.fetchChannels(0);
        }

    }

    @OnClick(R.id.ivSearchBtn)
    void onSearchClick() {
        startActivity(new Intent(getApplicationContext(), SearchActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().c(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.fetchChannels(0);
    }

    /**
     * Returns to HomeActivity with HOME_FACTIVITY set to 1 and finishes this screen. CLEAR_TOP
     * drops any activities above an existing HomeActivity in the task.
     */
    @OnClick(R.id.tvTakeHome)
    void takeHomeBtn() {
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();

    }
}
