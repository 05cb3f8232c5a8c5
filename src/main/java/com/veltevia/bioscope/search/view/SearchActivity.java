/*
 * Runs the search screen: every change to the search field stores the text in query and asks the
 * presenter to search, and the presenter answers through the View2 callbacks, which switch between
 * the suggestion list, the no-result layout and the network-error layout. Tapping a row in
 * SearchAdapter leads to a SearchItemEvent that OnSearchSuggestionClick handles on the main
 * thread, opening live video for channels and video details for anything else. The keyboard search
 * action instead opens the full results screen, and voice input writes its first result back into
 * the field so it goes through the same watcher. onCreate has to bind views before any setup step
 * touches them.
 */
package com.veltevia.bioscope.search.view;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.AppFlags;
import com.veltevia.bioscope.BioscopeApplication;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.page.PageTracker;
import com.veltevia.bioscope.analytics.event.AnalyticsTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.events.SearchItemEvent;
import com.veltevia.bioscope.home.model.homefragment.ChannelSelector;
import com.veltevia.bioscope.home.model.homefragment.Featured;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.livevideo.view.LiveVideoActivity;
import com.veltevia.bioscope.search.SearchContract;
import com.veltevia.bioscope.search.model.SearchResponse;
import com.veltevia.bioscope.search.model.SearchSuggestion;
import com.veltevia.bioscope.search.presenter.SearchPresenter;
import com.veltevia.bioscope.search_results.view.SearchResultsActivity;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.LoadingDialog;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.videodetails.view.VideoDetailsActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class SearchActivity extends BaseActivity implements SearchContract.View2{

    /**
     * Created in initPresenter at the end of onCreate; the text watcher and the retry handler call
     * search on it, so it must be set before the field's text first changes.
     */
    public SearchContract.Presenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.llNoItem)
    @Nullable
    LinearLayout llNoItem;

    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;

    @BindView(R.id.btnToHome)
    @Nullable
    Button btnToHome;

    @BindView(R.id.rvSearchData)
    RecyclerView rvSearch;

    @BindView(R.id.ivCross)
    @Nullable
    ImageView ivCross;
    @BindView(R.id.ivMic)
    ImageView ivMic;

    @BindView(R.id.tvNetworkErrorMsg)
    TextViewRobotoMedium tvNetworkErrorMsg;
    @BindView(R.id.btnTryAgain)
    View btnTryAgain;
    @BindView(R.id.tvTakeHome)
    TextViewRobotoMedium tvTakeHome;
    @BindView(R.id.tvTitle)
    TextViewRobotoMedium tvTitle;
    /**
     * Backs showLoadingDialog and dismissLoading; it is created in onCreate, so those calls need
     * onCreate to have run.
     */
    LoadingDialog loadingDialog2;


    Tracker tracker;

    /**
     * Request code for the speech recognizer; onActivityResult only acts on results that carry
     * this value (100).
     */
    private final int speechRequestCode = 100;



    SearchAdapter adapter;
    /**
     * Latest text from the watcher, null until the field first changes;
     * updateClearAndMicVisibility and showSearchResults read its length, so they rely on at least
     * one change having happened.
     */
    String query;
    AppPreferences prefs;
    @OnClick(R.id.ivBackBtn)
    void setBackBtnAction(){
        onBackPressed();
    }
    @OnClick(R.id.ivMic)
    void setVoiceSearch(){
        startVoiceSearch();
    }
    @OnClick(R.id.ivCross)
    void setCrossBtnAction(){
        // Clearing the field fires the text watcher with an empty string, which searches again,
        // hides the cross and empties the list.
        etSearch.setText("");
    }

    private void  setTexts(){
        // The mic stays hidden whenever AppFlags.hideMic is set, both here and in
        // updateClearAndMicVisibility.
        ivMic.setVisibility(AppFlags.hideMic ? View.GONE : View.VISIBLE);
        etSearch.setHint(R.string.search_bioscope);
        tvNetworkErrorMsg.setText(R.string.we_encountered_an_expected_pb);
        tvTakeHome.setText(R.string.take_me_home);
        if(btnToHome!=null)
        btnToHome.setText(R.string.take_me_home);
       tvTitle.setText(R.string.no_result_for_your_search);
    }

    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        // Devices with no speech recognizer throw ActivityNotFoundException, which becomes a toast
        // instead of a crash.
        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(getString(R.string.speech_not_supported));
        }
    }

    @OnClick(R.id.btnToHome)
    void btnToHome() {
        // Goes back to HomeActivity with the new-task and clear-top flags, and finish removes this
        // screen so back does not return to it.
        Intent intent = new Intent(SearchActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HOME_FACTIVITY",1);
        startActivity(intent);
        finish();
    }

    private void addSearchTextWatcher() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change runs a new search with the whole current text, so typing "ab"
                // searches "a" and then "ab".
                query = String.valueOf(s);
                presenter.search(String.valueOf(s));
                updateClearAndMicVisibility();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearAndMicVisibility() {
        // Trace: query "ab" shows the cross and hides the mic; query "" hides the cross, shows the
        // mic unless AppFlags.hideMic is set, and then clears and hides the list below.
        if(query.length()>0) {
            if (ivCross != null)
                ivCross.setVisibility(View.VISIBLE);
            ivMic.setVisibility(View.GONE);
        }
        else {
            if (ivCross != null)
                ivCross.setVisibility(View.GONE);
            ivMic.setVisibility(AppFlags.hideMic ? View.GONE : View.VISIBLE);
        }
        if(TextUtils.isEmpty(query)||query.length()==0){
            // Empty text empties the list at once instead of waiting for a response;
            // removeAllViewsInLayout drops the child views without requesting a layout pass.
            rvSearch.removeAllViewsInLayout();
            rvSearch.setVisibility(View.INVISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSearchSuggestionClick(SearchItemEvent event) {

        SearchSuggestion suggestion = event.getSuggestion();
        // Channels open live video and save their slug in preferences first; every other type
        // opens video details by its id.
        if (suggestion.getType().equals("channel")) {
            prefs.put("CHANNEL SLUG",suggestion.getSlug());
            Intent intent = LiveVideoActivity.createIntent(this, suggestion.getBongoId());
            intent.putExtra("BONGO_ID", suggestion.getBongoId());
            // Parcels.wrap turns the selector fields into parcelable extras so they can travel in
            // the intent to LiveVideoActivity.
            intent.putExtra("TRENDING_ON_TV",Parcels.wrap(trendingOnTv));
            intent.putExtra("MOST_WANTED",Parcels.wrap(mostWanted));
            intent.putExtra("BLOCK_BUSTER_FILMS",Parcels.wrap(blockBusterFilms));
            intent.putExtra("TV_CHANNEL_LIST",Parcels.wrap(tvChannelList));
            LiveVideoActivity.launchActivity(this,false,intent,false);
        } else {
            VideoDetailsActivity.launchById(this,false,suggestion.getBongoId(),false);
        }
    }

    @Override
    public void onTokenInvalid() {
        // The flag is stored before restarting at SplashActivity, and finish takes this screen off
        // the stack.
        prefs.put("TOKEN INVALID",true);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSearchResults(SearchResponse response) {
            // An empty item list shows the no-result layout; otherwise every response builds a new
            // adapter and layout manager that replace the previous ones.
            if (response.getData().getItems().isEmpty()) {
                if (llNoItem != null)
                    llNoItem.setVisibility(View.VISIBLE);
                rlNetworkError.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
            } else {
                if (llNoItem != null)
                    llNoItem.setVisibility(View.GONE);
                rlNetworkError.setVisibility(View.GONE);
                // The list becomes visible only while the field has text, so a reply that arrives
                // after the field was cleared stays behind the INVISIBLE state set by
                // updateClearAndMicVisibility.
                if (query.length() > 0) {
                    rvSearch.setVisibility(View.VISIBLE);
                }
                adapter=new SearchAdapter(response.getData().getItems(), getApplicationContext());
                rvSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                rvSearch.setAdapter(adapter);
            }
    }

    @Override
    public void showToast(String message) {
        // Messages through this callback are treated as failures: the list and the no-result view
        // are hidden and the network-error layout is shown along with the toast.
        rvSearch.setVisibility(View.GONE);
        if(llNoItem!=null)llNoItem.setVisibility(View.GONE);
        rlNetworkError.setVisibility(View.VISIBLE);
        ToastUtils.showToast(message);
    }

    @OnClick(R.id.tvTakeHome)
    void takeHomeBtn(){
        // Same navigation as btnToHome, reached from tvTakeHome instead.
        Intent intent = new Intent(getAppContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HOME_FACTIVITY",1);
        startActivity(intent);
        finish();
    }

    @Override
    public Context getAppContext() {
        // Returns the activity itself rather than the application context.
        return this;
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void showLoadingDialog() {
        loadingDialog2.show();
    }



    @Override
    public void dismissLoading() {
        loadingDialog2.dismiss();
    }

    @Override
    public void showInfo(String message) {
        ToastUtils.showInfo(message);
    }

    public void setupEditorAction() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Needs at least two characters: "a" shows the prompt toast, while "ab" opens
                    // SearchResultsActivity with the text under SEARCH_DATA.
                    if(etSearch.getText().length()>1) {
                        Intent intent = new Intent(SearchActivity.this,SearchResultsActivity.class);
                        intent.putExtra("SEARCH_DATA",etSearch.getText().toString());
                        startActivity(intent);
                    }
                    else{
                        ToastUtils.showToast("Please input your search text");
                    }

                }

                // Returning true consumes every editor action, search or not, so the keyboard's
                // default handling never runs.
                return true;
            }
        });
    }

    @Override
    public void onRetryButtonClicked() {
        super.onRetryButtonClicked();
        // Repeats the search with the stored query and refreshes the icons, so it relies on query
        // having been set by an earlier text change.
        presenter.search(query);
        updateClearAndMicVisibility();
    }

    public void initPresenter() {
        presenter = new SearchPresenter(this);
    }
    ContentSelector trendingOnTv;
    ContentSelector blockBusterFilms;
    ChannelSelector tvChannelList;
    Featured mostWanted;
    public void initAnalytics() {
        // Any failure while setting up tracking, including the cast to BioscopeApplication, is
        // caught and printed so onCreate carries on.
        try {
            ScreenTracker.trackScreen(this, "SearchActivity", "Search");
            tracker = ((BioscopeApplication) getApplication()).getTracker();
            tracker.a("Search");
            tracker.setSessionTimeout(300);
            tracker.send(new HitBuilders.c_2()
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from the speech request is used; the first recognized
        // string goes into the field, which fires the watcher and starts a search.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && null != data) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            etSearch.setText(result.get(0));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().init();
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView and come before setTexts, setupEditorAction and
        // addSearchTextWatcher, which all touch bound views.
        ButterKnife.bind(this);
        ViewUtils.applyWindowStyle(getWindow(), this);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Search Panel", null);
        loadingDialog2 = new LoadingDialog(this,"Loading...");
        prefs = AppPreferences.getInstance();
        setTexts();
        initAnalytics();
        setupEditorAction();
        addSearchTextWatcher();
        setSupportActionBar(toolbar);
        // The presenter is created after the watcher is attached; the watcher only calls it when
        // the text changes.
        initPresenter();
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and event tracking run on every resume, not only on creation.
        PageTracker.getInstance().trackPage("page_search", "page_search");
        AnalyticsTracker.getInstance().trackEvent("page_search", "page_search");
    }

}
