/*
 * Media route button whose clicks a ClickActionListener, set through setClickActionListener, can
 * veto.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

public class CustomMediaRouterButton extends MediaRouteButton {

    public ClickActionListener clickListener;

    public CustomMediaRouterButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean performClick() {
        // With no listener, clicks pass through; if the listener returns false, the click stops
        // here, the superclass handling never runs and false is returned.
        boolean performClick = true;
        if (clickListener != null) {
            performClick = clickListener.shouldPerformClick();
        }
        if (performClick) {
            // proceed
            return super.performClick();
        } else {
            return false;
        }
    }

    public void setClickActionListener(ClickActionListener listener) {
        clickListener = listener;
    }

    public interface ClickActionListener {
        boolean shouldPerformClick();
    }
}
