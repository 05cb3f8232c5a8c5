/*
 * Handles a WebView's request to go full screen. The offered view goes into the activity's
 * fullscreenContainer, the action bar binding and the support action bar are hidden, and the
 * screen is forced to landscape with full-screen flags; onHideCustomView undoes each step. A
 * non-null customView marks full screen as active, and the originalOrientation saved on show is
 * restored on hide.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.databinding.ActionbarBinding;

public class CustomWebChromeClient extends WebChromeClient {
    public AppCompatActivity activity;
    public FrameLayout fullscreenContainer;
    public View customView;
    public int originalOrientation;
    public CustomViewCallback customViewCallback;
    public ActionbarBinding actionbarBinding;

    public CustomWebChromeClient(AppCompatActivity activity, ActionbarBinding actionbarBinding) {
        this.activity = activity;
        // Looked up once; if the layout has no such view, the custom view is never attached, but
        // the bars and orientation still change.
        fullscreenContainer = activity.findViewById(R.id.fullscreenContainer);
        this.actionbarBinding = actionbarBinding;
    }

    @Override
    public void onHideCustomView() {
        if (customView == null)
            return;

        if (fullscreenContainer != null) {
            fullscreenContainer.removeView(customView);
            fullscreenContainer.setVisibility(View.GONE);
        }

        customView = null;

        // Tells the WebView the view is gone; the callback is set only in onShowCustomView,
        // together with customView, so the guard above ensures it is present.
        customViewCallback.onCustomViewHidden();

        // Show the content view.
        if (actionbarBinding != null) {
            actionbarBinding.getRoot().setVisibility(View.VISIBLE);
        }

        if (activity == null)
            return;

        // The activity must have a support action bar, since this result is used without a null
        // check here and in onShowCustomView.
        activity.getSupportActionBar().show();
        activity.setRequestedOrientation(originalOrientation);

        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view is already shown, hide it and ignore the new one
        if (customView != null) {
            onHideCustomView();
            return;
        }

        customView = view;
        customViewCallback = callback;

        if (fullscreenContainer != null) {
            fullscreenContainer.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            fullscreenContainer.setVisibility(View.VISIBLE);
        }

        // Hide the content view.
        if (actionbarBinding != null) {
            actionbarBinding.getRoot().setVisibility(View.GONE);
        }

        if (activity == null)
            return;

        // Saved before forcing landscape so that onHideCustomView can restore it.
        originalOrientation = activity.getRequestedOrientation();
        activity.getSupportActionBar().hide();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
