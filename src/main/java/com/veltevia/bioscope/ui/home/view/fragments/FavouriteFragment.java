/*
 * Shows the signed-in user's favourite videos in a list. It switches between four states by
 * toggling visibility: the list, a login prompt (rlNoFav), an empty-result panel (rlNotFound) and
 * a network-error panel. A FavouritePresenter created in onCreateView does the loading. It calls
 * back into showFavourites for page zero, appendFavourites for later pages, and showError,
 * showNetworkError or onTokenInvalid on failure. onResume, swipe-to-refresh and onReload fetch
 * only while the LOGIN_STATUS preference is true. Bound views and prefs are set up in
 * onCreateView, so the other methods depend on it having run first.
 */
package com.veltevia.bioscope.ui.home.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.ui.home.HomeCallback;
import com.veltevia.bioscope.ui.home.HomeContract;
import com.veltevia.bioscope.ui.home.model.favourite.ContentItem;
import com.veltevia.bioscope.ui.home.model.favourite.FavouritesResponse;
import com.veltevia.bioscope.ui.home.presenter.FavouritePresenter;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.home.view.adapters.FavAdapter;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ErrorDialog;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class FavouriteFragment extends Fragment implements HomeCallback, HomeContract.View {

    /**
     * Cached object handed out by getInstance; it is created on the first request and then reused,
     * so its field values carry over between uses of the same object.
     */
    static FavouriteFragment instance;
    /**
     * Created by createPresenter during onCreateView and detached in onDestroy.
     */
    public HomeContract.Presenter presenter;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.rlNoFav)
    RelativeLayout rlNoFav;
    @BindView(R.id.rvFavourite)
    RecyclerView rvFavourite;
    @BindView(R.id.btnTryAgain)
    AppCompatButton btnTryAgain;
    @BindView(R.id.btnToLogin)
    AppCompatButton btnToLogin;
    @BindView(R.id.rlNotFound)
    RelativeLayout rlNotFound;
    @BindView(R.id.favLayout)
    LinearLayout favLayout;

    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout activity_main_swipe_refresh_layout;

    @BindView(R.id.showingAll)
    TextViewRobotoMedium tvShowingAll;

    @BindView(R.id.tvFavourited)
    TextViewRobotoMedium tvFavourited;

    @BindView(R.id.tvLoginToFavouriteMSG)
    TextViewRobotoMedium tvLoginToFavouriteMSG;

    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;

    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;

    @BindView(R.id.tvNoFavouriteItem)
    TextViewRobotoMedium tvNoFavouriteItem;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Rebuilt on every showFavourites call, together with the layout manager and scroll listener.
     */
    FavAdapter adapter;
    /**
     * Kept in a field so appendFavourites can remove this exact listener when a later page comes
     * back empty.
     */
    RecyclerView.OnScrollListener scrollListener;
    PrefsManager prefs;
    /**
     * Backing list for the adapter; showFavourites replaces it with a non-empty response list, and
     * appendFavourites adds to its end in place and then notifies the adapter of the inserted
     * range.
     */
    List<ContentItem> favourites;
    /**
     * False while a next-page request is in flight; appendFavourites, showError and
     * showNetworkError set it back to true.
     */
    boolean canLoadMore = true;
    Tracker tracker;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Returns the cached fragment, creating it only on the first call.
     */
    public static FavouriteFragment getInstance() {
        if (instance == null) {
            instance = new FavouriteFragment();
        }
        return instance;
    }



    /**
     * Sets the texts of the bound labels and buttons from string resources; it must run after
     * ButterKnife.bind, because the fields are null before that.
     */
    private void setLabels() {
        tvShowingAll.setText(R.string.showing_all);
        tvFavourited.setText(R.string.favourite_videos);
        tvLoginToFavouriteMSG.setText(R.string.login_to_acc_your_fv_item);
        tvNoFavouriteItem.setText(R.string.no_favourite_item);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        tvTakeHome.setText(R.string.take_me_home);
        btnToLogin.setText(R.string.login);
        btnTryAgain.setText(R.string.try_again);
    }

    /**
     * When logged in, reloads through onBtnTryAgain so the network check applies. Otherwise it
     * hides the spinner and shows the login prompt in place of the list and the error panel.
     */
    @Override
    public void onReload() {
        if (prefs.getBoolean("LOGIN_STATUS", false)) {
            onBtnTryAgain();
        } else {
            hideProgress();
            this.rlNoFav.setVisibility(View.VISIBLE);
            this.rlNetworkError.setVisibility(View.GONE);
            this.rvFavourite.setVisibility(View.GONE);
        }
    }

    /**
     * Any error reopens paging by resetting canLoadMore. Only code 503 gets a visible response: a
     * dialog whose retry reloads page zero through the presenter. Other codes leave the current
     * views as they are.
     */
    @Override
    public void showError(int errorCode) {
        canLoadMore = true;
        if (errorCode == 503) {
            ErrorDialog dialog = ErrorDialog.newInstance();
            dialog.setListener(new ErrorDialog.OnRetryListener() {
                @Override
                public void onRetry() {
                    presenter.loadPage(0);
                }
            });
            // getActivity supplies the fragment manager, so this needs the fragment to be
            // attached.
            dialog.show(getActivity().getSupportFragmentManager(), "error_common");
        }
    }

    /**
     * Handles a page-zero response. A non-empty item list becomes the backing list and the list
     * layout is shown. An empty one shows rlNotFound and hides the list, leaving favourites as it
     * was. In both cases the adapter, layout manager and scroll listener are recreated afterwards.
     */
    @Override
    public void showFavourites(FavouritesResponse body) {
        if (!body.getData().getItems().isEmpty()) {
            favourites = body.getData().getItems();
            this.rlNoFav.setVisibility(View.GONE);
            this.rvFavourite.setVisibility(View.VISIBLE);
            favLayout.setVisibility(View.VISIBLE);
            this.rlNetworkError.setVisibility(View.GONE);
            this.rlNotFound.setVisibility(View.GONE);
        } else {
            this.rlNotFound.setVisibility(View.VISIBLE);
            this.rlNoFav.setVisibility(View.GONE);
            this.rvFavourite.setVisibility(View.GONE);
            this.rlNetworkError.setVisibility(View.GONE);
            favLayout.setVisibility(View.GONE);
            hideProgress();
        }
        hideProgress();

        // The adapter's reload callback goes through onBtnTryAgain, so a reload started from the
        // list uses the same network check and page-zero load.
        adapter = new FavAdapter(favourites, getActivity(), new HomeCallback() {
            @Override
            public void onReload() {
                Log.d("CALL_BACK", "Hello");
                onBtnTryAgain();
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFavourite.setLayoutManager(layoutManager);
        rvFavourite.setAdapter(adapter);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("TAG", "onScrolled: " + layoutManager.findLastVisibleItemPosition());
                // Fires once the last visible position reaches the final index. For example, with
                // 10 items, reaching position 9 (10 - 1) calls loadPage(10), passing the current
                // item count.
                if (layoutManager.findLastVisibleItemPosition() >= favourites.size() - 1) {
                    Log.d("TAG", "onScrolled: ");
                    // Paging starts only when more than 9 items are loaded, and canLoadMore blocks
                    // a second request until appendFavourites or an error callback runs.
                    if (canLoadMore && favourites.size() > 9) {
                        loadPage(favourites.size());
                        canLoadMore = false;
                    }

                }


            }
        };
        rvFavourite.addOnScrollListener(scrollListener);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Forwards the value to the presenter's loadMore; the scroll listener passes the current item
     * count, e.g. 10 after a first page of 10 items.
     */
    public void loadPage(int page) {
        presenter.loadMore(page);
    }

    /**
     * Adds a later page to the end of the backing list and notifies the adapter of only the new
     * range. For example, 10 existing items plus 5 new ones notifies positions 10 to 14. An empty
     * page removes the scroll listener, which ends paging until showFavourites attaches a new one.
     */
    @Override
    public void appendFavourites(FavouritesResponse body) {


        // Re-enabled first, so the next scroll to the end can request again.
        canLoadMore = true;
        int prevSize = favourites.size();

        // Inserting at the old size is the same as appending to the end.
        favourites.addAll(prevSize, body.getData().getItems());

        adapter.notifyItemRangeInserted(prevSize, body.getData().getItems().size());

        Log.d("SIZES", "HELLOS" + prevSize + "     " + body.getData().getItems().size());

        if (body.getData().getItems().size() == 0) {
            rvFavourite.removeOnScrollListener(scrollListener);
        }


    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showSnackbar(String message) {

    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Clears the paging lock, hides the spinner, shows the error panel with its Try Again button
     * and hides the list layout; rlNoFav and rlNotFound keep their current visibility.
     */
    @Override
    public void showNetworkError() {
        canLoadMore = true;
        hideProgress();
        this.rlNetworkError.setVisibility(View.VISIBLE);
        this.rvFavourite.setVisibility(View.GONE);
        favLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Records TOKEN INVALID in preferences, then opens the splash screen and finishes the host
     * activity, so the user leaves this screen entirely.
     */
    @Override
    public void onTokenInvalid() {
        prefs.putBoolean("TOKEN INVALID", true);
        startActivity(new Intent(getActivity(), SplashActivity.class));
        getActivity().finish();
    }

    /**
     * Reports the Favorite screen to AnalyticsHelper and to the application's default tracker. Any
     * exception is printed and swallowed, including a ClassCastException if the application is not
     * a BioscopeApplication, so view creation carries on.
     */
    public void initAnalytics() {
        try {
            AnalyticsHelper.logScreen(getHostActivity(), "FavoriteFragment", "Favorite");

            BioscopeApplication application = (BioscopeApplication) getHostActivity().getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Favorite");
            // The tracker's session timeout is given in seconds, so 300 is five minutes.
            tracker.setSessionTimeout(300);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupEmptyState() {
    }

    /**
     * When logged out, shows only the login prompt. When logged in, it changes nothing and leaves
     * the panel choice to the load started in onResume.
     */
    public void updateLoginView() {
        if (!prefs.getBoolean("LOGIN_STATUS", false)) {
            hideProgress();
            favLayout.setVisibility(View.GONE);
            this.rlNoFav.setVisibility(View.VISIBLE);
            this.rlNetworkError.setVisibility(View.GONE);
            this.rvFavourite.setVisibility(View.GONE);
        }
    }

    public void createPresenter() {
        presenter = new FavouritePresenter(this);
    }

    @OnClick(R.id.btnToLogin)
    public void onBtnToLogin() {
        LoginActivity.launch(getViewContext(), R.id.menu_login_status);
    }

    /**
     * Bound to the Try Again button and also used by onReload, the adapter callback and
     * swipe-to-refresh. It reloads page zero only when a network is available; otherwise it shows
     * a toast and leaves the views unchanged.
     */
    @OnClick(R.id.btnTryAgain)
    public void onBtnTryAgain() {
        if (NetworkUtils.isNetworkAvailable(getViewContext())) {
            presenter.loadPage(0);
        } else {
            ToastUtils.showToast("No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }

    /**
     * Order matters here. Binding comes first because setLabels and updateLoginView touch bound
     * views. prefs must be set before updateLoginView and the refresh listener read it. The
     * presenter is created before anything can trigger a load.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        ButterKnife.bind(this, view);

        prefs = PrefsManager.getInstance();

        firebaseAnalytics = FirebaseAnalytics.getInstance(getViewContext());
        firebaseAnalytics.setCurrentScreen(getHostActivity(), "Favorite", null);

        setLabels();
        setupEmptyState();
        createPresenter();
        updateLoginView();
        activity_main_swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("FavouriteFragment", "onRefresh");
                if (prefs.getBoolean("LOGIN_STATUS", false)) {
                    onBtnTryAgain();
                    // The pull indicator is stopped right after the request starts, without
                    // waiting for the response.
                    activity_main_swipe_refresh_layout.setRefreshing(false);
                }
            }
        });

        initAnalytics();

        return view;
    }

    /**
     * Calls detach on the presenter most recently created by onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        Log.e("FavouriteFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("FavouriteFragment", "onDestroyView");
    }


    /**
     * Loads page zero on every resume while logged in, so coming back to this screen refreshes the
     * list; logged-out users keep the prompt set by updateLoginView.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (prefs.getBoolean("LOGIN_STATUS", false)) {
            presenter.loadPage(0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("FavouriteFragment", "onViewCreated");
    }

    /**
     * Restarts HomeActivity with CLEAR_TOP and NEW_TASK and the HOME_FACTIVITY extra set to 1,
     * then finishes the current activity.
     */
    @OnClick(R.id.tvTakeHome)
    void takeMeHome() {
        Intent intent = new Intent(getViewContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        getActivity().finish();
    }
}
