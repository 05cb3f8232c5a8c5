/*
 * Bottom navigation bar that accepts more menu items than the Material default by reporting a
 * larger item cap.
 */
package com.veltevia.ottandroidbuildvariant.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CustomBottomNavigationView extends BottomNavigationView {
    /**
     * Only the XML-inflation constructor exists, so the view is meant to be declared in layouts
     * and cannot be created from just a Context.
     */
    public CustomBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getMaxItemCount() {
        // The library checks added menu items against this value, so a menu can hold up to 15
        // entries.
        return 15;  // Raises the maximum number of menu items
    }
}
