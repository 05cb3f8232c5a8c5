package com.veltevia.bioscope.ui.categorydetails.view.holder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

/**
 * Holder for a featured row: a nested list and a title.
 */
public class FeatureHolder extends RecyclerView.ViewHolder {
    public @BindView(R.id.rvFeaturer)
    RecyclerView rvFeaturer;

    @BindView(R.id.tvFeaturedTitle)
    public TextViewRobotoMedium tvFeaturedTitle;

    /**
     * The null item view is rejected by RecyclerView.ViewHolder, so this constructor cannot
     * produce a usable holder.
     */
    protected FeatureHolder() {
        super(null);

    }
}
