/*
 * Runs the app's main screen: a bottom bar switching between a home fragment and a favourites
 * fragment inside llContainer, a collapsible horizontal channel strip, a network-error panel and
 * the toolbar menu. HomePresenterImpl is given this activity as its view; it loads the home data
 * and calls back into showHomeScreen, showFavourites, onHomeDataLoaded and showNetworkError.
 * onHomeDataLoaded caches the data and picks out the featured block and selectors, and refreshes
 * are passed on to the current HomeFragment. Launch and new intents go through handleIntent, which
 * may first wait for a country code and then picks a tab, handles push data and opens linked
 * screens. While the activity is started, EventBus subscribers turn clicks from child views into
 * navigation, most of them only after a connectivity check.
 */
package com.veltevia.bioscope.ui.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.SlideClickEvent;
import com.veltevia.bioscope.events.ContentMoreClickEvent;
import com.veltevia.bioscope.events.FeaturedContentSelectedEvent;
import com.veltevia.bioscope.events.HomeContentClickEvent;
import com.veltevia.bioscope.events.ContentClickEvent;
import com.veltevia.bioscope.events.MoreClickEvent;
import com.veltevia.bioscope.events.ChannelSelectedEvent;
import com.veltevia.bioscope.events.CategoryClickEvent;
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.profile.userprofile.UserProfileActivity;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.ui.categorydetails.view.CategoryDetails;
import com.veltevia.bioscope.ui.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.ui.home.presenter.HomePresenterImpl;
import com.veltevia.bioscope.ui.home.contract.HomePresenter;
import com.veltevia.bioscope.ui.home.contract.HomeView;
import com.veltevia.bioscope.ui.home.model.favourite.ContentItem;
import com.veltevia.bioscope.ui.home.model.homefragment.Channel;
import com.veltevia.bioscope.ui.home.model.homefragment.ChannelSelector;
import com.veltevia.bioscope.ui.home.model.homefragment.Content;
import com.veltevia.bioscope.ui.home.model.homefragment.Featured;
import com.veltevia.bioscope.ui.home.model.homefragment.HomeFragmentData;
import com.veltevia.bioscope.ui.home.model.homefragment.Slide;
import com.veltevia.bioscope.ui.home.view.adapters.HomeChannelListAdapter;
import com.veltevia.bioscope.ui.home.view.decoration.SpacingItemDecoration;
import com.veltevia.bioscope.ui.home.view.fragments.FavouriteFragment;
import com.veltevia.bioscope.ui.home.view.fragments.HomeFragment;
import com.veltevia.bioscope.ui.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.more_tv.view.TVmoreActivity;
import com.veltevia.bioscope.ui.search.view.SearchActivity;
import com.veltevia.bioscope.ui.setting.SettingsActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.DialogFlags;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.ViewFlags;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.helpers.AnalyticsHelper;
import com.veltevia.bioscope.helpers.LoadingController;
import com.veltevia.bioscope.session.callbacks.SessionCallback;
import com.veltevia.bioscope.session.manager.SessionManager;
import com.veltevia.bioscope.pushservice.helper.PushHelper;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.g_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;

import e.a.a.a.c_2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class HomeActivity extends BaseActivity implements HomeView, HomeCallback {

    ArrayList<String> titles = new ArrayList<>();
    /**
     * Stays null until the first successful load; the tab buttons treat null as having no
     * connection.
     */
    HomeFragmentData homeData = null;
    /**
     * Matched case-insensitively against content-selector titles in onHomeDataLoaded to pick
     * trendingSelector and blockbusterSelector.
     */
    String trendingTitle = "Trending on TV";
    String blockbusterTitle = "Blockbuster Films";
    Featured featured;
    /**
     * Assigned only when a selector title matches, so a later load without a match keeps the value
     * from an earlier load.
     */
    ContentSelector trendingSelector;
    ContentSelector blockbusterSelector;
    ChannelSelector channelSelector;
    @BindView(R.id.btnFavourite)
    LinearLayout btnFavourite;
    @BindView(R.id.btnHome)
    LinearLayout btnHome;
    @BindView(R.id.btnShowTvList)
    ImageView btnShowTvList;
    @BindView(R.id.btnTryAgain)
    AppCompatButton btnTryAgain;
    @BindView(R.id.ivFavourite)
    ImageView ivFavourite;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivSearchBtn)
    ImageViewToolbar ivSearchBtn;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.myProfile)
    ImageViewToolbar myProfile;

    @BindView(R.id.rlChannelListContainer)
    RelativeLayout rlChannelListContainer;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.rvChannelList)
    RecyclerView rvChannelList;
    @BindView(R.id.toolbarCommon)
    Toolbar toolbarCommon;
    @BindView(R.id.tvFavourite)
    TextViewRobotoMedium tvFavourite;
    @BindView(R.id.tvHome)
    TextViewRobotoMedium tvHome;
    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;
    Context appContext;
    HomePresenter homePresenter;
    ProgressDialog loadingDialog;
    /**
     * Track which tab is shown; only selectHomeTab and selectFavouriteTab set them, and the tab
     * clicks use them to skip reselecting the current tab.
     */
    boolean homeTabSelected;
    boolean favouriteTabSelected;
    RecyclerView.ItemDecoration channelItemDecoration;
    PrefsManager prefs;
    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    boolean exitPending = false;
    Handler handler = new Handler();
    /**
     * Set by onRefreshRequested so the next onHomeDataLoaded updates the existing home fragment
     * instead of choosing a tab again.
     */
    boolean refreshPending = false;
    /**
     * The category last opened through OnCategoryItemClick, read by the analytics logging methods.
     */
    String currentCategory = "";
    g_2 analyticsTracker;
    private LoadingController rechargeHelper;
    private PushHelper pushService;
    /**
     * Set each time a HomeFragment is added and not cleared when favourites replace it, so
     * refreshed data goes to the last home fragment created.
     */
    HomeDataListener homeFragment;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * A static flag that onResume reads: when it is true the screen reloads once and the flag is
     * reset to false.
     */
    public static boolean reloadOnResume;

    /**
     * Builds a plain-text ACTION_SEND with the invite message (Bengali text when
     * ViewUtils.isBengali() is true) followed by a store link, and shows it in a chooser.
     * Connectivity is checked on the application instance, not on the passed context; when offline
     * only a toast appears.
     */
    public static void shareApp(Context context) {
        if (NetworkUtils.isConnected(BioscopeApplication.getInstance())) {
            String text = context.getString(R.string.invite_friend_msg);
            if (ViewUtils.isBengali()) {
                text = context.getString(R.string.invite_friend_msg_bn);
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = text + "\nhttps://play.google.com/store/apps/details?id=com.example.videoapp";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Bioscope Android App");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(sharingIntent, "share via"));
        } else {
            Toast.makeText(context, "No internet connection found. Please check if your mobile data/Wi-Fi is active", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards three extras from the given intent under the keys openFromLinks reads; the channel
     * slug is read under "CHANNEL SLUG" and stored as "CHANNEL_SLUG". The given intent must carry
     * extras, since getExtras() is dereferenced directly.
     */
    public static void startWithExtras(Context context, Intent intent) {
        Intent i = new Intent(context, HomeActivity.class);
        i.putExtra("CHANNEL_SLUG", intent.getExtras().getString("CHANNEL SLUG"));
        i.putExtra("BONGO_ID", intent.getExtras().getString("BONGO_ID"));
        i.putExtra("login_for_data_pack", intent.getExtras().getBoolean("login_for_data_pack"));
        context.startActivity(i);
    }

    /**
     * When BioscopeApplication.countryCode is null or empty, the intent is handled only after
     * SessionManager loads a code and reports true; if it reports false the intent is not
     * processed. With a code already present the intent is processed at once.
     */
    private void handleIntent(final Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            if (!(BioscopeApplication.countryCode != null && !BioscopeApplication.countryCode.isEmpty())) {
                new SessionManager().loadCountryCode(new SessionCallback() {
                    @Override
                    public void onComplete(boolean isSavedCountryCode) {
                        if (isSavedCountryCode) {
                            processIntent(intent);
                        }
                        Log.d("HomeActivity", "onComplete() called with: isSavedCountryCode = [" + isSavedCountryCode + "]");
                    }
                });
            } else {
                processIntent(intent);
            }
        }
    }

    /**
     * The login flag goes through as the first argument; the two branches differ only in that
     * value.
     */
    private void openVideoDetails(boolean logged, String bongoId) {
        if (logged) {
            VideoDetailsActivity.start(this, true, false, bongoId, false);
        } else {
            VideoDetailsActivity.start(this, false, false, bongoId, false);
        }
    }

    /**
     * Same as openVideoDetails, but for a live channel; the bongo id is passed along with the
     * slug.
     */
    private void openLiveVideo(boolean logged, String channelSlug, String bongoId) {
        if (logged) {
            LiveVideoActivity.startChannelWithSlug(this, true, false, channelSlug, bongoId, false);
        } else {
            LiveVideoActivity.startChannelWithSlug(this, false, false, channelSlug, bongoId, false);
        }
    }

    /**
     * Picks the tab first, then handles push data, then opens any linked screen, so a screen
     * opened by a link or push starts after the tab request has been sent.
     */
    private void processIntent(Intent intent) {
        selectInitialTab(intent);
        handlePushIntent(intent);
        openFromLinks(intent);
    }

    /**
     * A channel slug takes priority over a bongo id: when both are present only the live channel
     * opens, with the id passed along. The sports flag is checked separately, so a sports link can
     * open the category screen as well. A missing login flag counts as false.
     */
    private void openFromLinks(Intent intent) {
        boolean logged = intent.getBooleanExtra("login_for_data_pack", false);
        String bongoId = intent.getStringExtra("BONGO_ID");
        String channelSlug = intent.getStringExtra("CHANNEL_SLUG");
        boolean sportsClicked = intent.getBooleanExtra("key_sports_link_status", false);

        if (channelSlug != null) {
            openLiveVideo(logged, channelSlug, bongoId);
        } else if (bongoId != null) {
            openVideoDetails(logged, bongoId);
        }

        if (sportsClicked) {
            // Calls the subscriber method directly instead of posting an event; on the onCreate
            // path handleIntent runs before onStart registers this activity on EventBus.
            OnCategoryItemClick(new CategoryClickEvent("sports"));
        }
    }

    /**
     * Runs only when PushHelper finds push data in the intent. The home data is reloaded before
     * the push is handed over; pushService is null until initPresenters has run.
     */
    private void handlePushIntent(Intent intent) {
        if (pushService != null && pushService.getPushData(intent) != null) {
            if (homePresenter != null) {
                homePresenter.loadHomeData();
            }
            pushService.handlePush(intent);
        }
    }

    /**
     * Reads "HOME_FACTIVITY" with a default of 1: 2 asks the presenter for the favourites tab, and
     * 1, a missing extra or any other value such as 3 asks for the home tab. homePresenter must
     * already exist.
     */
    private void selectInitialTab(Intent intent) {
        int homeFragmentToLoad = intent.getIntExtra("HOME_FACTIVITY", 1);
        Log.e("lss", homeFragmentToLoad + "");

        switch (homeFragmentToLoad) {
            case 1: {
                homePresenter.onHomeTabSelected();
                break;
            }

            case 2: {
                homePresenter.onFavouriteTabSelected();
                break;
            }

            default:
                homePresenter.onHomeTabSelected();
                break;
        }
    }

    /**
     * Reads the strings from resources again; it runs from initViews and from every onResume, so
     * the labels follow the current locale.
     */
    private void updateLabels() {
        tvHome.setText(getString(R.string.home));
        tvFavourite.setText(getResources().getString(R.string.favorite));
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        btnTryAgain.setText(R.string.try_again);
    }

    /**
     * Changes only the bottom-bar colours, icons and flags; swapping the fragment is done by
     * addHomeFragment.
     */
    private void selectHomeTab() {
        tvHome.setTextColor(ContextCompat.getColor(appContext, R.color.color_bottom_tab_text_selected_));
        ivHome.setImageResource(R.drawable.home_shape_2);
        tvFavourite.setTextColor(ContextCompat.getColor(appContext, R.color.color_bottom_tab_text_unselected_));
        ivFavourite.setImageResource(R.drawable.favourites_shape_2);
        homeTabSelected = true;
        favouriteTabSelected = false;
    }

    private void selectFavouriteTab() {
        tvHome.setTextColor(ContextCompat.getColor(appContext, R.color.color_bottom_tab_text_unselected_));
        ivHome.setImageResource(R.drawable.home_shape_2_inactive);
        tvFavourite.setTextColor(ContextCompat.getColor(appContext, R.color.color_bottom_tab_text_selected_));
        ivFavourite.setImageResource(R.drawable.favourites_shape_2_selected);
        homeTabSelected = false;
        favouriteTabSelected = true;
    }

    /**
     * The push helper is created before the presenter so that handlePushIntent, which runs right
     * after this in onCreate, finds it. The presenter loads data before initialize() is called.
     */
    private void initPresenters() {
        pushService = new PushHelper();
        homePresenter = new HomePresenterImpl(this);
        homePresenter.loadHomeData();
        homePresenter.initialize();
    }

    /**
     * A single dialog is created here and reused by showLoading and hideLoading.
     */
    private void initLoadingDialog() {
        loadingDialog = ViewUtils.createProgressDialog(this, "Loading...");
    }

    /**
     * Hides the error panel, marks the home tab and replaces the container with a new
     * HomeFragment. The reference is stored before the commit, so refreshes target the new
     * instance. commitAllowingStateLoss lets a presenter callback that arrives after the state is
     * saved still swap fragments without an IllegalStateException. If the transaction throws, the
     * exception is only printed and the tab stays marked as home.
     */
    private void addHomeFragment() {
        rlNetworkError.setVisibility(View.GONE);
        selectHomeTab();

        try {
            HomeFragment fragment = HomeFragment.newInstance();
            homeFragment = fragment;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.llContainer, fragment);
            transaction.commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("HomeFragment", "addHomeFragment");
    }

    /**
     * Works like addHomeFragment with the animations reversed, so favourites slide in from the
     * other side. The fragment is not stored in homeFragment.
     */
    private void addFavouriteFragment() {
        rlNetworkError.setVisibility(View.GONE);
        selectFavouriteTab();
        FavouriteFragment fragment = FavouriteFragment.getInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(R.id.llContainer, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showLongToast(String message) {
        ViewUtils.showLongToast(getApplicationContext(), message);
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public void showToast(String message) {
        ViewUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hideProgress(loadingDialog);
    }

    @Override
    public void showLoading() {
        ViewUtils.showProgress(loadingDialog);
    }

    @Override
    public void showHomeScreen() {
        addHomeFragment();
    }

    @Override
    public void showFavourites() {
        addFavouriteFragment();
    }

    /**
     * Saves the invalid-token flag before restarting at the splash screen, and finishes so this
     * screen is not left on the back stack.
     */
    @Override
    public void onTokenInvalid() {
        prefs.putBoolean("TOKEN INVALID", true);
        startActivity(new Intent(appContext, SplashActivity.class));
        finish();
    }

    @Override
    public void showSubscribeDialog() {
        // The callback opens the subscription screen with the context that ViewFlags passes in.
        ViewFlags.show(this, new ViewFlags.Callback() {
            @Override
            public void onSubscribe(Context context) {
                SubscriptionActivity.start(context);
            }
        });
    }

    @Override
    public void onHomeDataLoaded(HomeFragmentData data) {
        rlNetworkError.setVisibility(View.GONE);
        homeData = data;

        featured = data.getContent().getFeatured();
        channelSelector = data.getContent().getChannelSelector();

        int conSize = data.getContent().getContentSelectors().size();
        // Scans every selector; if several have a matching title, the last one wins. For example,
        // titles "trending on tv" and "Blockbuster films" fill both fields.
        for (int i = 0; i < conSize; i++) {
            if (data.getContent().getContentSelectors().get(i).getTitle().equalsIgnoreCase(blockbusterTitle)) {
                blockbusterSelector = data.getContent().getContentSelectors().get(i);
            }

            if (data.getContent().getContentSelectors().get(i).getTitle().equalsIgnoreCase(trendingTitle)) {
                trendingSelector = data.getContent().getContentSelectors().get(i);
            }
        }

        // channelSelector comes from this load and must not be null here; the strip gets a new
        // adapter on every load.
        HomeChannelListAdapter channelListAdapter = new HomeChannelListAdapter(getContext(), channelSelector.getChannels());
        rvChannelList.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));

        e.a.a.a.b_2 alphaAdapter = new c_2(channelListAdapter);
        alphaAdapter.a(false);
        alphaAdapter.a(1000);

        // Set Overshoot Interpolator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
            alphaAdapter.a(new OvershootInterpolator(1F));
        }
        rvChannelList.setAdapter(alphaAdapter);

        // On a normal load, including one from Try Again, the tab is chosen again from the
        // activity's current intent. On a refresh the flag is cleared and the existing fragment
        // gets the new data without being rebuilt.
        if (!refreshPending) {
            selectInitialTab(getIntent());
        } else {
            refreshPending = false;

            if (homeFragment != null) {
                homeFragment.onHomeLoaded(homeData);
            }
        }

        // The preference defaults to true, so the update dialog appears after the first successful
        // load; it is then stored as false, and this code never sets it back to true.
        if (PrefsManager.getInstance().getBoolean("Normal Update", true)) {
            showNormalUpdateDialog();
            PrefsManager.getInstance().putBoolean("Normal Update", false);
        }
    }

    /**
     * The message argument is not shown; the panel's fixed text was set by updateLabels. While the
     * panel is visible, the tab buttons refuse to switch.
     */
    @Override
    public void showNetworkError(String errorMsg) {
        rlNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * Sets appContext and prefs, which the presenter callbacks and tab helpers use, so it must run
     * before initPresenters. ButterKnife must already be bound, because updateLabels writes to
     * bound views.
     */
    public void initViews() {
        setSupportActionBar(toolbarCommon);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appContext = getApplicationContext();
        // Wrapped so that an exception from the messaging call cannot stop the rest of the view
        // setup.
        try {
            FirebaseMessaging instance = FirebaseMessaging.getInstance();
            instance.a("BioscopeApp");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int itemSpacing = appContext.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        channelItemDecoration = new SpacingItemDecoration(itemSpacing);


        prefs = PrefsManager.getInstance();

        updateLabels();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showSubscriptionPrompt(String options, long mobileOperator) {
        DialogFlags.show(this, options, mobileOperator, new DialogFlags.Callback() {
            @Override
            public void onSubscribe(Context appCompatActivity) {
                SubscriptionActivity.start(appCompatActivity);
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled by touching outside. Update opens the store listing
     * and falls back to a web URL when no app handles the market: scheme; both buttons dismiss the
     * dialog.
     */
    public void showNormalUpdateDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        final String appPackageName = getPackageName();

        dialog.setContentView(R.layout.normal_update_layout);
        final Button update = (Button) dialog
                .findViewById(R.id.normalUpdateBtn);
        Button cancel = (Button) dialog.findViewById(R.id.cancelBtn);

        TextViewRobotoMedium yu = (TextViewRobotoMedium) dialog
                .findViewById(R.id.tvYouNeedLogin);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // ActivityNotFoundException is thrown when no installed app can handle the
                    // market: URI, which triggers the web fallback below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + appPackageName)));

                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + appPackageName)));
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();

        dialog.setCanceledOnTouchOutside(false);



        Context c = getApplicationContext();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();


        Log.v("width",""+width);
        // The window is 6/7 of the screen width and 2/5 of the height on Android M and later,
        // otherwise half the height. For a 1080x1920 display: 925x768 on M+, 925x960 below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            dialog.getWindow().setLayout(width * 6 / 7, height * 2 / 5);

        } else {
            dialog.getWindow().setLayout(width * 6 / 7, height * 2 / 4);

        }


    }

    @Override
    public HomeFragmentData getHomeData() {
        return homeData;
    }

    @Override
    public void onRefreshRequested() {
        refreshPending = true;
        homePresenter.loadHomeData();
    }

    /**
     * The screen name is always set, even as "Category: " with an empty category. The
     * select_content event is logged only when a category is known, for example item name
     * "Category: sports".
     */
    public void logCategoryScreen() {

        logCategoryTracker();

        firebaseAnalytics.setCurrentScreen(this, "Category: " + currentCategory, null);
        if (!TextUtils.isEmpty(currentCategory)) {
            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Category: " + currentCategory);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Category");

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }

    /**
     * Exceptions from the screen logging or the tracker calls are caught and printed, so analytics
     * failures do not interrupt navigation.
     */
    public void logCategoryTracker() {
        try {
            AnalyticsHelper.logScreen(this, "HomeActivity", "Category: " + currentCategory);

            analyticsTracker = ((BioscopeApplication) getApplication()).getTracker();

            if (!TextUtils.isEmpty(currentCategory)) {

                analyticsTracker.a("Category: " + currentCategory);
                analyticsTracker.a(300L);
                analyticsTracker.a(new com.google.android.gms.analytics.d_2.d_3().a());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @OnClick(R.id.rlChannelListContainer)
    void onChannelContainerClick() {
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1, 0.2f, 1, 0.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setDuration(150);
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(scaleAnim);
        scaleAnim.start();
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlChannelListContainer.setVisibility(View.INVISIBLE);
                btnShowTvList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick(R.id.btnFavourite)
    void onClickFavourite() {
        if (homeData != null && rlNetworkError.getVisibility() != View.VISIBLE) {
            if (!favouriteTabSelected) {
                selectFavouriteTab();
                homePresenter.onFavouriteTabSelected();
            }
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @OnClick(R.id.btnHome)
    void onClickHome() {
        if (homeData != null && rlNetworkError.getVisibility() != View.VISIBLE) {
            if (!homeTabSelected) {
                homePresenter.onHomeTabSelected();
            }
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @OnClick(R.id.btnTryAgain)
    void onClickTryAgainToConnect() {
        homePresenter.loadHomeData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a.a.a.c_2.a(this, new Crashlytics());
        AnalyticsHelper.init();
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        rechargeHelper = new LoadingController(this);
        initViews();
        initLoadingDialog();
        FirebaseCrash.log("Activity created");
        handleDynamicLinks();
        initPresenters();
        handleIntent(this.getIntent());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        prefs.getString("LANGUAGE_STATE", "en");
        if (!prefs.getBoolean("LOGIN_STATUS", false) && !prefs.getBoolean("LOGIN_MOBILES", false)) {
            getMenuInflater().inflate(R.menu.bioscope_menu, menu);
            if (ViewUtils.isBengali()) {
                return true;
            }
        } else {
            getMenuInflater().inflate(R.menu.bioscope_menu_signout, menu);
            if (ViewUtils.isBengali()) {
                return true;
            }
        }
        menu.findItem(R.id.menu_recharge).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        homePresenter.detach();
        handler.removeCallbacksAndMessages(null);

        if (pushService != null) {
            pushService.release();
        }

        if (rechargeHelper != null) {
            rechargeHelper.release();
        }
    }

    @OnClick(R.id.myProfile)
    void onMyProfile() {
        if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
            startActivity(new Intent(HomeActivity.this, UserProfileActivity.class));
        } else {
            LoginActivity.launch(this, R.id.menu_register);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("HomeActivity", "onNewIntent() called with: intent = [" + intent + "]");
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.menu_register:
                if (NetworkUtils.isConnected(this)) {
                    if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                        ViewUtils.signOut(this);
                    } else {
                        LoginActivity.launch(this, item.getItemId());
                    }
                } else {
                    ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                }
                break;
            case R.id.menu_invite:
                shareApp(this);
                break;
            case R.id.menu_my_profile:

                if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                    i = new Intent(HomeActivity.this, UserProfileActivity.class);
                    startActivity(i);
                } else {
                    LoginActivity.launch(this, R.id.menu_register);
                }
                break;
            case R.id.menu_login_status:

                if (NetworkUtils.isConnected(this)) {
                    if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                        ViewUtils.signOut(this);
                    } else {
                        LoginActivity.launch(this, item.getItemId());
                    }
                } else {
                    ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                }
                break;

            case R.id.menu_settings:

                Intent st = new Intent(HomeActivity.this, SettingsActivity.class);
                startActivity(st);
                break;

            case R.id.menu_recharge:
                // The recharge request is marked on the helper before the recharge flow opens.
                rechargeHelper.setRechargeRequested(true);
                ViewUtils.openRecharge(HomeActivity.this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeTvMoreClicked(MoreClickEvent event) {
        Intent intent = new Intent(appContext, TVmoreActivity.class);
        intent.putExtra("TV_CHANNEL_LIST", Parcels.wrap(channelSelector));
        startActivity(intent);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeTvOnClick(ChannelSelectedEvent event) {
        if (NetworkUtils.isConnected(appContext)) {
            Channel channel = event.getChannel();
            LiveVideoActivity.startChannelWithSlug(this, channel.isPremium(), channel.isShowNotification(), channel.getSlug(), channel.getBongoId(),false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBannerItemClicked(SlideClickEvent event) {
        Slide slide = event.getSlide();

        if (slide.getResourceType().equals("channel")) {
            if (NetworkUtils.isConnected(appContext)) {
                LiveVideoActivity.startChannelWithSlug(this, slide.isPremium(), slide.isShowNotification(), slide.getResourceValue(), slide.getResourceValue(),false);
                return;
            }
        } else if (slide.getResourceType().equals("content-selector")) {
            if (NetworkUtils.isConnected(appContext)) {
                Intent intent = new Intent(appContext, ContentSelectorActivity.class);

                intent.putExtra("CONTENT_SELECTOR_SLUG", slide.getResourceValue());
                startActivity(intent);
                return;
            }
        } else {
            if (NetworkUtils.isConnected(appContext)) {

                VideoDetailsActivity.start(this, slide.isPremium(), slide.isShowNotification(), slide.getResourceValue(),false);
                return;
            }
        }
        showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCategoryItemClick(CategoryClickEvent event) {
        if (NetworkUtils.isConnected(appContext)) {
            Intent intent = new Intent(appContext, CategoryDetails.class);
            intent.putExtra("CATEGORY_TYPE", event.getCategory());
            currentCategory = "" + event.getCategory();
            startActivity(intent);
            logCategoryScreen();
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (reloadOnResume){
            reloadScreen();
            reloadOnResume = false;
        }
        super.onResume();
        rlChannelListContainer.setVisibility(View.INVISIBLE);
        btnShowTvList.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
        updateLabels();

        if (AppConfig.refreshHome) {
            onRefreshRequested();
            AppConfig.setRefreshHome(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        AnalyticsHelper.trackActivityStart(this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChannelListItemClick(ChannelClickEvent event) {
        if (NetworkUtils.isConnected(appContext)) {
            Channel channel = event.getChannel();
            LiveVideoActivity.startChannelWithSlug(this, channel.isPremium(), channel.isShowNotification(), channel.getSlug(), channel.getBongoId(),false);
        }else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnContentMoreClick(ContentMoreClickEvent event) {
        Intent intent = new Intent(appContext, ContentSelectorActivity.class);
        intent.putExtra("CONTENT_SELECTOR_SLUG", event.getContentSelector().getSlug());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFavItemClicked(ContentClickEvent event) {
        if (NetworkUtils.isConnected(appContext)) {
            ContentItem item = event.getItem();
            VideoDetailsActivity.start(this, item.isPremium(), item.isShowNotification(), item.getBongoId(),false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFeatureItemClick(FeaturedContentSelectedEvent event) {
        if (NetworkUtils.isConnected(appContext)) {
            Content content = event.getContent();
            VideoDetailsActivity.start(this, content.isPremium(), content.isShowNotification(), content.getBongoId(),false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHomeContentItemClick(HomeContentClickEvent event) {
        if (NetworkUtils.isConnected(appContext)) {
            Content_ content = event.getContent();
            VideoDetailsActivity.start(this, content.isPremium(), content.isShowNotification(), content.getBongoId(),false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }


    @OnClick(R.id.btnShowTvList)
    void onTvBTNClick() {

        ScaleAnimation scaleAnim = new ScaleAnimation(
                0.2f, 1, 0.2f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setDuration(150);
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(scaleAnim);
        scaleAnim.start();
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rlChannelListContainer.setVisibility(View.VISIBLE);
                btnShowTvList.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Reads a pending dynamic link from the launch intent. Two listeners are registered with this
     * activity: the first only logs non-null data, and the second ignores the exception it
     * receives.
     */
    public void handleDynamicLinks() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).a(this, new com.google.android.gms.d.e_2<PendingDynamicLinkData>() {
            @Override
            public void a(PendingDynamicLinkData data) {
                if (data != null) {
                    Log.d("VERY_DEEP", data.a().toString());
                }
            }
        }).a(this, new com.google.android.gms.d.d_2() {
            @Override
            public void a(@NonNull Exception e) {

            }
        });
    }

    @Override
    public void onNetworkRetry() {
        super.onNetworkRetry();
        onClickTryAgainToConnect();
    }

    @OnClick(R.id.ivSearchBtn)
    void searchBtn() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }
}
