/*
 * Shows a live TV home screen: a banner carousel above a vertical list of categories loaded from
 * the home API. Loading runs through loadHomeData, which the HomeView callbacks onRefreshRequired
 * and onHomeUpdated call; it uses a response cached by the splash screen once and otherwise
 * fetches from the network. populateHome splits the slider category into banners and passes the
 * other categories to the list adapter. prepareBanner then requests favourite status for the
 * banners, and success or failure both end in finishPendingFavourite, which runs any add-to-list
 * action given in the launch arguments. The banners list, the pending* fields and bannerUpdated
 * are shared state across these steps.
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
import com.veltevia.bioscope.home.model.ContentsItem;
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
import com.veltevia.bioscope.utils.CommonUtils;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.videodetails.details_model.ContentSelector;
import com.google.android.gms.analytics.d_2;
import com.google.android.gms.analytics.g_2;
import com.google.c.l_2;
import com.google.c.o_2;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LiveTvFragment extends BaseFragment implements HomeBinding.FavouriteListener, HomeBinding.HomeView, BannerAdapter.BannerClickListener {
    private static final String TAG_LOG = "LiveTvFragment";
    /**
     * Argument key for the category slug; onCreate reads it into category, which the home request
     * and analytics use.
     */
    private static final String MAIN_ARG_CATEGORY = "main_arg_category";
    @BindView(R.id.rvLiveTvChannels)
    RecyclerView rvLiveTvChannels;
    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout activity_main_swipe_refresh_layout;
    @BindView(R.id.nsv_homeNestedScrollView)
    NestedScrollView nsv_homeNestedScrollView;
    /**
     * The host activity cast in attachActivity and cleared in onDestroy; when it is null,
     * handleError reports no HTTP errors.
     */
    HomeErrorView activityCallback;
    Unbinder unbinder;
    HomeAdapter homeAdapter;
    BannerViewPager<BannerItem> bannerViewPager;
    IndicatorView indicatorView;
    g_2 tracker;
    AppPreferences prefs;
    String language = "en";
    private View bannerLayout;
    /**
     * Set by populateHome from a slider category with items, and read by applyBannerMetadata and
     * finishPendingFavourite; it stays null until such a category arrives.
     */
    private List<BannerItem> banners;
    private BannerAdapter favouriteAdapter;
    private i.c.b.a_2 disposables;
    /**
     * Set from onRefreshRequired's isRequired and reset to false by onHomeUpdated; prepareBanner
     * passes it to the banner adapter before each favourite-status request.
     */
    private boolean bannerUpdated;
    /**
     * The pending fields hold an action given at launch; an empty or null value means there is
     * nothing to do.
     */
    private String pendingAction = "";
    private String pendingId = "";
    private String pendingType = "";
    private String category;
    /**
     * Becomes true on the first loadHomeData call, so the splash cache is read at most once per
     * fragment instance.
     */
    private boolean splashResponseUsed;
    /**
     * Click payload handed to HomeAdapter; the clicks it handles are turned into events sent to
     * the default EventBus instead of being handled here.
     */
    private final HomeBinding.HomeBindingPayload categoryClickListener = new HomeBinding.HomeBindingPayload() {
        @Override
        public HomeBinding.ContentClickListener getContentClickListener() {
            return new HomeBinding.ContentClickListener() {
                @Override
                public void onContentClick(ContentsItem content) {
                    Log.d(TAG_LOG, "onContentClick() called with: content = [" + content + "]");
                }
            };
        }

        @Override
        public void onSeeAllClick(HomeItem category) {
            Log.d(TAG_LOG, "onSeeAllClick() called with: category = [" + category + "]");
            // Likes categories send an OpenLikesEvent with the slug, and channel categories send
            // an OpenChannelEvent with the channel list and name. Every other type, including an
            // unlisted one, sends an OpenContentEvent with the slug.
            switch (category.getCategoryType()) {

                case TYPE_LIKES: {
                    ContentSelector selector = new ContentSelector();
                    selector.setSlug(category.getSlug());
                    EventBus.getDefault().d(new OpenLikesEvent(selector));
                }
                break;
                case TYPE_CHANNEL: {
                    ChannelSelector selector = new ChannelSelector();
                    selector.setChannels(category.getChannelList());
                    selector.setTitle(category.getCategoryName());
                    EventBus.getDefault().d(new OpenChannelEvent(selector));
                }
                break;

                default:
                    ContentSelector selector = new ContentSelector();
                    selector.setSlug(category.getSlug());
                    EventBus.getDefault().d(new OpenContentEvent(selector));

            }

        }

        @Override
        public void onCategoryClick(String slug) {
            EventBus.getDefault().d(new OpenCategoryEvent(slug));

        }
    };
    /**
     * Callback for the favourite-status request. Its error path also calls finishPendingFavourite,
     * so a pending add-to-list action still runs when the status lookup fails.
     */
    private final ApiCallback<FavouriteResponse> homeCallback = new ApiCallback<FavouriteResponse>() {
        @Override
        public void onSuccess(FavouriteResponse d) {
            handleHomeResponse(d);
        }

        @Override
        public void onError(Throwable e) {
            finishPendingFavourite();
        }

    };

    /**
     * type must not be null, because type.equals is called on it. For "content" the id is stored
     * under BONGO_ID and for "channel" under CHANNEL SLUG; any other type stores no id, so
     * onCreate reads a null pendingId and the pending action is skipped.
     */
    public static LiveTvFragment newInstance(String category, String action, String video_id, String type) {
        LiveTvFragment fragment = new LiveTvFragment();
        Bundle bundle = new Bundle();

        bundle.putString(MAIN_ARG_CATEGORY, category);
        bundle.putString("action", action);
        if (type.equals("content"))
            bundle.putString("BONGO_ID", video_id);
        else if (type.equals("channel"))
            bundle.putString("CHANNEL SLUG", video_id);

        bundle.putString("video_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A null response skips the metadata step but still finishes the pending favourite.
     */
    private void handleHomeResponse(FavouriteResponse d) {
        if (d != null) {
            applyBannerMetadata(d.getData());
        }
        finishPendingFavourite();
    }

    /**
     * Clears the refresh spinner and loader before parsing and rebuilds the item list on each
     * call. For example, with categories [slider with 3 items, MY_LIST_CHANNELS, another category]
     * and no login, the banner shows 3 items and the adapter gets only the other category.
     */
    private void populateHome(HomeResponse d) {
        if (activity_main_swipe_refresh_layout != null)
            activity_main_swipe_refresh_layout.setRefreshing(false);
        hideLoader();
        List<HomeItem> items = new ArrayList<>();
        if (d != null) {
            List<HomeCategory> response = d.getCategories();
            if (response != null) {
                for (HomeCategory category : response) {
                    if (category != null && category.getCategoryType() != null) {
                        if (category.getCategoryType().equals(CategoryType.TYPE_SLIDER)) {
                            // An empty slider hides the whole banner block; a later non-empty
                            // slider shows it again.
                            if (category.getItems().isEmpty()) {
                                bannerLayout.setVisibility(View.GONE);
                            } else {
                                bannerLayout.setVisibility(View.VISIBLE);
                                banners = category.getItems();
                                prepareBanner(banners);
                            }

                        } else {

                            // Channel lists tied to the user are shown only when logged in
                            if (category.getCategoryType().equals(CategoryType.TYPE_MY_LIST_CHANNELS)
                                    || category.getCategoryType().equals(CategoryType.TYPE_MOST_WATCHED_CHANNELS)) {

                                // Categories of these two types are dropped entirely for
                                // logged-out users.
                                if (LoginHelper.isLoggedIn())
                                    items.add(category);

                            } else
                                items.add(category);

                        }
                    }
                }
                // Runs only when the category list is non-null; otherwise the adapter keeps its
                // previous items.
                homeAdapter.setItems(items);
            }
        }
    }

    // Copies the per-banner entry of the favourite status response onto each banner
    private void applyBannerMetadata(o_2 metadata) {
        // Iterates banners, which populateHome has always set before prepareBanner sends the
        // request that leads here. A banner with no entry in the response keeps its previous
        // metadata.
        for (BannerItem item : banners) {
            l_2 metaItem = metadata.a(item.getId());
            if (metaItem != null) {
                item.metadata = metaItem.f();
            }
        }
    }

    /**
     * Stops the spinner and loader first, so every failure ends the loading state. HTTP errors map
     * by status: 404 and 500 show fixed messages, 403 shows access denied, 503 passes the code on,
     * and any other code shows a generic message.
     */
    private void handleError(final Throwable e) {
        if (activity_main_swipe_refresh_layout != null)
            activity_main_swipe_refresh_layout.setRefreshing(false);
        hideLoader();

        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();

            if (activityCallback == null) return;

            String msg;
            switch (code) {
                case 404:
                    msg = "The content you are looking for is not available at this moment";
                    activityCallback.showErrorMessage(msg);
                    break;
                case 403:
                    activityCallback.showAccessDenied();
                    break;
                case 503:
                    activityCallback.showErrorCode(503);
                    break;
                case 500:
                    msg = "Internal server error. Please try again after some time";
                    activityCallback.showErrorMessage(msg);
                    break;
                default:
                    msg = "Sorry. The server is not reachable at this moment";
                    activityCallback.showErrorMessage(msg);
            }
        } else {
            // A non-HTTP error shows a message only when it is a hostname-resolution failure and
            // the device is offline; any other such error is silent.
            String msg = e.getMessage();
            if (msg != null && msg.contains("No address associated with hostname")) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    msg = "No internet connection found. Please check if your mobile data/Wi-Fi is active";
                    showMessage(msg);
                }
            }
        }
    }

    /**
     * Returns without any request when there are no banners, so finishPendingFavourite then does
     * not run on this path.
     */
    private void prepareBanner(List<BannerItem> banners) {
        if (banners == null || banners.size() == 0) {
            return;
        } else
            Log.d(TAG_LOG, "prepareBanner: ");
        // The adapter gets the current flag before the request, so the results are applied under
        // the latest refresh mode.
        favouriteAdapter.setBannerUpdated(bannerUpdated);
        new ApiClient2().getFavouriteStatus(CommonUtils.toRequestParam(banners), homeCallback);
        Log.d("key_log_api_calls", "getFavouriteStatus() api called from LiveTvFragment");
    }

    /**
     * Builds the indicator settings from dimension resources (dp_13, plus dp_8 margins and a dp_16
     * width) and the normal and focus drawables.
     */
    private com.zhpan.indicator.a.b_2 createIndicatorConfig() {
        int indicatorMargin = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        return new com.zhpan.indicator.a_2(getContext())
                .a(getResources().getDimensionPixelOffset(R.dimen.dp_13))
                .a(R.drawable.banner_indicator_nornal, R.drawable.banner_indicator_focus)
                .a(indicatorMargin, indicatorMargin, width, indicatorMargin);
    }

    /**
     * The host activity must implement HomeErrorView, or the cast throws ClassCastException. The
     * list is set up here, after ButterKnife has bound the views.
     */
    private void attachActivity() {
        activityCallback = (HomeErrorView) getActivity();
        setupRecyclerView();
    }

    /**
     * Runs only when a category and an activity are both present. Any exception is printed and
     * swallowed, so analytics failures never stop view creation.
     */
    private void initAnalytics() {
        try {
            if (category != null && getActivity() != null) {
                ScreenTracker.trackScreen(getActivity(), "HomeFragment", category);
                tracker = ((BioscopeApplication) getActivity().getApplication()).getTracker();
                tracker.a("Home");
                tracker.a(300L);
                tracker.a(new d_2.c_2().a());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests home data for the current language, the fixed "tvio" value and the category.
     * Success goes to populateHome and failure to handleError. The subscription is kept in
     * disposables, which onDestroyView handles when the view is torn down.
     */
    private void fetchHomeData() {
        Log.d("key_log_api_calls", "getHomeData() api called");
        i.c.b.b_2 disposable = ApiClient.getRetrofit()
                .create(BioscopeNetworkEndpoint.class)
                .getHomeData(language, "tvio", category)
                .subscribeOn(i.c.j.a_2.b())
                .observeOn(i.c.a.b.a_2.a())
                .subscribe(this::populateHome, this::handleError);
        disposables = new i.c.b.a_2();
        disposables.a(disposable);
    }

    /**
     * Needs rvLiveTvChannels and nsv_homeNestedScrollView already bound, which is why it runs only
     * after ButterKnife.bind in onCreateView.
     */
    private void setupRecyclerView() {
        homeAdapter = new HomeAdapter(categoryClickListener);
        LinearLayoutManager layoutManager = new HomeLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLiveTvChannels.setLayoutManager(layoutManager);
        rvLiveTvChannels.setHasFixedSize(false);
        rvLiveTvChannels.setNestedScrollingEnabled(true);

        j.a.a.a.b_2 swipeAdapter = new j.a.a.a.c_2(homeAdapter);
        swipeAdapter.a(false);
        swipeAdapter.a(1000);
        swipeAdapter.a(new OvershootInterpolator(1f));

        rvLiveTvChannels.swapAdapter(swipeAdapter, false);
        rvLiveTvChannels.setAdapter(homeAdapter);
        nsv_homeNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Positive diff means scrolling down. For example, scrollY 300 from 220 gives diff
                // 80, which is over 50, so the bottom bar hides and onScrollDown(300) fires. A
                // diff between -20 and 50 leaves the bar alone. Once the bar is hidden the method
                // returns early, so neither showBottomBar nor the scroll callbacks run.
                int diff = scrollY - oldScrollY;
                if (getActivity() != null && getActivity() instanceof HomeActivity) {

                    if (((HomeActivity) getActivity()).isBottomBarHidden()) return;

                    if (diff > 50) {
                        ((HomeActivity) getActivity()).hideBottomBar();
                    } else if (diff < -20) {
                        ((HomeActivity) getActivity()).showBottomBar();
                    }

                    if (scrollY > oldScrollY) {
                        ((HomeActivity) getActivity()).onScrollDown(scrollY);
                    } else if (oldScrollY > scrollY) {
                        ((HomeActivity) getActivity()).onScrollUp(scrollY);
                    }
                }
            }
        });
    }

    private void loadHomeData() {
        // A response cached by the splash screen is used instead of a network call for the first
        // load only; later loads fetch from the network.
        HomeResponse response = splashResponseUsed ? null
                : (HomeResponse) com.github.a.a.a_2.a().a("home_api_response_from_splash");
        // Set before the null check, so a missing cached response also uses up the one splash
        // attempt.
        splashResponseUsed = true;
        if (response != null) {
            populateHome(response);
        } else
            fetchHomeData();
    }

    /**
     * Each call attaches a new HomeModelState to this fragment. Swipe-to-refresh, onViewCreated
     * and onResume (when HomeActivity flags a pending refresh) all call it.
     */
    private void refreshContent() {
        HomeModelState model = new HomeModelState();
        model.attach(this);
    }

    // Runs the add-to-list action that the fragment was opened with, once
    private void finishPendingFavourite() {
        bannerViewPager.b(banners);
        // Only the "addToList" action with a non-empty id does anything, and it always sends true,
        // adding the item rather than toggling it.
        if (!TextUtils.isEmpty(pendingAction) && TextUtils.equals(pendingAction, "addToList")
                && !TextUtils.isEmpty(pendingId)) {
            if (TextUtils.equals(pendingType, "channel")) {
                // The item is always added, whatever its current state.
                sendLiveTvFavourite(true, pendingId);
            } else {
                sendVodFavourite(true, pendingId);
            }
            // The pending fields are cleared only when the host is HomeActivity; under another
            // host they remain and the action runs again on the next call.
            if (getActivity() instanceof HomeActivity) {
                pendingAction = "";
                pendingId = "";
                pendingType = "";
                ((HomeActivity) getActivity()).resetPendingState();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pending fields are filled only when an "action" key exists; the id comes from
        // CHANNEL SLUG for channels and from BONGO_ID for every other type.
        if (getArguments() != null) {
            category = getArguments().getString(MAIN_ARG_CATEGORY);
            if (getArguments().containsKey("action")) {
                pendingAction = getArguments().getString("action");
                pendingType = getArguments().getString("video_type");
                if (TextUtils.equals(pendingType, "channel")) {
                    pendingId = getArguments().getString("CHANNEL SLUG");

                } else {
                    pendingId = getArguments().getString("BONGO_ID");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Banner views are looked up directly before ButterKnife.bind. The bind must come before
        // the refresh listener and attachActivity, which use the bound fields.
        final View view = inflater.inflate(R.layout.fragment_live_tv, container, false);
        bannerLayout = view.findViewById(R.id.banner_layout);
        bannerViewPager = view.findViewById(R.id.sv_homeBanner);
        indicatorView = view.findViewById(R.id.indicator_view);

        favouriteAdapter = new BannerAdapter(getActivity(), this);

        bannerViewPager.a(getLifecycle())
                .a(favouriteAdapter)
                .a(createIndicatorConfig())
                .a(0)
                .c();

        prefs = AppPreferences.getInstance();

        unbinder = ButterKnife.bind(this, view);
        if (activity_main_swipe_refresh_layout != null) {
            activity_main_swipe_refresh_layout.setOnRefreshListener(this::refreshContent);
        }
        initAnalytics();
        // The language is read here, before any request, so both home and favourite calls use the
        // stored preference, defaulting to "en".
        language = prefs.getString("LANGUAGE_STATE", "en");
        attachActivity();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, handleError still clears the loading state but skips HTTP error reporting.
        activityCallback = null;
        Log.e("HomeFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("HomeFragment", "onDestroyView");
        // Unbinding nulls the three bound views; populateHome and handleError null-check the
        // refresh layout for callbacks that arrive later.
        unbinder.unbind();
        i.c.b.a_2 d = disposables;
        if (d != null) {
            d.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.getInstance().trackPage("page_home", "page_home");

        AnalyticsTracker.getInstance()
                .trackEvent("page_home", "page_home");

        // The static flag is consumed here, so a pending refresh runs once on the next resume.
        if (HomeActivity.isRefreshPending) {
            refreshContent();
            HomeActivity.isRefreshPending = false;
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader stays up until populateHome or handleError hides it.
        showLoader();
        refreshContent();

    }

    @Override
    public void sendVodFavourite(Boolean isFavorite, String id) {
        BioscopeNetworkEndpoint api = ApiClient.getRetrofit().create(BioscopeNetworkEndpoint.class);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (!LoginHelper.isLoggedIn()) {

                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).openDetails(id, "content");
                }

                return;
            }
            FavoriteRequest request = new FavoriteRequest();
            request.setFavourite(isFavorite);
            showLoader();
            Log.d("key_log_api_calls", "sendFavoriteStatusForVod() api called from LiveTvFragment");
            Call<o_2> call = api.sendFavoriteStatusForVod(request, language, id);
            call.enqueue(new Callback<o_2>() {
                @Override
                public void onResponse(Call<o_2> call, Response<o_2> response) {
                    hideLoader();
                    if (response.isSuccessful()) {
                        HomeActivity.isFavouriteChanged = true;
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).refreshFavourites();
                        }

                        favouriteAdapter.updateFavourite(isFavorite, id);
                        Log.d(TAG_LOG, "OnVodAddToListClicked : response successful");
                    }
                }

                @Override
                public void onFailure(Call<o_2> call, Throwable t) {
                    hideLoader();
                    handleError(t);
                    Log.d(TAG_LOG, "OnVodAddToListClicked : response failed");
                }
            });
        } else {
            String msg = "No internet connection found. Please check if your mobile data/Wi-Fi is active";
            ToastUtils.show(msg);
        }
    }

    /**
     * Updates the banner favourite state locally without a network call.
     */
    public void updateBanner(String id, boolean isFavourite) {
        Log.i("LiveTvFragment", "update banner : " + isFavourite);
        favouriteAdapter.updateFavourite(isFavourite, id);
    }

    @Override
    public void onRefreshRequired(boolean isRequired, boolean isVod) {
        bannerUpdated = isRequired;
        loadHomeData();
    }

    @Override
    public void sendLiveTvFavourite(Boolean isFavorite, String id) {
        BioscopeNetworkEndpoint api = ApiClient.getRetrofit().create(BioscopeNetworkEndpoint.class);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (!LoginHelper.isLoggedIn()) {

                if (getActivity() != null && getActivity() instanceof HomeActivity) {

                    ((HomeActivity) getActivity()).openDetails(id, "channel");
                }

                return;
            }

            FavoriteRequest request = new FavoriteRequest();
            request.setFavourite(isFavorite);
            showLoader();
            Log.d("key_log_api_calls", "sendFavoriteStatusForLiveTv() api called from LiveTvFragment");
            Call<o_2> call = api.sendFavoriteStatusForLiveTv(request, language, id);
            call.enqueue(new Callback<o_2>() {
                @Override
                public void onResponse(Call<o_2> call, Response<o_2> response) {
                    hideLoader();
                    if (response.isSuccessful()) {
                        favouriteAdapter.updateFavourite(isFavorite, id);

                        Log.d(TAG_LOG, "OnLiveTvAddToListClicked : response successful");
                    }
                }

                @Override
                public void onFailure(Call<o_2> call, Throwable t) {
                    hideLoader();
                    handleError(t);
                    Log.d(TAG_LOG, "OnLiveTvAddToListClicked : response failed");
                }
            });
        } else {
            String msg = "No internet connection found. Please check if your mobile data/Wi-Fi is active";
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onHomeUpdated(String categorySlug) {
        bannerUpdated = false;
        loadHomeData();
    }
}
