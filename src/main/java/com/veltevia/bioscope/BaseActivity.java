/*
 * Applies the stored language to each activity's context before the activity is created, logs
 * creation, offers a relaunch helper and shows an error dialog only for code 503. Most of the
 * BaseView display hooks have empty bodies, so they do nothing unless a subclass overrides them.
 * attachBaseContext runs before onCreate, so the locale is already in place when layouts inflate.
 */
package com.veltevia.bioscope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.veltevia.bioscope.ui.BaseView;
import com.veltevia.bioscope.utils.ErrorDialogFragment;
import com.veltevia.bioscope.utils.LocaleHelper;
import com.veltevia.bioscope.utils.PrefsManager;

import java.util.Locale;

/**
 * The Base class for activity for this project
 * All implementation of all common methods is done here
 */
public class BaseActivity extends AppCompatActivity implements BaseView, ErrorDialogFragment.ErrorListener{

    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity itself, so callers get a
        // context that is not tied to this activity's lifecycle.
        return getApplicationContext();
    }


    @Override
    public void showToast(String s) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // The language code comes from preferences, with "en" as the fallback when nothing is
        // stored; PrefsManager's singleton must already be usable this early, before onCreate.
        String lang = PrefsManager.getInstance().getString("LANGUAGE_STATE", "en");

        Log.d(TAG, "attachBaseContext() called with: newBase = [" + lang + "]");

        // Wrapping here makes every resource lookup in the activity use the stored locale.
        super.attachBaseContext(LocaleHelper.wrap(newBase, new Locale(lang)));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showErrorDialog(int error) {
        // 503: service unavailable
        if (error == 503) {
            // Any other error code is ignored. Showing the fragment can throw, for example
            // IllegalStateException once state has been saved, and that is only printed.
            try {
                ErrorDialogFragment dialog = ErrorDialogFragment.newInstance();
                // The dialog's retry reaches onRetry below, which only logs unless a subclass
                // overrides it.
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "error_common");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showLoadingMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideKeyboard() {

    }

    /**
     * Finishes, then starts the same intent, each step with a fade transition; the new instance
     * goes through attachBaseContext again, so a language changed in preferences takes effect.
     */
    public void restartActivity() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        startActivity(this.getIntent());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onRetry() {
        Log.d(TAG, "onRetryButtonClicked() called");
    }
}
