/*
 * Shows the home screen as a list built from HomeFragmentData supplied by the host activity, which
 * must implement HomeListener. Data arrives through onHomeLoaded or, 350 ms after the view is
 * created, by pulling listener.getHomeData; both paths go through populateHome. Swipe-to-refresh,
 * and a change of the LANGUAGE_STATE preference detected in onResume, ask the activity to reload
 * through onRefreshRequested. Progress is shown with a dialog that is created as the view is
 * built.
 */
package com.veltevia.bioscope.ui.home.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.ui.home.HomeContract;
import com.veltevia.bioscope.ui.home.model.homefragment.ChannelSelector;
import com.veltevia.bioscope.ui.home.model.homefragment.Featured;
import com.veltevia.bioscope.ui.home.model.homefragment.HomeFragmentData;
import com.veltevia.bioscope.ui.home.view.BaseView;
import com.veltevia.bioscope.ui.home.view.HomeListener;
import com.veltevia.bioscope.ui.home.view.adapters.homefragment.HomeAdapter;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.utils.ErrorDialog;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.a.a.a.b_2;
import e.a.a.a.c_2;

public class HomeFragment extends Fragment implements HomeContract.HomeView, BaseView {

    @BindView(R.id.rvHome)
    RecyclerView rvHome;


    /**
     * Inflated root; getViewContext reads its context, so it is usable only after onCreateView has
     * inflated it.
     */
    View rootView;

    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout activity_main_swipe_refresh_layout;

    /**
     * The host activity, set in onCreateView after binding and used for the adapter and for
     * messages.
     */
    Context context;
    ProgressDialog progressDialog;
    Unbinder unbinder;
    PrefsManager prefs;
    HomeAdapter adapter;

    /**
     * Host activity cast in setupListener; it is cleared in onDestroy, and the delayed populate
     * checks for that.
     */
    HomeListener listener;
    Featured featured;
    /**
     * Filled by populateHome from the selectors whose titles match trendingTitle and
     * blockbusterTitle.
     */
    ContentSelector trendingSelector;
    ContentSelector blockbusterSelector;
    ChannelSelector channelSelector;
    /**
     * Compared case-insensitively against selector titles, so "TRENDING ON TV" also matches.
     */
    String trendingTitle = "Trending on TV";
    String blockbusterTitle = "Blockbuster Films";
    /**
     * Last language read from preferences; onResume compares the current value against it to
     * detect a change.
     */
    String language = "";

    Tracker tracker;
    private FirebaseAnalytics firebaseAnalytics;


    public HomeFragment() {

    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Creates the progress dialog, then casts the host activity; the cast throws
     * ClassCastException if the activity does not implement HomeListener.
     */
    private void setupListener() {
        initProgress();
        listener = (HomeListener) getActivity();

    }

    private void initProgress() {
        progressDialog = ViewUtils.showProgressDialog(getHostActivity(), "Loading...");
    }

    @Override
    public void showError(int errorCode) {
        // Only 503 opens the common error dialog; other codes are ignored here.
        if (errorCode == 503) {
            ErrorDialog dialog = ErrorDialog.newInstance();
            dialog.setListener(new ErrorDialog.OnRetryListener() {
                @Override
                public void onRetry() {

                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "error_common");
        }
    }

    @Override
    public void onHomeLoaded(HomeFragmentData homeFragmentData) {
        populateHome(homeFragmentData);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Builds a fresh adapter from the content and attaches it with a vertical LinearLayoutManager.
     * Failures in that step are printed and skipped, and the featured, channel and selector fields
     * are still read afterwards.
     */
    public void populateHome(HomeFragmentData homeFragmentData) {
        adapter = new HomeAdapter(context, homeFragmentData.getContent());
        try {
            rvHome.setAdapter(adapter);
            rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Animating wrapper around the adapter; configured but not attached to the list
            b_2 animator = new c_2(adapter);
            animator.a(false);
            animator.a(1000);
            animator.a(new OvershootInterpolator(1f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        featured = homeFragmentData.getContent().getFeatured();
        channelSelector = homeFragmentData.getContent().getChannelSelector();
        // Scans every selector. If two share a matching title, the later one wins. Selectors
        // matching neither title are skipped, and a field keeps its previous value when no
        // selector matches.
        for (int i = 0; i < homeFragmentData.getContent().getSelectors().size(); i++) {
            if (homeFragmentData.getContent().getSelectors().get(i).getTitle().equalsIgnoreCase(blockbusterTitle)) {
                blockbusterSelector = homeFragmentData.getContent().getSelectors().get(i);
            }

            if (homeFragmentData.getContent().getSelectors().get(i).getTitle().equalsIgnoreCase(trendingTitle)) {
                trendingSelector = homeFragmentData.getContent().getSelectors().get(i);
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Uses the inflated root, so it already works before binding and before context is set;
     * onCreateView relies on this to obtain FirebaseAnalytics.
     */
    @Override
    public Context getViewContext() {
        return rootView.getContext();

    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(context, message);
    }

    @Override
    public void showSnackbar(String message) {
        ViewUtils.showSnackbar(context, message);
    }

    @Override
    public void hideProgress() {
        ViewUtils.dismissDialog(progressDialog);
    }

    /**
     * Reports the Home screen to AnalyticsHelper and to the application's default tracker, with a
     * 300-second session timeout; any exception is printed and swallowed.
     */
    public void initAnalytics() {
        try {
            AnalyticsHelper.logScreen(getHostActivity(), HomeFragment.class.getSimpleName(), "Home");

            BioscopeApplication application = (BioscopeApplication) getHostActivity().getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Home");
            tracker.setSessionTimeout(300);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        ViewUtils.showDialog(progressDialog);
    }

    /**
     * Inflates first so getViewContext works for FirebaseAnalytics, then sets up the listener and
     * dialog before binding views. The unbinder is kept for onDestroyView. language is captured at
     * the end, so onResume reloads only after a later change.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("HomeFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        prefs = PrefsManager.getInstance();

        firebaseAnalytics = FirebaseAnalytics.getInstance(getViewContext());
        firebaseAnalytics.setCurrentScreen(getHostActivity(), "Home", null);

        setupListener();
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();

        if (activity_main_swipe_refresh_layout != null) {
            activity_main_swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh is handed to the activity, and the spinner is stopped at once rather
                    // than when new data arrives.
                    listener.onRefreshRequested();
                    activity_main_swipe_refresh_layout.setRefreshing(false);
                }
            });
        }

        initAnalytics();

        language = prefs.getString("LANGUAGE_STATE", "");

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        Log.e("HomeFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("HomeFragment", "onDestroyView");
        // Releases the ButterKnife bindings taken in onCreateView, nulling rvHome and the refresh
        // layout.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * If the stored language differs from the one last seen, it records the new value and asks the
     * activity to reload, once per change. For example, after a switch from value A to value B,
     * the next resume stores B and refreshes; later resumes with B do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!language.equals(prefs.getString("LANGUAGE_STATE", ""))) {
            language = prefs.getString("LANGUAGE_STATE", "");
            listener.onRefreshRequested();
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("HomeFragment", "onViewCreated");
        // Runs 350 ms later on the thread that created the Handler. It uses whatever data the
        // activity already holds, and skips if the listener was cleared or no data exists yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null && listener.getHomeData() != null) {
                    populateHome(listener.getHomeData());
                }
            }
        }, 350);
    }
}
