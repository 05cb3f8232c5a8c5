/*
 * Main landing screen: it builds a side drawer and a bottom navigation bar from menu
 * configuration, swaps category fragments in one container, routes deep links, and hosts a muted
 * inline preview player, a floating subscription card, content reminders, an in-app review prompt
 * and interstitial ads. Menus reach applyMenus either as intent JSON or through the presenter's
 * updateMenuConfig callback; applyMenus then builds the drawer and asks the presenter for
 * coming-soon keys, and onComingSoonLoaded or onComingSoonFailed builds the bottom menu, whose
 * first selection opens the first tab. Tab and drawer switches share currentFragmentTag,
 * categoryId and categoryTitle, hiding the fragment under the old tag and showing or adding the
 * one under the new tag. EventBus events are received only between onResume and onPause.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.mirevio.view.model.common.EventContentClick;
import com.veltevia.mirevio.view.model.common.EventPromoClickLogin;
import com.veltevia.mirevio.view.model.common.EventPromoWidgetReminderSet;
import com.veltevia.mirevio.view.model.pages.ContentItem;
import com.veltevia.mirevio.view.model.pages.RedirectPage;
import com.veltevia.mirevio.view.model.pages.Widget;
import com.veltevia.mirevio.view.model.user.ProfileInfo;
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils;
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper;
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker;
import com.veltevia.ottandroidbuildvariant.analytics.bongo_amp.BongoAmpAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper;
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraHelper;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.ErrorType;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.base.view.ErrorFragment;
import com.veltevia.ottandroidbuildvariant.comingsoon.ComingSoonFragment;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.ottandroidbuildvariant.databinding.ActivityHomeBinding;
import com.veltevia.ottandroidbuildvariant.deeplink.DLinkUtils;
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper;
import com.veltevia.ottandroidbuildvariant.deeplink.notifications.FMTopic;
import com.veltevia.ottandroidbuildvariant.dynamictheme.LandingActivityThemeGenerator;
import com.veltevia.ottandroidbuildvariant.home.HomeContract;
import com.veltevia.ottandroidbuildvariant.home.persistent_data.HomeDb;
import com.veltevia.ottandroidbuildvariant.home.persistent_data.HomeDbController;
import com.veltevia.ottandroidbuildvariant.home.persistent_data.model.ReminderNotificationData;
import com.veltevia.ottandroidbuildvariant.home.presenter.HomePresenter;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.PlayerFragment;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.BottomNevigationNativeAndroidItem;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.DrawerMenuMobileAndroidItem;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Menus;
import com.veltevia.ottandroidbuildvariant.ui.ads.AdsUtils;
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity;
import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity;
import com.veltevia.ottandroidbuildvariant.ui.home.NavDrawerItem;
import com.veltevia.ottandroidbuildvariant.ui.home.NavigationOptions;
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils;
import com.veltevia.ottandroidbuildvariant.ui.search.SearchActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc;
import com.veltevia.ottandroidbuildvariant.ui.subscription.fsc.FSCInfo;
import com.veltevia.ottandroidbuildvariant.ui.subscription.fsc.FSCUtils;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_pref.UserPrefActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils;
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils;
import com.veltevia.ottandroidbuildvariant.utils.MyUtils;
import com.veltevia.ottandroidbuildvariant.utils.NetworkStateReceiver;
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils;
import com.veltevia.ottandroidbuildvariant.utils.RemoteConfigUtils;
import com.veltevia.ottandroidbuildvariant.utils.notification.NotificationUtils;
import com.mirevio.bongoplayerlib.BongoPlayer;
import com.mirevio.bongoplayerlib.BongoPlayerBuilder;
import com.mirevio.bongoplayerlib.BongoPlayerView;
import com.mirevio.bongoplayerlib.BplayerEventListener.StateListener;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.mirevio.bongoplayerlib.model.PlayListItem;
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class LandingActivity extends Hilt_LandingActivity
        implements HomeContract.HomeView,
        NetworkStateReceiver.NetworkStateReceiverListener,
        DrawerController.DrawerAdapter.OnDrawerItemClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        HomeContract.OnComingSoonPageListener,
        NavigationOptions {


    /**
     * Created lazily by getPresenter, so it stays null until the first getPresenter call; other
     * code goes through getPresenter rather than reading this field.
     */
    public HomeContract.Presenter homePresenter;
    @Inject
    public ContentRepo contentRepo;
    @Inject
    public NetworkCall networkCall;
    /**
     * Set by showDrawerMenuDetails only when the network is available, so it keeps the last drawer
     * item opened while online.
     */
    public DrawerController.DrawerItemData selectedDrawerItem;
    /**
     * Cleared at the start of every redirectDeeplink and again in onViewDestroyed.
     */
    public String deeplinkUrl;
    public ActivityHomeBinding binding;
    /**
     * Raw lists: bottomNavItems holds BottomNevigationNativeAndroidItem entries, and each entry's
     * index is used as its menu item id in setupBottomNavMenu, which onNavigationItemSelected uses
     * to look the entry up again. menuItems holds the drawer entries. Both are emptied in
     * onDestroy.
     */
    public List bottomNavItems, menuItems;

    public String currentTitle = "";
    public DrawerController.DrawerAdapter drawerAdapter;
    /**
     * Computed in onComingSoonLoaded, cleared when the coming-soon tab is opened, and read by
     * setupBottomNavMenu and refreshBottomNavMenu to show or hide the badge.
     */
    public boolean comingSoonBadge = false;
    public View progressView;
    public ReviewManager reviewManager;
    public ImageButton volumeButton;
    public RelativeLayout thumbLayout;
    public BongoPlayer player;
    /**
     * Defaults used until a category is opened; createCategoryFragment, showDrawerMenuDetails and
     * onNavigationItemSelected overwrite both. categoryId feeds the floating card's page name and
     * the interstitial check, categoryTitle the page title set in onResume.
     */
    public String categoryId = "new";
    public String categoryTitle = "home";
    public PageAdapter pageAdapter;
    /**
     * Becomes true only when the remote floating-card JSON has arrived; until then
     * refreshFscVisibility keeps the card hidden whatever page is shown.
     */
    public boolean fscInitialized = false;
    public ContentClickListenerImpl contentClickListener;
    public HomeDb homeDb;
    /**
     * Bound to the main looper so analyticsRunnable runs on the UI thread; onDestroy removes any
     * pending run from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by fetchMenuData before the coming-soon request, and read and reset by the coming-soon
     * callbacks to choose between refreshing badges on the existing menu and building the menu
     * from scratch.
     */
    public boolean refreshPending = false;
    /**
     * Fragment-manager tag of the fragment now in the container; every tab or drawer switch hides
     * the fragment found under this tag before showing the next one, and showErrorPage sets it to
     * errorFragmentTag.
     */
    public String currentFragmentTag = "home";
    public final String errorFragmentTag = "ErrorFragment";

    public Runnable analyticsRunnable = new Runnable() {
        @Override
        public void run() {
            if (isNetworkAvailable())
                BongoAmpAnalyticsHelper.syncAmpAnalyticsRequests();
        }
    };
    /**
     * Copy of the latest coming-soon keys, filled only once keys were stored on an earlier run;
     * opening the coming-soon tab writes it to preferences as the new baseline.
     */
    public List selectedCategories;
    /**
     * Double-back-to-exit flag, true for 2000 ms after the first back press.
     */
    public boolean backPressPending;

    /**
     * The delay is multiplied by 100 ms, so redirectToCategory's value of 6 waits 600 ms before
     * selecting. The Handler binds to the calling thread's looper, so this must be called from a
     * thread with one, such as the main thread.
     */
    public final void selectDrawerItemWithDelay(long delay, final int pos) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectDrawerItem(pos);
            }
        }, delay * 100);
    }

    /**
     * The first call only records the current time and shows no prompt. Later calls prompt once
     * the stored stamp is older than the given number of days: with 30 days and a stamp from 40
     * days ago, now minus 30 days is still later than the stamp, so the time is renewed and the
     * review flow is requested. Returns null as the Unit expected by the Kotlin callback.
     */
    private Unit checkSessionExpiry(Long daysToLaunchInAppReview) {
        if (getPreferencesHelper().getInAppReviewTime() != 0) {
            long storedInAppReviewTime = getPreferencesHelper().getInAppReviewTime(); // milliseconds from preferences
            long currentTimeMillis = System.currentTimeMillis(); // Current time in milliseconds

            // Calculate days to milliseconds
            long daysToMillis = TimeUnit.DAYS.toMillis(daysToLaunchInAppReview);

            // Calculate the difference between stored time and current time
            long timeDiff = currentTimeMillis - daysToMillis;

            // Check if the stored timestamp is older than the specified number of days
            if (timeDiff > storedInAppReviewTime) {
                // The stamp is renewed before the review is requested, so the next prompt waits a
                // full period even if the review flow fails.
                getPreferencesHelper().setInAppReviewTime(currentTimeMillis);
                requestReviewFlow();
            }
        } else
            getPreferencesHelper().setInAppReviewTime(System.currentTimeMillis());
        return null;
    }

    /**
     * Stores the remote interactive flag in preferences; the Unit return value lets it serve as
     * the Kotlin callback in observeStoredFlag.
     */
    private Unit saveRemoteFlag(Boolean flag) {
        getPreferencesHelper().setInteractiveOn(flag);
        return null;
    }

    /**
     * Only a successful task reaches launchReviewFlow; a failed request ends here with no retry.
     */
    private void onReviewFlowComplete(Task task) {
        if (task.isSuccessful()) {
            // We got the ReviewInfo object
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            launchReviewFlow(reviewInfo);
        }
    }

    /**
     * Selects the middle bottom item for the live TV button: index size / 2, so 5 items select
     * index 2 and 4 items also select index 2.
     */
    private void selectMiddleMenuItem(Menu menu, View view) {
        binding.bottomNavigation.setSelectedItemId(menu.getItem(menu.size() / 2).getItemId());
    }

    /**
     * Logs the click with the card's subtitle and the current page name, then clears the selected
     * content so the value-prop dialog opens with the floating_card source and no content
     * attached.
     */
    private void onFscCardClick(View v) {
        FirebaseAnalyticsHelper.INSTANCE.trackEventFloatingCard(
                CommonUtilsOld.getUserInfo(this),
                "click",
                binding.viewSubsCard.tvSubtitle.getText().toString(),
                MyUtils.INSTANCE.getPageName(categoryId));

        RMemory.setSelectedContent(null);
        navigateToValuePropDialog(SubsSrc.floating_card.name());
    }

    /**
     * Hides the card for the rest of this screen's life and saves the last-shown date through
     * FSCUtils before logging the close.
     */
    private void onFscCloseClick(View view) {
        binding.viewSubsCard.cardFsc.setVisibility(View.GONE);

        FSCUtils fscUtils = FSCUtils.INSTANCE;
        fscUtils.saveLastShownDate();

        FirebaseAnalyticsHelper.INSTANCE.trackEventFloatingCard(
                CommonUtilsOld.getUserInfo(this),
                "close",
                binding.viewSubsCard.tvSubtitle.getText().toString(),
                MyUtils.INSTANCE.getPageName(categoryId));
    }

    /**
     * Parses the remote JSON into FSCInfo, derives header and subtitle through FSCUtils and shows
     * the card at once. Setting fscInitialized first lets later refreshFscVisibility calls show or
     * hide it.
     */
    private Unit initFloatingSubsCard(String fscJson) {
        fscInitialized = true;

        FSCInfo fscInfo = (FSCInfo) CommonUtilsOld.fromJson(fscJson, FSCInfo.class);

        FSCUtils fscUtils = FSCUtils.INSTANCE;
        String header = fscUtils.getHeaderText(fscInfo);
        String text = fscUtils.getSubtitle(fscInfo);

        binding.viewSubsCard.cardFsc.setVisibility(View.VISIBLE);
        TextView tvFscHeaderText = binding.viewSubsCard.tvHeader;
        tvFscHeaderText.setText(header);
        TextView tvFscHeaderSubtitle = binding.viewSubsCard.tvSubtitle;
        tvFscHeaderSubtitle.setText(text);
        return null;
    }

    /**
     * When the SEARCH feature is enabled, the tap opens the value-prop dialog with source others
     * and selected content cleared; otherwise it opens SearchActivity through onClickSearchButton.
     */
    private void onSearchClick(View view) {
        if (DynamicConfigUtils.isFeatureEnabled(
                DynamicConfigUtils.FeatureType.SEARCH)) {
            RMemory.setSelectedContent(null);
            navigateToValuePropDialog(SubsSrc.others.name());
        } else
            onClickSearchButton(view);
    }

    /**
     * Loads an Ad Manager interstitial for the given unit id and shows it from this activity as
     * soon as it loads; a load failure only reaches the base callback.
     */
    public final void loadInterstitialAd(String adId) {
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(LandingActivity.this, adId,
                adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                        super.onAdLoaded(adManagerInterstitialAd);

                        adManagerInterstitialAd.show(LandingActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }

    /**
     * Volume 0 with the button deselected is the muted state that unmuteVideo reverses. Nothing
     * happens until a player with an inner player exists.
     */
    public void muteVideo() {
        if (player != null && player.getPlayer() != null) {
            player.getPlayer().setVolume(0);
            volumeButton.setSelected(false);
        }
    }


    /**
     * Called after a category is shown: the floating card is re-evaluated as a non-download page,
     * and the interstitial is tried only when the category id equals "home", ignoring case.
     */
    public void onCategoryPageLoaded(String categoryTitle, String categoryId) {
        refreshFscVisibility(false);

        if (categoryId != null && categoryId.equalsIgnoreCase("home")) {
            showInterstitialIfEligible();
        }
    }


    /**
     * The title comes from the item data when present, yet setPageTitle always receives the first
     * argument, even when itemData is null and no fragment is shown.
     */
    public final void openFragment(String s, DrawerController.DrawerItemData itemData, boolean b) {
        if (itemData != null) {
            currentTitle = itemData.getTitle();
            showFragment(itemData);
        }
        setPageTitle(s);
    }

    /**
     * The widget's analytics name becomes the selected title. If its redirect page slug matches a
     * drawer category, the drawer jumps there; otherwise the widget opens as a content selector
     * under page_home.
     */
    @Override
    public void onSeeAllClick(Widget category) {
        RMemory.setSelectedTitle(category.getAnalytics().getName());

        if (shouldRedirectToCategory(category.getRedirectPage()))
            redirectToCategory(category.getRedirectPage().getSlug());
        else
            navigateToContentSelector("page_home", category);
    }

    /**
     * Runs from onCreate and again from resetHomeScreen. A logged-in user's profile is fetched on
     * each run before the menus are loaded.
     */
    public final void initHomeContent() {
        if (getPreferencesHelper().isUserLoginStatus()) {
            getPresenter().fetchUserInfo(getPreferencesHelper().getUserId());
        }

        // When ads are enabled and the device is offline, showErrorPage is called with the
        // no-internet message.
        if (BaseSingleton.adsEnabled && !isNetworkAvailable())
            showErrorPage(R.string.msg_no_internet);

        // Menus passed in through the intent as JSON are used directly; without them the presenter
        // fetches them, unless onResume's config load is due (two loads would build the menu twice).
        String menusJson = getIntent().getStringExtra(IntentHelper.menusKey);

        if (menusJson != null) {
            Menus menus = new Gson().fromJson(menusJson, Menus.class);
            applyMenus(menus);
        } else if (!isSplashDue()) {
            getPresenter().loadConfig();
        }
        // If has pending download, resume it.
        resumePendingDownload();
    }

    /**
     * Acts only on intents carrying isContentStartReminderDeepLink set to true. A contentType of
     * live_tv, which scheduleReminder stores for feed content, opens the channel by slug; any
     * other type, null included, opens content by id.
     */
    public final void handleReminderDeepLink(Intent intent) {

        if (intent == null) return;

        boolean isReminderDeepLink = intent.getBooleanExtra("isContentStartReminderDeepLink", false);

        if (!isReminderDeepLink) return;

        String bongoId = intent.getStringExtra("bongoId");
        boolean isPremium = intent.getBooleanExtra("isPremium", false);
        String channelSlug = intent.getStringExtra("channelSlug");
        String contentType = intent.getStringExtra("contentType");

        if (TextUtils.equals(contentType, "live_tv"))
            redirectToChannel(channelSlug);
        else
            redirectToContent(bongoId);
    }

    /**
     * Plays a widget's stream inline, muted. A call made while a preview is playing is ignored.
     * Otherwise the old player is released, the new widget's thumbnail and volume button are
     * saved, and a new player is built and loaded. If starting fails, the thumbnail is shown again
     * so the widget does not stay blank.
     */
    public void playVideo(String streamUrl,
                          BongoPlayerView playerView,
                          RelativeLayout rlVideoThumb,
                          ImageButton btnVolume,
                          String widgetName,
                          String videoTitle,
                          String widgetTitleForAnalytics,
                          Widget widget) {

        boolean shouldSkip = player != null && player.isPlaying();

        if (shouldSkip)
            return;

        // Release comes before the new views are saved because releasePlayer deselects the stored
        // volume button and shows the stored thumbnail, which at this point still belong to the
        // previous widget.
        releasePlayer();

        //Save for later use
        this.thumbLayout = rlVideoThumb;
        this.volumeButton = btnVolume;

        hidePlayerThumb();

        RMemory.setSelectedTitle(widgetName);

        initPlayer(playerView);

        PlayListItem playListItem = new PlayListItemBuilder()
                .setTitle(videoTitle)
                .setStreamUrl(streamUrl)
                .build();

        try {
            player.play();
            player.load(playListItem);
            // Every preview starts silent; the volume keys or the volume button call unmuteVideo
            // to restore sound.
            player.getPlayer().setVolume(0);
        } catch (Exception exception) {
            showPlayerThumb();
            exception.printStackTrace();
            Log.e("LandingActivity", "player exception: " + exception.getMessage());
        }
    }

    /**
     * With no link given, a deferred deeplink held in BaseSingleton is used and cleared so it is
     * consumed once. Campaign data is saved before routing. The checks run in order and the first
     * match wins, so a link passing isWatchLink never reaches the content, category or package
     * checks further down.
     */
    public final void redirectDeeplink(String deepLink) {
        deeplinkUrl = null;

        if (deepLink == null) {
            String pendingDeeplink = BaseSingleton.deferredDeeplink;
            if (pendingDeeplink != null) {
                BaseSingleton.deferredDeeplink = null;
                deepLink = pendingDeeplink;
            }
        }

        if (deepLink != null) {
            trackDeeplinkCampaign(deepLink);

            // A plain substring test: "sharktank" anywhere in the URL sends it to the browser and
            // skips every other route.
            if (deepLink.contains("sharktank")) {
                navigateToBrowser(deepLink, null, null);
                return;
            }
            if (DLinkUtils.isWatchLink(deepLink)) {
                redirectToContent(DLinkUtils.getWatchId(deepLink));
            } else if (DLinkUtils.isChannelLink(deepLink)) {
                redirectToChannel(DLinkUtils.getChannelSlug(deepLink));
            } else if (DLinkUtils.isShortsLink(deepLink)) {
                redirectToShorts(DLinkUtils.getShortsContentId(deepLink), false);
            } else if (DLinkUtils.isContentLink(deepLink)) {
                redirectToContentSelector(DLinkUtils.getContentId(deepLink));
            } else if (DLinkUtils.isChannelsLink(deepLink)) {
                redirectToChannelSelector(DLinkUtils.getChannelsSlug(deepLink));
            } else if (DLinkUtils.isSupportedPath(deepLink)) {
                redirectToCategory(DLinkUtils.getFirstPathSegment(deepLink));
            } else if (DLinkUtils.isPackagesLink(deepLink)) {
                redirectToPackageList(DLinkUtils.getPackageFilter(deepLink));
            } else if (DLinkUtils.isBundlesLink(deepLink)) {
                redirectToBundle(null);
            } else if (DLinkUtils.isBundleLink(deepLink)) {
                String singleBundlePackageId = DLinkUtils.getBundleQueryOrNull(deepLink);
                redirectToBundle(singleBundlePackageId);
            } else {
                // A link that passes none of the earlier checks leads to no navigation here, and
                // its extra is not cleared from the intent.
                DLinkUtils.isHomeLink(deepLink);
            }
        }
    }

    public final void redirectToBundle(String bundlePackageId) {
        clearDeeplinkIntent();
    }

    @Override
    public void onMyAccountClick() {
        trackNavDrawerEvent(NavDrawerItem.my_account);

        super.onMyAccountClick();
    }

    /**
     * Does nothing until setupDrawer has created the drawer adapter. The deep-link extra is
     * cleared before the 600 ms delayed selection of the matching drawer index.
     */
    public final void redirectToCategory(String categoryId) {
        if (categoryId == null || drawerAdapter == null)
            return;

        int index = drawerAdapter.indexOfCategory(categoryId);

        clearDeeplinkIntent();

        selectDrawerItemWithDelay(6, index);
    }

    /**
     * A null slug, or one that isNotAllFilter rejects, leaves everything untouched, including the
     * intent extra. Otherwise a ContentItem carrying only the slug is stored as the selected
     * content and opened as a channel.
     */
    public final void redirectToChannel(String channelId) {
        if (channelId == null)
            return;

        boolean isNotAllFilter = DLinkUtils.isNotAllFilter(channelId);

        if (!isNotAllFilter)
            return;

        ContentItem contentItem = new ContentItem();
        contentItem.setSlug(channelId);

        RMemory.setSelectedContent(ContentMapper.toContentItemData(contentItem));

        navigateToChannel(contentItem, null);

        clearDeeplinkIntent();
    }

    /**
     * Builds a Widget of type CHANNEL that carries only the slug, so the content selector can load
     * it under page_home.
     */
    public final void redirectToChannelSelector(String channelSelectorSlug) {
        if (channelSelectorSlug == null)
            return;

        Widget channelSelectorWidget = new Widget();
        channelSelectorWidget.setWidgetType(ContentType.CHANNEL.name());
        channelSelectorWidget.setSlug(channelSelectorSlug);

        navigateToContentSelector("page_home", channelSelectorWidget);

        clearDeeplinkIntent();
    }

    /**
     * Toggles between the two themes: only a saved "light" (any case) switches to dark; any other
     * saved value switches to light. The activity restarts to apply it, and the two flags make the
     * profile and live video screens refresh the next time they show.
     */
    @Override
    public void onThemeSwitchClick(TextView textView) {
        trackNavDrawerEvent(NavDrawerItem.theme);

        String savedTheme = getPreferencesHelper().getSelectedTheme();
        if (savedTheme.equalsIgnoreCase("light")) {
            FirebaseAnalyticsHelper.INSTANCE.trackEventSelectTheme("Dark");
            getPreferencesHelper().setSelectedTheme("dark");
            textView.setText(R.string.theme_switch_dark);
        } else {
            FirebaseAnalyticsHelper.INSTANCE.trackEventSelectTheme("Light");
            getPreferencesHelper().setSelectedTheme("light");
            textView.setText(R.string.theme_switch_light);
        }

        String theme = getPreferencesHelper().getSelectedTheme() != null ? getPreferencesHelper().getSelectedTheme() : "light";
        Config.INSTANCE.setTheme(theme);
        restartActivity();

        ProfileActivity.resumeRefresh = true;
        LiveVideoActivity.Companion.setRestartPending(true);
    }

    /**
     * A ContentItem with only the id is stored as the selected content before navigation so the
     * details screen can read it.
     */
    public final void redirectToContent(String contentId) {
        if (contentId == null)
            return;

        ContentItem contentItem = new ContentItem();
        contentItem.setBongoId(contentId);

        RMemory.setSelectedContent(ContentMapper.toContentItemData(contentItem));

        navigateToContent(contentItem, null);

        clearDeeplinkIntent();
    }

    /**
     * The home screen is rebuilt only if the network is back; otherwise only the base retry
     * handling runs.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        if (isNetworkAvailable())
            resetHomeScreen();
    }

    /**
     * Same as redirectToChannelSelector but with a CONTENT widget type.
     */
    public final void redirectToContentSelector(String contentSelectorSlug) {
        if (contentSelectorSlug == null)
            return;

        Widget contentSelectorWidget = new Widget();
        contentSelectorWidget.setWidgetType(ContentType.CONTENT.name());
        contentSelectorWidget.setSlug(contentSelectorSlug);

        navigateToContentSelector("page_home", contentSelectorWidget);

        clearDeeplinkIntent();
    }

    /**
     * A null id stops the redirect. Otherwise the last page is marked package_list before
     * SubscriptionActivity opens with source others.
     */
    public final void redirectToPackageList(String packageId) {
        if (packageId == null)
            return;

        BaseSingleton.getLastContentClick().setLastPage("package_list");

        SubscriptionActivity.start(this, SubsSrc.others.name());

        clearDeeplinkIntent();
    }

    /**
     * Builds a VOD_SHORTS item holding only the id for the shorts screen.
     */
    public final void redirectToShorts(String contentId, boolean isPremium) {
        if (contentId == null)
            return;

        ContentItem content = new ContentItem();
        content.setType(com.veltevia.mirevio.view.model.pages.ContentType.VOD_SHORTS.name());
        content.setId(contentId);
        navigateToShorts(content, null);
        clearDeeplinkIntent();
    }

    /**
     * The card shows only when all three checks pass: remote data has arrived, FSCUtils reports it
     * applicable, and the page is not a download page. Each failed check hides it.
     */
    public final void refreshFscVisibility(boolean isDownloadPage) {
        if (!fscInitialized) {
            binding.viewSubsCard.cardFsc.setVisibility(View.GONE);
            return;
        }

        if (!FSCUtils.INSTANCE.isFscApplicable()) {
            binding.viewSubsCard.cardFsc.setVisibility(View.GONE);
            return;
        }

        if (isDownloadPage) {
            binding.viewSubsCard.cardFsc.setVisibility(View.GONE);
            return;
        }

        binding.viewSubsCard.cardFsc.setVisibility(View.VISIBLE);
    }

    /**
     * Removing the extra means a later check of getIntent, for example by checkIntentDeeplink,
     * does not redirect to the same link again.
     */
    public final void clearDeeplinkIntent() {
        removeIntentExtra(IntentHelper.deepLinkKey);
    }

    @Override
    public HomeContract.OnContentClickListener getContentClickListener() {
        return this.contentClickListener;
    }

    /**
     * The flag is stored before the request so that onComingSoonLoaded or onComingSoonFailed knows
     * whether to refresh the existing menu or build it.
     */
    public void fetchMenuData(boolean refresh) {
        this.refreshPending = refresh;
        getPresenter().loadComingSoon(this);
    }

    public final void removeIntentExtra(String key) {
        Intent intent = getIntent();
        intent.removeExtra(key);
    }

    /**
     * The remote number of days is passed to checkSessionExpiry to decide whether to ask for a
     * review.
     */
    public final void observeRemoteSessionConfig() {
        RemoteConfigUtils.INSTANCE.getInAppReviewTimeInDaysFromRemote(days -> checkSessionExpiry(days));
    }

    /**
     * Sends a "finish_activity" broadcast with activity_name PIP_WINDOW for any receiver
     * registered on that action.
     */
    public final void sendFinishPipBroadcast() {
        Intent broadcastIntent = new Intent("finish_activity");
        broadcastIntent.putExtra("activity_name", "PIP_WINDOW");
        sendBroadcast(broadcastIntent);
    }

    /**
     * Without extras the link stays null, and redirectDeeplink still falls back to the deferred
     * deeplink. Any exception while routing is printed and swallowed.
     */
    public final void checkIntentDeeplink() {
        try {
            Bundle bundle = getIntent().getExtras();
            String deeplink = null;

            if (bundle != null) {
                deeplink = bundle.getString(IntentHelper.deepLinkKey);
            }

            redirectDeeplink(deeplink);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A coming-soon tab stops its own videos; for any other fragment the inline preview player is
     * released instead.
     */
    public void dismissCurrentFragment() {
        Fragment topFragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        if (topFragment instanceof ComingSoonFragment) {
            ((ComingSoonFragment) topFragment).stopVideos();
        } else {
            releasePlayer();
        }
    }

    @Override
    public void onSignInClick() {
        trackNavDrawerEvent(NavDrawerItem.login);

        requestLogin("page_home", false);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        deeplinkUrl = null;
    }

    /**
     * The Firebase dynamic link the splash stored in BaseSingleton is cleared before redirecting, so
     * it is handled only once even if the redirect fails.
     */
    public final boolean consumeStaticDeeplink() {
        String staticDeeplinkUrl = BaseSingleton.staticDeeplinkUrl;

        BaseSingleton.staticDeeplinkUrl = null;

        if (staticDeeplinkUrl == null)
            return false;

        redirectDeeplink(staticDeeplinkUrl);
        return true;
    }


    /**
     * Can be called repeatedly: the player is destroyed once and nulled, and the thumbnail is
     * shown again each time.
     */
    public void releasePlayer() {
        if (player != null) {
            player.onDestroy();
            player = null;
        }

        if (volumeButton != null)
            volumeButton.setSelected(false);

        showPlayerThumb();
    }

    /**
     * Also refreshes the shared pageAdapter, so the home page redraws its rows once loading ends.
     */
    @Override
    public void hideProgressIndicator() {
        progressView.setVisibility(View.GONE);
        if (pageAdapter != null)
            pageAdapter.notifyDataSetChanged();
    }

    /**
     * Observes with this activity's lifecycle, so each true value asks for a skippable login while
     * the screen is active.
     */
    public final void observeMandatoryLogin() {
        RemoteConfigUtils.INSTANCE.fetchMandatoryLogin(this).observe(this, isLogin -> {
            if (isLogin)
                requestLoginSkippable("page_home", false);
        });
    }

    /**
     * The last downloading URL serves as the download id. A download not yet completed is paused
     * and then resumed to set it going again; a completed or unknown download is left alone.
     */
    public final void resumePendingDownload() {
        String downloadId = getPreferencesHelper().getLastDownloadingUrl();
        if (downloadId == null) {
            return;
        }
        Download download = getPlayerHelper().getDownloaded(downloadId);
        if (download == null) {
            return;
        }

        if (download.state != Download.STATE_COMPLETED) {
            getPlayerHelper().pauseDownload(downloadId);
            getPlayerHelper().resumeDownload(downloadId);
        }
    }

    public final void selectDrawerItem(int pos) {
        if (drawerAdapter != null)
            drawerAdapter.selectItem(pos);
    }

    @Override
    public void onRateClick() {
        trackNavDrawerEvent(NavDrawerItem.rate);

        CommonUtilsOld.openPlayStore(this);
    }

    public final void observeStoredFlag() {
        RemoteConfigUtils.INSTANCE.getIsInteractiveOnFlag(aBoolean -> saveRemoteFlag(aBoolean));
    }

    /**
     * Redirecting to clicked content takes priority: the preference screen opens only when nothing
     * was redirected, and its flag is cleared so it opens once.
     */
    public final void checkUserPrefPrompt() {
        boolean redirected = redirectToClickedContent();

        if (!redirected && RMemory.pendingUserPref) {
            UserPrefActivity.start(this);
            RMemory.pendingUserPref = false;
        }
    }

    /**
     * Drawer items replace the drawer only when the list is not empty. The bottom menu is cleared
     * first so that applying menus again does not add items twice. A non-empty bottom list waits
     * for the coming-soon request before the menu is built; an empty one hides the bar and opens
     * the first drawer item.
     */
    public final void applyMenus(Menus menus) {
        if (menus != null) {
            // Handle drawer menu
            List drawerItems = menus.getDrawerMenuMobileAndroid();
            if (drawerItems != null && drawerItems.size() > 0) {
                menuItems = drawerItems;
                setupDrawer(menuItems);
            }

            // Handle bottom nav fetching
            List bottomNavItems = menus.getBottomNevigationNativeAndroid();
            if (binding.bottomNavigation.getMenu().size() > 0) {
                binding.bottomNavigation.getMenu().clear();
            }

            if (bottomNavItems != null && bottomNavItems.size() > 0) {
                this.bottomNavItems = bottomNavItems;
                fetchMenuData(false);
            } else {
                hideBottomNav();
                selectDrawerItem(0);
            }
        }
    }

    /**
     * Presenter callback after loadConfig: the base class handles the config, then the menus are
     * applied here.
     */
    @Override
    public void updateMenuConfig(Configarations config, Menus menus) {
        super.updateMenuConfig(config, menus);
        applyMenus(menus);
    }

    /**
     * Only on the isBioscopeSaas build: the bottom bar gets a single-colour tint for the current
     * theme (an empty state set matches every state) and rounded top corners. The cast expects the
     * bar's background to be a MaterialShapeDrawable.
     */
    public final void applyBottomBarTheme() {
        if (BuildUtils.isBioscopeSaas()) {
            binding.bottomNavigation.setBackground(null);
            ColorStateList colorList = CommonUtilsOld.isLightTheme() ?
                    new ColorStateList(new int[][]{
                            new int[]{}
                    }, new int[]{getResources().getColor(R.color.li_bottom_bar)})
                    : new ColorStateList(new int[][]{
                    new int[]{}
            }, new int[]{getResources().getColor(R.color.dk_bottom_bar)});
            binding.bottomAppBar.setBackgroundTint(colorList);

            float cornerRadius = getResources().getDimension(R.dimen.bottom_app_bar_corner_radius);

            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) binding.bottomAppBar.getBackground();

            materialShapeDrawable.setShapeAppearanceModel(
                    materialShapeDrawable.getShapeAppearanceModel()
                            .toBuilder()
                            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                            .build()
            );
        }
    }

    /**
     * Only config-driven drawer items are logged, using their category id and position; other item
     * types are not tracked here.
     */
    public final void trackDrawerItemAnalytics(DrawerController.DrawerItemData itemData) {
        if (itemData instanceof DrawerMenuMobileAndroidItem) {
            DrawerMenuMobileAndroidItem menuItem = (DrawerMenuMobileAndroidItem) itemData;
            String categoryId = menuItem.getCategoryId();
            Integer pos = menuItem.getPosition();

            FirebaseAnalyticsHelper.INSTANCE.trackEventNavDrawer(categoryId, pos);
        }
    }

    /**
     * The stored msisdn is passed along so the drawer can show the signed-in account; nothing
     * happens before the drawer exists.
     */
    public final void updateDrawerLoginState(boolean loggedIn) {
        String msisdn = getPreferencesHelper().getMsisdn();
        if (drawerAdapter != null)
            drawerAdapter.setSignedIn(loggedIn, msisdn);
    }

    /**
     * On the first run the keys are stored joined by commas and no badge is computed. Later runs
     * count stored slugs found in the new list: stored a,b with new a,b,c gives 2 matches against
     * 3, so the badge shows; stored a,b,c with new a,b gives 2 against 2, so it stays off.
     * Duplicates count too: stored a,a with new [a] gives 2 against 1 and shows it.
     */
    @Override
    public void onComingSoonLoaded(List categoryKeyList) {
        //First time app open
        if (getPreferencesHelper().getComingSoonIds() == null) {
            //Store coming soon page slugs first time
            getPreferencesHelper().setComingSoonIds(TextUtils.join(",", categoryKeyList));
        } else {

            // The pattern also drops spaces around each comma, so "a, b" splits into a and b.
            final List storedSelectedChannelSlugs = Arrays.asList(getPreferencesHelper().getComingSoonIds().split("\\s*,\\s*"));
            selectedCategories = new ArrayList();
            selectedCategories.addAll(categoryKeyList);

            //show new contents animation depending on whether there are new
            //slugs compared to stored slugs
            int matchCount = 0;
            for (Object storedSlug : storedSelectedChannelSlugs) {
                for (Object newSlug : categoryKeyList) {
                    if (newSlug.equals(storedSlug)) {
                        matchCount++;
                        break;
                    }
                }
            }
            comingSoonBadge = matchCount == storedSelectedChannelSlugs.size() ? matchCount != categoryKeyList.size() : matchCount != categoryKeyList.size();
        }

        // On a refresh only a badge that is on causes a repaint of the existing items; without a
        // pending refresh the full menu is built.
        if (refreshPending) {
            refreshPending = false;
            if (comingSoonBadge)
                refreshBottomNavMenu();
        } else
            setupBottomNavMenu();
    }

    /**
     * Sends a fixed position per drawer action; login and logout share 15, and an item with no
     * case keeps -1.
     */
    public final void trackNavDrawerEvent(NavDrawerItem item) {
        int pos = -1;

        switch (item) {
            case my_account:
                pos = 7;
                break;
            case my_watchlist:
                pos = 8;
                break;
            case buy_subscription:
                pos = 9;
                break;
            case settings:
                pos = 10;
                break;
            case language:
                pos = 11;
                break;
            case help:
                pos = 12;
                break;
            case rate:
                pos = 13;
                break;
            case theme:
                pos = 14;
                break;
            case login:
            case logout:
                pos = 15;
                break;
        }

        FirebaseAnalyticsHelper.INSTANCE.trackEventNavDrawer(item.name(), pos);
    }

    /**
     * The thumbnail belongs to the widget that last started a preview; before any preview nothing
     * changes.
     */
    public final void setThumbVisibility(int visibility) {
        if (thumbLayout != null)
            thumbLayout.setVisibility(visibility);
    }

    @Override
    public void onSearchClick() {
        super.onSearchClick();
        trackScreenView();
    }

    /**
     * Besides building the fragment, this overwrites the activity's categoryId and categoryTitle.
     * The arguments carry cat_id, cat_title and show_bundle set to true; home builds a
     * HomeFragment, anything else a CategoryFragment.
     */
    public final Fragment createCategoryFragment(boolean homeCategory, String categoryId, String categoryTitle) {
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;

        Bundle bundle = new Bundle();
        bundle.putString("cat_id", categoryId);
        bundle.putString("cat_title", categoryTitle);
        bundle.putBoolean("show_bundle", true);

        Fragment fragment;

        if (homeCategory)
            fragment = new HomeFragment();
        else
            fragment = new CategoryFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Auto-play is off, so playback starts only from playVideo's play call; seeking steps are
     * 10000 ms and double-tap seeking is off. Of the listener callbacks only onEnded acts: it
     * releases the player so the widget's thumbnail returns when the clip finishes.
     */
    public void initPlayer(BongoPlayerView playerView) {

        player = new BongoPlayerBuilder(playerView)
                .setUserId(getPreferencesHelper().getUserId())
                .setAutoPlay(false)
                .setUserAgent("B Player")
                .doubleTapSeekEnable(false)
                .setSeekForwardIncrementMs(10000)
                .setSeekBackIncrementMs(10000)
                .build();

        player.setStateListener(new StateListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onEnded() {
                releasePlayer();
            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onFastForward() {
            }

            @Override
            public void onRewind() {
            }

            @Override
            public void onAdEvent(AdEvent event) {
            }

            @Override
            public void onProgress(long l) {

            }
        });
    }

    @Override
    public void onFavouriteClick() {
        trackNavDrawerEvent(NavDrawerItem.my_watchlist);

        super.onFavouriteClick();
    }

    @Override
    public void onWatchlistClick() {
        super.onWatchlistClick();
    }

    /**
     * The base class handles the click first, then navigation opens the content with its parent
     * page.
     */
    @Override
    public void onClickContent(ContentItem content, String parent) {
        super.onClickContent(content, parent);
        navigateToContentItem(content, parent);
    }

    /**
     * Returns the music stream's current volume step from AudioManager, an integer on the device's
     * own scale, widened to float.
     */
    public final float getCurrentVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * True only when the drawer exists and contains the redirect page's slug, since
     * indexOfCategory gives -1 for a slug it lacks.
     */
    public final boolean shouldRedirectToCategory(RedirectPage redirectPage) {
        if (redirectPage == null || drawerAdapter == null)
            return false;

        boolean shouldRedirectToCategory = drawerAdapter.indexOfCategory(redirectPage.getSlug()) != -1;
        return shouldRedirectToCategory;
    }

    /**
     * Offline taps only show a message. The slide type picks the route by exact string: TEASER
     * opens details directly; VOD_SINGLE, VOD_MULTIPART and FEED go to the click listener;
     * content-selector uses the bongo id as the selector slug; page, matched ignoring case, jumps
     * to a drawer category. Other types are ignored.
     */
    @Override
    public void onCategoryClick(ContentItem slide, String widgetName) {
        if (!isNetworkAvailable()) {
            showMessage(R.string.msg_no_internet);
            return;
        }

        if (slide != null) {
            String resourceValue = slide.getBongoId();
            String type = slide.getType();
            if ("TEASER".equals(type)) {
                RMemory.setSelectedTitle(null);

                VideoDetailsActivity2.openWithSearchFlag(this, slide.getBongoId(), false);
            } else if ("VOD_SINGLE".equals(type) || "VOD_MULTIPART".equals(type)) {
                if (this.contentClickListener == null) {
                    return;
                }
                this.contentClickListener.onContentClick(slide, widgetName);
            } else if ("FEED".equals(type)) {
                if (this.contentClickListener == null) {
                    return;
                }
                this.contentClickListener.onContentClick(slide, widgetName);

            } else if ("content-selector".equals(type)) {
                RMemory.setSelectedTitle(null);

                if (resourceValue != null) {
                    Widget category = new Widget();
                    category.setSlug(resourceValue);

                    navigateToContentSelector("page_home", category);
                }
            } else if ("page".equalsIgnoreCase(slide.getType())) {
                RMemory.setSelectedTitle(null);

                redirectToCategory(resourceValue);
            }
        }
    }

    public final PlayerHelper getPlayerHelper() {
        return MainApplication.getInstance().getPlayerHelper();
    }

    /**
     * The bottom app bar and live TV button appear only on the isBioscopeSaas build; the
     * navigation view is shown on every build.
     */
    public void showBottomNav() {
        if (BuildUtils.isBioscopeSaas()) {
            binding.bottomAppBar.setVisibility(View.VISIBLE);
            binding.fabLiveTv.show();
        }

        binding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressIndicator() {
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Built once on first use with this activity as the view, so every fragment given getPresenter
     * shares one presenter.
     */
    public HomeContract.Presenter getPresenter() {
        if (this.homePresenter == null) {
            this.homePresenter = new HomePresenter(this, contentRepo, getPreferencesHelper(), networkCall);
        }
        return this.homePresenter;
    }

    /**
     * Discover opens its own activity, so currentFragmentTag and the container stay as they were;
     * any other item is opened as a category fragment.
     */
    @Override
    public void onDrawerItemSelected(DrawerController.DrawerItemData itemData) {
        if (itemData == null) {
            return;
        }

        trackDrawerItemAnalytics(itemData);

        if ("discover".equalsIgnoreCase(itemData.getCategoryId())) {
            FirebaseAnalyticsHelper.INSTANCE.trackEventDiscoverMenu(CommonUtilsOld.getUserInfo(this));
            DiscoverActivity.start(this);

        } else
            openFragment(itemData.getTitle(), itemData, false);
    }

    /**
     * Opens a drawer category in the container. The fragment is cached in the item's tag and
     * reused; the previously shown fragment is hidden in its own transaction; the new one is added
     * under the category tag with a back-stack entry, or, if already added, just shown again.
     * Offline, the error page is shown instead.
     */
    public final void showDrawerMenuDetails(DrawerController.DrawerItemData itemData) {
        if (isNetworkAvailable()) {
            this.selectedDrawerItem = itemData;

            DrawerMenuMobileAndroidItem drawerItem = null;
            String categoryTag, category;

            Fragment fragment = null;
            if (itemData instanceof DrawerMenuMobileAndroidItem) {
                drawerItem = (DrawerMenuMobileAndroidItem) itemData;
                fragment = (Fragment) drawerItem.getTag();
            }

            categoryTag = itemData.getCategoryId();
            // The chained assignment sets both the local category and the activity's categoryId
            // from the item's category id.
            category = this.categoryId = categoryTag;
            categoryTitle = itemData.getTitle();

            if (fragment == null) {
                fragment = createCategoryFragment(false, category, itemData.getTitle());
                if (fragment instanceof CategoryFragment) {
                    ((HomeContract.CategoryFragmentListener) fragment).setPresenter(getPresenter());
                    ((HomeContract.CategoryFragmentListener) fragment).setAdapter(new PageAdapter(this, this));
                    ((HomeContract.CategoryFragmentListener) fragment).onCategoryTitle(category);
                }
                if (drawerItem != null && isNetworkAvailable()) {
                    drawerItem.setTag(fragment);
                }
            }

            FragmentManager fm = getSupportFragmentManager();
            Fragment lastFragment = fm.findFragmentByTag(category);

            // A fragment present under the tag but not added counts as missing and is added again.
            boolean addFragment = lastFragment == null || !lastFragment.isAdded();

            // Hiding happens only when the tag changes; reselecting the current category skips it
            // so the shown fragment is not hidden and shown again.
            if (!TextUtils.equals(category, this.currentFragmentTag)) {
                FragmentTransaction tr = fm.beginTransaction();
                Fragment lastShownFragment = fm.findFragmentByTag(this.currentFragmentTag);
                if (lastShownFragment != null) {
                    tr.hide(lastShownFragment);
                    tr.commitAllowingStateLoss();
                }
            }
            FragmentTransaction tr = fm.beginTransaction();

            if (addFragment) {
                tr.add(R.id.container, fragment, category);
                // Each added category leaves a back-stack entry, and resetHomeScreen pops them all
                // together.
                tr.addToBackStack(category);
            } else {
                //when tab reselected
                fragment = fm.findFragmentByTag(category);
            }

            this.currentFragmentTag = category;
            if (fragment != null) {
                tr.show(fragment);
                tr.commitAllowingStateLoss();
            }
            hideErrorFragment();

            onCategoryPageLoaded(categoryTitle, categoryId);

        } else {
            String errorTitle = getString(R.string.msg_no_internet);
            showErrorPage(errorTitle);
        }
    }


    @Override
    public void onNetworkAvailable() {
    }

    /**
     * Only a message is shown; the current page stays as it is.
     */
    @Override
    public void onNetworkUnavailable() {
        showMessage(getString(R.string.msg_no_internet));
    }

    @Override
    public void onModalCompleted(ProfileInfo profileInfo,
                                 boolean isSubscribed,
                                 boolean hasLegacySubscriberData,
                                 String listenerSrc,
                                 String msisdn,
                                 String loginType) {
        // After the base class handles the login result, the activity restarts so menus, drawer
        // and content are rebuilt for the new account state.
        super.onModalCompleted(profileInfo,
                isSubscribed,
                hasLegacySubscriberData,
                listenerSrc,
                msisdn,
                loginType);

        restartActivity();
    }


    /**
     * The manager is kept in a field because launchReviewFlow must use the same instance that
     * produced the ReviewInfo.
     */
    public final void requestReviewFlow() {
        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewFlowComplete(task));
    }

    public final void showFragment(DrawerController.DrawerItemData itemData) {
        if (itemData == null)
            return;
        showDrawerMenuDetails(itemData);
    }

    /**
     * Hides all three views on every build, unlike showBottomNav, which touches the app bar and
     * button only on one build.
     */
    public void hideBottomNav() {
        binding.bottomNavigation.setVisibility(View.GONE);
        binding.fabLiveTv.hide();
        binding.bottomAppBar.setVisibility(View.GONE);
    }

    public final void showPlayerThumb() {
        setThumbVisibility(View.VISIBLE);
    }

    @Override
    public void onSignUpClick() {
        trackNavDrawerEvent(NavDrawerItem.login);

        requestLogin("page_home", true);
    }

    public final void hidePlayerThumb() {
        setThumbVisibility(View.INVISIBLE);
    }


    /**
     * A null ReviewInfo is skipped; the flow's completion is listened for but its result is not
     * used.
     */
    public final void launchReviewFlow(ReviewInfo reviewInfo) {
        if (reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(task -> {
            });
        }
    }

    @Override
    public void onComingSoonPageOpened() {

    }

    /**
     * The in-app message's action URL goes through redirectDeeplink; a null URL falls back to the
     * deferred deeplink there.
     */
    public final void setupInAppMessaging() {
        FirebaseInAppMessaging.getInstance().addClickListener(
                new FirebaseInAppMessagingClickListener() {
                    @Override
                    public void messageClicked(InAppMessage inAppMessage, Action action) {
                        String in_app_deeplink = action.getActionUrl();

                        redirectDeeplink(in_app_deeplink);
                    }
                });
    }

    /**
     * An explicit URL is redirected first. Then the static deeplink URL takes priority over the
     * deeplink in the intent extras, which is read only when there is no static deeplink URL.
     */
    public final void handleIntentDeeplink(String url) {
        // Passing a URL does not skip the checks below, so a static or intent deeplink can still
        // be redirected after it.
        if (url != null) {
            redirectDeeplink(url);
        }

        boolean hasConsumedStaticDeeplink = consumeStaticDeeplink();

        if (!hasConsumedStaticDeeplink)
            checkIntentDeeplink();
    }

    /**
     * Builds at most 5 items, each with its list index as id. Local icons resolve by name to a
     * drawable id, with 0 meaning none; other icons load through Glide and are set when the bitmap
     * arrives. The middle index uses the full list size, so 5 items leave index 2 without an icon
     * on the isBioscopeSaas build, and 7 items would target index 3.
     */
    public final void setupBottomNavMenu() {
        showBottomNav();
        Menu menu = binding.bottomNavigation.getMenu();
        int numMenuItems = Math.min(bottomNavItems.size(), 5); // Limit to maximum of 5 items

        for (int i = 0; i < numMenuItems; i++) {
            BottomNevigationNativeAndroidItem bottomNevigationNativeAndroidItem = (BottomNevigationNativeAndroidItem) bottomNavItems.get(i);
            MenuItem menuItem = menu.add(Menu.NONE, i, Menu.NONE, bottomNevigationNativeAndroidItem.getDisplayName());
            if (bottomNevigationNativeAndroidItem.getIcon() != null
                    && "local".equalsIgnoreCase(bottomNevigationNativeAndroidItem.getIconType())) {
                int drawable = CommonUtilsOld.getDrawableId(bottomNevigationNativeAndroidItem.getIcon());
                if (bottomNevigationNativeAndroidItem.getIcon().equals("coming_soon") && comingSoonBadge) {
                    BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(menuItem.getItemId());
                    badgeDrawable.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.dk_brand));
                    badgeDrawable.setVisible(true);
                }
                if (drawable != 0) {
                    // The centre item keeps no icon on this build
                    if (!BuildUtils.isBioscopeSaas() || i != bottomNavItems.size() / 2)
                        menuItem.setIcon(drawable);
                }
            } else {
                if (!BuildUtils.isBioscopeSaas() || i != bottomNavItems.size() / 2) {
                    Glide.with(this)
                            .asBitmap()
                            .load(bottomNevigationNativeAndroidItem.getIcon())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    menuItem.setIcon(new BitmapDrawable(resource));
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                }
            }
        }


        // The listener is set before selecting id 0, so that selection opens the first tab through
        // onNavigationItemSelected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigation.setSelectedItemId(0);
        binding.fabLiveTv.setOnClickListener(view -> this.selectMiddleMenuItem(menu, view));
    }

    /**
     * A link with a UTM campaign stores campaign, source, medium, link type and the current time
     * in milliseconds; a link without one stores only its link type and the formatted current
     * date.
     */
    public final void trackDeeplinkCampaign(String deepLink) {
        //Persist valid campaign data
        if (deepLink == null)
            return;

        boolean hasUtmCampaign = DLinkUtils.hasUtmCampaign(deepLink);

        String utmCampaign;
        String utmSource;
        String utmMedium;
        String linkType;
        String date;

        if (hasUtmCampaign) {
            utmCampaign = DLinkUtils.getUtmCampaign(deepLink);
            utmSource = DLinkUtils.getUtmSource(deepLink);
            linkType = DLinkUtils.getLinkType(deepLink);
            date = DateTimeUtils.formatDate(DateTimeUtils.getCurrentDate());
            utmMedium = DLinkUtils.getUtmMedium(deepLink);

            getPreferencesHelper().startCampaign(utmCampaign, utmSource, utmMedium, linkType, System.currentTimeMillis());
        } else {
            //Deeplink without any campaign data
            linkType = DLinkUtils.getLinkType(deepLink);
            date = DateTimeUtils.formatDate(DateTimeUtils.getCurrentDate());

            getPreferencesHelper().startCampaignForDeeplink(linkType, date);
        }
    }

    /**
     * A new drawer adapter is created on each call and filled with the items, then the sign-in
     * state is applied at once.
     */
    public final void setupDrawer(List menuItems) {
        drawerAdapter = DrawerController.setupDrawer(this, binding.contentHome.appBar.toolbar);
        drawerAdapter.setOnItemClickListener(this);
        drawerAdapter.addItems(menuItems);

        updateDrawerLoginState(getPreferencesHelper().isUserLoginStatus());
    }

    /**
     * The search event gets the lower-cased category title, while DEFAULT_PAGE receives the title
     * unchanged.
     */
    public final void trackScreenView() {
        String page = this.categoryTitle != null ? this.categoryTitle.toLowerCase() : categoryTitle;
        RMemory.DEFAULT_PAGE = categoryTitle;
        FirebaseAnalyticsHelper.INSTANCE.trackEventSearchBarClicked(CommonUtilsOld.getUserInfo(this), page);
    }

    @Override
    public void onSubscribeClick() {
        // Logs the drawer action and a user update, then opens the value-prop dialog with no
        // selected content and source others.
        trackNavDrawerEvent(NavDrawerItem.buy_subscription);

        EventsTracker.INSTANCE.trackUserUpdate(CommonUtilsOld.getUserInfo(this));

        RMemory.setSelectedContent(null);

        navigateToValuePropDialog(SubsSrc.others.name());
    }

    /**
     * When the card does not apply, it stays hidden and no listeners or remote fetch are set up.
     * Otherwise the listeners come first, so the card can already be clicked once the remote JSON
     * shows it.
     */
    public final void setupFscCard() {
        if (!FSCUtils.INSTANCE.isFscApplicable()) {
            binding.viewSubsCard.cardFsc.setVisibility(View.GONE);
            return;
        }

        binding.viewSubsCard.cardFsc.setOnClickListener(view -> onFscCardClick(view));
        binding.viewSubsCard.btnClose.setOnClickListener(view -> onFscCloseClick(view));

        RemoteConfigUtils.INSTANCE.getFSCJsonText(s -> initFloatingSubsCard(s));
    }

    /**
     * Sets the player volume to getCurrentVolume and selects the button; nothing happens without a
     * player.
     */
    public void unmuteVideo() {
        if (player != null && player.getPlayer() != null) {
            player.getPlayer().setVolume(getCurrentVolume());
            volumeButton.setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed here whenever closeDrawerIfOpen returns false (it closed the open
        // drawer); otherwise it moves on to the exit check.
        if (drawerAdapter != null && !drawerAdapter.closeDrawerIfOpen()) {
            return;
        }

        // Two presses within 2000 ms exit: a press at 0 ms shows the warning, one at 1500 ms
        // resets the Youbora helper and finishes, and one at 2500 ms shows the warning again.
        if (backPressPending) {
            YouboraHelper.reset();
            finish();
        } else {
            backPressPending = true;
            Toast.makeText(this, getString(R.string.app_exit_warning_message), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressPending = false;
                }
            }, 2000);
        }
    }


    public void onClickSearchButton(View view) {
        SearchActivity.start(this, null);
    }

    /**
     * Order matters here: the binding must exist before theming; the shared pageAdapter, click
     * listener and database are made before initHomeContent and the reminder intent can use them.
     * Deep links are handled last, and redirectToCategory drops a link when the drawer is not
     * built yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LandingActivityThemeGenerator themeGenerator = new LandingActivityThemeGenerator(binding);
        themeGenerator.applyTheme();

        setSupportActionBar(binding.contentHome.appBar.toolbar);
        progressView = findViewById(R.id.homeProgress);

        //Set global adapter for category related fragments

        pageAdapter = new PageAdapter(this, this);
        contentClickListener = new ContentClickListenerImpl(this);

        homeDb = HomeDbController.getInstance().getDatabase();
        setupInAppMessaging();
        initHomeContent();

        handleReminderDeepLink(getIntent());

        // Subscribe anonymous users to the FCM topic
        if (!getPreferencesHelper().isUserLoginStatus() && CommonUtilsOld.isNotificationEnabled())
            FirebaseMessaging.getInstance().subscribeToTopic(FMTopic.user_anonymous.name());

        if (getPreferencesHelper().isUserLoginStatus())
            AnalyticsUtils.checkAndTrack();

        if (DynamicConfigUtils.searchEnabled) {
            binding.contentHome.appBar.btnSearch.setVisibility(View.VISIBLE);
        } else
            binding.contentHome.appBar.btnSearch.setVisibility(View.GONE);

        applyBottomBarTheme();

        binding.contentHome.appBar.btnSearch.setOnClickListener(view -> onSearchClick(view));

        observeRemoteSessionConfig();
        observeStoredFlag();
        setupFscCard();

        // Mandatory login is observed only for logged-out users on the isBioscopeSaas build that
        // are online when the screen is created.
        boolean shouldObserve = !getPreferencesHelper().isUserLoginStatus()
                && BuildUtils.isBioscopeSaas()
                && NetworkUtils.INSTANCE.isConnected(this);

        if (shouldObserve) observeMandatoryLogin();

        // The install referrer is queried only while no acquisition data has been stored.
        if (getPreferencesHelper().getAcquisitionCampDataSet() == null)
            startInstallReferrerConnection();

        checkUserPrefPrompt();
        handleIntentDeeplink(null);

        noOpInit();
    }


    public final void noOpInit() {
    }


    /**
     * The picture-in-picture window is told to finish before the activity goes away; the pending
     * analytics run is removed and both menu lists are emptied.
     */
    @Override
    public void onDestroy() {
        if (PlayerFragment.isInPictureInPicture) sendFinishPipBroadcast();
        super.onDestroy();
        if (mainHandler != null) {
            mainHandler.removeCallbacks(analyticsRunnable);
        }

        if (menuItems != null)
            menuItems.clear();

        if (bottomNavItems != null)
            bottomNavItems.clear();
    }

    /**
     * Delivered on the main thread and only while registered between onResume and onPause; the
     * event's source becomes the selected title before the click is handled as on the home page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventContentClick(EventContentClick event) {
        if (event == null) return;

        RMemory.setSelectedTitle(event.getContentSource());

        onClickContent(event.getContent(), "page_home");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPromoClickLogin(EventPromoClickLogin event) {
        if (event == null) return;

        requestLogin(event.getParent(), false);
    }

    /**
     * Forwards the promo's reminder request; scheduleReminder silently drops incomplete data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPromoWidgetReminderSet(EventPromoWidgetReminderSet event) {
        if (event == null) return;

        scheduleReminder(event.getContent(), event.getPromo());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Either volume key, on press and on release, unmutes the preview; the event still goes to
        // super, so the system volume changes as usual.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            unmuteVideo();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            unmuteVideo();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The item id is an index into bottomNavItems. The title follows the app language. Index 0
     * builds a HomeFragment with the shared pageAdapter, other tabs build a CategoryFragment with
     * its own adapter, and coming-soon builds a new ComingSoonFragment each time. The fragment
     * switch then works as in showDrawerMenuDetails. Offline, the error page is shown.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {

        if (isNetworkAvailable()) {
            int pos = item.getItemId();

            if (bottomNavItems != null && bottomNavItems.size() > 0) {

                BottomNevigationNativeAndroidItem category =
                        (BottomNevigationNativeAndroidItem) bottomNavItems.get(pos);

                String title = "";
                if (category.getName() != null) {
                    if (CommonUtilsOld.isBengaliLanguage())
                        title = category.getName().getBn();
                    else
                        title = category.getName().getEn();
                }

                boolean isDefaultCategory = pos == 0;
                Fragment fragment = null;
                String category_slug = category.getPageSlug();

                // Leaving a tab stops its playback before the next fragment is shown.
                if (!currentFragmentTag.equals(category_slug)) {
                    dismissCurrentFragment();
                }

                // Handle Coming Soon Page Separately
                if ("coming-soon".equals(category_slug)) {
                    setPageTitle("Home");
                    comingSoonBadge = false;
                    if (selectedCategories != null) {
                        getPreferencesHelper().setComingSoonIds(TextUtils.join(",", selectedCategories));
                        refreshBottomNavMenu();
                    }

                    fragment = ComingSoonFragment.Companion.newInstance();
                } else {
                    setPageTitle(title);
                    fragment = (Fragment) category.getTag();
                    categoryId = category.getPageSlug();
                    categoryTitle = title;
                    if (fragment == null) {
                        fragment = createCategoryFragment(isDefaultCategory, category_slug, title);
                        if (fragment instanceof HomeFragment) {
                            ((HomeContract.CategoryFragmentListener) fragment).setPresenter(getPresenter());
                            ((HomeContract.CategoryFragmentListener) fragment).setAdapter(pageAdapter);
                            ((HomeContract.CategoryFragmentListener) fragment).onCategoryTitle(category_slug);
                        }

                        if (fragment instanceof CategoryFragment) {
                            ((HomeContract.CategoryFragmentListener) fragment).setPresenter(getPresenter());
                            ((HomeContract.CategoryFragmentListener) fragment).setAdapter(new PageAdapter(this, this));
                            ((HomeContract.CategoryFragmentListener) fragment).onCategoryTitle(category_slug);
                        }

                        // The built fragment is cached on the item only while online.
                        if (isNetworkAvailable()) {
                            category.setTag(fragment);
                        }
                    }
                    onCategoryPageLoaded(categoryTitle, categoryId);
                }

                FragmentManager fm = getSupportFragmentManager();
                Fragment lastFragment = fm.findFragmentByTag(category_slug);

                boolean addFragment = lastFragment == null || !lastFragment.isAdded();

                if (!TextUtils.equals(category_slug, this.currentFragmentTag)) {
                    FragmentTransaction tr = fm.beginTransaction();
                    Fragment lastShownFragment = fm.findFragmentByTag(this.currentFragmentTag);
                    if (lastShownFragment != null) {
                        tr.hide(lastShownFragment);
                        tr.commitAllowingStateLoss();
                    }
                }
                FragmentTransaction tr = fm.beginTransaction();

                if (addFragment) {
                    tr.add(R.id.container, fragment, category_slug);
                    tr.addToBackStack(category_slug);
                } else {
                    //when tab reselected
                    fragment = fm.findFragmentByTag(category_slug);
                }
                // If a fragment is already added under this slug, it is the one shown, even for
                // coming-soon, and the newly built instance is dropped.
                if (fragment != null) {
                    tr.show(fragment);
                    tr.commitAllowingStateLoss();
                }
                this.currentFragmentTag = category_slug;
                hideErrorFragment();
                // Positions are reported 1-based, so the first tab is sent as 1.
                FirebaseAnalyticsHelper.INSTANCE.trackEventBottomNavigation(categoryId, pos + 1);
            }
        } else {
            String errorTitle = getString(R.string.msg_no_internet);
            showErrorPage(errorTitle);
        }

        // Returns true on every path, so the tapped item shows as selected even when the error
        // page was shown.
        return true;
    }

    /**
     * The new intent is not stored with setIntent, so getIntent and checkIntentDeeplink still read
     * the extras of the intent the activity holds, while the URL and reminder data come from the
     * new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkUserPrefPrompt();

        String url = intent.getStringExtra(IntentHelper.deepLinkKey);

        handleReminderDeepLink(intent);
        handleIntentDeeplink(url);
        resetHomeScreen();
    }

    /**
     * Pops every back-stack entry at once, error page included, then reloads menus and the
     * floating card.
     */
    public final void resetHomeScreen() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        initHomeContent();
        setupFscCard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops and EventBus is unregistered, mirroring the registration in onResume.
        dismissCurrentFragment();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A login from the login sheet triggers a one-time restart of this activity.
        if (BaseSingleton.loginReloadPending) {
            BaseSingleton.loginReloadPending = false;
            restartActivity();
        }

        // Registration happens on every resume and is undone in onPause, so the activity is
        // registered only once at a time.
        EventBus.getDefault().register(this);

        setPageTitle(categoryTitle);

        updateDrawerLoginState(getPreferencesHelper().isUserLoginStatus());
        FirebaseAnalyticsHelper.INSTANCE.trackEventPageHome();

        // The preference screen after login opens once; returning skips onRedirection for this
        // resume.
        boolean isLoginRequired = RMemory.pendingUserPrefAfterLogin && LoginUtils.isLoginPending();

        if (isLoginRequired) {
            RMemory.pendingUserPrefAfterLogin = false;
            UserPrefActivity.start(this);
            return;
        }

        onRedirection("page_home");
    }

    @Override
    public void onStart() {
        super.onStart();
        // This mirrors onDestroy, which removes the same runnable.
        if (mainHandler != null) {
            // Analytics sync runs once, 2000 ms after start, and only when isNetworkAvailable allows it.
            // onDestroy removes any pending run.
            mainHandler.postDelayed(analyticsRunnable, 2000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hides the bottom bar and the current fragment, then adds an ErrorFragment under
     * errorFragmentTag with its own back-stack entry. It is built with the no-internet string and
     * the NO_NETWORK type.
     */
    @Override
    public void showErrorPage(String message) {
        hideBottomNav();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);

        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        ErrorFragment errorFragment = ErrorFragment.newInstance(getString(R.string.msg_no_internet), ErrorType.NO_NETWORK.name());
        FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
        fragmentTransaction2.add(R.id.container, errorFragment, errorFragmentTag);
        fragmentTransaction2.addToBackStack(errorFragmentTag);
        fragmentTransaction2.show(errorFragment);
        fragmentTransaction2.commitAllowingStateLoss();
        // With the tag set to the error page, the next tab or drawer switch hides the error page
        // like any other fragment.
        currentFragmentTag = errorFragmentTag;

    }

    /**
     * The interstitial is requested only for non-subscribers with ads enabled, and only once the
     * Mobile Ads SDK has initialized. On load it is shown at once.
     */
    public final void showInterstitialIfEligible() {
        boolean isEligibleUser =
                CommonUtilsOld.isAdsEnabled() &&
                        !CommonUtilsOld.isSubscriptionActive();

        if (!isEligibleUser)
            return;

        if (BaseSingleton.mobileAdsInitialized) {
            String adId = AdsUtils.INSTANCE.getInterstitialAdId();
            loadInterstitialAd(adId);
        }
    }


    /**
     * Updates items in place by position, so setupBottomNavMenu must already have built the menu
     * from the same list. The coming-soon badge is hidden or shown to match comingSoonBadge, and
     * icons are set again with the same middle-item rule.
     */
    public final void refreshBottomNavMenu() {
        Menu menu = binding.bottomNavigation.getMenu();

        int numMenuItems = Math.min(bottomNavItems.size(), 5);

        for (int i = 0; i < numMenuItems; i++) {
            BottomNevigationNativeAndroidItem bottomNavItem = (BottomNevigationNativeAndroidItem) bottomNavItems.get(i);
            MenuItem menuItem = menu.getItem(i);

            if (bottomNavItem.getIcon() != null && "local".equalsIgnoreCase(bottomNavItem.getIconType())) {
                int drawable = CommonUtilsOld.getDrawableId(bottomNavItem.getIcon());

                if (bottomNavItem.getIcon().equals("coming_soon")) {
                    if (!comingSoonBadge) {
                        binding.bottomNavigation.getOrCreateBadge(menuItem.getItemId()).setVisible(false);
                    } else {
                        BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(menuItem.getItemId());
                        badgeDrawable.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.dk_brand));
                        badgeDrawable.setVisible(true);
                    }
                }

                if (drawable != 0) {
                    // The centre item keeps no icon on this build
                    if (!BuildUtils.isBioscopeSaas() || i != bottomNavItems.size() / 2)
                        menuItem.setIcon(drawable);
                }
            } else {
                if (!BuildUtils.isBioscopeSaas() || i != bottomNavItems.size() / 2) {
                    Glide.with(this)
                            .asBitmap()
                            .load(bottomNavItem.getIcon())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    menuItem.setIcon(new BitmapDrawable(resource));
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                }
            }
        }
    }

    /**
     * Stops quietly when the database, content, teaser or start time is missing. The teaser's
     * publish date becomes the reminder time; FEED content is stored as live_tv with the promo's
     * title, anything else as vod with the content's title. The row is saved before the
     * notification is scheduled.
     */
    public final void scheduleReminder(ContentItem content, ContentItem promo) {
        if (homeDb == null)
            return;

        if (content == null)
            return;

        if (promo == null || promo.getTeaser() == null)
            return;

        String startTime = promo.getTeaser().getPublishedContentDate();

        if (startTime == null || TextUtils.isEmpty(startTime))
            return;

        long publishDateInMillis = DateTimeUtils.toMillis(startTime);

        ReminderNotificationData data =
                new ReminderNotificationData();

        data.setReminderSet(true);
        data.setBongoId(content.getBongoId());
        data.setPremium(content.isPremium());
        data.setChannelSlug(content.getSlug());
        data.setPublishTimeInMillis(publishDateInMillis);

        if (TextUtils.equals(content.getType(), "FEED")) {
            data.setContentType("live_tv");
            data.setTitle(promo.getTitle());
        } else {
            data.setContentType("vod");
            data.setTitle(content.getTitle());
        }


        homeDb.getReminderNotificationDao().insert(data);

        NotificationUtils.scheduleContentReminder(this, data);
    }

    /**
     * False when the database is missing or no row exists for the id; otherwise the row's own flag
     * decides.
     */
    public boolean isReminderSet(String bongoId) {

        if (homeDb == null)
            return false;

        ReminderNotificationData reminderNotificationData = homeDb.getReminderNotificationDao().getByBongoId(bongoId);
        if (reminderNotificationData != null) {
            return reminderNotificationData.isReminderSet();
        }
        return false;
    }


    @Override
    public void onDownloadClick() {
        super.onDownloadClick();
    }

    /**
     * Uses the same branching as onComingSoonLoaded without recomputing the badge, so a failed
     * request still leaves a working bottom menu.
     */
    @Override
    public void onComingSoonFailed() {
        if (refreshPending) {
            refreshPending = false;
            if (comingSoonBadge)
                refreshBottomNavMenu();
        } else {
            setupBottomNavMenu();
        }
    }

    /**
     * Toggles the language: only a saved "bn" (any case) switches to English; any other value
     * switches to Bangla. The activity restarts and the two flags make profile and live video
     * refresh.
     */
    @Override
    public void onLanguageSwitchClick(TextView textView) {
        trackNavDrawerEvent(NavDrawerItem.language);

        String savedLanguage = getPreferencesHelper().getSelectedLanguage();
        if (savedLanguage.equalsIgnoreCase("bn")) {
            FirebaseAnalyticsHelper.INSTANCE.trackEventSelectLanguage("English");
            getPreferencesHelper().setSelectedLanguage("en");
            textView.setText(R.string.english);
        } else {
            FirebaseAnalyticsHelper.INSTANCE.trackEventSelectLanguage("Bangla");
            getPreferencesHelper().setSelectedLanguage("bn");
            textView.setText(R.string.bangla);
        }

        String language = getPreferencesHelper().getSelectedLanguage() != null ? getPreferencesHelper().getSelectedLanguage() : "en";
        Config.INSTANCE.setLanguage(language);
        restartActivity();

        ProfileActivity.resumeRefresh = true;
        LiveVideoActivity.Companion.setRestartPending(true);
    }

    @Override
    public void onSettingsClick() {
        trackNavDrawerEvent(NavDrawerItem.settings);

        super.onSettingsClick();
    }

    /**
     * Clears the first-launch flag before logging out through LoginUtils with the current
     * preferences.
     */
    @Override
    public void onSignOutClick() {
        trackNavDrawerEvent(NavDrawerItem.logout);

        BaseSingleton.firstLaunch = false;
        LoginUtils.logout(getPreferencesHelper());
    }

    @Override
    public void onHelpClick() {
        trackNavDrawerEvent(NavDrawerItem.help);

        Intent intent = new Intent(this, HelpAndSupportActivity.class);

        startActivity(intent);
    }
}
