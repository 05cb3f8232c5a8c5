/*
 * Binds the splash activity's app version text view from the given view tree when constructed, and
 * clears that reference on unbind, following the Butter Knife Unbinder contract.
 */
package com.veltevia.bioscope.splash.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity activity;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        this.activity = splashActivity;
        // Throws at bind time if the layout lacks this id or the view found is not a
        // TextViewRobotoRegular.
        splashActivity.tvAppVersion = Utils.findRequiredViewAsType(view, R.id.tvAppVersion, "field 'tvAppVersion'", TextViewRobotoRegular.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity splashActivity = this.activity;
        // A second unbind finds the activity already nulled and throws, so unbind must run only
        // once.
        if (splashActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        splashActivity.tvAppVersion = null;
    }
}
