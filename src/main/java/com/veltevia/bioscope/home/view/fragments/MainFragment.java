/*
 * Builds the home screen: a banner carousel above a vertical list of categories, filled from a
 * home response. Loading starts by registering the fragment with a new HomeModelState;
 * onHomeDataChanged and onNetworkRetry then take the response stored at splash time (first call
 * only) or request it from the network. handleHomeResponse sends slider categories to the banner
 * and all others to the home adapter. A non-empty slider first fetches banner favourite statuses,
 * and onLoadComplete runs when that finishes or fails; otherwise it runs as soon as the list is
 * set. onLoadComplete also replays a pending add-to-list action that arrived through the fragment
 * arguments.
 */
package com.veltevia.bioscope.home.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.event.AnalyticsTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.api.ApiCallback;
import com.veltevia.bioscope.api.ApiClient;
import com.veltevia.bioscope.api.ApiClient2;
import com.veltevia.bioscope.api.endpoints.BioscopeNetworkEndpoint;
import com.veltevia.bioscope.base.BaseFragment;
import com.veltevia.bioscope.events.OpenCategoryEvent;
import com.veltevia.bioscope.events.OpenChannelEvent;
import com.veltevia.bioscope.events.OpenContentEvent;
import com.veltevia.bioscope.events.OpenLikesEvent;
import com.veltevia.bioscope.home.contract.HomeBinding;
import com.veltevia.bioscope.home.model.BannerItem;
import com.veltevia.bioscope.home.model.FavouriteResponse;
import com.veltevia.bioscope.home.model.HomeCategory;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.model.HomeModelState;
import com.veltevia.bioscope.home.model.HomeResponse;
import com.veltevia.bioscope.home.model.homefragment.ChannelSelector;
import com.veltevia.bioscope.home.model.request.FavoriteRequest;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.adapters.BannerAdapter;
import com.veltevia.bioscope.home.view.adapters.HomeAdapter;
import com.veltevia.bioscope.home.view.callbacks.HomeErrorView;
import com.veltevia.bioscope.home.view.itemdecoration.HomeLayoutManager;
import com.veltevia.bioscope.home.view.viewholders.CategoryType;
import com.veltevia.bioscope.login.session.LoginHelper;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.videodetails.details_model.ContentSelector;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The host activity must implement HomeErrorView, because attachActivity casts it and would throw
 * ClassCastException otherwise; HomeActivity-only features are guarded with instanceof checks.
 */
public class MainFragment
        extends BaseFragment
        implements HomeBinding.HomeDataListener, HomeBinding.HomeView, BannerAdapter.BannerListener {

    private static final String ARG_CATEGORY = "main_arg_category";
    /**
     * Replaced in onCreateView by the LANGUAGE_STATE preference, which also defaults to "en",
     * before any load starts; it is sent with the home request and both favourite requests.
     */
    String language = "en";
    @BindView(R.id.rvHome)
    RecyclerView rvHome;
    AppPreferences prefs;
    HomeAdapter homeAdapter;
    HomeErrorView errorView;
    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout activity_main_swipe_refresh_layout;
    Unbinder unbinder;
    Tracker tracker;
    @BindView(R.id.nsv_homeNestedScrollView)
    NestedScrollView nsv_homeNestedScrollView;
    /**
     * Replaced by a new container on every network load in loadHomeData, so it holds only the most
     * recent home subscription.
     */
    private CompositeDisposable disposable;

    private String category;
    private View bannerLayout;
    /**
     * Handed to the banner adapter and to the home adapter for series and campaign rows;
     * onHomeDataChanged sets it, and onNetworkRetry clears it.
     */
    private boolean fromSplash;
    /**
     * Set on the first loadHomeOrCache call, whether or not a splash response was found, so later
     * calls go straight to the network.
     */
    private boolean splashResponseUsed;
    BannerViewPager<BannerItem> banner;
    IndicatorView indicator;
    private BannerAdapter bannerAdapter;

    /**
     * Stays null until a response contains a non-empty slider category; later responses with an
     * empty slider leave it unchanged.
     */
    private List<BannerItem> banners;
    /**
     * Together with contentId and videoType, holds the pending action from the arguments; empty or
     * null values mean there is nothing to replay.
     */
    private String action = "";
    private String contentId = "";
    private String videoType = "";

    public MainFragment() {
    }

    /**
     * videoType must not be null, because equals is called on it. The id is stored under
     * "BONGO_ID" for "content" and under "CHANNEL SLUG" for "channel", and is not stored for any
     * other type. onCreate reads it back with the same keys, so, for example, ("addToList", "42",
     * "channel") later gives contentId "42" and a live TV favourite.
     */
    public static MainFragment newInstance(String category, String action, String pendingContentId, String videoType) {
        MainFragment fragment = new MainFragment();

        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        args.putString("action", action);
        if (videoType.equals("content")) {
            args.putString("BONGO_ID", pendingContentId);
        } else if (videoType.equals("channel")) {
            args.putString("CHANNEL SLUG", pendingContentId);
        }
        args.putString("video_type", videoType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Content clicks are only logged. See-all clicks build a selector that matches the category
     * type and pass it, wrapped in an Open…Event, to EventBus.a().d.
     */
    private final HomeBinding.HomeItemListener categoryListener =
            new HomeBinding.HomeItemListener() {

                @Override
                public HomeBinding.ContentClickListener getContentClickListener() {
                    return content -> Log.d("MainFragment", "onContentClick() called with: content = [" + content + "]");
                }

                @Override
                public void onSeeAllClick(HomeItem category) {
                    Log.d("MainFragment", "onSeeAllClick() called with: category = ["
                            + category + "]");
                    // The category type must be non-null, since a switch on a null enum throws
                    // NullPointerException. Channel rows pass their channel list and name, like
                    // rows pass only their slug, and every other type passes slug, series parent
                    // and title.
                    switch (category.getCategoryType()) {

                        case TYPE_CHANNEL:
                            ChannelSelector selector = new ChannelSelector();
                            selector.setChannels(category.getChannelList());
                            selector.setTitle(category.getCategoryName());
                            EventBus.a().d(new OpenChannelEvent(selector));
                            break;

                        case TYPE_LIKES:
                            ContentSelector likesSelector = new ContentSelector();
                            likesSelector.setSlug(category.getSlug());
                            EventBus.a().d(new OpenLikesEvent(likesSelector));
                            break;
                        default:
                            ContentSelector contentSelector = new ContentSelector();
                            contentSelector.setSlug(category.getSlug());
                            contentSelector.setSeriesParent(category.getSeriesParent());
                            contentSelector.setTitle(category.getCategoryName());
                            EventBus.a().d(new OpenContentEvent(contentSelector));
                            break;
                    }
                }

                @Override
                public void onCategoryClick(String category) {
                    EventBus.a().d(new OpenCategoryEvent(category));
                }
            };

    /**
     * Deltas between -20 and 50 leave the toolbar as it is. For example, 100→180 (+80) hides it
     * and calls onScrollUp(180); 100→130 (+30) only calls onScrollUp; 180→150 (-30) shows it and
     * calls onScrollDown(150). Nothing happens while the activity is transitioning.
     */
    private void handleScroll(int newY, int oldY) {

        int heightDiff = (newY - oldY);

        Log.d("MainFragment", "old y: " + oldY + ", new y: " + newY +
                ", verticalOffset: " + heightDiff);

        if (getActivity() != null && getActivity() instanceof HomeActivity &&
                !((HomeActivity) getActivity()).isTransitioning()) {

            if (heightDiff > 50)
                ((HomeActivity) getActivity()).hideToolbar();
            else if (heightDiff < -20)
                ((HomeActivity) getActivity()).showToolbar();

            if (newY > oldY) {
                ((HomeActivity) getActivity()).onScrollUp(newY);
            } else if (oldY > newY) {
                ((HomeActivity) getActivity()).onScrollDown(newY);
            }
        }
    }

    /**
     * A null response still ends the load, so the loading indicators are cleared even when no
     * statuses arrive.
     */
    private void applyFavouriteStatusResponse(FavouriteResponse response) {
        if (response != null) {
            applyFavouriteStatus(response.getStatuses());
        }
        onLoadComplete();
    }

    // Copies each banner's favourite flag from the status object, keyed by the banner's id
    private void applyFavouriteStatus(JsonObject jsonObject) {
        // Requires banners to be non-null. Banners with no entry in the object keep their current
        // favStatus.
        for (BannerItem item : banners) {
            JsonElement jsonElement = jsonObject.a(item.getId());
            if (jsonElement != null)
                item.favStatus = jsonElement.f();
        }
    }


    /**
     * The refresh spinner is stopped before any check, so it stops even for a null response. For
     * example, categories [slider with 3 banners, series, null] show the banner, start
     * prepareBanner, put [series] into the adapter and leave onLoadComplete to the
     * favourite-status path.
     */
    private void handleHomeResponse(HomeResponse homeResponse) {
        if (activity_main_swipe_refresh_layout != null)
            activity_main_swipe_refresh_layout.setRefreshing(false);

        if (homeResponse == null) {
            onLoadComplete();
            return;
        }

        List<HomeCategory> homeCategories = homeResponse.getCategories();

        if (homeCategories == null) {
            onLoadComplete();
            return;
        }

        List<HomeItem> datList = new ArrayList<>();
        // Set when prepareBanner has started the status lookup; that path calls onLoadComplete, so
        // it is not called a second time at the end of this method.
        boolean bannerLoading = false;

        for (HomeCategory category : homeCategories) {
            if (category == null || category.getCategoryType() == null)
                continue;

            if (category.getCategoryType().equals(CategoryType.TYPE_SLIDER)) {
                // getBannerItems must be non-null for slider categories. An empty slider hides the
                // whole banner area instead of showing an empty carousel.
                if (category.getBannerItems().isEmpty()) {
                    bannerLayout.setVisibility(View.GONE);
                } else {
                    bannerLayout.setVisibility(View.VISIBLE);
                    banners = category.getBannerItems();
                    prepareBanner();
                    bannerLoading = true;
                }

            } else {
                if (category.getCategoryType().equals(CategoryType.TYPE_SERIES) ||
                        category.getCategoryType().equals(CategoryType.TYPE_CAMPAIGN))
                    homeAdapter.setFromSplash(fromSplash);

                datList.add(category);
            }
        }

        homeAdapter.setItems(datList);
        if (!bannerLoading)
            onLoadComplete();
    }

    /**
     * Both outcomes end the load, so a failed status lookup still clears the loading indicators;
     * banners then keep the favStatus values they arrived with.
     */
    private final ApiCallback<FavouriteResponse> bannerStatusCallback = new ApiCallback<FavouriteResponse>() {
        @Override
        public void onSuccess(FavouriteResponse response) {
            FavouriteResponse favouriteResponse = response;
            applyFavouriteStatusResponse(favouriteResponse);
        }

        @Override
        public void onError(Throwable throwable) {
            onLoadComplete();
        }
    };

    /**
     * HTTP errors go to errorView by status code; for example, 401 falls to the default "server is
     * not reachable" message. When errorView is already null (after onDestroy), nothing is shown.
     * Other throwables show a message only when it mentions an unresolved hostname and the device
     * is offline; otherwise only the loading indicator is hidden.
     */
    private void handleError(Throwable throwable) {
        if (activity_main_swipe_refresh_layout != null)
            activity_main_swipe_refresh_layout.setRefreshing(false);
        hideLoading();
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            int httpCode = exception.code();
            if (errorView == null)
                return;
            switch (httpCode) {
                case 403:
                    errorView.showForbidden();
                    break;
                case 404:
                    errorView.showError("The content you are looking for is not available at this moment");
                    break;
                case 500:
                    errorView.showError("Internal server error. Please try again after some time");
                    break;
                case 503:
                    errorView.showHttpError(503);
                    break;
                default:
                    errorView.showError("Sorry. The server is not reachable at this moment");
            }
        } else {
            String message = throwable.getMessage();
            if (message != null && message.contains("No address associated with hostname")) {
                if (!NetworkUtils.isConnected(getActivity()))
                    showMessage("No internet connection found. Please check if your mobile data/Wi-Fi is active");
            }
        }
    }

    /**
     * The favourite response stored at splash time is looked up on every call, not just the first.
     * When it is present, the load completes synchronously; otherwise statuses are requested for
     * the ids that ThemeHelper.getIds takes from the banners.
     */
    private void prepareBanner() {
        if (banners == null || banners.size() == 0)
            return;
        Log.d("MainFragment", "prepareBanner: ");
        bannerAdapter.setFromSplash(fromSplash);

        FavouriteResponse favouriteResponse = (FavouriteResponse) com.github.a.a.a_2.a().a("home_banner_fav_status_from_splash");

        if (favouriteResponse != null)
            applyFavouriteStatusResponse(favouriteResponse);
        else {
            ApiClient2 apiClient = new ApiClient2();
            apiClient.getFavouriteStatus(ThemeHelper.getIds(banners), bannerStatusCallback);
            Log.d("key_log_api_calls", "getFavouriteStatus() api called from MainFragment");
        }

    }

    /**
     * Built from three dimension resources and two drawables; indicatorSize fills three of the
     * four values in the last call.
     */
    private com.zhpan.indicator.a.b_2 createBannerIndicator() {
        int indicatorSize = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        return new com.zhpan.indicator.a_2(getContext())
                .a(getResources().getDimensionPixelOffset(R.dimen.dp_13))
                .a(R.drawable.banner_indicator_nornal, R.drawable.banner_indicator_focus)
                .a(indicatorSize, indicatorSize, getResources().getDimensionPixelOffset(R.dimen.dp_16), indicatorSize);
    }

    /**
     * Must run after ButterKnife.bind, because setupRecyclerView uses the bound rvHome and
     * nsv_homeNestedScrollView fields.
     */
    private void attachActivity() {
        errorView = (HomeErrorView) getActivity();
        setupRecyclerView();
    }

    /**
     * Results are delivered on the Android main thread, either to handleHomeResponse or to
     * handleError; the request carries language, the constant "tvio" and the category from the
     * arguments.
     */
    private void loadHomeData() {
        Log.d("key_log_api_calls", "getHomeData() api called");
        BioscopeNetworkEndpoint apiService =
                ApiClient.getRetrofit().create(BioscopeNetworkEndpoint.class);

        Disposable subscribe = apiService
                .getHomeData(language, "tvio", category)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleHomeResponse, this::handleError);

        disposable = new CompositeDisposable();
        disposable.a(subscribe);

    }

    /**
     * Shared by the first load in onViewCreated, swipe-to-refresh, and onResume when
     * HomeActivity.shouldRefresh is set.
     */
    private void loadUserData() {
        new HomeModelState().register(this);
    }

    /**
     * The pending action runs only once. It is cleared only when the host is HomeActivity, so
     * under any other host it would run again on the next load. It always adds the item, whatever
     * its current favourite state.
     */
    private void onLoadComplete() {

        if (banners != null)
            banner.b(banners);

        if (!TextUtils.isEmpty(action) && (TextUtils.equals(action, "addToList") && !TextUtils.isEmpty(contentId))) {
            if (TextUtils.equals(videoType, "channel")) {
                updateLiveTvFavourite(true, contentId);
            } else {
                updateVodFavourite(true, contentId);
            }
            if (getActivity() != null && getActivity() instanceof HomeActivity) {
                action = "";
                contentId = "";
                videoType = "";
                ((HomeActivity) getActivity()).resetPendingAction();
            }
        }
        hideLoading();
        if (getActivity() != null && getActivity() instanceof HomeActivity && !getActivity().isFinishing()) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    /**
     * A home response cached during splash is used instead of a network request for the first load
     * only; later loads fetch from the network.
     */
    private void loadHomeOrCache() {
        HomeResponse fromSplash = splashResponseUsed ? null
                : (HomeResponse) com.github.a.a.a_2.a().a("home_api_response_from_splash");
        splashResponseUsed = true;
        if (fromSplash != null)
            handleHomeResponse(fromSplash);
        else
            loadHomeData();
    }

    /**
     * Offline shows a toast. A logged-out user is sent to login for this id as "content", but only
     * under HomeActivity. Otherwise the loading indicator stays up until the call returns. A
     * successful response sets HomeActivity.shouldReloadHome, notifies the activity and updates
     * the banner; an unsuccessful HTTP response only hides the loading indicator, and a transport
     * failure goes to handleError.
     */
    @Override
    public void updateVodFavourite(final Boolean isAddToList, final String id) {

        BioscopeNetworkEndpoint apiService =
                ApiClient.getRetrofit().create(BioscopeNetworkEndpoint.class);
        if (NetworkUtils.isConnected(getContext())) {
            if (LoginHelper.isLoggedIn()) {

                FavoriteRequest body = new FavoriteRequest();
                body.setFavourite(isAddToList);
                showLoading();
                Log.d("key_log_api_calls", "sendFavoriteStatusForVod() api called from MainFragment");
                Call<JsonObject> observable = apiService.sendFavoriteStatusForVod(body, language, id);
                observable.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        hideLoading();
                        if (response.isSuccessful()) {
                            HomeActivity.shouldReloadHome = true;
                            if (getActivity() instanceof HomeActivity)
                                ((HomeActivity) getActivity()).onFavouriteChanged();
                            bannerAdapter.updateFavourite(isAddToList, id);
                            Log.d("MainFragment", "OnVodAddToListClicked : response successful");
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        hideLoading();
                        handleError(t);
                        Log.d("MainFragment", "OnVodAddToListClicked : response failed");
                    }
                });

            } else {
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).showLoginFor(id, "content");
                }
            }
        } else {
            ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    /**
     * Updates only the banner adapter's state for this id; no request is sent.
     */
    public void updateBanner(String id, boolean isFavourite) {
        Log.i("MainFragment", "update banner : " + isFavourite);

        bannerAdapter.updateFavourite(isFavourite, id);
    }

    /**
     * shouldRefresh is ignored here. Every data change reloads, from the splash cache only the
     * first time.
     */
    @Override
    public void onHomeDataChanged(boolean fromSplash, boolean shouldRefresh) {
        this.fromSplash = fromSplash;
        loadHomeOrCache();
    }

    /**
     * Follows the same flow as updateVodFavourite, but uses the live TV endpoint and logs in as
     * "channel". On success it only updates the banner, without setting
     * HomeActivity.shouldReloadHome or calling onFavouriteChanged.
     */
    @Override
    public void updateLiveTvFavourite(final Boolean isAddToList, final String id) {
        BioscopeNetworkEndpoint apiService =
                ApiClient.getRetrofit().create(BioscopeNetworkEndpoint.class);
        if (NetworkUtils.isConnected(getContext())) {
            if (LoginHelper.isLoggedIn()) {
                FavoriteRequest body = new FavoriteRequest();
                body.setFavourite(isAddToList);
                showLoading();
                Log.d("key_log_api_calls", "sendFavoriteStatusForLiveTv() api called from MainFragment");
                Call<JsonObject> observable = apiService.sendFavoriteStatusForLiveTv(body, language, id);
                observable.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        hideLoading();
                        if (response.isSuccessful()) {
                            bannerAdapter.updateFavourite(isAddToList, id);
                            Log.d("MainFragment", "OnLiveTvAddToListClicked : response successful");
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        hideLoading();
                        handleError(t);
                        Log.d("MainFragment", "OnLiveTvAddToListClicked : response failed");
                    }
                });
            } else {
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).showLoginFor(id, "channel");
                }
            }
        } else {
            ToastUtils.show("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }

    }

    /**
     * Clearing fromSplash means the adapters get false after a retry.
     */
    @Override
    public void onNetworkRetry(String retryAction) {
        fromSplash = false;
        loadHomeOrCache();
    }

    @Override
    public HomeAdapter getHomeAdapter() {
        return homeAdapter;
    }

    /**
     * Returns early when there is no category or activity. Exceptions from screen or analytics
     * tracking are printed and swallowed, so they do not interrupt onCreateView.
     */
    public void trackPageView() {
        try {
            if (category == null || getActivity() == null)
                return;
            ScreenTracker.trackScreen(getActivity(), "HomeFragment", category);

            tracker = ((BioscopeApplication) getActivity().getApplication()).getTracker();
            tracker.a("Home");
            tracker.a(300L);
            tracker.a(new com.google.android.gms.analytics.d_2.c_2().a());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The RecyclerView's own nested scrolling is turned off, and scroll changes are read from the
     * surrounding NestedScrollView, which drives handleScroll and the activity's onScroll.
     */
    public void setupRecyclerView() {
        homeAdapter = new HomeAdapter(categoryListener, false);

        LinearLayoutManager mLayoutManager = new HomeLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(mLayoutManager);
        rvHome.setHasFixedSize(false);
        rvHome.setNestedScrollingEnabled(false);


        // Wraps the home adapter in an animating adapter
        j.a.a.a.b_2 mHomeAdapter = new j.a.a.a.c_2(homeAdapter);
        mHomeAdapter.a(false);
        mHomeAdapter.a(1000);
        mHomeAdapter.a(new OvershootInterpolator(1f));

        // With false as the second argument, swapAdapter keeps the existing views instead of
        // removing and recycling them.
        rvHome.swapAdapter(mHomeAdapter, false);

        nsv_homeNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    handleScroll(scrollY, oldScrollY);
                    ((HomeActivity) getActivity()).onScroll(nsv_homeNestedScrollView);
                }

            }
        });
    }

    /**
     * The content id is read from the key that matches video_type, mirroring newInstance; other
     * types look up "BONGO_ID", which is absent, so contentId becomes null and nothing is
     * replayed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getString(ARG_CATEGORY);

            if (getArguments().containsKey("action")) {
                action = getArguments().getString("action");
                videoType = getArguments().getString("video_type");
                contentId = TextUtils.equals(videoType, "channel") ? getArguments().getString("CHANNEL SLUG") : getArguments().getString("BONGO_ID");
            }
        }
    }

    /**
     * The banner is set up from the inflated view before binding. ButterKnife.bind must come
     * before the refresh listener and attachActivity, which use the bound fields. language is read
     * here, before onViewCreated starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        bannerLayout = view.findViewById(R.id.banner_layout);
        //Banner
        banner = view.findViewById(R.id.sv_homeBanner);

        indicator = view.findViewById(R.id.indicator_view);

        bannerAdapter = new BannerAdapter(getActivity(), this);

        banner.a(getLifecycle())
                .a(bannerAdapter)
                .a(createBannerIndicator())
                .a(0)
                .c();

        prefs = AppPreferences.getInstance();
        unbinder = ButterKnife.bind(this, view);
        if (activity_main_swipe_refresh_layout != null)
            activity_main_swipe_refresh_layout.setOnRefreshListener(this::loadUserData);
        trackPageView();

        language = prefs.getString("LANGUAGE_STATE", "en");
        attachActivity();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point, handleError can no longer show HTTP errors.
        errorView = null;
        Log.e("HomeFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("HomeFragment", "onDestroyView");

        if (unbinder != null)
            unbinder.unbind();

        if (disposable != null)
            disposable.a();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        PageTracker.getInstance().trackPage("page_home", "page_home");
        AnalyticsTracker.getInstance().trackEvent("page_home", "page_home");

        // HomeActivity.shouldRefresh is a static flag, consumed here: it triggers one reload and
        // is cleared.
        if (HomeActivity.shouldRefresh) {
            loadUserData();
            HomeActivity.shouldRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading indicator is shown before the first load and hidden by onLoadComplete or
        // handleError.
        showLoading();
        loadUserData();
    }

}
