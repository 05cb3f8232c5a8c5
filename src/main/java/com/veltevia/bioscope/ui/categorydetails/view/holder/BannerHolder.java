/*
 * Holds the header row of a category screen: a banner RecyclerView, four category buttons, a TV
 * list and a More link. The constructor binds every view with Butter Knife, then attaches click
 * listeners that each post one fixed event on the default EventBus. Whichever subscriber handles
 * CategoryClickEvent or MoreClickEvent decides what happens next. Labels are set from string
 * resources once here, not on each bind.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.MoreClickEvent;
import com.veltevia.bioscope.events.CategoryClickEvent;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

import org.greenrobot.eventbus.EventBus;

public class BannerHolder extends RecyclerView.ViewHolder {
    /**
     * This holder sets no adapter or layout manager on rvBanner or rvTvHome.
     */
    public @BindView(R.id.rvBanner)
    RecyclerView rvBanner;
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
    @BindView(R.id.tvExploreCategory)
    public TextViewRobotoMedium tvExploreCategory;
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

    public BannerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Binding must come first, because the button fields are null until ButterKnife.bind fills
        // them and setOnClickListener would throw.
        btnMovies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button sends its own fixed category key, and the Movies and TV Shows keys
                // differ from their labels, so a changed key must still match what the subscriber
                // expects.
                EventBus.getDefault().post(new CategoryClickEvent("tvio-featured-movies"));
            }
        });

        btnDrama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CategoryClickEvent("drama"));
            }
        });

        btnSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CategoryClickEvent("sports"));
            }
        });

        btnTvSHow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CategoryClickEvent("tvio-featured-tv"));
            }
        });
        tvMoreTvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The More link sends the fixed tag "MORE" and carries no category.
                EventBus.getDefault().post(new MoreClickEvent("MORE"));
            }
        });


        // Text is set once in the constructor, and it survives recycling because nothing in this
        // holder overwrites it on rebind.
        tvExploreCategory.setText(R.string.explore_categories);
        tvSports.setText(R.string.sports);
        tvMovies.setText(R.string.movies);
        tvDrama.setText(R.string.drama);
        tvTVShow.setText(R.string.tv_shows);

    }
}
