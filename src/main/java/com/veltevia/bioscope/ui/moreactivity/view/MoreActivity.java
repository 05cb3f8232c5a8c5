/*
 * Lists the contents of a ContentSelector passed in the starting Intent, with the selector's title
 * as the heading. onCreate binds the views, creates the LoadingController and reads preferences,
 * then reads the Intent before building the list, which needs the selector. While the screen is
 * started it is registered on the default EventBus, so a ContentSelectedEvent3 opens
 * VideoDetailsActivity when a network is connected. The options menu is rebuilt on each resume
 * from the stored login flags.
 */
package com.veltevia.bioscope.ui.moreactivity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.BaseActivity;
import com.veltevia.bioscope.R;
import com.veltevia.bioscope.common.AnalyticsHelper;
import com.veltevia.bioscope.common.LoadingController;
import com.veltevia.bioscope.events.ContentSelectedEvent3;
import com.veltevia.bioscope.ui.home.view.HomeActivity;
import com.veltevia.bioscope.ui.login.view.LoginActivity;
import com.veltevia.bioscope.ui.moreactivity.view.adapter.MoreActivityAdapter;
import com.veltevia.bioscope.ui.moreactivity.view.decoration.ItemOffsetDecoration;
import com.veltevia.bioscope.ui.search.view.SearchActivity;
import com.veltevia.bioscope.ui.setting.SettingsActivity;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.ui.videodetails.view.VideoDetailsActivity;
import com.veltevia.bioscope.uicomponents.ImageViewToolbar;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.PrefsManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.crashlytics.android.Crashlytics;

import e.a.a.a.b_2;
import e.a.a.a.c_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class MoreActivity extends BaseActivity{


    @BindView(R.id.tvFavourited)
    TextViewRobotoMedium tvFavourited;
    @BindView(R.id.rvFavouritedVideos)
    RecyclerView rvMoreVideos;

    @BindView(R.id.ivBackBTN)
    ImageViewToolbar ivBackBTN;

    @BindView(R.id.showingAll)
    TextViewRobotoMedium showingAll;

    @BindView(R.id.toolbarCommon)
    Toolbar toolbar;

    MoreActivityAdapter adapter;

    /**
     * Application context, set in onCreate; used for the network check, toasts and resource
     * lookup.
     */
    Context context;

    PrefsManager preferences;

    private LoadingController presenter;
    /**
     * Unwrapped from the Intent extras; supplies the heading title and the list of contents shown.
     */
    ContentSelector selector;


    private void setupShowingAllText() {
        showingAll.setText(getString(R.string.showing_all));
    }



    private void setupToolbar() {
        if (toolbar != null) {
            // Making the toolbar the support action bar lets onCreateOptionsMenu place its menu in
            // it.
            setSupportActionBar(toolbar);
        }
    }




    private void readContentFromIntent() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // Parcels.unwrap turns the wrapped Parcelable back into a ContentSelector. The key
                // must match the one used when the Intent was built.
                selector = Parcels.unwrap(bundle.getParcelable("MORE_ACTIVTY"));
            }
        }
    }

    private void setupRecyclerView() {
        int spacing =
                context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(spacing);

        // Reads selector, so readContentFromIntent must have run first.
        tvFavourited.setText(selector.getTitle());

        adapter = new MoreActivityAdapter(getApplicationContext(),selector.getContents());
        // A vertical LinearLayoutManager lays out one content item per row.
        rvMoreVideos.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        b_2 alphaAdapter = new c_2(adapter);
        alphaAdapter.a(false);
        alphaAdapter.a(1000);
        alphaAdapter.a(new OvershootInterpolator(1f));
        rvMoreVideos.setAdapter(adapter);


    }



    /**
     * MAIN thread mode delivers the event on the UI thread, so starting an activity or showing a
     * toast here is allowed.
     */
    @Subscribe(

            threadMode = ThreadMode.MAIN)
    public void OnMoreActivityContentItemClick(ContentSelectedEvent3 event) {
        // The network is checked at click time, so the list still shows offline but details open
        // only when connected.
        if (NetworkUtils.isConnected(context)) {
            Content_ item = event.getContent();

            VideoDetailsActivity.start(this, item.isPremium(),
                    item.isShowNotification(),item.getBongoId(),false);

        } else {
            ViewUtils.showToast(context,
                    "No internet connection found. Please check if your mobile data/Wi-Fi is active");
        }
    }


    @OnClick(R.id.ivBackBTN)
    void onBackBTNClick() {
        Log.e("ivBackBTN","finis");
        finish();
    }





    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a.a.a.c_2.a(this, new Crashlytics());
        AnalyticsHelper.init();
        setContentView(R.layout.activity_more);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        // presenter, context and preferences are assigned before the setup calls and menu
        // callbacks that read them.
        presenter = new LoadingController(this);
        context = getApplicationContext();
        preferences = PrefsManager.getInstance();
        setupShowingAllText();
        setupToolbar();
        // Must precede setupRecyclerView, which reads selector's title and contents.
        readContentFromIntent();
        setupRecyclerView();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        preferences.getString("LANGUAGE_STATE", "en");
        // Either login flag counts as signed in, which selects the sign-out menu; otherwise the
        // default menu is inflated.
        if (preferences.getBoolean("LOGIN_STATUS",
                false) || preferences.getBoolean("LOGIN_MOBILES",
                false)) {
            getMenuInflater().inflate(R.menu.bioscope_menu_signout, menu);
            // In both menus the recharge item is hidden whenever ViewUtils reports recharge as
            // unavailable.
            if (!ViewUtils.isRechargeAvailable()) {
                menu.findItem(R.id.menu_recharge).setVisible(false);
            }
        } else {

            getMenuInflater().inflate(R.menu.bioscope_menu, menu);

            if (!ViewUtils.isRechargeAvailable()) {
                menu.findItem(R.id.menu_recharge).setVisible(false);
            }

        }
        return true;
    }


    @Override protected void onDestroy() {
        super.onDestroy();
        // Released only if onCreate got far enough to create it.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_recharge:
                presenter.setRechargeRequested(true);
                ViewUtils.openRecharge(this);
                break;
            case R.id.menu_login_status:
            // Login and register share one branch. Signed-out users go to LoginActivity with the
            // tapped item's id so it can tell which was chosen, and signed-in users are logged
            // out.
            case R.id.menu_register:
                if (!preferences.getBoolean("LOGIN_STATUS",
                        false) && !preferences.getBoolean("LOGIN_MOBILES",
                        false)) {
                    LoginActivity.start(this, item.getItemId());
                } else {
                    ViewUtils.logout(this);
                }
                break;
            case R.id.menu_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_invite:
                HomeActivity.shareInvite(this);
                break;
        }
        // Runs after the switch for every item, including ones handled above, so the superclass
        // handling also applies.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ivSearchBtn)
    void onSearchClick() {
        startActivity(new Intent(this.getApplicationContext(), SearchActivity.class));
    }

    @Override protected void onResume() {
        super.onResume();
        // Rebuilding the menu on resume picks up a login or logout done on another screen.
        invalidateOptionsMenu(); // this is needed for button show/hide logic
    }

    @Override protected void onStart() {
        super.onStart();
        // Register in onStart and unregister in onStop, so events arrive only while the screen is
        // started. The two calls must stay paired, because EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }




    @Override public void onRetry() {
        super.onRetry();
    }
}
