/*
 * Screen that hosts MyDownloadFragment in the fcvDownload container. start launches it with the
 * given parent value stored under IntentHelper.parentKey. onCreate inflates the view binding,
 * applies the theme, sets up the toolbar and adds the fragment only on first creation. onResume
 * sets the title on every resume, and up navigation behaves like the back button.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.databinding.ActivityMyDownloadBinding;
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper;
import com.veltevia.ottandroidbuildvariant.dynamictheme.MyDownloadActivityThemeGenerator;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MyDownloadActivity extends Hilt_MyDownloadActivity {

    /**
     * Assigned in onCreate; setupToolbar reads it, so it must be inflated before the toolbar is
     * set up.
     */
    public ActivityMyDownloadBinding binding;

    /**
     * parent may be null; Bundle.putString accepts a null value, and the receiver then reads null
     * for the key.
     */
    public static void start(Context context, String parent) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentHelper.parentKey, parent);
        Intent intent = new Intent(context, MyDownloadActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public final void addDownloadFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag lets later code find this fragment with findFragmentByTag("MyDownloadFragment").
        fragmentTransaction.add(R.id.fcvDownload, new MyDownloadFragment(),   "MyDownloadFragment");
        // commitAllowingStateLoss does not throw when the state is already saved, but then the
        // added fragment can be lost if the activity is later restored from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public final void setupToolbar() {
        Toolbar toolbar = binding.actionbarWrapper.toolbar;
        // When the toolbar is null, no support action bar is set and the home and up flags are
        // skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // getSupportActionBar returns the toolbar that was just set, so it is not null here.
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after inflation and before setupToolbar, so the theme sees the binding's views
        // before the toolbar becomes the action bar.
        new MyDownloadActivityThemeGenerator(binding).applyTheme();
        setupToolbar();
        // After a recreation the fragment manager restores the list, so it is added only once.
        if (savedInstanceState == null) addDownloadFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the heading is restored whenever the screen returns to the
        // foreground.
        String title = getString(R.string.downloads);
        setTitle(title);
        this.setActionBarHeading(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true reports that up navigation was handled by the back-press call.
        return true;
    }
}
