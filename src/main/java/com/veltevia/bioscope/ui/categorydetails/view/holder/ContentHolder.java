/*
 * Holds a titled content row made of a nested RecyclerView, a title and a More label, all bound by
 * Butter Knife in the constructor. It attaches no listener or adapter itself.
 */
package com.veltevia.bioscope.ui.categorydetails.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHolder extends RecyclerView.ViewHolder {
    public @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvContentTitle)
    public TextViewRobotoMedium tvContentTitle;
    @BindView(R.id.tvContentMore)
    public TextViewRobotoBold tvContentMore;

    public ContentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
