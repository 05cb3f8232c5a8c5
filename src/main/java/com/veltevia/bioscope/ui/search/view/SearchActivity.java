/*
 * Runs the search screen. Each change to the search box is passed to a SearchPresenterImpl, which
 * answers through the SearchContract.SearchView callbacks here by showing suggestions, a no-result
 * panel or a network error panel. onCreate binds the views, builds the progress dialog and
 * preferences handle, then installs listeners and creates the presenter. A tapped suggestion
 * arrives as a SearchSuggestionEvent and opens either the live channel player or the video details
 * screen, while the keyboard's search action opens the full results screen. Voice input comes back
 * through onActivityResult and is written into the box, which starts a search the same way typing
 * does.
 */
package com.veltevia.bioscope.ui.search.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.veltevia.bioscope.analytics.AnalyticsHelper;
import com.veltevia.bioscope.events.SearchSuggestionEvent;
import com.veltevia.bioscope.ui.home.model.homefragment.ChannelSelector;
import com.veltevia.bioscope.ui.home.model.homefragment.Featured;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.ui.search.SearchContract;
import com.veltevia.bioscope.ui.search.model.SearchItem;
import com.veltevia.bioscope.ui.search.model.SearchResponse;
import com.veltevia.bioscope.ui.search.presenter.SearchPresenterImpl;
import com.veltevia.bioscope.ui.search_results.view.SearchResultsActivity;
import com.veltevia.bioscope.ui.splash.view.SplashActivity;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class SearchActivity extends BaseActivity implements SearchContract.SearchView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rlNoItem)
    @Nullable
    RelativeLayout rlNoItem;

    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;

    @BindView(R.id.rvSearchData)
    RecyclerView rvSearch;

    @BindView(R.id.btnToHome)
    @Nullable
    Button btnToHome;

    @BindView(R.id.ivCross)
    @Nullable
    ImageView ivCross;

    @BindView(R.id.ivMic)
    ImageView ivMic;

    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;

    @BindView(R.id.btnTryAgain)
    AppCompatButton btnTryAgain;

    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;

    @BindView(R.id.tvTitle)
    TextViewRobotoMedium tvTitle;


    public SearchContract.SearchPresenter presenter;
    ProgressDialog progressDialog;
    SearchAdapter searchAdapter;
    /**
     * Written on every text change and read by updateSearchState, showSearchResults and
     * onResumeSearch; it stays null until the box first changes.
     */
    String searchQuery;

    /**
     * mostWanted and the next three fields are wrapped with Parcels and passed as extras when a
     * channel suggestion opens the live player.
     */
    Featured mostWanted;
    ContentSelector trendingOnTv;
    ContentSelector blockbusterFilms;
    ChannelSelector tvChannels;
    /**
     * Preferences singleton used here as a key-value store, for example for the chosen channel
     * slug and the invalid-token flag.
     */
    PrefsManager tracker;

    //============================
    // Analytics
    //============================
    Tracker googleTracker;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Uses the bound views, so it must run after ButterKnife.bind in onCreate; it sets the texts
     * from string resources for the current locale.
     */
    private void applyLocalizedText() {
        etSearch.setHint(R.string.search_bioscope);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        btnTryAgain.setText(R.string.try_again);
        tvTakeHome.setText(R.string.take_me_home);
        btnToHome.setText(R.string.take_me_home);
        tvTitle.setText(R.string.no_result_for_your_search);
    }

    /**
     * Lets onActivityResult tell the speech result apart from other activity results.
     */
    private final int speechRequestCode = 100;

    /**
     * Asks a speech recognizer for free-form text in the default locale, with a prompt from
     * resources; the recognized text comes back through onActivityResult under speechRequestCode.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (
                ActivityNotFoundException e) {
            // When no installed app can handle the recognition intent, the user sees a short toast
            // instead of a crash.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ivCross)
    void setCrossBtnAction() {
        // Setting empty text fires onTextChanged, which runs an empty search, shows the mic again
        // and hides the list.
        etSearch.setText("");
    }

    @OnClick(R.id.btnToHome)
    void btnToHome() {
        Intent intent = new Intent(SearchActivity.this, HomeActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing HomeActivity forward and drops the activities
        // above it, and finish also removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.ivMic)
    void setVoiceSearch() {
        startVoiceSearch();
    }

    private void watchSearchInput() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change, including deleting back to empty, stores the text and starts one
                // presenter search, so fast typing sends one search per keystroke.
                searchQuery = String.valueOf(s);
                presenter.search(String.valueOf(s));
                updateSearchState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * Shows the clear icon while there is text and the mic when there is none. For example, typing
     * "a" shows the cross, and deleting it back to "" shows the mic, empties the list and makes it
     * invisible so old suggestions do not linger.
     */
    private void updateSearchState() {
        if (searchQuery.length() > 0) {
            ivCross.setVisibility(View.VISIBLE);
            ivMic.setVisibility(View.GONE);
        } else {
            ivCross.setVisibility(View.GONE);
            ivMic.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(searchQuery) || searchQuery.length() == 0) {
            rvSearch.removeAllViewsInLayout();
            rvSearch.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSearchSuggestionClick(SearchSuggestionEvent event) {
        SearchItem item = event.getItem();

        // Only items of type "channel" open the live player, with their BongoId and slug; every
        // other type opens the video details screen.
        if (item.getType().equals("channel")) {

            tracker.put("CHANNEL SLUG", item.getSlug());
            Intent intent = LiveVideoActivity.createChannelIntent(this, item.getBongoId());
            intent.putExtra("BONGO_ID", item.getBongoId());
            intent.putExtra("TRENDING_ON_TV", Parcels.wrap(trendingOnTv));
            intent.putExtra("MOST_WANTED", Parcels.wrap(mostWanted));
            intent.putExtra("BLOCK_BUSTER_FILMS", Parcels.wrap(blockbusterFilms));
            intent.putExtra("TV_CHANNEL_LIST", Parcels.wrap(tvChannels));
            LiveVideoActivity.startChannel(this, false, item.isLive(), intent, false);
        } else {

            VideoDetailsActivity.start2(this, false, item.isLive(), item.getBongoId(), false);
        }
    }


    @Override
    public void onTokenInvalid() {
        // The flag is saved before routing to the splash screen, and the flags clear the
        // activities above it so the user cannot go back to search.
        tracker.put("TOKEN INVALID", true);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void showSearchResults(SearchResponse response) {

        // An empty item list shows only the no-result panel. Otherwise the list is shown only
        // while the box still holds text, so a reply that arrives after the user cleared the box
        // stays hidden.
        if (response.getData().getItems().isEmpty()) {
            rlNoItem.setVisibility(View.VISIBLE);
            rlNetworkError.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
        } else {
            rlNoItem.setVisibility(View.GONE);
            rlNetworkError.setVisibility(View.GONE);

            if (searchQuery.length() > 0)
                rvSearch.setVisibility(View.VISIBLE);
            // A new adapter and layout manager on each response replace the previous results
            // completely.
            searchAdapter = new SearchAdapter(response.getData().getItems(), getApplicationContext());
            rvSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvSearch.setAdapter(searchAdapter);
        }
    }

    @Override
    public Activity currentActivity() {
        return this;
    }


    @Override
    public void showError(String message) {
        // Hides both the list and the no-result panel, so only the network error panel and the
        // toast remain.
        rvSearch.setVisibility(View.GONE);
        rlNoItem.setVisibility(View.GONE);
        rlNetworkError.setVisibility(View.VISIBLE);
        ToastUtils.show(message);
    }

    @Override
    public Context currentContext() {
        return this;
    }

    @Override
    public void showToast(String message) {
        ViewUtils.showMessage(currentContext(), message);
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(currentContext(), message);
    }

    @Override
    public void hideProgress() {
        // Both hideProgress and showProgress rely on onCreate having built progressDialog.
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    public void setupEditorAction() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled, and it needs at least two
                // characters: "a" gives the prompt toast, while "ab" opens SearchResultsActivity
                // with the text under SEARCH_DATA. Returning true consumes every editor action,
                // including the ones that are not handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().length() > 1) {

                        Intent intent = new Intent(SearchActivity.this, SearchResultsActivity.class);
                        intent.putExtra("SEARCH_DATA", etSearch.getText().toString());
                        SearchActivity.this.startActivity(intent);
                    } else {
                        ToastUtils.show("Please input your search text");
                    }
                }

                return true;
            }
        });
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initPresenter() {
        presenter = new SearchPresenterImpl(this);
    }

    public void initAnalytics() {
        // Any exception during analytics setup is printed and swallowed, so a tracking failure
        // does not stop the screen from opening.
        try {
            AnalyticsHelper.trackScreen(this, "SearchActivity", "Search");
            googleTracker = ((BioscopeApplication) getApplication()).getTracker();
            googleTracker.a("Search");
            googleTracker.a(300L);
            googleTracker.a(new HitBuilders.d_3().a());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses only a successful result for this request that carries data. The first recognized
        // string goes into the box, which fires the text watcher and runs the search.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            etSearch.setText(results.get(0));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        AnalyticsHelper.init();
        setContentView(R.layout.activity_search);
        // Binding must come before applyLocalizedText and the setup calls below, because they all
        // use the bound views.
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "Search Panel", null);
        progressDialog = new ProgressDialog(this);
        // Cannot be cancelled by the user; only hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        tracker = PrefsManager.getInstance();

        applyLocalizedText();

        initAnalytics();
        setupEditorAction();
        watchSearchInput();
        setupToolbar();
        initPresenter();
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

    @Override
    public void onResumeSearch() {
        super.onResumeSearch();
        // Sends the last query again and refreshes the icons and list visibility to match it.
        presenter.search(searchQuery);
        updateSearchState();
    }


}
