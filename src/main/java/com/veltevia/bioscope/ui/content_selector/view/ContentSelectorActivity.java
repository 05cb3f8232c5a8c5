/*
 * Shows a paged list of content items for a slug taken from the launching intent, loading pages
 * through a presenter and handling toolbar, menu and push-launch navigation. onCreate binds the
 * views and attaches an adapter that shares contentList, then makes sure a session token exists
 * before creating the presenter. Each page request passes contentList.size() as its offset, and
 * the presenter answers through showContent, which appends, or showNetworkError. The loading flag
 * is set when a request is made and cleared in showContent; scrolling and onResume check it before
 * asking for more. Row taps arrive over EventBus only between onStart and onStop and open the
 * details screen.
 */
package com.veltevia.bioscope.ui.content_selector.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContentSelectorClickEvent;
import com.veltevia.bioscope.helper.AnalyticsHelper;
import com.veltevia.bioscope.helper.LoadingController;
import com.veltevia.bioscope.profile.userprofile.UserProfileActivity;
import com.veltevia.bioscope.pushservice.helper.PushHelper;
import com.veltevia.bioscope.ui.content_selector.ContentSelectorContract;
import com.veltevia.bioscope.ui.content_selector.model.ContentItem;
import com.veltevia.bioscope.ui.content_selector.model.ContentSelectorResponse;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.search.view.SearchActivity;
import com.veltevia.bioscope.ui.setting.SettingsActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentSelectorActivity extends BaseActivity implements ContentSelectorContract.View {

    /**
     * Same list instance the adapter renders; its size is the offset for the next page request.
     */
    private List<ContentItem> contentList;
    /**
     * Stays null until a session token exists, so it is not set on a screen whose session request
     * failed.
     */
    public ContentSelectorContract.Presenter presenter;
    private LinearLayoutManager layoutManager;
    ContentSelectorAdapter adapter;
    /**
     * True while a page request is outstanding; scroll and language-change loads skip when it is
     * set.
     */
    private boolean loading;
    @BindView(R.id.rvContentSelector)
    public RecyclerView rvContentSelector;
    /**
     * Static, so it is shared by every instance; when true, the next onResume calls reloadScreen
     * once and clears it.
     */
    public static boolean refreshPending = false;

    @BindView(R.id.tvFavourited)
    TextViewRobotoMedium tvFavourited;
    @BindView(R.id.tvSelectorItem)
    TextViewRobotoMedium tvSelectorItem;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;

    @BindView(R.id.toolbarCommon)
    Toolbar toolbar;
    PrefsManager prefs;
    @BindView(R.id.ivBackBTN)
    ImageViewToolbar ivBackBTN;
    private PushHelper pushHelper;
    private LoadingController rechargeHelper;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    String languageState;

    /**
     * Creates the presenter right away if a session token is present; otherwise it requests a
     * session and creates it only when the callback reports success, so on failure nothing is
     * loaded.
     */
    private void loadContent() {
        if (BioscopeApplication.sessionToken == null || BioscopeApplication.sessionToken.isEmpty()) {
            new com.veltevia.bioscope.session.interactor.SessionInteractor().requestSession(
                    new com.veltevia.bioscope.session.SessionContract.SessionCallback() {
                        @Override
                        public void onResult(boolean status) {
                            if (status) {
                                initPresenter();
                            }
                        }
                    }
            );
        } else {
            initPresenter();
        }
    }

    /**
     * Keeps the helper so onBackPressed can later check whether this screen was opened from push
     * data in its intent.
     */
    private void initPushHelper() {
        pushHelper = new PushHelper();
        pushHelper.handleIntent(getIntent());
    }

    private void updateTitle() {
        tvFavourited.setText(R.string.content_selector);
    }

    /**
     * Clears activities above home and finishes this one, so back from home does not return here.
     */
    private void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY" , 1);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the main thread; opens the tapped item's details from its type, slug and id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnContentSelectorClick(ContentSelectorClickEvent event) {
        ContentItem data = event.getContent();
        VideoDetailsActivity.start(this,data.getContentType(),data.getSlug(),data.getContentId(),false);

    }

    @Override
    public String getContentSlug() {
        // Null when the intent carries no such extra.
        return getIntent().getStringExtra("CONTENT_SELECTOR_SLUG");
    }

    @Override
    public void showContent(ContentSelectorResponse card) {
        hideProgress();
        tvFavourited.setVisibility(View.VISIBLE);
        tvSelectorItem.setText(card.getData().getTitle());
        contentList.addAll(card.getData().getContents());
        adapter.notifyDataSetChanged();
        rlNetworkError.setVisibility(View.GONE);
        loading = false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showNetworkError(String message) {
        rlNetworkError.setVisibility(View.VISIBLE);
        ToastUtils.show(message);
        hideProgress();
    }

    /**
     * Retries from the current list size, so a failure after 20 items asks for offset 20 again.
     */
    @OnClick void btnTryAgain() {
        presenter.loadContents(contentList.size());
    }

    @Override
    public Context getContext() {
        // Returns the application context, not this activity; getActivity gives the activity.
        return getApplicationContext();
    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void hideProgress() {
        progressBar2.setVisibility(View.GONE);

    }

    @Override
    public void showProgress() {
        progressBar2.setVisibility(View.VISIBLE);
    }


    /**
     * Installs the toolbar as the action bar only when it was bound.
     */
    public void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    public void initPresenter() {
        presenter = new com.veltevia.bioscope.ui.content_selector.presenter.ContentSelectorPresenter(this);
        // On a fresh screen the list is empty, so the first request uses offset 0.
        presenter.loadContents(contentList.size());
        loading = true;
    }

    @Override
    public void onTokenInvalid() {
        // Stores the invalid-token flag, then restarts from the splash screen. This activity is
        // not finished here.
        PrefsManager.getInstance().putBoolean("TOKEN INVALID", true);
        Intent intent = new Intent(ContentSelectorActivity.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick void onBackBTNClick() {
        Log.e("ivBackBTN", "finis");
        // Goes through onBackPressed so a push-launched screen still goes home.
        onBackPressed();

    }

    @OnClick void onSearchClick() {
        startActivity(new Intent(getApplicationContext(), SearchActivity.class));
    }

    @Override
    public void onBackPressed() {
        // When the intent holds push data, back opens home instead of the default back behavior.
        if (pushHelper != null && pushHelper.getPushData(getIntent()) != null) {
            goHome();
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before progressBar2 and the list are used. contentList must exist
        // before the adapter, which keeps the same reference.
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();

        setContentView(R.layout.activity_content_selector);
        ButterKnife.bind(this);
        rechargeHelper = new LoadingController(this);
        prefs = PrefsManager.getInstance();
        progressBar2.setVisibility(View.VISIBLE);
        languageState = prefs.getString("LANGUAGE_STATE", "");
        loading = false;
        contentList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new ContentSelectorAdapter(contentList, getApplicationContext());
        rvContentSelector.setLayoutManager(layoutManager);
        AnimationAdapter animationAdapter = new e.a.a.a.c_2(adapter);
        animationAdapter.setFirstOnly(false);
        animationAdapter.setDuration(1000); // you can change the duraion, in milli seconds
        animationAdapter.setInterpolator(new OvershootInterpolator(1f));
        rvContentSelector.setAdapter(adapter);
        rvContentSelector.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount;
                // Despite its name, this holds the index of the last visible row. With 10 items,
                // index 9 satisfies 9 >= 9 and requests offset 10. With an empty list both sides
                // are -1, so the check passes at once and only the loading flag prevents a
                // duplicate request.
                totalItemCount = layoutManager.findLastVisibleItemPosition();

                // load the next page once the last item becomes visible
                if (totalItemCount >= (contentList.size() - 1)) {
                    if (!loading) {
                        presenter.loadContents(contentList.size());
                        loading = true;
                    }
                }
            }
        });
        setupToolbar();
        loadContent();
        initPushHelper();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        prefs.getString("LANGUAGE_STATE", "en");
        // Either login flag selects the sign-out menu. In both menus the recharge item is hidden
        // unless ViewUtils reports recharge available.
        if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
            getMenuInflater().inflate(R.menu.bioscope_menu_signout, menu);
            if (ViewUtils.isRechargeAvailable()) {
                return true;
            }
            menu.findItem(R.id.menu_recharge).setVisible(false);
            return true;
        }
        getMenuInflater().inflate(R.menu.bioscope_menu, menu);
        if (ViewUtils.isRechargeAvailable()) {
            return true;
        }
        menu.findItem(R.id.menu_recharge).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are released only if onCreate got far enough to create them.
        if (pushHelper != null) {
            pushHelper.release();
        }
        if (rechargeHelper != null) {
            rechargeHelper.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent i;
        switch (id) {
            case R.id.menu_register:
            case R.id.menu_login_status:
                // For a signed-in user this item signs out; otherwise it opens login with the
                // tapped item's id.
                if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                    ViewUtils.signOut(this);
                    break;
                }
                LoginActivity.launch(this, id);
                break;
            case R.id.menu_my_profile:
                // Only when both login flags are false, profile falls back to the login flow for
                // register; otherwise the profile screen opens.
                if ((prefs.getBoolean("LOGIN_STATUS", false) == false) && (prefs.getBoolean("LOGIN_MOBILES", false) == false)) {
                    id = R.id.menu_register;
                    LoginActivity.launch(this, id);
                } else {
                    Intent intent = new Intent(this, UserProfileActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.menu_invite:
                HomeActivity.shareApp(this);
                break;
            case R.id.menu_recharge:
                rechargeHelper.setRechargeClicked(true);
                ViewUtils.openRecharge(this);
                break;
            case R.id.menu_settings:
                i = new Intent(this, SettingsActivity.class);
                i.putExtra("CATEGORY_TYPE", "moreTV");
                startActivity(i);
                break;
        }
        // Every case still falls through to the default handling after acting.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {

        // A pending refresh is handled before super.onResume and cleared so it runs only once.
        if(refreshPending) {
            reloadScreen();
            refreshPending = false;
        }

        super.onResume();
        // Rebuilds the menu so it matches the current login state.
        invalidateOptionsMenu();
        updateTitle();
        // A changed language setting triggers a load from the current size, which appends to the
        // list. With 20 items loaded, the request uses offset 20.
        if (!languageState.equals(prefs.getString("LANGUAGE_STATE", ""))) {
            languageState = prefs.getString("LANGUAGE_STATE", "");
            if (!loading) {
                presenter.loadContents(contentList.size());
                loading = true;
            }
        }
        // Empties the list and reloads from offset 0 when a reload is flagged.
        // AppConfig.reloadRequired is not cleared here.
        if (AppConfig.reloadRequired && presenter != null) {
            contentList.removeAll(contentList);
            adapter.notifyDataSetChanged();
            presenter.loadContents(contentList.size());
            loading = true;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with unregister in onStop, so click events are delivered only while the screen is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick void takeHomeBtn() {
        // Same navigation as goHome, but built from the application context, which the NEW_TASK
        // flag allows.
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY" , 1);
        startActivity(intent);
        finish();
    }
}
