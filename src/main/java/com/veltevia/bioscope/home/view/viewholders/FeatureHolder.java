/*
 * Holds a featured row: ButterKnife fills its RecyclerView, title and top view from the item
 * layout, and the item view itself is kept in rootView.
 */
package com.veltevia.bioscope.home.view.viewholders;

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
        // rootView refers to the same view as the itemView inherited from RecyclerView.ViewHolder.
        this.rootView = itemView;
    }


}
