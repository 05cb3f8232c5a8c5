/*
 * Drives the profile screen: it binds the layout, wires the toolbar, edit and retry buttons, and
 * builds a three-page pager of history, subscription and settings fragments before starting a
 * UserProfilePresenter. The presenter reports back through the contract methods here, toggling
 * loading, errors, retry and tab visibility, filling in name, subtitle and avatar, and removing or
 * refreshing the subscription page. The static lastTabPosition carries the selected tab across
 * instances of this activity. onResume refetches the profile once after preference flags are set
 * elsewhere, and onActivityResult turns upgrade and auto-renewal results into toasts, events and a
 * confirmation dialog.
 */
package com.veltevia.bioscope.profile.userprofile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.analytics.ScreenTracker;
import com.veltevia.bioscope.analytics.manager.AnalyticsManager;
import com.veltevia.bioscope.analytics.tracker.EventTracker;
import com.veltevia.bioscope.base.BaseActivity;
import com.veltevia.bioscope.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.databinding.ActivityUserProfileBinding;
import com.veltevia.bioscope.home.view.activities.FilteredGenreContentsActivity;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.more_tv.view.TVmoreActivity;
import com.veltevia.bioscope.profile.SettingsPresenter;
import com.veltevia.bioscope.profile.events.UpgradeResultEvent;
import com.veltevia.bioscope.profile.repo.SubscriptionRepository;
import com.veltevia.bioscope.profile.subscription.SubscriptionFragment;
import com.veltevia.bioscope.profile.subscription.SubscriptionPresenter;
import com.veltevia.bioscope.profile.ui.ActionDialogFragment;
import com.veltevia.bioscope.profile.ui.HistoryFragment;
import com.veltevia.bioscope.profile.ui.SettingsFragment;
import com.veltevia.bioscope.profile.userprofile.UserProfileContract;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.update_profile.view.UpdateProfileActivity;
import com.veltevia.bioscope.utils.NetworkUtils;
import com.veltevia.bioscope.utils.Preferences;
import com.veltevia.bioscope.utils.ToastUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class UserProfileActivity extends BaseActivity implements UserProfileContract.View {

    /**
     * Shared by every instance of this activity so a new one reopens the last chosen tab; the
     * default 1 is the subscription page, or settings once that page has been removed.
     */
    public static int lastTabPosition = 1;

    private ActivityUserProfileBinding binding;
    private UserProfileContract.Presenter presenter;
    /**
     * Created once with an empty message and reused by every showLoading call.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept so contract callbacks can remove or refresh the subscription page.
     */
    private ProfilePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().initialize();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);

        progressDialog = ViewUtils.createProgressDialog(this, "");

        presenter = new UserProfilePresenter(this);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile editor only when a network is available; otherwise a toast
                // explains why nothing happened.
                if (NetworkUtils.isNetworkAvailable(UserProfileActivity.this)) {
                    Intent intent = new Intent(UserProfileActivity.this, UpdateProfileActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showMessage("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                }
            }
        });

        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter for the profile again; the button sits in retryLayout, which
                // setRefreshVisible shows or hides.
                presenter.fetchProfile();
            }
        });

        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);
        // Restores the stored tab before the TabLayout is attached, so setupWithViewPager selects
        // that same tab.
        binding.viewPager.setCurrentItem(lastTabPosition);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swiping the pager also lands here, because setupWithViewPager keeps tab and page
                // selection in sync.
                lastTabPosition = binding.tabLayout.getSelectedTabPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Called last so that view callbacks such as hideSubscriptionTab can rely on binding and
        // pagerAdapter already being set.
        presenter.start();

        Log.d("UserProfileActivity", "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen and page_profile events are logged on every resume, not just the first.
        ScreenTracker.trackScreen(this, "UserProfileActivity", "User Profile Screen");
        EventTracker.getInstance().logEvent("page_profile", "page_profile");
        AnalyticsManager.getInstance().logEvent("page_profile", "page_profile");


        // Either flag, raised elsewhere, triggers one profile fetch; both are cleared afterwards
        // so the next resume does not fetch again.
        if (Preferences.getInstance().getBoolean("PROFILE_UPDATE", false) || Preferences.getInstance().getBoolean("SYNC_SUCCESSFUL", false)) {
            presenter.fetchProfile();
            Preferences.getInstance().putBoolean("PROFILE_UPDATE", false);
            Preferences.getInstance().putBoolean("SYNC_SUCCESSFUL", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Builds and starts a fresh presenter only when the field is null; an existing presenter
        // is not restarted here.
        if (presenter == null) {
            presenter = new UserProfilePresenter(this);
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the presenter whenever the screen leaves the foreground.
        presenter.stop();
    }

    @Override
    public void hideSubscriptionTab() {
        // With three tabs the subscription page is index 1; after removal the count is 2, so
        // repeated calls leave the settings page alone.
        if (binding.tabLayout.getTabCount() > 2) {
            pagerAdapter.removeTab(1);
        }
    }

    @Override
    public void refreshSubscriptionTab() {
        // Does nothing once the subscription page has been removed, because the adapter then holds
        // only two fragments.
        pagerAdapter.refreshSubscriptionTab();
        Log.d("UserProfileActivity", "hideSubscription() called");
    }

    @Override
    public void reloadProfile() {
        // Base handling runs first, then the profile is requested again.
        super.reloadProfile();
        presenter.fetchProfile();
    }

    @Override
    public void showLoading(Boolean isLoading) {
        // isLoading is unboxed here, so it must not be null; a dialog already on screen is not
        // shown a second time.
        if (isLoading) {
            if (progressDialog.isShowing()) {
                return;
            }
            ViewUtils.showDialog(progressDialog);
        } else {
            ViewUtils.dismissDialog(progressDialog);
        }
    }

    @Override
    public void showError(String message) {
        // A message equal to the busy-traffic text, ignoring case, becomes a 503 server error from
        // the base class; any other message, including null, goes into errorText.
        if ("We are experiencing an abnormally high volume of traffic. Please be patient and try again in a few minutes.".equalsIgnoreCase(message))
            super.showServerError(503);
        else
            binding.errorText.setText(message);
    }

    @Override
    public void setRefreshVisible(boolean visible) {
        binding.retryLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTabsVisible(boolean visible) {
        // Header and pager always share one visibility, so tabs are not shown without their pages.
        binding.headerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserName(String name) {
        binding.userNameText.setText(name);
    }

    @Override
    public void navigateToSplash() {
        SplashActivity.launch(this);
    }

    @Override
    public void onLanguageChanged() {
        super.onLanguageChanged();

        // Other screens rebuild their content for the new language when shown again
        HomeActivity.languageChanged = true;
        TVmoreActivity.languageChanged = true;
        ContentSelectorActivity.languageChanged = true;
        FilteredGenreContentsActivity.languageChanged = true;
        Log.d("UserProfileActivity", "onLanguageChangeRestartActivity() called wasTabPos = " + lastTabPosition);
    }

    @Override
    public void setSubtitle(String subtitle) {
        // A null subtitle hides the view; non-null text only replaces the text and leaves
        // visibility as it is, so a hidden subtitle stays hidden.
        if (subtitle == null) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setText(subtitle);
        }
    }

    @Override
    public void loadAvatar(String avatarUrl) {
        // Glide refuses to start a load for a destroyed activity, so late callbacks return here
        // instead.
        if (this.isDestroyed()) return;
        Glide.with(this)
                .asBitmap()
                .load(avatarUrl)
                .f()
                .a(R.drawable.profile_pic_placeholder)
                .into(new BitmapImageViewTarget(binding.profileImage) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        // The loaded bitmap is wrapped in a circular drawable, so the avatar shows
                        // as a circle rather than the raw square image.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(UserProfileActivity.this.getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        binding.profileImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 103 carries an upgrade result; a null intent or missing extra throws
        // NullPointerException, which is caught and only printed, so no toast or event follows.
        if (requestCode == 103) {
            try {
                // Any status other than UPGRADE_SUCCESS counts as failure; in both branches an
                // UpgradeResultEvent holding the outcome is passed to the default EventBus
                // instance.
                if (data.getStringExtra("KEY_UPGRADE_RESULT_STATUS").equals("UPGRADE_SUCCESS")) {
                    ToastUtils.showStatus("Success");
                    org.greenrobot.eventbus.EventBus.getDefault().d(new UpgradeResultEvent(true));
                } else {
                    ToastUtils.showStatus("Failure");
                    org.greenrobot.eventbus.EventBus.getDefault().d(new UpgradeResultEvent(false));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Request code 101 carries an auto-renewal result, with the same catch-and-print guard
        // against a null intent or extra.
        if (requestCode == 101) {
            try {
                if (data.getStringExtra("KEY_AUTO_RENEWAL_RESULT_STATUS").equals("AUTO_RENEWAL_ACTIVATION_SUCCESS")) {
                    // The toast shows the raw status string in both branches; only the
                    // activation-success status also opens the renewal confirmation dialog.
                    ToastUtils.showStatus(data.getStringExtra("KEY_AUTO_RENEWAL_RESULT_STATUS"));
                    FragmentManager fm = getSupportFragmentManager();
                    ActionDialogFragment dialog = ActionDialogFragment.newInstance("confirm_msg_renewal");
                    dialog.show(fm, "dialog_profile_action");
                } else {
                    ToastUtils.showStatus(data.getStringExtra("KEY_AUTO_RENEWAL_RESULT_STATUS"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the pages and their titles in two parallel lists, index 0 history, 1 subscription, 2
     * settings; both lists must change together.
     */
    public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> fragments;
        private ArrayList<String> tabTitles;

        public ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(HistoryFragment.newInstance());

            SubscriptionFragment subscriptionFragment = SubscriptionFragment.newInstance();
            // The SubscriptionPresenter is built around the fragment with a new
            // SubscriptionRepository and is not kept in a field here; SettingsPresenter below is
            // handled the same way.
            new SubscriptionPresenter(subscriptionFragment, new SubscriptionRepository());
            fragments.add(subscriptionFragment);

            SettingsFragment settingsFragment = SettingsFragment.newInstance();
            new SettingsPresenter(settingsFragment);
            fragments.add(settingsFragment);

            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.history));
            tabTitles.add(getString(R.string.subscription));
            tabTitles.add(getString(R.string.setting));
        }

        /**
         * Calls refresh only while the list still has three entries and index 1 holds a
         * SubscriptionFragment.
         */
        public void refreshSubscriptionTab() {
            if (this.fragments.size() > 2) {
                Fragment f = this.fragments.get(1);
                if (f instanceof SubscriptionFragment) {
                    ((SubscriptionFragment) f).refresh();
                }
            }
        }

        public void removeTab(int position) {
            // Removing the same index from both lists keeps each title aligned with its fragment;
            // removing 1 leaves history at 0 and settings at 1.
            this.fragments.remove(position);
            this.tabTitles.remove(position);

            // Prompts the pager to rebuild its pages and the TabLayout, linked by
            // setupWithViewPager, to repopulate its tabs.
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in the constructor rather than creating new ones on each
            // call.
            return fragments.get(position);
        }

        // Makes the pager rebuild its pages after a tab is removed
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
