/*
 * Holds the featured row of the home list: a title, a RecyclerView and a top view, plus a
 * reference to the whole item view so the row can be hidden.
 */
package com.veltevia.bioscope.ui.home.view.viewholders.homefragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class FeatureHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rvFeaturer)
    public RecyclerView rvFeaturer;
    @BindView(R.id.tvFeaturedTitle)
    public TextViewRobotoMedium tvFeaturedTitle;
    @BindView(R.id.viewTop)
    View viewTop;

    View rootView;

    public FeatureHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void hideViews() {
        // Hiding the children as well keeps them gone if only the root is later made visible
        // again.
        rootView.setVisibility(View.GONE);
        rvFeaturer.setVisibility(View.GONE);
        tvFeaturedTitle.setVisibility(View.GONE);
        viewTop.setVisibility(View.GONE);
    }
}
