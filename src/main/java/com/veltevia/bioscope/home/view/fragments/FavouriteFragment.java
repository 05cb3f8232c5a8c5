/*
 * Shows the logged-in user's favourite videos as a paged list, or shows a logged-out, empty or
 * network-error panel in its place. onCreateView binds the views, builds the presenter and starts
 * a load. The presenter answers through the FavouriteView callbacks: showFavourites for the first
 * page and appendFavourites for each later one. A scroll listener asks for the next offset when
 * the last row is visible. The canLoadMore flag, shared by that listener and the callbacks, blocks
 * further page requests until an answer or error arrives. onResume, pull-to-refresh and the retry
 * controls all reload from offset 0.
 */
package com.veltevia.bioscope.home.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.base.BaseFragment;
import com.veltevia.bioscope.home.contract.HomeBinding;
import com.veltevia.bioscope.home.presenter.FavouritePresenter;
import com.veltevia.bioscope.home.model.data.FavouriteResponse;
import com.veltevia.bioscope.home.model.data.VodItem;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.adapters.FavAdapter;
import com.veltevia.bioscope.home.view.listeners.FavoriteChangeListener;
import com.veltevia.bioscope.login.helper.LoginHelper;
import com.veltevia.bioscope.login.view.LoginActivity;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.ErrorDialog;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.analytics.event.AnalyticsTracker;
import com.google.android.gms.analytics.d_2;
import com.google.android.gms.analytics.g_2;

import java.util.List;

public class FavouriteFragment extends BaseFragment implements HomeBinding.FavouriteView {

    /**
     * Cached object handed out by getInstance, so fields such as favourites and canLoadMore carry
     * over each time the same object is reused.
     */
    static FavouriteFragment instance;
    public HomeBinding.Presenter presenter;
    @BindView(R.id.btnToLogin)
    AppCompatButton btnToLogin;

    @BindView(R.id.btnTryAgain)
    View btnTryAgain;
    AppPreferences preferences;
    FavAdapter adapter;
    g_2 tracker;
    RecyclerView.OnScrollListener scrollListener;
    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout activity_main_swipe_refresh_layout;
    /**
     * Backing list for the adapter. A non-empty first page replaces it, and appendFavourites grows
     * it in place. Its size is the offset used for the next page request.
     */
    List<VodItem> favourites;
    /**
     * Cleared by the scroll listener when it sends a page request. Set again by appendFavourites,
     * showNetworkError and showErrorDialog.
     */
    boolean canLoadMore = true;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.rlNoFav)
    RelativeLayout rlNoFav;
    @BindView(R.id.rlNotFound)
    RelativeLayout rlNotFound;
    @BindView(R.id.rvFavourite)
    RecyclerView rvFavourite;
    @BindView(R.id.tvLoginToFavouriteMSG)
    TextViewRobotoMedium tvLoginToFavouriteMSG;
    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;
    @BindView(R.id.tvNoFavouriteItem)
    TextViewRobotoMedium tvNoFavouriteItem;
    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;

    /**
     * Creates the fragment only on the first call and returns that same object afterwards.
     */
    public static FavouriteFragment getInstance() {
        if (instance == null) {
            instance = new FavouriteFragment();
        }
        return instance;
    }

    /**
     * Sets label text from string resources; it needs the bound views, so it must run after
     * ButterKnife.bind.
     */
    private void initTexts() {
        tvLoginToFavouriteMSG.setText(R.string.login_to_acc_your_fv_item);
        tvNoFavouriteItem.setText(R.string.no_favourite_item);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        tvTakeHome.setText(R.string.take_me_home);
        btnToLogin.setText(R.string.login);
    }

    @Override
    public void showNetworkError() {
        // Lifts the paging block so the next scroll to the end can ask again.
        canLoadMore = true;
        hideProgress();
        rlNetworkError.setVisibility(View.VISIBLE);
        rvFavourite.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(int code) {
        canLoadMore = true;
        // Only code 503 opens the dialog; any other code just lifts the paging block and shows
        // nothing. Retry reloads from offset 0 rather than repeating the failed page.
        if (code == 503) {
            ErrorDialog errorDialog = ErrorDialog.newInstance();
            errorDialog.setRetryListener(
                    new ErrorDialog.ErrorDialogListener() {

                        @Override
                        public void onRetryButtonClicked() {
                            presenter.fetchFavourites(0, false);
                        }
                    });
            errorDialog.show(getActivity().getSupportFragmentManager(), "error_common");
        }

    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showFavourites(FavouriteResponse favouriteResponse) {
        // Set on the host activity even when the first page comes back empty.
        HomeActivity.favouritesLoaded = true;
        // An empty first page shows rlNotFound and leaves favourites unchanged, so the adapter
        // below is built from whatever list was held before.
        if (!favouriteResponse.getData().getItems().isEmpty()) {
            favourites = favouriteResponse.getData().getItems();
            rlNoFav.setVisibility(View.GONE);
            rvFavourite.setVisibility(View.VISIBLE);
            rlNetworkError.setVisibility(View.GONE);
            rlNotFound.setVisibility(View.GONE);
        } else {
            rlNotFound.setVisibility(View.VISIBLE);
            rlNoFav.setVisibility(View.GONE);
            rvFavourite.setVisibility(View.GONE);
            rlNetworkError.setVisibility(View.GONE);
        }
        hideProgress();
        // A new adapter is built for every first-page result. Its retry callback takes the same
        // path as the Try Again button.
        adapter = new FavAdapter(favourites, getActivity(), new FavoriteChangeListener() {
            @Override
            public void onRetry() {
                Log.d("CALL_BACK", "Hello");
                onBtnTryAgain();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFavourite.setLayoutManager(layoutManager);
        rvFavourite.setAdapter(adapter);

        // The listener is kept in a field so appendFavourites can detach it when a page comes back
        // empty.
        rvFavourite.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.d("TAG", "onScrolled: "
                        + layoutManager.findLastVisibleItemPosition());
                // Request the next page once the last item becomes visible
                if (layoutManager.findLastVisibleItemPosition()
                        >= favourites.size() - 1) {
                    Log.d("TAG", "onScrolled: ");
                    // Paging only starts once at least 10 items are shown. canLoadMore blocks
                    // repeat requests until appendFavourites or an error callback runs. The
                    // offset passed is the current count, e.g. 10 items on screen requests from
                    // offset 10.
                    if (canLoadMore && favourites.size() > 9) {
                        loadMore(favourites.size());
                        canLoadMore = false;
                    }
                }

                // Forwards the scroll direction to HomeActivity: a positive dy calls
                // onContentScrolledDown, a negative one calls onContentScrolledUp, and zero calls
                // neither.
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    if (dy > 0) {
                        ((HomeActivity) getActivity()).onContentScrolledDown();
                    } else if (dy < 0) {
                        ((HomeActivity) getActivity()).onContentScrolledUp();
                    }

                }

            }
        });

    }


    /**
     * The offset is the number of items already held. The presenter answers through
     * appendFavourites or an error callback.
     */
    public void loadMore(int size) {
        presenter.fetchMoreFavourites(size);
    }

    @Override
    public void appendFavourites(FavouriteResponse favouriteResponse) {
        // Lifted first so the next scroll to the end can request another page.
        canLoadMore = true;
        // Inserts at the current end. For example, with 10 items held and 10 returned, positions
        // 10 to 19 are notified.
        int pos = this.favourites.size();
        this.favourites.addAll(pos, favouriteResponse.getData().getItems());
        adapter.notifyItemRangeInserted(pos, favouriteResponse.getData().getItems().size());
        Log.d("SIZES", "HELLOS" + pos + "     " + favouriteResponse.getData().getItems().size());
        // An empty page marks the end of the list. Removing the listener stops further page
        // requests until showFavourites attaches a new one.
        if (favouriteResponse.getData().getItems().size() == 0) {
            rvFavourite.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showMessage(message);

    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }


    /**
     * Any exception here is caught and printed so it can't stop onCreateView. That includes a null
     * host activity or an application that is not BioscopeApplication.
     */
    public void initTracker() {
        try {
            ScreenTracker.trackScreen(getHostActivity(), "FavoriteFragment", "Favorite");

            tracker = ((BioscopeApplication) getHostActivity().getApplication()).getTracker();
            tracker.a("Favorite");
            tracker.a(300L);
            tracker.a(new d_2.c_2().a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A logged-in user gets a network-checked fetch from offset 0. A logged-out user sees rlNoFav,
     * with the list and the error panel hidden.
     */
    public void loadFavourites() {
        if (LoginHelper.isLoggedIn()) {
            onBtnTryAgain();
        } else {
            hideProgress();
            rlNoFav.setVisibility(View.VISIBLE);
            rlNetworkError.setVisibility(View.GONE);
            rvFavourite.setVisibility(View.GONE);
        }
    }

    public void initPresenter() {
        presenter = new FavouritePresenter(this);
    }

    /**
     * Records the invalid token in preferences, then restarts at SplashActivity and finishes the
     * host activity.
     */
    @Override
    public void onTokenInvalid() {
        preferences.putBoolean("TOKEN INVALID", true);
        startActivity(new Intent(getActivity(), SplashActivity.class));
        getActivity().finish();
    }

    @OnClick(R.id.btnToLogin)
    public void onBtnToLogin() {
        LoginActivity.start(getViewContext(), R.id.menu_login_status);
    }

    /**
     * Shared by the button, the adapter's retry callback, pull-to-refresh and loadFavourites. With
     * no network it only shows a toast and sends no request.
     */
    @OnClick(R.id.btnTryAgain)
    public void onBtnTryAgain() {
        if (NetworkUtils.isNetworkAvailable(getViewContext())) {
            presenter.fetchFavourites(0, false);
        } else {
            ToastUtils.showMessage("No internet connection found. " + "Please check if your mobile data/Wi-Fi is active");
        }
    }

    /**
     * Order matters here. The views must be bound before initTexts and loadFavourites touch them,
     * and initPresenter must run before loadFavourites calls the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);

        ButterKnife.bind(this, view);
        preferences = AppPreferences.getInstance();
        AnalyticsTracker.getInstance().trackScreen(getHostActivity(), "Favorite", null);
        initTexts();

        initPresenter();

        loadFavourites();

        activity_main_swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("FavouriteFragment", "onRefresh");
                // Only logged-in users reload. The refresh indicator is cleared as soon as the
                // request is sent, not when its result arrives.
                if (LoginHelper.isLoggedIn()) {
                    onBtnTryAgain();
                    activity_main_swipe_refresh_layout.setRefreshing(false);
                }
            }
        });
        initTracker();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter that initPresenter created.
        presenter.detachView();
        Log.e("FavouriteFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("FavouriteFragment", "onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this also runs after onCreateView's own load. Unlike onBtnTryAgain, it
        // sends the request without checking the network.
        if (LoginHelper.isLoggedIn()) {
            presenter.fetchFavourites(0, false);
        }
        PageTracker.getInstance().trackPage("page_favorite", "page_favorite");
        AnalyticsTracker.getInstance().trackPage("page_favorite", "page_favorite");

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("FavouriteFragment", "onViewCreated");
        if (getActivity() != null) {
            ViewUtils.applyWindowStyle(getActivity().getWindow(), getActivity());
        }
    }

    @OnClick(R.id.tvTakeHome)
    void takeMeHome() {
        Intent intent = new Intent(getViewContext(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TOP brings up HomeActivity and clears any activities above
        // it in its task. The extra tells HomeActivity it came from this screen, and the current
        // activity is then finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        getActivity().finish();
    }



}
