/*
 * Holds a featured row, a nested RecyclerView and its title, both bound by id in the constructor,
 * and sets no adapter or text itself.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class FeatureHolder extends RecyclerView.ViewHolder {
    public @BindView(R.id.rvFeaturer)
    RecyclerView rvFeaturer;

    @BindView(R.id.tvFeaturedTitle)
    public TextViewRobotoMedium tvFeaturedTitle;

    public FeatureHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
