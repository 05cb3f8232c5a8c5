/*
 * Holds a section row made of a title, its own nested RecyclerView and a bottom view;
 * ButterKnife.bind in the constructor fills the three public fields from itemView.
 */
package com.veltevia.bioscope.ui.livevideo.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHolder extends RecyclerView.ViewHolder {

    @BindView
    public TextViewRobotoMedium tvContentTitle;

    @BindView
    public RecyclerView rvContent;

    @BindView
    public View viewBottom;

    public ContentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
