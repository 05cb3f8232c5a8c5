/*
 * Holds the top row of the home list: a banner RecyclerView, four category buttons with icons and
 * labels, and a live-TV strip with its own RecyclerView and a "more" link. The constructor binds
 * all fields through ButterKnife, chooses the sports icon by device type, sets every label from
 * string resources and attaches the click listeners. The listeners only post events on the default
 * EventBus. What a click does is therefore decided by whichever subscriber handles
 * CategoryClickEvent or MoreClickEvent, not by this holder.
 */
package com.veltevia.bioscope.ui.home.view.viewholders.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.CategoryClickEvent;
import com.veltevia.bioscope.events.MoreClickEvent;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class BannerHolder extends RecyclerView.ViewHolder {

    /**
     * Each id bound below must be present in the inflated item layout, or binding fails when the
     * holder is built.
     */
    @BindView(R.id.rvBanner)
    public RecyclerView rvBanner;
    @BindView(R.id.tvExploreCategory)
    TextViewRobotoMedium tvExploreCategory;
    @BindView(R.id.btnMovies)
    public RelativeLayout btnMovies;
    @BindView(R.id.btnDrama)
    public RelativeLayout btnDrama;
    @BindView(R.id.btnSports)
    public RelativeLayout btnSports;
    @BindView(R.id.btnTvSHow)
    public RelativeLayout btnTvSHow;
    @BindView(R.id.ivCatDrama)
    public ImageView ivCatDrama;
    @BindView(R.id.ivCatMovies)
    public ImageView ivCatMovies;
    @BindView(R.id.ivCatSports)
    public ImageView ivCatSports;
    @BindView(R.id.ivCatTvShow)
    public ImageView ivCatTvShow;
    @BindView(R.id.tvSports)
    public TextViewRobotoMedium tvSports;
    @BindView(R.id.tvMovies)
    public TextViewRobotoMedium tvMovies;
    @BindView(R.id.tvDrama)
    public TextViewRobotoMedium tvDrama;
    @BindView(R.id.tvTVShow)
    public TextViewRobotoMedium tvTVShow;
    @BindView(R.id.rvTVHome)
    public RecyclerView rvTvHome;
    @BindView(R.id.tvMoreTvHome)
    public TextViewRobotoBold tvMoreTvHome;
    @BindView(R.id.tvLiveTVTitle)
    TextViewRobotoMedium tvLiveTVTitle;

    public BannerHolder(View itemView) {
        super(itemView);
        // Must come before any field use: until bind runs every annotated field is null, and the
        // listener and text calls below would throw.
        ButterKnife.bind(this, itemView);
        // Tablets and phones get different sports drawables; the other three category icons keep
        // whatever the layout gives them.
        if (ViewUtils.isTablet()){
            if (ivCatSports != null) {
                ivCatSports.setImageResource(R.drawable.ic_icc_sports);
            }
        }else{
            if (ivCatSports != null) {
                ivCatSports.setImageResource(R.drawable.ast_sports_shape_3);
            }
        }

        btnMovies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string carried by the event is the only thing that tells the four category
                // clicks apart for the subscriber.
                EventBus.getDefault().post(new CategoryClickEvent("tvio-featured-movies"));
            }
        });

        btnDrama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CategoryClickEvent("drama"));
            }
        });

        btnSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CategoryClickEvent("sports"));
            }
        });

        btnTvSHow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CategoryClickEvent("tvio-featured-tv"));
            }
        });

        tvMoreTvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link posts a different event type with a fixed MORE tag instead of a
                // category key.
                EventBus.getDefault().post(new MoreClickEvent("MORE"));
            }
        });

        // Labels are set once here, not on each data bind, so a reused holder keeps these texts
        // for its whole life.
        tvExploreCategory.setText(R.string.explore_categories);
        tvSports.setText(R.string.sports);
        tvMovies.setText(R.string.movies);
        tvDrama.setText(R.string.drama);
        tvTVShow.setText(R.string.tv_shows);
        tvLiveTVTitle.setText(R.string.live_tv);
        tvMoreTvHome.setText(R.string.more);

    }

}
