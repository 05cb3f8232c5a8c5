/*
 * Maps a WidgetType to a home-screen holder in three steps. getViewResId picks a layout,
 * inflateView inflates it against the parent, and getViewHolder wraps the view in the holder class
 * for that type. createViewHolder chains the three steps and returns null when the type has no
 * layout. The portrait, landscape and plain rail types and the grid share one layout, but the grid
 * gets its own holder.
 */
package com.veltevia.ottandroidbuildvariant.home.view.view_holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.home.slider.SliderViewHolder;
import com.veltevia.ottandroidbuildvariant.home.view.WidgetType;

public class HomeHolderFactory {
    /**
     * Does nothing; inflateView calls it on a fresh instance before every inflation.
     */
    public final void prepareParent(@NonNull ViewGroup parent) {
        // Nothing to prepare on the parent.
    }

    public static boolean isAvailable() {
        return true;
    }

    @NonNull
    public static View inflateView(@LayoutRes int resId, ViewGroup parent) {
        new HomeHolderFactory().prepareParent(parent);
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it, leaving insertion to the container that owns the parent.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    public static CategoryHolder createViewHolder(ViewGroup parent, WidgetType categoryType, Context activityContext) {
        @LayoutRes int resId = getViewResId(categoryType);
        // Zero comes from the default branch of getViewResId, so an unlisted type returns null
        // here without inflating anything.
        if (resId != 0) {
            return getViewHolder(inflateView(resId, parent), categoryType, activityContext);
        }
        return null;
    }

    @Nullable
    public static CategoryHolder getViewHolder(View view, WidgetType categoryType, Context activityContext) {
        // A switch on an enum throws NullPointerException for a null categoryType, so callers must
        // pass a non-null type.
        switch (categoryType) {
            case BANNER_SELECTOR:
                return new SliderViewHolder(view, activityContext);

            case RAIL_SELECTOR_PORTRAIT:
            case RAIL_SELECTOR_LANDSCAPE:
            case RAIL_SELECTOR:
                return new ContentsViewHolder(view, false);

            case GRID_WIDGET:
                return new GridViewHolder(view);

            case PROMO_WIDGET_TV:
                return new PromoViewHolderTv(view, true, activityContext);
            case PROMO_WIDGET_VOD:
                return new PromoViewHolderVod(view, false, activityContext);

            case BANNER_AD:
                return new AdViewHolder(view);
        }
        // Types without a case, such as any added later, fall through to null, so callers of
        // createViewHolder and getViewHolder must handle a null holder.
        return null;
    }

    @LayoutRes
    public static int getViewResId(WidgetType categoryType) {
        switch (categoryType) {
            case BANNER_SELECTOR:
                return R.layout.view_slider_container;

            case RAIL_SELECTOR_PORTRAIT:
            case RAIL_SELECTOR_LANDSCAPE:
            case RAIL_SELECTOR:
            // GRID_WIDGET reuses the rail layout, yet getViewHolder pairs it with GridViewHolder
            // rather than ContentsViewHolder.
            case GRID_WIDGET:
                return R.layout.view_contents;

            case PROMO_WIDGET_TV:
                return R.layout.section_promo_tv;
            case PROMO_WIDGET_VOD:
                return R.layout.section_promo_vod;

            case BANNER_AD:
                return R.layout.banner_ad_container;

            default:
                return 0;
        }
    }
}
