/*
 * Shows one content category as a vertical list with a horizontal channel strip, loading it
 * through a presenter and drawing whatever data the presenter returns. The category key comes from
 * the launching intent and applyCategoryName() maps it to a numeric index. The key goes to
 * presenter.loadCategory() and the index goes to the list adapter built in showCategories().
 * Event-bus messages, handled on the main thread, open playback, detail, selector, search or other
 * category screens. A category switch saves the old key and index so that showError() can put them
 * back, and onResume() reloads when the language preference or AppConfig.dataChanged calls for it.
 */
package com.veltevia.bioscope.ui.categorydetails.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.veltevia.bioscope.events.CategoryClickEvent;
import com.veltevia.bioscope.events.CategoryFeatureClickEvent;
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.events.ChannelSelectedEvent;
import com.veltevia.bioscope.events.ContentMoreClickEvent;
import com.veltevia.bioscope.events.ContentSelectedEvent2;
import com.veltevia.bioscope.events.MoreClickEvent;
import com.veltevia.bioscope.events.SlideClickEvent;
import com.veltevia.bioscope.helpers.AnalyticsHelper;
import com.veltevia.bioscope.helpers.LoadingController;
import com.veltevia.bioscope.profile.userprofile.UserProfileActivity;
import com.veltevia.bioscope.ui.categorydetails.CategoryDetailsContract;
import com.veltevia.bioscope.ui.categorydetails.presenter.CategoryDetailsPresenterImpl;
import com.veltevia.bioscope.ui.categorydetails.view.adapters.CategoryChannelListAdapter;
import com.veltevia.bioscope.ui.categorydetails.view.adapters.CategoryDetailsAdapter;
import com.veltevia.bioscope.ui.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.ui.home.model.homefragment.Channel;
import com.veltevia.bioscope.ui.home.model.homefragment.ChannelSelector;
import com.veltevia.bioscope.ui.home.model.homefragment.Content;
import com.veltevia.bioscope.ui.home.model.homefragment.Featured;
import com.veltevia.bioscope.ui.home.model.homefragment.HomeFragmentData;
import com.veltevia.bioscope.ui.home.model.homefragment.Slide;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.home.view.decorations.SpacingItemDecoration;
import com.veltevia.bioscope.ui.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.more_tv.view.TVmoreActivity;
import com.veltevia.bioscope.ui.search.view.SearchActivity;
import com.veltevia.bioscope.ui.setting.SettingsActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppConfig;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.a.a.a.c_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Serves as the view side of the category contract: the presenter created in initPresenter() gets
 * this activity and reports back through showCategories(), showError(), showProgress(),
 * hideProgress() and onTokenInvalid().
 */
public class CategoryDetails extends BaseActivity implements CategoryDetailsContract.CategoryDetailsView {
    // When set elsewhere, the activity is reloaded on the next resume
    public static boolean needsReload;
    /**
     * The error panel and rvCategoryDetails are kept in opposite states: showError() shows the
     * panel and hides the list, and showCategories() does the reverse.
     */
    @BindView(R.id.rl_network_error)
    RelativeLayout rlNetworkError;
    @BindView(R.id.rv_category_details)
    RecyclerView rvCategoryDetails;
    /**
     * Set to this in onCreate() and returned by getContext(), so it is null until onCreate() has
     * run.
     */
    Context context;
    RecyclerView.ItemDecoration itemDecoration;
    @BindView(R.id.bongoToolbarContent_menu_search)
    ImageView ivSearchBtn;
    @BindView(R.id.bwig_image_bonogo_logo)
    ImageViewToolbar ivBackBTN;
    /**
     * Holds the key that is sent to presenter.loadCategory(). It starts from the CATEGORY_TYPE
     * extra, a category click replaces it, a failed load restores it, and SettingsActivity
     * receives it.
     */
    String categoryType;
    /**
     * A new adapter is built on every successful load, so it always reflects the latest data and
     * the categoryIndex in effect at that moment.
     */
    CategoryDetailsAdapter categoryAdapter;
    /**
     * This container and btnShowTvList take turns being visible: opening the strip shows the
     * container and hides the button, and closing it does the opposite.
     */
    @BindView(R.id.rl_channel_list_container)
    RelativeLayout rlChannelListContainer;
    @BindView(R.id.rv_channel_list)
    RecyclerView rvChannelList;
    @BindView(R.id.tv_search)
    TextViewRobotoMedium tvHome;
    /**
     * Owned by this activity and released in onDestroy(); the recharge menu item also marks it as
     * opened.
     */
    private LoadingController sessionManager;
    @BindView(R.id.iv_show_tv_list)
    ImageView btnShowTvList;
    @BindView(R.id.btn_take_home_favourite_tv)
    LinearLayout btnFavourite;
    @BindView(R.id.btn_take_home_home_tv)
    LinearLayout btnHome;
    @BindView(R.id.tv_network_error_msg)
    TextViewRobotoMedium tvNetworkErrorMsg;
    @BindView(R.id.tv_favourite)
    TextViewRobotoMedium tvFavourite;
    @BindView(R.id.btn_try_again)
    AppCompatButton btnTryAgain;
    @BindView(R.id.tv_take_home)
    TextViewRobotoMedium tvTakeHome;

    /**
     * Sets the labels from string resources in code, so it must run after ButterKnife.bind(), or
     * the fields are still null.
     */
    private void setTexts() {
        tvHome.setText(R.string.home);
        tvFavourite.setText(R.string.favorite);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        btnTryAgain.setText(R.string.try_again);
        tvTakeHome.setText(R.string.take_me_home);

    }

    /**
     * Read for the keys LANGUAGE_STATE, LOGIN_STATUS and LOGIN_MOBILES, and written for TOKEN
     * INVALID and CHANNEL SLUG.
     */
    PrefsManager prefs;
    ProgressDialog progressDialog;
    /**
     * These four fields are cached from the last successful load and passed on to SearchActivity
     * and TVmoreActivity. They stay null until showCategories() first runs.
     */
    Featured featured;
    ContentSelector trendingSelector;
    ContentSelector blockbusterSelector;
    HomeFragmentData homeData;
    /**
     * Selector titles are compared with these case-insensitively, so a selector titled "TRENDING
     * ON TV" is picked as trendingSelector.
     */
    String trendingTitle = "Trending on TV";
    String blockbusterTitle = "Blockbuster Films";
    ChannelSelector channelSelector;
    /**
     * Starts at 1, the index that applyCategoryName() gives to "sports". A key that matches none
     * of the known names leaves the current value as it is.
     */
    int categoryIndex = 1;
    int previousCategoryIndex = 1;
    String previousCategoryType;

    /**
     * Holds the LANGUAGE_STATE value seen at the last load; onResume() compares it with the stored
     * value to notice a language change.
     */
    String language = "";

    CategoryDetailsContract.CategoryDetailsPresenter presenter;
    Tracker tracker;

    @BindView(R.id.toolbar_common)
    Toolbar toolbarCommon;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Only a category click sets this. Before any click it is "", and both tracking methods skip
     * their non-empty-only branches.
     */
    String categoryName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a.a.a.c_2.a(this, new Crashlytics());
        AnalyticsHelper.init();
        setContentView(R.layout.activity_category_details);
        ButterKnife.bind(this);
        sessionManager = new LoadingController(this);
        setSupportActionBar(toolbarCommon);
        prefs = PrefsManager.getInstance();
        setTexts();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        context = this;
        // Converts the dimension resource into whole pixels for the spacing decoration.
        int itemStartSpacing = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        itemDecoration = new SpacingItemDecoration(itemStartSpacing);
        language = prefs.getString("LANGUAGE_STATE", "");
        initProgressDialog();
        initFromIntent();
        initPresenter();


    }

    /**
     * Without extras the activity calls finish(), but onCreate() still goes on to initPresenter()
     * with categoryType left null. applyCategoryName(null) returns right away, so the index stays
     * at 1.
     */
    private void initFromIntent() {
        Intent intent = getIntent();

        Bundle bundle = null;
        if (intent != null)
            bundle = intent.getExtras();


        if (bundle != null) {
            // If CATEGORY_TYPE is absent, categoryType keeps its previous value, which is null on
            // first creation.
            if (bundle.getString("CATEGORY_TYPE") != null) {
                categoryType = bundle.getString("CATEGORY_TYPE");
            }
        } else {
            finish();
        }
        applyCategoryName(categoryType);

    }

    private void initPresenter() {
        presenter = new CategoryDetailsPresenterImpl(this);
        // This first load uses the key from the intent; later loads come from a category click,
        // try-again, or onResume().
        presenter.loadCategory(categoryType);
    }

    private void initProgressDialog() {
        progressDialog = ViewUtils.createProgressDialog(this, "Loading...");
    }


    /**
     * Stores the response, then looks through its content selectors for the trending and
     * blockbuster titles. After that it rebuilds the category list adapter with the current
     * categoryIndex and fills the horizontal channel strip from channelSelector.
     */
    @Override
    public void showCategories(HomeFragmentData data) {
        rlNetworkError.setVisibility(View.GONE);
        rvCategoryDetails.setVisibility(View.VISIBLE);
        this.homeData = data;
        featured = data.getData().getFeatured();
        channelSelector = data.getData().getChannelSelector();

        // The size is read once before the loop. If two selectors share a title, the later one
        // wins. If no selector matches, the field keeps the value from an earlier load, because it
        // is never cleared.
        for (int i = 0,
             size = data.getData().getContentSelectors().size(); i < size; i++) {
            if (data.getData().getContentSelectors().get(i).getTitle().equalsIgnoreCase(blockbusterTitle)) {
                blockbusterSelector = data.getData().getContentSelectors().get(i);
            }
            if (data.getData().getContentSelectors().get(i).getTitle().equalsIgnoreCase(trendingTitle)) {
                trendingSelector = data.getData().getContentSelectors().get(i);
            }
        }

        // categoryIndex is read at this moment, so OnCategoryItemClick() must set it before the
        // presenter answers; showError() restores it when the answer is a failure.
        categoryAdapter = new CategoryDetailsAdapter(context, data.getData(), categoryIndex);
        rvCategoryDetails.setAdapter(categoryAdapter);
        rvCategoryDetails.setLayoutManager(new LinearLayoutManager(context));
        rvCategoryDetails.invalidate();


        e.a.a.a.b_2 animationAdapter = new c_2(categoryAdapter);
        animationAdapter.a(false);
        animationAdapter.a(1000);
        animationAdapter.a(new OvershootInterpolator(1f));

        // channelSelector must be non-null here, because getChannels() is called on it without a
        // check.
        CategoryChannelListAdapter channelListAdapter = new CategoryChannelListAdapter(getContext(), channelSelector.getChannels());
        rvChannelList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvChannelList.setAdapter(channelListAdapter);
        rvChannelList.invalidate();

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Swaps the list for the error panel, rolls back the category state and shows the message as a
     * toast; btnTryAgain then reloads whatever categoryType holds after the rollback.
     */
    @Override
    public void showError(String message) {
        rlNetworkError.setVisibility(View.VISIBLE);
        rvCategoryDetails.setVisibility(View.GONE);
        // A failed load restores the index and type saved before the request, so the next adapter
        // built by showCategories() and the next reload use the category that was last shown.
        categoryIndex = previousCategoryIndex;
        if (previousCategoryType != null) categoryType = previousCategoryType;

        ToastUtils.show(message);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(context, message);
    }

    @Override
    public void showToast(String message) {
        ViewUtils.showToast(context, message);
    }

    /**
     * Maps a category key to the index given to CategoryDetailsAdapter, ignoring surrounding
     * spaces and case. For example, " Drama " trims to "drama" and gives 3, and "tvio-featured-tv"
     * gives 4. The keys are distinct, so at most one branch matches, and an unknown or null key
     * leaves categoryIndex unchanged.
     */
    void applyCategoryName(String name) {
        if (name == null) {
            return;
        }
        if (name.trim().equalsIgnoreCase("sports")) {
            categoryIndex = 1;
            name = "sports";
        }
        if (name.trim().equalsIgnoreCase("tvio-featured-movies")) {
            categoryIndex = 2;
            name = "tvio-featured-movies";
        }
        if (name.trim().equalsIgnoreCase("drama")) {
            categoryIndex = 3;
            name = "drama";
        }
        if (name.trim().equalsIgnoreCase("tvio-featured-tv")) {
            categoryIndex = 4;
        }

    }

    /**
     * Hiding and showing both work on the same dialog, which initProgressDialog() creates once in
     * onCreate().
     */
    @Override
    public void hideProgress() {
        ViewUtils.hideProgressDialog(progressDialog);
    }

    @Override
    public void showProgress() {
        ViewUtils.showProgressDialog(progressDialog);
    }

    /**
     * Grows the channel container from 20% to full size over 150 ms. The pivot is at half its
     * width and 80% of its height, so the strip seems to open from near the bottom centre. The
     * container becomes visible and the toggle button hides as the animation begins.
     */
    @OnClick
    void onTvBTNClick() {
        ScaleAnimation anim = new ScaleAnimation(0.2f, 1f, 0.2f, 1f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(150);
        // Clearing first drops any closing animation that is still running, so the new one
        // replaces it instead of stacking on it.
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(anim);

        anim.start();


        anim.setAnimationListener(new Animation.AnimationListener() {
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
     * Only closes this screen and returns to whatever is beneath it on the back stack; it does not
     * start HomeActivity.
     */
    @OnClick
    void onClickHome() {
        finish();
    }

    /**
     * Opens HomeActivity with HOME_FACTIVITY set to 2. CLEAR_TOP removes any activities above an
     * existing HomeActivity, and this screen is then closed.
     */
    @OnClick
    void onClickFavourite() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 2);
        startActivity(intent);
        finish();
    }

    /**
     * Reloads the current key, which showError() has already rolled back to the last category that
     * loaded.
     */
    @OnClick
    void onTryAgainClick() {
        presenter.loadCategory(categoryType);
    }

    /**
     * Mirrors onTvBTNClick(): the container shrinks from full size to 20% around the same pivot.
     * It is hidden only when the animation ends, so the shrink stays visible for the whole 150 ms.
     */
    @OnClick
    void onChannelContainerClick() {
        ScaleAnimation anim = new ScaleAnimation(1f, 0.2f, 1f, 0.2f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(150);
        rlChannelListContainer.clearAnimation();
        rlChannelListContainer.invalidate();
        rlChannelListContainer.setAnimation(anim);

        anim.start();

        anim.setAnimationListener(new Animation.AnimationListener() {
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


    @OnClick
    void onClickBackIcon() {
        finish();
    }


    /**
     * Hands the cached selectors to SearchActivity wrapped with Parceler, so the values are
     * whatever the last successful load stored.
     */
    @OnClick
    void onClickButton() {
        Intent intent = new Intent(CategoryDetails.this, SearchActivity.class);
        intent.putExtra("TRENDING_ON_TV", Parcels.wrap(trendingSelector));
        intent.putExtra("MOST_WANTED", Parcels.wrap(featured));
        intent.putExtra("BLOCK_BUSTER_FILMS", Parcels.wrap(blockbusterSelector));
        intent.putExtra("TV_CHANNEL_LIST", Parcels.wrap(channelSelector));
        startActivity(intent);
    }

    /**
     * Saves the invalid-token flag before going to SplashActivity. NEW_TASK and CLEAR_TOP start it
     * as a fresh root, and finish() removes this screen.
     */
    @Override
    public void onTokenInvalid() {
        prefs.putBoolean("TOKEN INVALID", true);
        final Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeTvOnClick(ChannelSelectedEvent event) {
        if (NetworkUtils.isConnected(context)) {
            Channel channel = event.getChannel();
            LiveVideoActivity.start(this, channel.isPremium(), channel.isShowNotification(), channel.getSlug(), channel.getBongoId(), false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeTvMoreClicked(MoreClickEvent event) {
        Intent intent = new Intent(context, TVmoreActivity.class);
        intent.putExtra("TV_CHANNEL_LIST", Parcels.wrap(channelSelector));
        startActivity(intent);
    }


    /**
     * Unlike HomeTvOnClick(), this builds the intent itself, puts the whole channel under
     * CHANNEL_INFO and records its slug in preferences under "CHANNEL SLUG" before starting
     * playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChannelListItemClick(ChannelClickEvent event) {
        if (NetworkUtils.isConnected(context)) {
            Channel channel = event.getChannel();
            Intent intent = LiveVideoActivity.createIntent(this, channel.getBongoId());
            intent.putExtra("CHANNEL_INFO", Parcels.wrap(channel));
            prefs.putString("CHANNEL SLUG", channel.getSlug());
            LiveVideoActivity.startWithIntent(this, channel.isPremium(), channel.isShowNotification(), intent, false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }


    /**
     * Chooses the target by the slide's resource type. "channel" opens live playback, using the
     * resource value as both slug and id. "content-selector" opens the selector screen with that
     * value as its slug. Any other type opens video details for that value. Each branch checks the
     * network first and stops after showing a toast when offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBannerItemClicked(SlideClickEvent event) {
        Slide slide = event.getSlide();
        if (slide.getResourceType().equals("channel")) {
            if (!NetworkUtils.isConnected(context)) {
                showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                return;
            }
            String channelSlug = slide.getResourceValue();
            LiveVideoActivity.start(this, slide.isPremium(), slide.isShowNotification(), channelSlug, channelSlug, false);
        } else if (slide.getResourceType().equals("content-selector")) {
            if (!NetworkUtils.isConnected(context)) {
                showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                return;
            }
            Intent intent = new Intent(context, ContentSelectorActivity.class);
            intent.putExtra("CONTENT_SELECTOR_SLUG", slide.getResourceValue());
            startActivity(intent);
        } else {
            if (!NetworkUtils.isConnected(context)) {
                showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                return;
            }
            VideoDetailsActivity.start(this, slide.isPremium(), slide.isShowNotification(), slide.getResourceValue(), false);
        }

    }


    /**
     * Opens the selector screen for the tapped section's slug, with no connectivity check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnContentMoreClick(ContentMoreClickEvent event) {
        Intent intent = new Intent(context, ContentSelectorActivity.class);
        intent.putExtra("CONTENT_SELECTOR_SLUG", event.getContentSelector().getSlug());
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHomeContentItemClick(ContentSelectedEvent2 event) {
        if (NetworkUtils.isConnected(context)) {
            Content_ content_ = event.getContent();
            VideoDetailsActivity.start(this, content_.isPremium(), content_.isShowNotification(), content_.getBongoId(), false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }

    }


    /**
     * The order matters. The old state is saved first, then the index is mapped, because
     * showCategories() reads categoryIndex. Next the name and key are updated, and the load
     * starts. Tracking runs last, so it sees the new categoryName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCategoryItemClick(CategoryClickEvent event) {
        // The current index and type are saved before they are overwritten, so showError() can
        // put them back if this load fails.
        previousCategoryIndex = categoryIndex;
        previousCategoryType = categoryType;
        applyCategoryName(event.getCategoryType());
        categoryName = event.getCategoryType();
        categoryType = event.getCategoryType();
        presenter.loadCategory(event.getCategoryType());
        trackCategoryScreen();
        trackCategoryEvent();
        Log.d("CATEGORYTYPE", event.getCategoryType());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCategoryFeatureItemClick(CategoryFeatureClickEvent event) {
        if (NetworkUtils.isConnected(context)) {
            Content content = event.getContent();
            VideoDetailsActivity.start(this, content.isPremium(), content.isShowNotification(), content.getBongoId(), false);
        } else {
            showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }


    /**
     * Inflates the guest menu when both login flags are false and the signed-in menu otherwise.
     * The recharge item is hidden unless recharge is enabled, so both menu resources must define
     * menu_recharge, or findItem() returns null.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        prefs.getString("LANGUAGE_STATE", "en");
        if (!prefs.getBoolean("LOGIN_STATUS", false) && !prefs.getBoolean("LOGIN_MOBILES", false)) {
            getMenuInflater().inflate(R.menu.bioscope_menu, menu);
            if (ViewUtils.isRechargeEnabled()) {
                return true;
            }
        } else {
            getMenuInflater().inflate(R.menu.bioscope_menu_signout, menu);
            if (ViewUtils.isRechargeEnabled()) {
                return true;
            }
        }
        menu.findItem(R.id.menu_recharge).setVisible(false);
        return true;
    }


    /**
     * Releases the loading controller that onCreate() created; the null check covers a teardown
     * that happens before it was assigned.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (sessionManager != null)
            sessionManager.release();
    }

    /**
     * The register and login-status items share one rule: when either login flag is set they sign
     * out, otherwise they open LoginActivity with the item's own id, and offline they only show a
     * toast. The profile item instead sends a logged-out user to login under the register id.
     * Every case still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {

            case R.id.menu_register:
                if (NetworkUtils.isConnected(this)) {
                    if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                        ViewUtils.signOut(this);
                    } else {
                        LoginActivity.launch(this, R.id.menu_register);
                    }

                } else {
                    ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");

                }
                break;

            case R.id.menu_settings: {
                Intent categorySettingsIntent = new Intent(this, SettingsActivity.class);
                // Forwards the current category key, so the settings screen gets the same
                // CATEGORY_TYPE extra that this screen was started with.
                categorySettingsIntent.putExtra("CATEGORY_TYPE", categoryType);
                startActivity(categorySettingsIntent);
            }
            break;
            case R.id.menu_invite: {
                HomeActivity.shareApp(this);
            }
            break;
            case R.id.menu_login_status:
                if (NetworkUtils.isConnected(this)) {
                    if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                        ViewUtils.signOut(this);
                    } else {
                        LoginActivity.launch(this, R.id.menu_login_status);
                    }

                } else {

                    ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");

                }
                break;

            case R.id.menu_recharge:
                sessionManager.setRechargeOpened(true);
                ViewUtils.openRecharge(this);
                break;

            case R.id.menu_my_profile:
                if (prefs.getBoolean("LOGIN_STATUS", false) || prefs.getBoolean("LOGIN_MOBILES", false)) {
                    intent = new Intent(this, UserProfileActivity.class);
                    startActivity(intent);
                } else {
                    LoginActivity.launch(this, R.id.menu_register);
                }


                break;


            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Handles the reload flag before anything else and then clears it. Rebuilding the options menu
     * lets onCreateOptionsMenu() choose again after a sign-in or sign-out. If both the language
     * and AppConfig.dataChanged call for it, loadCategory() runs twice.
     */
    @Override
    protected void onResume() {
        if (needsReload) {
            reloadActivity();
            needsReload = false;
        }
        super.onResume();
        invalidateOptionsMenu();

        // The new language is stored before reloading, so the next resume does not see the same
        // change again.
        if (!language.equals(prefs.getString("LANGUAGE_STATE", ""))) {
            language = prefs.getString("LANGUAGE_STATE", "");
            presenter.loadCategory(categoryType);
        }

        if (AppConfig.dataChanged)
            presenter.loadCategory(categoryType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.a().a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.a().c(this);
    }


    /**
     * Always sets the current Firebase screen, giving just "Category: " when the name is empty.
     * The SELECT_CONTENT event is logged only for a non-empty name; for "drama", ITEM_NAME becomes
     * "Category: drama" with CONTENT_TYPE "Category".
     */
    public void trackCategoryScreen() {

        firebaseAnalytics.setCurrentScreen(this, "Category: " + categoryName, null /* class override */);
        if (!TextUtils.isEmpty(categoryName)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Category: " + categoryName);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Category");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            Log.d("CATEGORY_NAME", categoryName);
        }
    }

    /**
     * Any exception is caught and printed, so a failure while logging analytics does not escape
     * into OnCategoryItemClick() after the load has started. The tracker is fetched from the
     * application on every call.
     */
    public void trackCategoryEvent() {
        try {
            AnalyticsHelper.logScreen(this, "CategoryDetails", "Category: " + categoryName);
            tracker = ((BioscopeApplication) this.getApplication()).getDefaultTracker();
            if (!TextUtils.isEmpty(categoryName)) {
                tracker.a("Category: " + categoryName);
                tracker.a(new com.google.android.gms.analytics.d_2.d_3()
                        .a());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
