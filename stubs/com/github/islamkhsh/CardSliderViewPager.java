// A stand-in for CardSlider's CardSliderViewPager (com.github.islamkhsh:cardslider, not served by Maven Central): a
// horizontal pager of cards, here a ViewPager2 inside a FrameLayout.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CardSliderViewPager extends FrameLayout {
    private final ViewPager2 pager;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only FrameLayout, unlike CardSlider, whose own card attributes
     * (scaling, page margins, indicator, auto-slide) are ignored here.
     */
    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CardSliderAdapter<? extends RecyclerView.ViewHolder> adapter) {
        pager.setAdapter(adapter);
    }
}
