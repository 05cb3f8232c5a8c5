/*
 * Holds the views of one content row (a nested RecyclerView, a title and a view under it), with
 * the three public fields filled by ContentHolder_ViewBinding when the holder is built.
 */
package com.veltevia.bioscope.livevideo.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

public class ContentHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.tvContentTitle)
    public TextViewRobotoMedium tvContentTitle;
    @BindView(R.id.viewBelow)
    public View viewBottom;

    public ContentHolder (View itemView)
    {
        super(itemView);
        // ButterKnife.bind looks up ContentHolder_ViewBinding by this class's name and runs its
        // constructor, so the fields stay null until this call returns and must not be read before
        // it.
        ButterKnife.bind(this, itemView);
    }
}
