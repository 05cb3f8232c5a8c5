/*
 * Shows the content categories for one genre within one category, both named by intent extras, in
 * a vertical animated list. onCreate reads the extras and the saved language, prepares the adapter
 * through displayLoading, sets the title and calls loadHomeData. fetchContents calls the
 * filtered-genre endpoint off the main thread and hands the result to showContents, which filters
 * the rows, or the failure to handleError. Click events arrive over EventBus only between onResume
 * and onPause, and they open live channels, video details or subscription screens. Subscription
 * and GP-check callbacks fetch again, and onDestroy cancels the request and releases the view
 * bindings.
 */
package com.veltevia.bioscope.home.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.api.ApiClient;
import com.veltevia.bioscope.api.endpoints.BioscopeNetworkEndpoint;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.base.BaseView;
import com.veltevia.bioscope.events.CategoryFeatureClickEvent;
import com.veltevia.bioscope.events.CategoryItemClickEvent;
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.events.ContentSelectedEvent;
import com.veltevia.bioscope.events.FeatureClickEvent;
import com.veltevia.bioscope.events.HomeTvClickEvent;
import com.veltevia.bioscope.events.OpenCategoryEvent;
import com.veltevia.bioscope.home.contract.HomeBinding;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.HomeCategory;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.model.HomeResponse;
import com.veltevia.bioscope.home.model.homefragment.Channel;
import com.veltevia.bioscope.home.model.homefragment.Content;
import com.veltevia.bioscope.home.model.vod.VodItem;
import com.veltevia.bioscope.home.view.adapters.HomeAdapter;
import com.veltevia.bioscope.home.view.interfaces.HomeErrorView;
import com.veltevia.bioscope.home.view.viewholders.CategoryType;
import com.veltevia.bioscope.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.subscription.view.SubscriptionActivity;
import com.veltevia.bioscope.subscription.view.SubscriptionDialogFragment;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.AppState;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.view.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import retrofit2.adapter.rxjava2.HttpException;

public class FilteredGenreContentsActivity extends BaseActivity
        implements BaseView.GpCheckListener, HomeBinding.SubscriptionCallback, HomeBinding.HomeView, HomeErrorView {

    /**
     * Preferences helper, assigned in onCreate before anything reads it.
     */
    AppPreferences prefs;

    /**
     * Language code sent with the request; onCreate replaces it with the saved LANGUAGE_STATE
     * value, or "en" when none is saved.
     */
    String language = "en";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivSearchBtn)
    AppCompatImageView ivSearchBtn;
    @BindView(R.id.tvGenre)
    TextViewRobotoBold tvGenre;

    @BindView(R.id.rvHome)
    RecyclerView rvHome;

    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;

    /**
     * Created in displayLoading; showContents uses it without a null check, so displayLoading has
     * to run first.
     */
    HomeAdapter adapter;
    /**
     * Points at this activity from onCreate until onDestroy; handleError skips HTTP error handling
     * while it is null.
     */
    HomeErrorView homeView;
    /**
     * Passed to the adapter whenever a series or campaign row is shown.
     */
    private boolean isGpNetwork;
    /**
     * Content id kept when a user who is not logged in picks an item from a prime prompt;
     * openSubscription later sends it as BONGO_ID.
     */
    private String bongoId;

    /**
     * Holds the content request so onDestroy can cancel it.
     */
    private CompositeDisposable disposables;

    /**
     * categorySlug and genreSlug choose what the endpoint returns; genreName only feeds the title.
     */
    private String categorySlug;
    private String genreSlug;
    private String genreName;

    Unbinder unbinder;

    /**
     * Adapter callbacks: content and see-all clicks are only logged, while opening a category
     * posts an OpenCategoryEvent that this activity's OnGetPrimeClicked receives while it is
     * registered.
     */
    private final HomeBinding.HomeBindingPayload contentListener = new HomeBinding.HomeBindingPayload() {
        @Override
        public HomeBinding.ContentClickListener getContentClickListener() {
            return new HomeBinding.ContentClickListener() {

                @Override
                public void onContentClick(ContentsItem content)
                {
                    Log.d("FilteredGenreContentsActivity", "onContentClick() called with: content = [" + content + "]");
                }
            };
        }

        @Override
        public void onSeeAllClick(HomeItem category) {
            Log.d("FilteredGenreContentsActivity", "onSeeAllClick() called with: category = [" + category + "]");
        }

        @Override
        public void onOpenCategory(String categorySlug) {
            EventBus.getDefault().post(new OpenCategoryEvent(categorySlug));
        }

    };

    /**
     * A null intent leaves all three values null, and any missing extra also comes back as null.
     */
    private void loadExtras(Intent intent)
    {
        if (intent != null)
        {
            categorySlug  = intent.getStringExtra("CATEGORY_SLUG");
            genreSlug = intent.getStringExtra("GENRE_SLUG");
            genreName = intent.getStringExtra("GENRE_NAME");
        }
    }

    /**
     * Hides the error panel, then copies categories in order into a new list, skipping null
     * entries, entries with no type, sliders and genre selectors. Example: slider, series, genre
     * selector, campaign gives a list of series then campaign. The adapter is updated only when
     * the response and its category list are both non-null; otherwise the rows already shown stay.
     */
    private void showContents(HomeResponse homeResponse)
    {
        rlNetworkError.setVisibility(View.GONE);
        List<HomeItem> filteredHome = new ArrayList<>();
        if (homeResponse != null)
        {
            List<HomeCategory> homeCategories = homeResponse.getCategories();
            if(homeCategories != null)
            {
                for (HomeCategory category : homeCategories)
                {
                    if (category == null || category.getCategoryType() == null) continue;

                    if (category.getCategoryType().equals(CategoryType.TYPE_SLIDER)) {
                        //Not needed in filtered page
                        continue;
                    } else if (category.getCategoryType().equals(CategoryType.TYPE_CONTENT_SELECTOR_GENRE)) {
                        //Not needed in filtered page
                        continue;
                    }

                    // Series and campaign rows need the network flag, so it is pushed to the
                    // adapter before such a row is added.
                    if (category.getCategoryType().equals(CategoryType.TYPE_SERIES) || category.getCategoryType().equals(CategoryType.TYPE_CAMPAIGN))
                        adapter.setGpNetwork(isGpNetwork);

                    filteredHome.add(category);
                }
                adapter.setItems(filteredHome);
            }
        }
    }

    /**
     * HTTP failures go through homeView: 404, 500 and any unlisted code call showToast, 503 goes
     * to handleErrorCode, and 403 goes to onTokenInvalid. Any other failure shows a toast only
     * when its message reports a failed host lookup and the device is offline; in every other case
     * nothing is shown.
     */
    private void handleError(Throwable e) {
        rlNetworkError.setVisibility(View.GONE);
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // homeView is null after onDestroy, so an HTTP error that arrives late changes
            // nothing.
            if (homeView == null) return;
            switch (code){
                case 404:
                    // In this class showToast ignores the message and only reveals the network
                    // error panel.
                    homeView.showToast("The content you are looking for is not available at this moment");
                    break;
                case 500:
                    homeView.showToast("Internal server error. Please try again after some time");
                    break;
                case 503:
                    homeView.handleErrorCode(503);
                    break;
                case 403:
                    homeView.onTokenInvalid();
                    break;
                default:
                    homeView.showToast("Sorry. The server is not reachable at this moment");
                    break;
            }
        } else {
            String msg = e.getMessage();
            if (msg != null) {

                if (msg.contains("No address associated with hostname") && !NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
                    ToastUtils.showLong("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                }
            }
        }
    }

    /**
     * The flag becomes the is_gp_network extra. bongoId is still null if no item was picked
     * through OnGetPrimeClicked.
     */
    private void openSubscription(boolean isGpNetwork) {
        Intent intent = new Intent(FilteredGenreContentsActivity.this, SubscriptionActivity.class);
        intent.putExtra("is_gp_network", isGpNetwork);
        intent.putExtra("login_for_data_pack", true);
        intent.putExtra("key_get_prime_from_home_banner", true);
        intent.putExtra("BONGO_ID", bongoId);
        intent.putExtra("video_type","content");
        startActivity(intent);
    }

    private void showGenreTitle(){
        // Built from the genre prefix and space resources, followed by the name from the intent.
        String fullGenreTitle = getResources().getString(R.string._genre) + getResources().getString(R.string.space) + genreName;
        tvGenre.setText(fullGenreTitle);
    }

    private void fetchContents() {

        Log.d("key_log_api_calls", "getFilteredGenreContentsData() api called");

        FilteredGenreContentsActivity activity = FilteredGenreContentsActivity.this;
        // The network work runs on the io scheduler and both callbacks run on the main thread,
        // where they can touch views.
        Disposable homeDisposable = ApiClient.getRetrofit().create(BioscopeNetworkEndpoint.class).getFilteredGenreContentsData(language, "tvio", categorySlug, genreSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::showContents, activity::handleError);

        // Kept so onDestroy can dispose the request, which stops its callbacks from running after
        // the views are unbound.
        disposables = new CompositeDisposable();
        disposables.add(homeDisposable);
    }

    /**
     * The EventBus handlers below run on the main thread, only while registered from onResume until
     * onPause. Each checks connectivity first and shows an info message when offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeTvOnClick(HomeTvClickEvent event) {
        // When online, starts the channel player with the channel's premium flag, slug and id.
        if (NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
            ChannelsItem channel = event.getChannelsItem();
            LiveVideoActivity.startChannel(this, channel.isPremium(), channel.getSlug(), channel.getBongoId(), false);
        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCategoryFeatureItemClick(CategoryFeatureClickEvent event) {

        // Opens video details using the featured content's premium flag and id.
        if (NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
            Content content = event.getContent();
            VideoDetailsActivity.launchById(FilteredGenreContentsActivity.this, content.isPremium(), content.getBongoId(), false);
        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCategoryItemClick(CategoryItemClickEvent event) {
        Log.d("FilteredGenreContentsActivity", "OnCategoryItemClick() called with: event = [" + event + "]");
        // Concatenating with "" gives the value's string form. The slug is stored before the
        // connectivity check, so it changes even when offline.
        categorySlug = "" + event.getValue();

        if (NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
            // When online, nothing is opened; the click is only logged.
            Log.d("FilteredGenreContentsActivity", "OnCategoryItemClick: CategoryDetails open");
        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnChannelListItemClick(ChannelClickEvent event) {
        if (NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
            Channel channel = event.getChannel();
            // Same player launch as HomeTvOnClick, but the data comes from a Channel rather than a
            // ChannelsItem.
            LiveVideoActivity.startChannel(this, channel.isPremium(), channel.getSlug(), channel.getBongoId(), false);
        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFeatureItemClick(FeatureClickEvent event) {
        Log.d("FilteredGenreContentsActivity", "OnFeatureItemClick() called with: event = [" + event + "]");

        if (NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
            Content content = event.getContent();
            VideoDetailsActivity.launchById(FilteredGenreContentsActivity.this, content.isPremium(), content.getBongoId(), false);
        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetPrimeClicked(OpenCategoryEvent event) {

        Log.d("FilteredGenreContentsActivity", "OnGetPrimeClicked() called with: event = [" + event + "]");
        // When online, the details screen is launched first through AppState.launch. Then a
        // logged-in user gets the subscription dialog on top; otherwise the id is kept in bongoId
        // and wrapWithLocale is called.
        if (NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
            Intent intent = new Intent(FilteredGenreContentsActivity.this, VideoDetailsActivity.class);
            intent.putExtra("BONGO_ID", event.getValue());
            AppState.launch(FilteredGenreContentsActivity.this, intent, false, "content");
            if (LoginHelper.isLoggedIn())
                SubscriptionDialogFragment.newInstance().show(getSupportFragmentManager(), "SkittoDialogFragment");

            else {
                bongoId = event.getValue();
                wrapWithLocale(FilteredGenreContentsActivity.this);
            }

        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnHomeContentItemClick(final ContentSelectedEvent event) {

        if (NetworkUtils.isNetworkConnected(FilteredGenreContentsActivity.this)) {
            boolean isPremium;
            String bongoId;

            // A ContentsItem wins when it is present; otherwise the VodItem supplies the premium
            // flag and the id. The local bongoId shadows the field and leaves the field unchanged.
            if (event.getContentsItem() != null) {
                ContentsItem contentsItem = event.getContentsItem();
                isPremium = contentsItem.isPremium();
                bongoId = contentsItem.getBongoId();
            } else {
                VodItem vodItem = event.getVodItem();
                isPremium = vodItem.isPremium();
                bongoId = vodItem.getBongoId();
            }

            VideoDetailsActivity.launchById(
                    FilteredGenreContentsActivity.this,
                    isPremium,
                    bongoId,
                    false
            );
        } else {
            showInfo("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    /**
     * Lets the base class handle the result first, then loads the contents again.
     */
    @Override
    public void onSubscriptionResult(boolean isFreeTrial, boolean isGpNetwork) {
        super.onSubscriptionResult(isFreeTrial, isGpNetwork);
        this.isGpNetwork = isFreeTrial;
        fetchContents();
    }

    /**
     * Serves as this screen's error display: the message is dropped and the network error panel,
     * with its try-again and take-home buttons, is shown instead of a toast.
     */
    @Override
    public void showToast(String msg) {
        rlNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * A failed GP check is treated as a non-GP network: loading is dismissed and the contents are
     * fetched anyway.
     */
    @Override
    public void onGpCheckFailed(String msg) {
        dismissLoading();
        isGpNetwork = false;
        fetchContents();
    }

    @Override
    public HomeAdapter getAdapter() {
        return adapter;
    }

    /**
     * Reapplies the status bar styling after the base class hides the loading state.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        ViewUtils.applyStatusBar(getWindow(), this);
    }

    /**
     * The download path passes true and the play path passes false as openSubscription's
     * is_gp_network flag.
     */
    @Override
    public void onSubscriptionForDownload() {
        openSubscription(true);
    }

    @Override
    public void onSubscriptionForPlay() {
        openSubscription(false);
    }

    /**
     * Stores the invalid-token flag, restarts at the splash screen and closes this screen.
     */
    @Override
    public void onTokenInvalid() {

        prefs.saveValue("TOKEN INVALID", true);
        startActivity(new Intent(FilteredGenreContentsActivity.this, SplashActivity.class));
        finish();
    }

    /**
     * Shows no loader here; instead it prepares the list. It hides search, creates the adapter and
     * wraps it in a scale-in animation that plays on every bind, not just the first (setFirstOnly
     * false), lasting 1000 ms with an overshoot tension of 1. It must run before any showContents
     * call.
     */
    public void displayLoading()
    {
        ivSearchBtn.setVisibility(View.INVISIBLE);
        adapter = new HomeAdapter(contentListener, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rvHome.setLayoutManager(layoutManager);
        // Row sizes vary with content, and nested scrolling is turned off so the list does not
        // pass its scrolling to a parent.
        rvHome.setHasFixedSize(false);
        rvHome.setNestedScrollingEnabled(false);
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(adapter);
        scaleInAnimationAdapter.setFirstOnly(false);
        scaleInAnimationAdapter.setDuration(1000);
        scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator(1f));
        // false keeps any existing views instead of removing and recycling them.
        rvHome.swapAdapter(scaleInAnimationAdapter,
                false);
        // Becomes the action bar only if the layout provides a toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @OnClick(R.id.ivBackBTN)
    void onBackBTNClick()
    {
        Log.e("ivBackBTN", "finish");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Retries through loadHomeData, the same entry point that onCreate uses.
     */
    @OnClick(R.id.btnTryAgain)
    void onClickTryAgainToConnect() {
        loadHomeData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout inflates with it.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_filtered_genre_contents);

        // Binding must happen before displayLoading and showGenreTitle touch any views.
        unbinder = ButterKnife.bind(this);

        prefs = AppPreferences.getInstance();

        language = prefs.getString("LANGUAGE_STATE", "en");
        // Turns on handleError's HTTP branch.
        homeView = this;

        // The extras are read before the title is built and before loading starts, because both
        // use them.
        loadExtras(getIntent());
        displayLoading();
        showGenreTitle();
        loadHomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("FilteredGenreContentsActivity", "onDestroy");
        // Cleared first so that handleError ignores HTTP errors; then the request is disposed and
        // the bindings are released.
        homeView = null;
        if (disposables !=null) {
            disposables.dispose();
        }

        // Unbinding nulls the view fields, so no view may be used after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered here and registered in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Rebuilds the options menu each time the screen comes back to the front.
        invalidateOptionsMenu();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @OnClick(R.id.tvTakeHome)
    void takeHomeBtn()
    {
        // CLEAR_TOP with NEW_TASK brings an existing HomeActivity to the top and removes the
        // activities above it; this screen then finishes as well.
        Intent i = new Intent(getAppContext(), HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
