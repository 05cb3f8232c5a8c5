/*
 * Hosts a screen that shows one of four fragments, chosen from the intent's slug extra, alongside
 * a paged list of content items, and opens video details when an item is tapped. onCreate reads
 * the slug, binge flag and parent title from the intent. It then wires the RecyclerView to an
 * adapter that shares the contents list, and swaps in the continue-watching, my-list, content
 * selector or all-content fragment. The presenter is asked for more items from four places:
 * scrolling to the end, the try-again button, a language change seen in onResume, and a global
 * refresh. Each request passes contents.size() as the offset. EventBus registration spans onStart
 * to onStop, so item-click events reach OnContentSelectorClick only while the screen is started.
 */
package com.veltevia.bioscope.content_selector.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.pagetracker.PageTracker;
import com.veltevia.bioscope.analytics.tracker.AnalyticsTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.bingeSelector.ui.fragments.AllContentFragmentFactory;
import com.veltevia.bioscope.content_selector.ContentSelectorContract;
import com.veltevia.bioscope.content_selector.view.fragments.ContentSelectorFragment;
import com.veltevia.bioscope.events.ContentSelectedEvent3;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.home.view.fragments.FavouriteFragment;
import com.veltevia.bioscope.profile.fragments.ContinueWatchFragment;
import com.veltevia.bioscope.search.view.SearchActivity;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.utils.AppPreferences;
import com.veltevia.bioscope.utils.AppState;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.view.VideoDetailsActivity;

import j.a.a.a.b_2;
import j.a.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentSelectorActivity extends BaseActivity implements ContentSelectorContract.View2 {

    /**
     * Loads content pages; every call from this class passes the current list size as the starting
     * offset.
     */
    public ContentSelectorContract.Presenter presenter;
    /**
     * Language preference captured in onCreate and compared in onResume to notice a change made on
     * another screen.
     */
    String language;
    /**
     * Static flag that other code can set; onResume consumes it by calling reloadActivity and then
     * clearing it.
     */
    public static boolean shouldReload;
    @BindView(R.id.rvContentSelector)
    RecyclerView rvContentSelector;
    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;
    /**
     * Same list instance the adapter holds, so clearing it here empties what the list shows, and
     * its size is the paging offset.
     */
    private List<ContentsItem> contents;
    /**
     * Blocks duplicate page requests from repeated scroll or resume callbacks; it is set true each
     * time a page is requested here.
     */
    private boolean isLoading;
    ContentSelectorAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;

    @BindView(R.id.toolbarCommon)
    Toolbar toolbar;
    @BindView(R.id.rlNetworkError)
    RelativeLayout rlNetworkError;
    @BindView(R.id.tvSelectorItem)
    TextViewRobotoBold tvSelectorItem;

    AppPreferences prefs;
    private String slug;
    @BindView(R.id.ivBackBTN)
    AppCompatImageView ivBackBTN;
    /**
     * Only tested for null: any value, even an empty string, selects the content selector
     * fragment.
     */
    private String shouldShowBinge;
    private String parentTitle;
    private static final String TAG = "ContentSelectorActivity";



    /**
     * Hides the selector title and replaces the container's fragment with the content selector
     * built from slug, binge flag and parent title. commitAllowingStateLoss lets the swap run even
     * after state was saved, in which case the change is not restored.
     */
    private void showContentFragment() {
        tvSelectorItem.setVisibility(View.GONE);
        fragment_container.setVisibility(View.VISIBLE);
        ContentSelectorFragment contentSelectorFragment = ContentSelectorFragment.newInstance(slug,shouldShowBinge,parentTitle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment_container, contentSelectorFragment);
        transaction.commitAllowingStateLoss();
    }
    /**
     * Same swap as showContentFragment, but the title stays visible and the all-content fragment
     * receives only slug and parent title.
     */
    private void showBingeFragment() {
        tvSelectorItem.setVisibility(View.VISIBLE);
        fragment_container.setVisibility(View.VISIBLE);

        AllContentFragmentFactory allContentFragment2 = AllContentFragmentFactory.newInstance(slug,parentTitle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment_container, allContentFragment2);
        transaction.commitAllowingStateLoss();
    }
    /**
     * Sets the title to the continue-watching string and shows that fragment; the title's
     * visibility is not changed here.
     */
    private void showContinueWatchFragment() {
        tvSelectorItem.setText(ContentSelectorActivity.this.getResources().getString(R.string.continueWatchList));
        fragment_container.setVisibility(View.VISIBLE);
        ContinueWatchFragment fragment2 = ContinueWatchFragment.getInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment_container, fragment2);
        transaction.commitAllowingStateLoss();
    }
    /**
     * Sets the title to the my-list string and shows the favourites fragment, with the same
     * animations and commit as the other swaps.
     */
    private void showMyListFragment() {
        tvSelectorItem.setText(ContentSelectorActivity.this.getResources().getString(R.string.mylist));
        fragment_container.setVisibility(View.VISIBLE);
        FavouriteFragment fragment2 = FavouriteFragment.getInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment_container, fragment2);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread for each ContentSelectedEvent3 posted while this activity is
     * registered, which the adapter posts on item taps. It opens video details using the item's
     * premium flag and id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnContentSelectorClick(ContentSelectedEvent3 event) {
        Log.d(TAG, "OnContentSelectorClick: ");
        ContentsItem item = event.getItem();

        VideoDetailsActivity.launchById(ContentSelectorActivity.this, item.isPremium(), item.getBongoId(), false);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showLoadingDialog() {
        progressBar2.setVisibility(View.VISIBLE);

    }

    @Override
    public void dismissLoading() {
        progressBar2.setVisibility(View.GONE);
    }

    @Override
    public void showErrorToast(String message) {

    }


    @Override
    public Activity getActivity2() {
        return this;
    }


    @Override
    public void showInfo(String message) {

    }

    /**
     * Treats every message as a network failure: it reveals the error panel holding the try-again
     * button, shows the toast and hides the progress bar.
     */
    @Override
    public void showToast(String message) {
        rlNetworkError.setVisibility(View.VISIBLE);
        ToastUtils.show(message);
        dismissLoading();
    }

    /**
     * Retries from the current list size, so items already loaded are kept and only the next page
     * is requested.
     */
    @OnClick(R.id.btnTryAgain)
    void btnTryAgain() {
        presenter.loadContents(contents.size());
    }


    /**
     * Installs the bound toolbar as the support action bar; it is called once from onCreate after
     * binding.
     */
    public void displayLoading() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @OnClick(R.id.ivBackBTN)
    void onBackBTNClick() {
        Log.e("ivBackBTN", "finis");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        AnalyticsTracker.getInstance().startTracking();
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_content_selector);
        // Views must be bound before displayLoading and the RecyclerView setup below, which use
        // the bound fields.
        ButterKnife.bind(this);
        ViewUtils.setupWindow(getWindow(), this);
        displayLoading();

        // Created before the adapter so that both hold the same instance.
        contents = new ArrayList<>();

        // Any extra may be null; a null slug matches neither literal below, because
        // equalsIgnoreCase(null) returns false, so it falls through to the binge branch.
        slug = getIntent().getStringExtra("CONTENT_SELECTOR_SLUG");
        shouldShowBinge = getIntent().getStringExtra("KEY_SHOULD_SHOW_BINGE");
        parentTitle = getIntent().getStringExtra("KEY_PARENT_TITLE");

        prefs = AppPreferences.getInstance();
        // The empty-string default keeps language non-null for the equals call in onResume.
        language = prefs.getString("LANGUAGE_STATE", "");
        isLoading = false;

        layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new ContentSelectorAdapter(contents, getApplicationContext());
        rvContentSelector.setLayoutManager(layoutManager);
        b_2 animationAdapter = new c_2(adapter);
        animationAdapter.a(false);
        animationAdapter.a(1000);
        animationAdapter.a(new OvershootInterpolator(1));
        rvContentSelector.setAdapter(adapter);
        rvContentSelector.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Request the next page once the last item is visible
                if (layoutManager.findLastVisibleItemPosition() >= contents.size() - 1) {
                    // With 20 items loaded, reaching position 19 calls loadContents(20), and
                    // isLoading stops repeat calls as scrolling continues. With an empty list the
                    // threshold is -1, which equals the no-position result, so the first
                    // onScrolled call requests offset 0.
                    if (!isLoading) {
                        presenter.loadContents(contents.size());
                        isLoading = true;
                    }
                }
            }
        });
        // Matching ignores case, so MY_LIST also selects the my-list fragment.
        if ("continue_watch".equalsIgnoreCase(slug)) {
            showContinueWatchFragment();
        } else if ("my_list".equalsIgnoreCase(slug)) {
            showMyListFragment();
        } else {
            if(shouldShowBinge != null) {
                showContentFragment();
            }else{
                showBingeFragment();

            }
        }


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        // Checked before super.onResume so the reload runs first, and cleared so that one set
        // causes one reload.
        if (shouldReload) {
            reloadActivity();
            shouldReload = false;
        }
        super.onResume();
        invalidateOptionsMenu();
        // Reload when the language was changed elsewhere
        if (!language.equals(prefs.getString("LANGUAGE_STATE", ""))) {
            // The new value is stored first, so later resumes compare against it and the same
            // change triggers only one request.
            language = prefs.getString("LANGUAGE_STATE", "");
            if (!isLoading) {
                presenter.loadContents(contents.size());
                isLoading = true;
            }
        }
        // With items already loaded, the shared list is emptied and the empty list redrawn, so the
        // request below starts at offset 0. With an empty list nothing happens here.
        if (AppState.shouldRefresh && contents.size() > 0) {
            contents.clear();
            adapter.notifyDataSetChanged();
            // Exceptions from the presenter are only printed here; isLoading is still set
            // afterwards.
            try {
                presenter.loadContents(contents.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            isLoading = true;

        }
        // Both trackers record this page on every resume, including returns from screens opened
        // here.
        PageTracker.getInstance().trackPage("page_content_selector", "page_content_selector");
        AnalyticsTracker.getInstance().trackPage("page_content_selector", "page_content_selector");
    }

    @OnClick(R.id.ivSearchBtn)
    void onSearchClick() {
        startActivity(new Intent(
                getApplicationContext(),
                SearchActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvTakeHome)
    void takeHomeBtn() {
        // CLEAR_TOP removes activities above an existing HomeActivity in the task, the
        // HOME_FACTIVITY extra is passed as 1, and this screen then finishes.
        Intent intent1 = new Intent(getAppContext(), HomeActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("HOME_FACTIVITY", 1);
        startActivity(intent1);
        finish();
    }
}
