/*
 * Home screen activity built on LandingActivity. It adds a start helper and refreshes the drawer's
 * signed-in state when a new intent arrives. On sign-out it clears user data and returns to the
 * splash screen, but only while a network is available.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils;

public class HomeActivity extends LandingActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        // If an instance is already in the task, the activities above it are closed instead of a
        // second home being stacked.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDrawerItemSelected(DrawerController.DrawerItemData item) {
        super.onDrawerItemSelected(item);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The drawer may not exist yet; once it does, it is updated with the current login status
        // and msisdn from preferences.
        if (drawerAdapter != null)
            drawerAdapter.setSignedIn(getPreferencesHelper().isUserLoginStatus(), getPreferencesHelper().getMsisdn());
    }

    @Override
    public void onSignOutClick() {
        // Offline, only a message is shown, and the user stays signed in with nothing cleared.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(this)) {
            showMessage(getString(R.string.msg_no_internet));
            return;
        }
        // User data is cleared and preferences logged out before the splash screen is launched and
        // this activity finished; the base handler runs last.
        CommonUtilsOld.clearUserData();
        getPreferencesHelper().logout();
        BaseSplashActivity.launch(this, null);
        finish();
        super.onSignOutClick();
    }
}
