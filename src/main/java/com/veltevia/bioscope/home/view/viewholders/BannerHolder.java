/*
 * Holds the home screen's banner row, made of a horizontal RecyclerView of banners fed by one
 * HomeBannerAdapter created with the holder, plus a "more" link. bind copies the slider list into
 * that adapter, then wraps it and attaches the wrapper to rvBanner. The "more" link posts a
 * MoreClickEvent on the default EventBus.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.MoreClickEvent;
import com.veltevia.bioscope.home.model.HomeData;
import com.veltevia.bioscope.home.view.adapters.homefragment.HomeBannerAdapter;
import com.veltevia.bioscope.home.view.decoration.SpacingItemDecoration;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class BannerHolder extends BaseHolder{

    @BindView(R.id.rvBanner)
    public RecyclerView rvBanner;
    @BindView(R.id.rvTVHome)
    public RecyclerView rvTvHome;
    @BindView(R.id.tvMoreTvHome)
    public TextViewRobotoBold tvMoreTvHome;
    @BindView(R.id.viewBelow1)
    public View viewBelow1;


    RecyclerView.ItemDecoration spacingDecoration;
    HomeBannerAdapter bannerAdapter;
    public BannerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        Context context = itemView.getContext();

        int startSpacing = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        // The start spacing comes from a dimension resource, so its pixel size follows screen
        // density.
        spacingDecoration = new SpacingItemDecoration(startSpacing);

        bannerAdapter=new HomeBannerAdapter(context,new ArrayList<>());

        rvBanner.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Removing the same instance before adding it keeps the decoration attached at most once.
        rvBanner.removeItemDecoration(spacingDecoration);
        rvBanner.addItemDecoration(spacingDecoration);

        tvMoreTvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault()
                        .post(new MoreClickEvent("MORE"));
            }
        });

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return bannerAdapter;
    }

    @Override
    public void bind(HomeData data) {
        // Items are refreshed before the wrapper is built and attached; a null or empty slider
        // list keeps the previous banners.
        bannerAdapter.updateItems(data.getSliderList());

        // A new wrapper around the same bannerAdapter is built on every bind and replaces the one
        // set by the previous bind.
        f.a.a.a.b_2 wrapperAdapter = new f.a.a.a.c_2(bannerAdapter);
        wrapperAdapter.a(false);
        wrapperAdapter.a(1000);
        wrapperAdapter.a(new OvershootInterpolator(1f));
        rvBanner.setAdapter(wrapperAdapter);


    }

}
